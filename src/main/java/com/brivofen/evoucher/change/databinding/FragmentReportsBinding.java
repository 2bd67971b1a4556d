/*
 * Inflates the reports screen layout and resolves its charts, filter spinners, section containers,
 * loading placeholders and summary text views into typed final fields, so callers reach each view
 * without repeated lookups. Control runs from either inflate overload into bind, and from bind
 * into the private constructor. bind searches for each ID in a fixed order. It then either builds
 * the binding with all 37 views or throws, naming the first ID it could not find. The class keeps
 * no other state and adds no behaviour to the views it holds.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.brivofen.evoucher.change.R;

/**
 * Holds one final reference per looked-up view, plus the root. All are set once in the constructor
 * and never reassigned, so they stay tied to the tree they were found in, and a newly inflated
 * tree needs a new binding from inflate or bind.
 */
public final class FragmentReportsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which the ViewBinding interface
   * requires; it is typed as ScrollView because bind casts the layout root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and histogramChart have the same chart class and are told apart only by their IDs,
   * so swapping those IDs in the layout would swap which chart each field refers to without any
   * error.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * A ConstraintLayout Barrier is only a layout helper, but it is bound like any other view, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierTopFilters;

  @NonNull
  public final Button btnApplyFilters;

  @NonNull
  public final BarChart histogramChart;

  @NonNull
  public final LinearLayout layoutSummaryContainer;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ConstraintLayout regionFilters;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final ConstraintLayout sectionFarmerReg;

  @NonNull
  public final ConstraintLayout sectionGenderDist;

  @NonNull
  public final ConstraintLayout sectionHistogram;

  @NonNull
  public final ConstraintLayout sectionLineChart;

  @NonNull
  public final ConstraintLayout sectionTotalSummary;

  /**
   * This is one of six shimmer placeholders, each bound as a separate field; this class never
   * starts, stops or hides them, so switching between a loading state and a loaded state is left
   * to the caller, section by section.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerBarChart;

  @NonNull
  public final ShimmerFrameLayout shimmerHistogram;

  @NonNull
  public final ShimmerFrameLayout shimmerLineChart;

  @NonNull
  public final ShimmerFrameLayout shimmerPieChart;

  @NonNull
  public final ShimmerFrameLayout shimmerRegionFilters;

  @NonNull
  public final ShimmerFrameLayout shimmerTotalSummary;

  /**
   * Four spinners are bound; this class attaches no adapters or listeners to them, so all filter
   * wiring belongs to the caller.
   */
  @NonNull
  public final Spinner spinnerFromYear;

  @NonNull
  public final Spinner spinnerInputType;

  @NonNull
  public final Spinner spinnerRegion;

  @NonNull
  public final Spinner spinnerToYear;

  @NonNull
  public final TextView textFromYear;

  @NonNull
  public final TextView textToYear;

  @NonNull
  public final TextView tvAverageExpense;

  @NonNull
  public final TextView tvFarmerReg;

  @NonNull
  public final TextView tvGenderDist;

  @NonNull
  public final TextView tvHistogram;

  @NonNull
  public final TextView tvLineReport;

  @NonNull
  public final TextView tvReportType;

  @NonNull
  public final TextView tvSummaryTitle;

  @NonNull
  public final TextView tvTotalEntitlements;

  @NonNull
  public final TextView tvTotalExpense;

  @NonNull
  public final TextView tvTotalFarmers;

  @NonNull
  public final TextView tvTotalQuantity;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null; the constructor only stores them and does no lookups of its own.
   */
  private FragmentReportsBinding(@NonNull ScrollView rootView, @NonNull BarChart barChart,
      @NonNull Barrier barrierTopFilters, @NonNull Button btnApplyFilters,
      @NonNull BarChart histogramChart, @NonNull LinearLayout layoutSummaryContainer,
      @NonNull LineChart lineChart, @NonNull PieChart pieChart,
      @NonNull ConstraintLayout regionFilters, @NonNull TextView reportTitle,
      @NonNull ConstraintLayout sectionFarmerReg, @NonNull ConstraintLayout sectionGenderDist,
      @NonNull ConstraintLayout sectionHistogram, @NonNull ConstraintLayout sectionLineChart,
      @NonNull ConstraintLayout sectionTotalSummary, @NonNull ShimmerFrameLayout shimmerBarChart,
      @NonNull ShimmerFrameLayout shimmerHistogram, @NonNull ShimmerFrameLayout shimmerLineChart,
      @NonNull ShimmerFrameLayout shimmerPieChart, @NonNull ShimmerFrameLayout shimmerRegionFilters,
      @NonNull ShimmerFrameLayout shimmerTotalSummary, @NonNull Spinner spinnerFromYear,
      @NonNull Spinner spinnerInputType, @NonNull Spinner spinnerRegion,
      @NonNull Spinner spinnerToYear, @NonNull TextView textFromYear, @NonNull TextView textToYear,
      @NonNull TextView tvAverageExpense, @NonNull TextView tvFarmerReg,
      @NonNull TextView tvGenderDist, @NonNull TextView tvHistogram, @NonNull TextView tvLineReport,
      @NonNull TextView tvReportType, @NonNull TextView tvSummaryTitle,
      @NonNull TextView tvTotalEntitlements, @NonNull TextView tvTotalExpense,
      @NonNull TextView tvTotalFarmers, @NonNull TextView tvTotalQuantity) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.barrierTopFilters = barrierTopFilters;
    this.btnApplyFilters = btnApplyFilters;
    this.histogramChart = histogramChart;
    this.layoutSummaryContainer = layoutSummaryContainer;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.regionFilters = regionFilters;
    this.reportTitle = reportTitle;
    this.sectionFarmerReg = sectionFarmerReg;
    this.sectionGenderDist = sectionGenderDist;
    this.sectionHistogram = sectionHistogram;
    this.sectionLineChart = sectionLineChart;
    this.sectionTotalSummary = sectionTotalSummary;
    this.shimmerBarChart = shimmerBarChart;
    this.shimmerHistogram = shimmerHistogram;
    this.shimmerLineChart = shimmerLineChart;
    this.shimmerPieChart = shimmerPieChart;
    this.shimmerRegionFilters = shimmerRegionFilters;
    this.shimmerTotalSummary = shimmerTotalSummary;
    this.spinnerFromYear = spinnerFromYear;
    this.spinnerInputType = spinnerInputType;
    this.spinnerRegion = spinnerRegion;
    this.spinnerToYear = spinnerToYear;
    this.textFromYear = textFromYear;
    this.textToYear = textToYear;
    this.tvAverageExpense = tvAverageExpense;
    this.tvFarmerReg = tvFarmerReg;
    this.tvGenderDist = tvGenderDist;
    this.tvHistogram = tvHistogram;
    this.tvLineReport = tvLineReport;
    this.tvReportType = tvReportType;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvTotalEntitlements = tvTotalEntitlements;
    this.tvTotalExpense = tvTotalExpense;
    this.tvTotalFarmers = tvTotalFarmers;
    this.tvTotalQuantity = tvTotalQuantity;
  }

  /**
   * Returns the same View object that bind received, narrowed to ScrollView; this is the outermost
   * view of the layout, not a parent it may have been added to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no ViewGroup to build layout parameters from, so layout_
   * attributes on the root element are not applied; use the three-argument form when a parent is
   * known.
   */
  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs for its cast; the parent still supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    // The root is added to the parent before bind runs, so when attachToParent is true the
    // returned binding's views are already in the parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView whose descendants carry every ID looked up below, or the call
   * throws; lookups stop at the first miss, so a broken layout costs at most as many searches as
   * come before the missing ID.
   */
  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the error.
    int id;
    // The labeled block turns every failed lookup into a jump past the return; reaching the code
    // after the block means id still holds the ID that was just tried and not found.
    missingId: {
      id = R.id.barChart;
      // findChildViewById searches the views beneath rootView and returns null when the ID is
      // absent or rootView is not a ViewGroup; rootView's own ID is never matched. The result is
      // cast to the declared type on assignment, so an ID that names a different widget class
      // throws ClassCastException rather than the missing-view error.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.barrierTopFilters;
      Barrier barrierTopFilters = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopFilters == null) {
        break missingId;
      }

      id = R.id.btnApplyFilters;
      Button btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = R.id.histogramChart;
      BarChart histogramChart = ViewBindings.findChildViewById(rootView, id);
      if (histogramChart == null) {
        break missingId;
      }

      id = R.id.layoutSummaryContainer;
      LinearLayout layoutSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryContainer == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.regionFilters;
      ConstraintLayout regionFilters = ViewBindings.findChildViewById(rootView, id);
      if (regionFilters == null) {
        break missingId;
      }

      id = R.id.reportTitle;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.sectionFarmerReg;
      ConstraintLayout sectionFarmerReg = ViewBindings.findChildViewById(rootView, id);
      if (sectionFarmerReg == null) {
        break missingId;
      }

      id = R.id.sectionGenderDist;
      ConstraintLayout sectionGenderDist = ViewBindings.findChildViewById(rootView, id);
      if (sectionGenderDist == null) {
        break missingId;
      }

      id = R.id.sectionHistogram;
      ConstraintLayout sectionHistogram = ViewBindings.findChildViewById(rootView, id);
      if (sectionHistogram == null) {
        break missingId;
      }

      id = R.id.sectionLineChart;
      ConstraintLayout sectionLineChart = ViewBindings.findChildViewById(rootView, id);
      if (sectionLineChart == null) {
        break missingId;
      }

      id = R.id.sectionTotalSummary;
      ConstraintLayout sectionTotalSummary = ViewBindings.findChildViewById(rootView, id);
      if (sectionTotalSummary == null) {
        break missingId;
      }

      id = R.id.shimmerBarChart;
      ShimmerFrameLayout shimmerBarChart = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBarChart == null) {
        break missingId;
      }

      id = R.id.shimmerHistogram;
      ShimmerFrameLayout shimmerHistogram = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHistogram == null) {
        break missingId;
      }

      id = R.id.shimmerLineChart;
      ShimmerFrameLayout shimmerLineChart = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLineChart == null) {
        break missingId;
      }

      id = R.id.shimmerPieChart;
      ShimmerFrameLayout shimmerPieChart = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPieChart == null) {
        break missingId;
      }

      id = R.id.shimmerRegionFilters;
      ShimmerFrameLayout shimmerRegionFilters = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRegionFilters == null) {
        break missingId;
      }

      id = R.id.shimmerTotalSummary;
      ShimmerFrameLayout shimmerTotalSummary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTotalSummary == null) {
        break missingId;
      }

      id = R.id.spinnerFromYear;
      Spinner spinnerFromYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFromYear == null) {
        break missingId;
      }

      id = R.id.spinnerInputType;
      Spinner spinnerInputType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInputType == null) {
        break missingId;
      }

      id = R.id.spinnerRegion;
      Spinner spinnerRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegion == null) {
        break missingId;
      }

      id = R.id.spinnerToYear;
      Spinner spinnerToYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerToYear == null) {
        break missingId;
      }

      id = R.id.textFromYear;
      TextView textFromYear = ViewBindings.findChildViewById(rootView, id);
      if (textFromYear == null) {
        break missingId;
      }

      id = R.id.textToYear;
      TextView textToYear = ViewBindings.findChildViewById(rootView, id);
      if (textToYear == null) {
        break missingId;
      }

      id = R.id.tvAverageExpense;
      TextView tvAverageExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageExpense == null) {
        break missingId;
      }

      id = R.id.tvFarmerReg;
      TextView tvFarmerReg = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerReg == null) {
        break missingId;
      }

      id = R.id.tvGenderDist;
      TextView tvGenderDist = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderDist == null) {
        break missingId;
      }

      id = R.id.tvHistogram;
      TextView tvHistogram = ViewBindings.findChildViewById(rootView, id);
      if (tvHistogram == null) {
        break missingId;
      }

      id = R.id.tvLineReport;
      TextView tvLineReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLineReport == null) {
        break missingId;
      }

      id = R.id.tvReportType;
      TextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalEntitlements;
      TextView tvTotalEntitlements = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEntitlements == null) {
        break missingId;
      }

      id = R.id.tvTotalExpense;
      TextView tvTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      id = R.id.tvTotalFarmers;
      TextView tvTotalFarmers = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFarmers == null) {
        break missingId;
      }

      id = R.id.tvTotalQuantity;
      TextView tvTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuantity == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to ScrollView runs last, so a root of
      // another class fails with ClassCastException after all the searches rather than with the
      // missing-view message.
      return new FragmentReportsBinding((ScrollView) rootView, barChart, barrierTopFilters,
          btnApplyFilters, histogramChart, layoutSummaryContainer, lineChart, pieChart,
          regionFilters, reportTitle, sectionFarmerReg, sectionGenderDist, sectionHistogram,
          sectionLineChart, sectionTotalSummary, shimmerBarChart, shimmerHistogram, shimmerLineChart,
          shimmerPieChart, shimmerRegionFilters, shimmerTotalSummary, spinnerFromYear,
          spinnerInputType, spinnerRegion, spinnerToYear, textFromYear, textToYear,
          tvAverageExpense, tvFarmerReg, tvGenderDist, tvHistogram, tvLineReport, tvReportType,
          tvSummaryTitle, tvTotalEntitlements, tvTotalExpense, tvTotalFarmers, tvTotalQuantity);
    }
    // getResourceName returns the package:type/entry form, so a missing pie chart is reported as
    // the app package followed by ":id/pieChart"; if id is unknown to rootView's resources, this
    // call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers handling a broken layout must
    // catch that type; only the first missing ID is named, for example with both barChart and
    // pieChart absent, only barChart appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
