/*
 * Gives typed access to the LineChart and header text of the list_item_linechart layout. Both
 * inflate methods hand the new root to bind, which needs a ConstraintLayout root holding a chart
 * view and a txtHeader view. It throws a NullPointerException naming the first of these it cannot
 * find.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import os.pokledlite.R;

public final class ListItemLinechartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView txtHeader;

  private ListItemLinechartBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.chart = chart;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent only supplies layout
    // parameters. attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_linechart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLinechartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // Checked only after chart, so when both views are missing the message names chart, not
      // txtHeader.
      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws a
      // ClassCastException only once both children were found.
      return new ListItemLinechartBinding((ConstraintLayout) rootView, chart, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
