/*
 * Holds typed references to the views of the calendar_view layout, so callers can reach its grid,
 * four navigation image buttons, two month labels and seven weekday labels without repeated
 * lookups. Instances are created only by bind, which inflate calls after inflating the layout;
 * bind searches under the root for each required child by ID, in a fixed order, and builds the
 * binding only when every one is found. The root itself must be a LinearLayout, because bind casts
 * it. The first ID that cannot be found ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.telronor.ethiopian.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telronor.ethiopian.lib.R;

/**
 * Every field is final and set once by the private constructor, so a binding never changes which
 * views it points to.
 */
public final class CalendarViewBinding implements ViewBinding {
  /**
   * The view handed to bind, not a child found by lookup; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView calendarGrid;

  @NonNull
  public final TextView fri;

  @NonNull
  public final LinearLayout headerTitle;

  @NonNull
  public final TextView mon;

  @NonNull
  public final TextView monthDisplayEC;

  @NonNull
  public final TextView mothDisplayGC;

  @NonNull
  public final ImageView nextMonthButton;

  @NonNull
  public final ImageView nextYearButton;

  @NonNull
  public final ImageView previousMonthButton;

  @NonNull
  public final ImageView previousYearButton;

  @NonNull
  public final TextView sat;

  @NonNull
  public final LinearLayout subheader;

  @NonNull
  public final TextView sun;

  @NonNull
  public final TextView thu;

  @NonNull
  public final TextView tue;

  @NonNull
  public final TextView wed;

  /**
   * Private so that bind is the only way to build a binding, which means every field has passed
   * bind's null checks.
   */
  private CalendarViewBinding(@NonNull LinearLayout rootView, @NonNull GridView calendarGrid,
      @NonNull TextView fri, @NonNull LinearLayout headerTitle, @NonNull TextView mon,
      @NonNull TextView monthDisplayEC, @NonNull TextView mothDisplayGC,
      @NonNull ImageView nextMonthButton, @NonNull ImageView nextYearButton,
      @NonNull ImageView previousMonthButton, @NonNull ImageView previousYearButton,
      @NonNull TextView sat, @NonNull LinearLayout subheader, @NonNull TextView sun,
      @NonNull TextView thu, @NonNull TextView tue, @NonNull TextView wed) {
    this.rootView = rootView;
    this.calendarGrid = calendarGrid;
    this.fri = fri;
    this.headerTitle = headerTitle;
    this.mon = mon;
    this.monthDisplayEC = monthDisplayEC;
    this.mothDisplayGC = mothDisplayGC;
    this.nextMonthButton = nextMonthButton;
    this.nextYearButton = nextYearButton;
    this.previousMonthButton = previousMonthButton;
    this.previousYearButton = previousYearButton;
    this.sat = sat;
    this.subheader = subheader;
    this.sun = sun;
    this.thu = thu;
    this.tue = tue;
    this.wed = wed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
   * view hierarchy itself.
   */
  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout's own root rather than
    // the parent, which bind needs in order to cast it. Passing the parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.calendar_view, parent, false);
    // Although parent is marked @Nullable, a true attachToParent with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID it searched for, so
    // a single error path after the block covers every view.
    missingId: {
      id = R.id.calendar_grid;
      // Lookups run in this fixed order and stop at the first miss, so if both fri and sun were
      // absent only fri would be reported.
      GridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.fri;
      TextView fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.header_title;
      LinearLayout headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.mon;
      TextView mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.month_display_EC;
      TextView monthDisplayEC = ViewBindings.findChildViewById(rootView, id);
      if (monthDisplayEC == null) {
        break missingId;
      }

      id = R.id.moth_display_GC;
      TextView mothDisplayGC = ViewBindings.findChildViewById(rootView, id);
      if (mothDisplayGC == null) {
        break missingId;
      }

      id = R.id.next_month_button;
      ImageView nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.next_year_button;
      ImageView nextYearButton = ViewBindings.findChildViewById(rootView, id);
      if (nextYearButton == null) {
        break missingId;
      }

      id = R.id.previous_month_button;
      ImageView previousMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthButton == null) {
        break missingId;
      }

      id = R.id.previous_year_button;
      ImageView previousYearButton = ViewBindings.findChildViewById(rootView, id);
      if (previousYearButton == null) {
        break missingId;
      }

      id = R.id.sat;
      TextView sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.subheader;
      LinearLayout subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      id = R.id.sun;
      TextView sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.thu;
      TextView thu = ViewBindings.findChildViewById(rootView, id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.tue;
      TextView tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.wed;
      TextView wed = ViewBindings.findChildViewById(rootView, id);
      if (wed == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CalendarViewBinding((LinearLayout) rootView, calendarGrid, fri, headerTitle, mon,
          monthDisplayEC, mothDisplayGC, nextMonthButton, nextYearButton, previousMonthButton,
          previousYearButton, sat, subheader, sun, thu, tue, wed);
    }
    // getResourceName turns the failed id into its full resource name, so a missing R.id.sat
    // yields a message ending in id/sat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
