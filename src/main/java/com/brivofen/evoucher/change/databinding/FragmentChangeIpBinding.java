/*
 * Binds R.layout.fragment_change_ip, rooted in a ConstraintLayout, to an object exposing seven
 * typed views as public final fields. inflate inflates that layout and forwards it to bind, and
 * bind may also wrap a view inflated elsewhere. bind searches six of the views by id in a fixed
 * order and takes frameLayout directly from the root by a cast. It throws naming the first id not
 * found, so a returned binding holds no null field.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentChangeIpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final TextView currentServer;

  @NonNull
  public final Spinner dropdownServerAddress;

  /**
   * Declared as ConstraintLayout and filled in bind with the root itself, so this field and
   * getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textEnterServerAddress;

  /**
   * Parameters are positional, with three TextView-derived types among them (two Buttons and two
   * TextViews), so keep this order matched to the call at the end of bind or fields will silently
   * point at the wrong views.
   */
  private FragmentChangeIpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSave, @NonNull TextView currentServer,
      @NonNull Spinner dropdownServerAddress, @NonNull ConstraintLayout frameLayout,
      @NonNull Guideline guideline, @NonNull TextView textEnterServerAddress) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.currentServer = currentServer;
    this.dropdownServerAddress = dropdownServerAddress;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.textEnterServerAddress = textEnterServerAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout parameters for the root
    // while still returning the root itself; attachToParent true then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_change_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeIpBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves the failing id in id; for example, if
    // dropdownServerAddress is missing, the message names it and guideline and
    // textEnterServerAddress are never searched.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.currentServer;
      TextView currentServer = ViewBindings.findChildViewById(rootView, id);
      if (currentServer == null) {
        break missingId;
      }

      id = R.id.dropdownServerAddress;
      Spinner dropdownServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dropdownServerAddress == null) {
        break missingId;
      }

      // Cast without a search or null check, so id still holds R.id.dropdownServerAddress here; a
      // root of another class throws ClassCastException before guideline is searched.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textEnterServerAddress;
      TextView textEnterServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (textEnterServerAddress == null) {
        break missingId;
      }

      return new FragmentChangeIpBinding((ConstraintLayout) rootView, buttonCancel, buttonSave,
          currentServer, dropdownServerAddress, frameLayout, guideline, textEnterServerAddress);
    }
    // Reached only through a break; the numeric id is turned into its package:type/name resource
    // name so the exception message identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
