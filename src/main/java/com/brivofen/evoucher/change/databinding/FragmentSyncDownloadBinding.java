/*
 * Inflates the sync download layout and binds its auto-sync switch, next button and list into
 * final fields, under a ConstraintLayout root. inflate passes the new tree to bind. bind looks up
 * the three IDs in order and either calls the private constructor or throws, naming the first
 * missing ID. The switch and list IDs match those in the plain sync layout, so each layout is
 * bound only by its own class.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brivofen.evoucher.change.R;

public final class FragmentSyncDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial autoSync;

  /**
   * The button is held as a plain reference; this class sets no click listener, so what it does is
   * decided by the caller.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentSyncDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial autoSync, @NonNull Button btnNext,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.autoSync = autoSync;
    this.btnNext = btnNext;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind casts; a true
    // attachToParent requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_sync_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.autoSync;
      SwitchMaterial autoSync = ViewBindings.findChildViewById(rootView, id);
      if (autoSync == null) {
        break missingId;
      }

      // The ID is written with an underscore while the field is camel case; if it is missing, the
      // lookup breaks out here before recyclerview is searched.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the ConstraintLayout cast comes last, so a
      // root of another class throws ClassCastException instead of the missing-view message.
      return new FragmentSyncDownloadBinding((ConstraintLayout) rootView, autoSync, btnNext,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
