/*
 * Binds the price_setting_item layout, a MaterialCardView with an edit ImageButton, a type
 * ImageView and three TextViews (name, price and update date), to public final fields. The inflate
 * overloads create the card and pass it to bind. bind resolves five child IDs in order and
 * constructs the binding only when every one is found, so callers can use each field without a
 * null check. The first missing view is reported as a NullPointerException that gives its resource
 * name.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivofen.evoucher.change.R;

public final class PriceSettingItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * btnEdit is typed as ImageButton, so the layout's btn_edit must be an ImageButton or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ImageView productTypeImage;

  @NonNull
  public final TextView updateDate;

  /**
   * productName, productPrice and updateDate are all TextView, so a swapped argument would compile
   * and put text in the wrong view; the order must match the call in bind.
   */
  private PriceSettingItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnEdit, @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull ImageView productTypeImage, @NonNull TextView updateDate) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productTypeImage = productTypeImage;
    this.updateDate = updateDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card itself for bind, and parent only provides layout params.
    // Attaching is done through addView, so parent may not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.price_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceSettingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // The checks run btn_edit, product_name, product_price, product_type_image, update_date; if,
      // say, product_price and update_date are both absent, only product_price is reported.
      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_type_image;
      ImageView productTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (productTypeImage == null) {
        break missingId;
      }

      id = R.id.update_date;
      TextView updateDate = ViewBindings.findChildViewById(rootView, id);
      if (updateDate == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; any other root type throws ClassCastException here,
      // after all five lookups have succeeded.
      return new PriceSettingItemBinding((MaterialCardView) rootView, btnEdit, productName,
          productPrice, productTypeImage, updateDate);
    }
    // id was last set before the lookup that failed, so getResourceName returns that view's full
    // name, for example one ending in :id/update_date when only the date is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
