/*
 * Declares the data-binding contract for the fragment_calender_picker layout: two MaterialButtons,
 * a CustomCalendarView and a bindable fragment variable. A generated subclass implements
 * setFragment and the rebinding logic. Every static inflate and bind method ends in
 * ViewDataBinding's own machinery. The overloads without a component use DataBindingUtil's default
 * component, and those that take a component explicitly are deprecated.
 */
package com.telronor.ethiopian.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.telronor.ethiopian.lib.CalenderPickerFragment;
import com.telronor.ethiopian.lib.CustomCalendarView;
import com.telronor.ethiopian.lib.R;

public abstract class FragmentCalenderPickerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final CustomCalendarView etCalendarView;

  /**
   * Written by the subclass's setFragment and read by getFragment and by the generated bindings
   * when they compute the button colors.
   */
  @Bindable
  protected CalenderPickerFragment mFragment;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  protected FragmentCalenderPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNegative, MaterialButton btnPositive, CustomCalendarView etCalendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etCalendarView = etCalendarView;
  }

  /**
   * Implementations store the fragment and schedule a rebind, so views reflect it only after the
   * pending bindings run.
   */
  public abstract void setFragment(@Nullable CalenderPickerFragment fragment);

  @Nullable
  public CalenderPickerFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentCalenderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalenderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentCalenderPickerBinding>inflateInternal(inflater, R.layout.fragment_calender_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalenderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, like passing null and false to the
    // three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalenderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalenderPickerBinding>inflateInternal(inflater, R.layout.fragment_calender_picker, null, false, component);
  }

  @NonNull
  public static FragmentCalenderPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalenderPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view through the layout ID; the cast holds
    // because that ID is this class's layout.
    return (FragmentCalenderPickerBinding)bind(component, view, R.layout.fragment_calender_picker);
  }
}
