/*
 * Binds the sync_item layout to typed references: a MaterialCardView root, exposed also as card,
 * plus three TextViews and an ImageView. Both inflate overloads finish in bind, which can also be
 * given an already inflated root. bind resolves the children in a fixed order and either returns
 * the binding or throws, naming the first ID it could not find.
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

public final class SyncItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ImageView syncIcon;

  @NonNull
  public final TextView title;

  private SyncItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull TextView detail, @NonNull TextView progress, @NonNull ImageView syncIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.detail = detail;
    this.progress = progress;
    this.syncIcon = syncIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout parameters. When
    // attachToParent is true, the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.sync_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID lookup. A root that is not a MaterialCardView therefore
      // throws ClassCastException before any missing child is reported.
      MaterialCardView card = (MaterialCardView) rootView;

      // If detail resolves but progress does not, id is left at R.id.progress when the block is
      // exited, and that resource name appears in the exception.
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sync_icon;
      ImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SyncItemBinding((MaterialCardView) rootView, card, detail, progress, syncIcon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
