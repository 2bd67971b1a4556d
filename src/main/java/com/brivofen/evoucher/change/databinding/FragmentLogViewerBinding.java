/*
 * Binds the fragment_log_viewer layout to typed references for its clear button, its log TextView
 * and its ScrollView. Both inflate overloads end in bind, which looks up the three ids in a fixed
 * order and stops at the first one with no matching view below the root. The object only keeps
 * references to the views it was built from and holds no other state.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentLogViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearLogs;

  @NonNull
  public final TextView logText;

  @NonNull
  public final ScrollView scrollView;

  private FragmentLogViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearLogs, @NonNull TextView logText, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnClearLogs = btnClearLogs;
    this.logText = logText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_log_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are tried in the order btnClearLogs, logText, scrollView, and id holds the last one
    // tried. So if logText is absent, the exception names logText even when scrollView is absent
    // too.
    missingId: {
      id = R.id.btnClearLogs;
      Button btnClearLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLogs == null) {
        break missingId;
      }

      id = R.id.logText;
      TextView logText = ViewBindings.findChildViewById(rootView, id);
      if (logText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type makes
      // bind throw a ClassCastException after all three lookups succeed.
      return new FragmentLogViewerBinding((ConstraintLayout) rootView, btnClearLogs, logText,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
