/*
 * Binds the commission-viewer screen's scrollable view tree to typed fields: a date-picker button,
 * date labels, collected and commission text views, two container layouts and two nested bindings
 * for included sub-layouts. inflate builds the tree from fragment_commission_viewer and passes its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up thirteen
 * children in a fixed order and stops at the first one absent, reporting its resource name, so a
 * constructed binding has every field set.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentCommissionViewerBinding implements ViewBinding {
  /**
   * The NestedScrollView at the top of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final Button btnDatePicker;

  @NonNull
  public final TextView collectedAmount;

  @NonNull
  public final TextView collectedQuantity;

  @NonNull
  public final TextView commissionAmount;

  @NonNull
  public final TextView commissionRuleAmount;

  @NonNull
  public final TextView commissionType;

  @NonNull
  public final TextView endDate;

  /**
   * Holds the binding of the included no_result sub-layout, so its inner views are reached through
   * this field rather than directly.
   */
  @NonNull
  public final IncludeResultNotFoundBinding noResult;

  /**
   * Holds the binding of the included no_select_date sub-layout, reached the same way as noResult.
   */
  @NonNull
  public final IncludeSelectReportDateBinding noSelectDate;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout viewGroup;

  private FragmentCommissionViewerBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout background, @NonNull Button btnDatePicker,
      @NonNull TextView collectedAmount, @NonNull TextView collectedQuantity,
      @NonNull TextView commissionAmount, @NonNull TextView commissionRuleAmount,
      @NonNull TextView commissionType, @NonNull TextView endDate,
      @NonNull IncludeResultNotFoundBinding noResult,
      @NonNull IncludeSelectReportDateBinding noSelectDate, @NonNull TextView selectedDate,
      @NonNull TextView startDate, @NonNull LinearLayout viewGroup) {
    this.rootView = rootView;
    this.background = background;
    this.btnDatePicker = btnDatePicker;
    this.collectedAmount = collectedAmount;
    this.collectedQuantity = collectedQuantity;
    this.commissionAmount = commissionAmount;
    this.commissionRuleAmount = commissionRuleAmount;
    this.commissionType = commissionType;
    this.endDate = endDate;
    this.noResult = noResult;
    this.noSelectDate = noSelectDate;
    this.selectedDate = selectedDate;
    this.startDate = startDate;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissionViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissionViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout parameters; attaching is done
    // explicitly below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commission_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissionViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup so a break leaves it naming the first missing view; if
    // all thirteen are found the block returns and the code after it never runs.
    missingId: {
      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_date_picker;
      Button btnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePicker == null) {
        break missingId;
      }

      id = R.id.collected_amount;
      TextView collectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (collectedAmount == null) {
        break missingId;
      }

      id = R.id.collected_quantity;
      TextView collectedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (collectedQuantity == null) {
        break missingId;
      }

      id = R.id.commission_amount;
      TextView commissionAmount = ViewBindings.findChildViewById(rootView, id);
      if (commissionAmount == null) {
        break missingId;
      }

      id = R.id.commission_rule_amount;
      TextView commissionRuleAmount = ViewBindings.findChildViewById(rootView, id);
      if (commissionRuleAmount == null) {
        break missingId;
      }

      id = R.id.commission_type;
      TextView commissionType = ViewBindings.findChildViewById(rootView, id);
      if (commissionType == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.no_result;
      // An included layout is first found as a plain View by the include's ID, then handed to its
      // own binding class's bind, which resolves the views inside it.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      IncludeResultNotFoundBinding binding_noResult = IncludeResultNotFoundBinding.bind(noResult);

      id = R.id.no_select_date;
      View noSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (noSelectDate == null) {
        break missingId;
      }
      IncludeSelectReportDateBinding binding_noSelectDate = IncludeSelectReportDateBinding.bind(noSelectDate);

      id = R.id.selected_date;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.view_group;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // NestedScrollView fails here with ClassCastException rather than with the missing-view
      // error.
      return new FragmentCommissionViewerBinding((NestedScrollView) rootView, background,
          btnDatePicker, collectedAmount, collectedQuantity, commissionAmount, commissionRuleAmount,
          commissionType, endDate, binding_noResult, binding_noSelectDate, selectedDate, startDate,
          viewGroup);
    }
    // If end_date is present but no_result is absent, id still holds R.id.no_result, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
