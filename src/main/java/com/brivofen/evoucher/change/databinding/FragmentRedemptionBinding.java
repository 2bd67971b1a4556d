/*
 * Wraps the redemption screen layout, whose root is a NestedScrollView, and exposes each required
 * child as a typed final field. inflate turns the layout resource into a view tree and hands its
 * root to bind. bind finds every child by id, wraps the two included sections in their own
 * bindings and passes everything to the private constructor. Instances can only be made through
 * inflate or bind, so a built binding never holds a null field. A layout that lacks any listed id
 * fails inside bind with a NullPointerException instead.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentRedemptionBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. bind casts the view it receives to NestedScrollView, so
   * binding a view of another type throws ClassCastException.
   */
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
  public final Guideline guideline;

  /**
   * Nested binding for the included not-found section rather than a plain view; that section's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeResultNotFoundBinding noResult;

  @NonNull
  public final TextView paymentMode;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Nested binding for the included layout with id tag_ready, built in bind only after that view
   * was found.
   */
  @NonNull
  public final IncludeReadyNfcScanBinding tagReady;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * A ConstraintLayout Group holds no children of its own; visibility and elevation set on it are
   * applied to the views it references by id.
   */
  @NonNull
  public final Group viewGroup;

  @NonNull
  public final TextView voucherStatus;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private FragmentRedemptionBinding(@NonNull NestedScrollView rootView, @NonNull Button btnContinue,
      @NonNull TextView dateIssued, @NonNull TextView expiredDate, @NonNull TextView fullNameText,
      @NonNull Guideline guideline, @NonNull IncludeResultNotFoundBinding noResult,
      @NonNull TextView paymentMode, @NonNull RecyclerView recyclerview,
      @NonNull IncludeReadyNfcScanBinding tagReady, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull Group viewGroup,
      @NonNull TextView voucherStatus) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.dateIssued = dateIssued;
    this.expiredDate = expiredDate;
    this.fullNameText = fullNameText;
    this.guideline = guideline;
    this.noResult = noResult;
    this.paymentMode = paymentMode;
    this.recyclerview = recyclerview;
    this.tagReady = tagReady;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.viewGroup = viewGroup;
    this.voucherStatus = voucherStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because passing true would make the inflater return
    // the parent instead of the layout root that bind needs. Passing parent still lets the
    // inflater build layout params that match it.
    View root = inflater.inflate(R.layout.fragment_redemption, parent, false);
    // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedemptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // child that was not found. Only a full pass through every lookup reaches the return inside.
    missingId: {
      // Lookups run in alphabetical order of id names. If both date_issued and payment_mode are
      // absent, the exception names date_issued only.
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.no_result;
      // Looked up as a plain View because this id marks an included layout, whose contents are
      // then wrapped by its own binding.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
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
      // The include binding is created only after the null check, so its bind never receives a
      // null view.
      IncludeReadyNfcScanBinding binding_tagReady = IncludeReadyNfcScanBinding.bind(tagReady);

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view_group;
      Group viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.voucher_status;
      TextView voucherStatus = ViewBindings.findChildViewById(rootView, id);
      if (voucherStatus == null) {
        break missingId;
      }

      // The cast to NestedScrollView is where a root of another type fails.
      return new FragmentRedemptionBinding((NestedScrollView) rootView, btnContinue, dateIssued,
          expiredDate, fullNameText, guideline, binding_noResult, paymentMode, recyclerview,
          binding_tagReady, textView1, textView2, textView3, textView4, textView5, textView6,
          viewGroup, voucherStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
