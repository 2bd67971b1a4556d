/*
 * Holds typed references to the views of one cell layout: two text labels, two image views and the
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind, which looks up
 * each child by ID and throws a NullPointerException naming the first ID it cannot find.
 * cellLinearLayout is not looked up; it is the root itself, so it and getRoot return the same
 * object.
 */
package com.telronor.ethiopian.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telronor.ethiopian.lib.R;

/**
 * A {@link ViewBinding} for {@code cell_layout.xml} that stores references to views that have IDs.
 */
public final class CellLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calendarDateId;

  @NonNull
  public final TextView calendarDateIdGreg;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout cellLinearLayout;

  @NonNull
  public final ImageView selectedDate;

  @NonNull
  public final ImageView todayDate;

  private CellLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView calendarDateId,
      @NonNull TextView calendarDateIdGreg, @NonNull ConstraintLayout cellLinearLayout,
      @NonNull ImageView selectedDate, @NonNull ImageView todayDate) {
    this.rootView = rootView;
    this.calendarDateId = calendarDateId;
    this.calendarDateIdGreg = calendarDateIdGreg;
    this.cellLinearLayout = cellLinearLayout;
    this.selectedDate = selectedDate;
    this.todayDate = todayDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the cell's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.cell_layout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id set to the ID that was not found, sending every failure to the
    // single throw below.
    missingId: {
      id = R.id.calendar_date_id;
      TextView calendarDateId = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateId == null) {
        break missingId;
      }

      id = R.id.calendar_date_id_greg;
      TextView calendarDateIdGreg = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateIdGreg == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the image lookups run.
      ConstraintLayout cellLinearLayout = (ConstraintLayout) rootView;

      id = R.id.selected_date;
      ImageView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.today_date;
      ImageView todayDate = ViewBindings.findChildViewById(rootView, id);
      if (todayDate == null) {
        break missingId;
      }

      return new CellLayoutBinding((ConstraintLayout) rootView, calendarDateId, calendarDateIdGreg,
          cellLinearLayout, selectedDate, todayDate);
    }
    // Converts the failed ID to its resource name, so a missing today_date is reported by a name
    // ending in id/today_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
