/*
 * Gives typed access to the views of the activity_report_filter layout: four charts (bar,
 * horizontal bar, line and pie), a details text view, and the RelativeLayout root. inflate builds
 * the layout and hands its root to bind. bind looks up five children by ID and reuses the root
 * itself as the mainViewPager reference. It builds the object only when every lookup succeeds, and
 * otherwise throws an exception naming the missing ID.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import os.pokledlite.R;

public final class ActivityReportFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barchart;

  @NonNull
  public final TextView details;

  @NonNull
  public final HorizontalBarChart hozbarchart;

  @NonNull
  public final LineChart linechartparty;

  /**
   * Points to the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final PieChart piechartparty;

  private ActivityReportFilterBinding(@NonNull RelativeLayout rootView, @NonNull BarChart barchart,
      @NonNull TextView details, @NonNull HorizontalBarChart hozbarchart,
      @NonNull LineChart linechartparty, @NonNull RelativeLayout mainViewPager,
      @NonNull PieChart piechartparty) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.details = details;
    this.hozbarchart = hozbarchart;
    this.linechartparty = linechartparty;
    this.mainViewPager = mainViewPager;
    this.piechartparty = piechartparty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; it is attached below only if attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_report_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.hozbarchart;
      HorizontalBarChart hozbarchart = ViewBindings.findChildViewById(rootView, id);
      if (hozbarchart == null) {
        break missingId;
      }

      id = R.id.linechartparty;
      LineChart linechartparty = ViewBindings.findChildViewById(rootView, id);
      if (linechartparty == null) {
        break missingId;
      }

      // The root layout itself carries the mainViewPager id
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      // Reusing the root above cannot fail, so it has no id step; id moves from
      // R.id.linechartparty straight to this ID.
      id = R.id.piechartparty;
      PieChart piechartparty = ViewBindings.findChildViewById(rootView, id);
      if (piechartparty == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once as mainViewPager; both casts need a
      // RelativeLayout root.
      return new ActivityReportFilterBinding((RelativeLayout) rootView, barchart, details,
          hozbarchart, linechartparty, mainViewPager, piechartparty);
    }
    // Example: if the bar chart is absent, id still holds R.id.barchart, and the message ends with
    // its full resource name, such as os.pokledlite:id/barchart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
