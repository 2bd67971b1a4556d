/*
 * View binding for customer_item, a card with a more button, enrollment date, full name and
 * profile image. bind finds the four children by id and throws NullPointerException naming the
 * first that is missing.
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

/**
 * Holds the views of customer_item, one row of the customer list.
 */
public final class CustomerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final TextView enrollDateTextView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final ImageView profileImage;

  /**
   * Private: bind is the only place an instance is built, once all four lookups succeed.
   */
  private CustomerItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btnMore,
      @NonNull TextView enrollDateTextView, @NonNull TextView fullNameTextView,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.enrollDateTextView = enrollDateTextView;
    this.fullNameTextView = fullNameTextView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand, so the returned binding's root is
    // the card. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.customer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return, leaving id at the lookup that found nothing, for the throw
    // below.
    missingId: {
      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.enroll_date_textView;
      TextView enrollDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (enrollDateTextView == null) {
        break missingId;
      }

      id = R.id.full_name_textView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException. Unlike the
      // other card bindings, no field holds the card itself.
      return new CustomerItemBinding((MaterialCardView) rootView, btnMore, enrollDateTextView,
          fullNameTextView, profileImage);
    }
    // The resource name of the failing id, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
