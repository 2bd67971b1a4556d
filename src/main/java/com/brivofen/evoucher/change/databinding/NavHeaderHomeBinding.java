/*
 * Binds the nav_header_home layout, a LinearLayout holding three TextViews for location, role and
 * full name. Either inflate overload passes the new root to bind. bind finds each TextView by its
 * ID in turn and builds the binding only if all three exist; otherwise it throws with the resource
 * name of the first one missing.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerAgentLocationText;

  @NonNull
  public final TextView headerAgentRoleText;

  @NonNull
  public final TextView headerFullNameText;

  /**
   * All three text parameters are TextView, so swapping two arguments would compile but show text
   * in the wrong place; bind passes them in location, role, full name order.
   */
  private NavHeaderHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerAgentLocationText, @NonNull TextView headerAgentRoleText,
      @NonNull TextView headerFullNameText) {
    this.rootView = rootView;
    this.headerAgentLocationText = headerAgentLocationText;
    this.headerAgentRoleText = headerAgentRoleText;
    this.headerFullNameText = headerFullNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the LinearLayout root here only because attachToRoot is false; parent
    // supplies layout params. addView is called on parent directly, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // The order is location, role, then full name; the first ID not found is the only one
      // reported.
      id = R.id.header_agent_location_text;
      TextView headerAgentLocationText = ViewBindings.findChildViewById(rootView, id);
      if (headerAgentLocationText == null) {
        break missingId;
      }

      id = R.id.header_agent_role_text;
      TextView headerAgentRoleText = ViewBindings.findChildViewById(rootView, id);
      if (headerAgentRoleText == null) {
        break missingId;
      }

      id = R.id.header_full_name_text;
      TextView headerFullNameText = ViewBindings.findChildViewById(rootView, id);
      if (headerFullNameText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though all
      // three children exist.
      return new NavHeaderHomeBinding((LinearLayout) rootView, headerAgentLocationText,
          headerAgentRoleText, headerFullNameText);
    }
    // id holds the ID of the failed lookup; for example, a layout lacking header_agent_role_text
    // passes the location check, breaks at the role, and that role ID is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
