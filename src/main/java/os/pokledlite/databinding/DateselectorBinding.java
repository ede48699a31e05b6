/*
 * Gives typed access to the views of the dateselector layout, among them a chip group, eight
 * chips, two date text fields, three buttons and a nested GrabberHandleBinding. Callers obtain an
 * instance from either inflate overload, which always ends in bind, or from bind on an existing
 * tree. bind looks up all nineteen child views in a fixed order and stops at the first missing
 * one. It then throws a NullPointerException with that ID's resource name, so a returned instance
 * has no null field.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import os.pokledlite.R;

public final class DateselectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout DateRange;

  /**
   * Typed as plain View, so a view of any class with this ID is accepted.
   */
  @NonNull
  public final View bottomSaperator;

  /**
   * Each chip is found from the root by its own ID, not through this group. A chip field is
   * therefore filled whether or not that chip sits inside chipGroup.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView edFrom;

  @NonNull
  public final TextView edTo;

  /**
   * Holds the binding returned by GrabberHandleBinding.bind for the grabber view, not the raw
   * view.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final Chip rdLastMonth;

  @NonNull
  public final Chip rdcurrentMonth;

  @NonNull
  public final Chip rdcurrentWeek;

  @NonNull
  public final Chip rddateRange;

  @NonNull
  public final Chip rdfullparty;

  @NonNull
  public final Chip rdlastSixMonth;

  @NonNull
  public final Chip rdlastWeek;

  @NonNull
  public final Chip rdsingledate;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final MaterialButton viewReport;

  /**
   * Only bind calls this private constructor, and only once all nineteen lookups have succeeded.
   */
  private DateselectorBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout DateRange,
      @NonNull View bottomSaperator, @NonNull ChipGroup chipGroup, @NonNull TextView edFrom,
      @NonNull TextView edTo, @NonNull GrabberHandleBinding grabber, @NonNull Chip rdLastMonth,
      @NonNull Chip rdcurrentMonth, @NonNull Chip rdcurrentWeek, @NonNull Chip rddateRange,
      @NonNull Chip rdfullparty, @NonNull Chip rdlastSixMonth, @NonNull Chip rdlastWeek,
      @NonNull Chip rdsingledate, @NonNull MaterialButton save, @NonNull MaterialButton share,
      @NonNull TextView title, @NonNull LinearLayout topbar, @NonNull MaterialButton viewReport) {
    this.rootView = rootView;
    this.DateRange = DateRange;
    this.bottomSaperator = bottomSaperator;
    this.chipGroup = chipGroup;
    this.edFrom = edFrom;
    this.edTo = edTo;
    this.grabber = grabber;
    this.rdLastMonth = rdLastMonth;
    this.rdcurrentMonth = rdcurrentMonth;
    this.rdcurrentWeek = rdcurrentWeek;
    this.rddateRange = rddateRange;
    this.rdfullparty = rdfullparty;
    this.rdlastSixMonth = rdlastSixMonth;
    this.rdlastWeek = rdlastWeek;
    this.rdsingledate = rdsingledate;
    this.save = save;
    this.share = share;
    this.title = title;
    this.topbar = topbar;
    this.viewReport = viewReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateselectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, and any attach is done with addView below. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dateselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateselectorBinding bind(@NonNull View rootView) {
    // id tracks the ID of the current lookup. After a break out of the labelled block, it still
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.DateRange;
      LinearLayout DateRange = rootView.findViewById(id);
      if (DateRange == null) {
        break missingId;
      }

      id = R.id.bottomSaperator;
      View bottomSaperator = rootView.findViewById(id);
      if (bottomSaperator == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.edFrom;
      TextView edFrom = rootView.findViewById(id);
      if (edFrom == null) {
        break missingId;
      }

      id = R.id.edTo;
      TextView edTo = rootView.findViewById(id);
      if (edTo == null) {
        break missingId;
      }

      id = R.id.grabber;
      // Looked up as a plain View and handed to GrabberHandleBinding.bind. Any exception from that
      // call stops this bind before the later chips are looked up.
      View grabber = rootView.findViewById(id);
      if (grabber == null) {
        break missingId;
      }
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.rdLastMonth;
      // Assigning the lookup result to Chip throws ClassCastException if the view with this ID is
      // another class. The same holds for each typed lookup here.
      Chip rdLastMonth = rootView.findViewById(id);
      if (rdLastMonth == null) {
        break missingId;
      }

      id = R.id.rdcurrentMonth;
      Chip rdcurrentMonth = rootView.findViewById(id);
      if (rdcurrentMonth == null) {
        break missingId;
      }

      id = R.id.rdcurrentWeek;
      Chip rdcurrentWeek = rootView.findViewById(id);
      if (rdcurrentWeek == null) {
        break missingId;
      }

      id = R.id.rddateRange;
      Chip rddateRange = rootView.findViewById(id);
      if (rddateRange == null) {
        break missingId;
      }

      id = R.id.rdfullparty;
      Chip rdfullparty = rootView.findViewById(id);
      if (rdfullparty == null) {
        break missingId;
      }

      id = R.id.rdlastSixMonth;
      Chip rdlastSixMonth = rootView.findViewById(id);
      if (rdlastSixMonth == null) {
        break missingId;
      }

      id = R.id.rdlastWeek;
      Chip rdlastWeek = rootView.findViewById(id);
      if (rdlastWeek == null) {
        break missingId;
      }

      id = R.id.rdsingledate;
      Chip rdsingledate = rootView.findViewById(id);
      if (rdsingledate == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.viewReport;
      MaterialButton viewReport = rootView.findViewById(id);
      if (viewReport == null) {
        break missingId;
      }

      // Reached only after every lookup found a view. The root is cast to RelativeLayout only at
      // this point, so a wrong root type is reported after the lookups rather than before.
      return new DateselectorBinding((RelativeLayout) rootView, DateRange, bottomSaperator,
          chipGroup, edFrom, edTo, binding_grabber, rdLastMonth, rdcurrentMonth, rdcurrentWeek,
          rddateRange, rdfullparty, rdlastSixMonth, rdlastWeek, rdsingledate, save, share, title,
          topbar, viewReport);
    }
    // For example, if edTo were missing, the four lookups before it succeed and id is left at
    // R.id.edTo. The message then ends with a name of the form package:id/edTo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
