/*
 * Binds the voucher list screen: a FrameLayout root, an included sub-layout, a progress bar and a
 * RecyclerView. bind takes frameLayout2 from the root, then looks up no_result, pbVoucherLoading
 * and recyclerview in that order, passing the include root to its own binding type. A missing id
 * ends bind with a NullPointerException naming it.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

/**
 * Holds the views of fragment_voucher. frameLayout2 is the root itself.
 */
public final class FragmentVoucherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final IncludeResultNotFoundBinding noResult;

  @NonNull
  public final ProgressBar pbVoucherLoading;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentVoucherBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout2,
      @NonNull IncludeResultNotFoundBinding noResult, @NonNull ProgressBar pbVoucherLoading,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.noResult = noResult;
    this.pbVoucherLoading = pbVoucherLoading;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes give it no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own FrameLayout; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast, not by lookup, so it needs no null check; a root that is not a FrameLayout
      // throws ClassCastException here, before any child is searched.
      FrameLayout frameLayout2 = (FrameLayout) rootView;

      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // A fault inside the include is thrown by its own bind, before pbVoucherLoading is checked.
      IncludeResultNotFoundBinding binding_noResult = IncludeResultNotFoundBinding.bind(noResult);

      // With only pbVoucherLoading missing, the include has already bound, id ends as
      // pbVoucherLoading, and the message names it.
      id = R.id.pbVoucherLoading;
      ProgressBar pbVoucherLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbVoucherLoading == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentVoucherBinding((FrameLayout) rootView, frameLayout2, binding_noResult,
          pbVoucherLoading, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
