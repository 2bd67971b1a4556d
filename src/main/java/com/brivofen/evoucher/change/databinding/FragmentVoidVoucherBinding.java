/*
 * Binds the void-voucher screen under a NestedScrollView root: voucher detail text views, a
 * continue button, a RecyclerView, a LinearLayout and two included sub-layouts. bind resolves ten
 * ids in a fixed order. For no_result and tag_ready it finds the include root as a View and passes
 * it to that include's binding type, whose bind checks the children. The first absent id ends bind
 * with a NullPointerException naming it, and the object is built only from a complete set. inflate
 * inflates the layout and calls bind.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

/**
 * Holds the views of fragment_void_voucher. tag_ready and no_result are includes bound to their own
 * binding types.
 */
public final class FragmentVoidVoucherBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView dateIssued;

  @NonNull
  public final TextView expiredDate;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final IncludeResultNotFoundBinding noResult;

  @NonNull
  public final TextView paymentMode;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds the binding built from the tag_ready include's root, not the root View.
   */
  @NonNull
  public final IncludeReadyNfcScanBinding tagReady;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final TextView voucherStatus;

  private FragmentVoidVoucherBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnContinue, @NonNull TextView dateIssued, @NonNull TextView expiredDate,
      @NonNull TextView fullNameText, @NonNull IncludeResultNotFoundBinding noResult,
      @NonNull TextView paymentMode, @NonNull RecyclerView recyclerview,
      @NonNull IncludeReadyNfcScanBinding tagReady, @NonNull LinearLayout viewGroup,
      @NonNull TextView voucherStatus) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.dateIssued = dateIssued;
    this.expiredDate = expiredDate;
    this.fullNameText = fullNameText;
    this.noResult = noResult;
    this.paymentMode = paymentMode;
    this.recyclerview = recyclerview;
    this.tagReady = tagReady;
    this.viewGroup = viewGroup;
    this.voucherStatus = voucherStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoidVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoidVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root for bind; parent only supplies
    // LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_void_voucher, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoidVoucherBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the message names it; with only
    // voucher_status missing, nine lookups and both include binds succeed before the break.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.date_issued;
      TextView dateIssued = ViewBindings.findChildViewById(rootView, id);
      if (dateIssued == null) {
        break missingId;
      }

      id = R.id.expired_date;
      TextView expiredDate = ViewBindings.findChildViewById(rootView, id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.full_name_text;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // Runs before payment_mode is looked up, so a failure inside the no_result include is thrown
      // from IncludeResultNotFoundBinding.bind ahead of any later check.
      IncludeResultNotFoundBinding binding_noResult = IncludeResultNotFoundBinding.bind(noResult);

      id = R.id.payment_mode;
      TextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tag_ready;
      View tagReady = ViewBindings.findChildViewById(rootView, id);
      if (tagReady == null) {
        break missingId;
      }
      // Likewise for the tag_ready include: its own bind validates its children, and any exception
      // it throws leaves this method at once.
      IncludeReadyNfcScanBinding binding_tagReady = IncludeReadyNfcScanBinding.bind(tagReady);

      id = R.id.view_group;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.voucher_status;
      TextView voucherStatus = ViewBindings.findChildViewById(rootView, id);
      if (voucherStatus == null) {
        break missingId;
      }

      // Reached only when all ten ids resolved; the cast throws ClassCastException if the root is
      // not a NestedScrollView.
      return new FragmentVoidVoucherBinding((NestedScrollView) rootView, btnContinue, dateIssued,
          expiredDate, fullNameText, binding_noResult, paymentMode, recyclerview, binding_tagReady,
          viewGroup, voucherStatus);
    }
    // getResourceName gives a package:id/name string for the message, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
