/*
 * Binds the received_input_row layout to typed fields: a TableLayout root and five TextViews. Both
 * inflate methods end in bind, and bind can also be called on a root that was inflated elsewhere.
 * bind looks up each child by ID in a fixed order. It returns a binding only when all five are
 * found; otherwise it throws, naming the first missing ID.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class ReceivedInputRowBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView lastReceived;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView openingBalance;

  @NonNull
  public final TextView redeemed;

  private ReceivedInputRowBinding(@NonNull TableLayout rootView, @NonNull TextView balance,
      @NonNull TextView lastReceived, @NonNull TextView name, @NonNull TextView openingBalance,
      @NonNull TextView redeemed) {
    this.rootView = rootView;
    this.balance = balance;
    this.lastReceived = lastReceived;
    this.name = name;
    this.openingBalance = openingBalance;
    this.redeemed = redeemed;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedInputRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedInputRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while still passing false lets the parent supply layout parameters
    // without attaching the root. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.received_input_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedInputRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds that lookup's resource ID,
    // so the exception names the first missing view. For example, if balance and last_received
    // resolve but name does not, the message reports R.id.name and the remaining two IDs are never
    // checked.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.last_received;
      TextView lastReceived = ViewBindings.findChildViewById(rootView, id);
      if (lastReceived == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.opening_balance;
      TextView openingBalance = ViewBindings.findChildViewById(rootView, id);
      if (openingBalance == null) {
        break missingId;
      }

      id = R.id.redeemed;
      TextView redeemed = ViewBindings.findChildViewById(rootView, id);
      if (redeemed == null) {
        break missingId;
      }

      // The root is cast to TableLayout, so a root of any other type fails with ClassCastException
      // even if all five children were found.
      return new ReceivedInputRowBinding((TableLayout) rootView, balance, lastReceived, name,
          openingBalance, redeemed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
