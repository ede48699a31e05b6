/*
 * Binds filter_layout, a RelativeLayout screen of Chip options, a date range container, a year
 * ChipGroup, a help icon and an apply button. inflate creates the tree and passes it to bind,
 * which may also receive a view inflated elsewhere. bind resolves fifteen children by id in field
 * order and throws NullPointerException naming the first one it cannot find. mainViewPager is not
 * looked up but is the root itself, so it and getRoot() return the same object.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import os.pokledlite.R;

public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip allrecords;

  @NonNull
  public final MaterialButton apply;

  /**
   * Typed as FlexboxLayout, not ChipGroup; the ChipGroup view in this binding is yearGroup.
   */
  @NonNull
  public final FlexboxLayout chipGroup;

  /**
   * edFrom and edTo are Chip views, not text input fields.
   */
  @NonNull
  public final Chip edFrom;

  @NonNull
  public final Chip edTo;

  @NonNull
  public final AppCompatImageView help;

  @NonNull
  public final LinearLayout llDateRangeContainer;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final Chip rdLastMonth;

  @NonNull
  public final Chip rdcurrentMonth;

  @NonNull
  public final Chip rdcurrentWeek;

  @NonNull
  public final Chip rddateRange;

  @NonNull
  public final Chip rdlastSixMonth;

  @NonNull
  public final Chip rdlastWeek;

  @NonNull
  public final LinearLayout subOptionCard;

  /**
   * The only ChipGroup field; every other option view is bound as a single Chip.
   */
  @NonNull
  public final ChipGroup yearGroup;

  /**
   * Parameters follow field order; bind passes rootView both as the root and as mainViewPager.
   */
  private FilterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Chip allrecords,
      @NonNull MaterialButton apply, @NonNull FlexboxLayout chipGroup, @NonNull Chip edFrom,
      @NonNull Chip edTo, @NonNull AppCompatImageView help,
      @NonNull LinearLayout llDateRangeContainer, @NonNull RelativeLayout mainViewPager,
      @NonNull Chip rdLastMonth, @NonNull Chip rdcurrentMonth, @NonNull Chip rdcurrentWeek,
      @NonNull Chip rddateRange, @NonNull Chip rdlastSixMonth, @NonNull Chip rdlastWeek,
      @NonNull LinearLayout subOptionCard, @NonNull ChipGroup yearGroup) {
    this.rootView = rootView;
    this.allrecords = allrecords;
    this.apply = apply;
    this.chipGroup = chipGroup;
    this.edFrom = edFrom;
    this.edTo = edTo;
    this.help = help;
    this.llDateRangeContainer = llDateRangeContainer;
    this.mainViewPager = mainViewPager;
    this.rdLastMonth = rdLastMonth;
    this.rdcurrentMonth = rdcurrentMonth;
    this.rdcurrentWeek = rdcurrentWeek;
    this.rddateRange = rddateRange;
    this.rdlastSixMonth = rdlastSixMonth;
    this.rdlastWeek = rdlastWeek;
    this.subOptionCard = subOptionCard;
    this.yearGroup = yearGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent by hand only when attachToParent is true, which then
    // needs a non-null parent; otherwise parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before every lookup, so a break leaves it on the missing child: with the first
    // seven views found and rdLastMonth absent, the exception names R.id.rdLastMonth.
    missingId: {
      id = R.id.allrecords;
      Chip allrecords = ViewBindings.findChildViewById(rootView, id);
      if (allrecords == null) {
        break missingId;
      }

      id = R.id.apply;
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      FlexboxLayout chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.edFrom;
      Chip edFrom = ViewBindings.findChildViewById(rootView, id);
      if (edFrom == null) {
        break missingId;
      }

      id = R.id.edTo;
      Chip edTo = ViewBindings.findChildViewById(rootView, id);
      if (edTo == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.llDateRangeContainer;
      LinearLayout llDateRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateRangeContainer == null) {
        break missingId;
      }

      // Taken from the root without a lookup, between the llDateRangeContainer and rdLastMonth
      // lookups; the cast throws ClassCastException unless the root is a RelativeLayout.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.rdLastMonth;
      Chip rdLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (rdLastMonth == null) {
        break missingId;
      }

      id = R.id.rdcurrentMonth;
      Chip rdcurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (rdcurrentMonth == null) {
        break missingId;
      }

      id = R.id.rdcurrentWeek;
      Chip rdcurrentWeek = ViewBindings.findChildViewById(rootView, id);
      if (rdcurrentWeek == null) {
        break missingId;
      }

      id = R.id.rddateRange;
      Chip rddateRange = ViewBindings.findChildViewById(rootView, id);
      if (rddateRange == null) {
        break missingId;
      }

      id = R.id.rdlastSixMonth;
      Chip rdlastSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (rdlastSixMonth == null) {
        break missingId;
      }

      id = R.id.rdlastWeek;
      Chip rdlastWeek = ViewBindings.findChildViewById(rootView, id);
      if (rdlastWeek == null) {
        break missingId;
      }

      id = R.id.subOptionCard;
      LinearLayout subOptionCard = ViewBindings.findChildViewById(rootView, id);
      if (subOptionCard == null) {
        break missingId;
      }

      id = R.id.yearGroup;
      ChipGroup yearGroup = ViewBindings.findChildViewById(rootView, id);
      if (yearGroup == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned a view.
      return new FilterLayoutBinding((RelativeLayout) rootView, allrecords, apply, chipGroup, edFrom,
          edTo, help, llDateRangeContainer, mainViewPager, rdLastMonth, rdcurrentMonth,
          rdcurrentWeek, rddateRange, rdlastSixMonth, rdlastWeek, subOptionCard, yearGroup);
    }
    // getResourceName returns the full package:type/entry name, such as os.pokledlite:id/yearGroup
    // when yearGroup is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
