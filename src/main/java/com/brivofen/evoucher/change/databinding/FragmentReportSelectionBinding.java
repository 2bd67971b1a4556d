/*
 * Wraps the report selection layout, a ConstraintLayout whose only bound child is a RecyclerView.
 * inflate builds the tree and passes its root to bind, which finds the RecyclerView by id. If it
 * is absent, bind fails with a NullPointerException naming that id.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentReportSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView reportListRecyclerView;

  /**
   * Private so that instances come only from bind, after the lookup has succeeded.
   */
  private FragmentReportSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reportListRecyclerView) {
    this.rootView = rootView;
    this.reportListRecyclerView = reportListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts. Attachment is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSelectionBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    // With a single lookup, a break can only mean reportListRecyclerView is missing, and id still
    // holds its value.
    missingId: {
      id = R.id.reportListRecyclerView;
      RecyclerView reportListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportListRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentReportSelectionBinding((ConstraintLayout) rootView,
          reportListRecyclerView);
    }
    // Reached only through the break; getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
