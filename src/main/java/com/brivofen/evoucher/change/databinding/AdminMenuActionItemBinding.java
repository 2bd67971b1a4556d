/*
 * View binding for admin_menu_action_item, whose root card holds a single required text view. bind
 * throws NullPointerException if that text view is missing.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivofen.evoucher.change.R;

/**
 * Holds the views of admin_menu_action_item. The card field and the root are the same object.
 */
public final class AdminMenuActionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView text;

  private AdminMenuActionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView text) {
    this.rootView = rootView;
    this.card = card;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminMenuActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminMenuActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after unattached inflation, so the returned root is the card.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.admin_menu_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminMenuActionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root cast, not a lookup, so it can never be the missing view. A root that
      // is not a MaterialCardView throws ClassCastException here.
      MaterialCardView card = (MaterialCardView) rootView;

      // id is assigned before the only break, so the message can only name text.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new AdminMenuActionItemBinding((MaterialCardView) rootView, card, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
