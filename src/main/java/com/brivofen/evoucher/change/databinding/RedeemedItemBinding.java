/*
 * Binds the redeemed_item layout to typed references: a MaterialCardView root holding a CheckBox,
 * an ImageView and three TextViews. Callers inflate the layout through either inflate overload,
 * both of which finish in bind, or pass an existing root straight to bind. bind resolves the five
 * children by ID one after another. It either returns a binding holding all of them or throws a
 * NullPointerException built from the resource name of the first ID that was not found.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivofen.evoucher.change.R;

public final class RedeemedItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CheckBox addCheckBox;

  @NonNull
  public final TextView productDetail;

  @NonNull
  public final ImageView productTypeImage;

  @NonNull
  public final TextView storeAvailability;

  @NonNull
  public final TextView totalPrice;

  private RedeemedItemBinding(@NonNull MaterialCardView rootView, @NonNull CheckBox addCheckBox,
      @NonNull TextView productDetail, @NonNull ImageView productTypeImage,
      @NonNull TextView storeAvailability, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.addCheckBox = addCheckBox;
    this.productDetail = productDetail;
    this.productTypeImage = productTypeImage;
    this.storeAvailability = storeAvailability;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached card view
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here. If attachToParent is true, the root is
    // added afterwards with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.redeemed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemedItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order add_checkBox, product_detail, product_type_image,
    // store_availability, total_price. For example, if only store_availability is absent, the
    // first three succeed, id becomes R.id.store_availability, and the break sends that ID to the
    // error message below.
    missingId: {
      id = R.id.add_checkBox;
      CheckBox addCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (addCheckBox == null) {
        break missingId;
      }

      id = R.id.product_detail;
      TextView productDetail = ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }

      id = R.id.product_type_image;
      ImageView productTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (productTypeImage == null) {
        break missingId;
      }

      id = R.id.store_availability;
      TextView storeAvailability = ViewBindings.findChildViewById(rootView, id);
      if (storeAvailability == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A non-MaterialCardView root with all five
      // children therefore throws ClassCastException rather than the missing-ID error.
      return new RedeemedItemBinding((MaterialCardView) rootView, addCheckBox, productDetail,
          productTypeImage, storeAvailability, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
