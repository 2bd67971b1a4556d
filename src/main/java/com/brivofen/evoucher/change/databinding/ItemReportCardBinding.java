/*
 * Binds the item_report_card layout, a MaterialCardView that holds a report icon and a report
 * title, to two public fields. The inflate overloads create the card and pass it to bind. bind
 * requires both children before it builds the object, and reports the first one missing through a
 * NullPointerException whose message gives its resource name.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivofen.evoucher.change.R;

public final class ItemReportCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final TextView reportTitle;

  private ItemReportCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView reportIcon,
      @NonNull TextView reportTitle) {
    this.rootView = rootView;
    this.reportIcon = reportIcon;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned view is the card rather than parent, which bind relies on;
    // parent only lends layout params. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // reportIcon is checked before reportTitle; when both are missing, the message names
      // reportIcon.
      id = R.id.reportIcon;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.reportTitle;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a layout whose root has another type throws
      // ClassCastException here.
      return new ItemReportCardBinding((MaterialCardView) rootView, reportIcon, reportTitle);
    }
    // The name comes from the id left by the failed lookup, for example one ending in
    // :id/reportTitle when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
