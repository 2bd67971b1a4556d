/*
 * Binds the update screen's root, the app version text, a download status label and value, and a
 * progress bar to typed fields. bind looks up the four ids in the order below and throws a
 * NullPointerException naming the first that is missing; otherwise it builds the object. inflate
 * inflates the layout first and then calls bind.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

/**
 * Holds the views of fragment_update.
 */
public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView downloadStatusText;

  @NonNull
  public final TextView downloadStatusValue;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersionText,
      @NonNull TextView downloadStatusText, @NonNull TextView downloadStatusValue,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.downloadStatusText = downloadStatusText;
    this.downloadStatusValue = downloadStatusValue;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give it no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root; the parent, when
    // given, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    // Needs a non-null parent, which addView uses without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Records the id under lookup; with progressBar alone missing, the three text views are found
    // first and the message names progressBar.
    int id;
    missingId: {
      id = R.id.app_version_text;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.downloadStatusText;
      TextView downloadStatusText = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusText == null) {
        break missingId;
      }

      id = R.id.downloadStatusValue;
      TextView downloadStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentUpdateBinding((LinearLayout) rootView, appVersionText, downloadStatusText,
          downloadStatusValue, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
