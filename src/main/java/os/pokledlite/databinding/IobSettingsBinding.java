/*
 * Binds the views of the iob_settings layout to typed final fields: buttons, radio buttons and a
 * radio group, edit fields, chips, chip groups and labels. Both inflate overloads hand their root
 * to bind. bind checks twenty-three child IDs in a fixed order and throws, naming the first one it
 * cannot find. mainViewPager is the exception: it is not looked up but is the root cast to
 * RelativeLayout, so it and getRoot() return the same object. A binding only exists once all
 * lookups have succeeded.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import os.pokledlite.R;

public final class IobSettingsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RadioButton compound;

  @NonNull
  public final EditText edEntryDate;

  @NonNull
  public final EditText edInterestRate;

  @NonNull
  public final RadioGroup interestType;

  @NonNull
  public final TextView lblinterval;

  @NonNull
  public final TextView lbltimeperiod;

  @NonNull
  public final TextView lbltype;

  /**
   * Refers to the same RelativeLayout as rootView, because bind fills it from the root rather than
   * from an ID lookup.
   */
  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final ChipGroup rdCalculationTimeperios;

  @NonNull
  public final Chip rdcalcday;

  @NonNull
  public final Chip rdcalcmonth;

  @NonNull
  public final Chip rdcalcweek;

  @NonNull
  public final Chip rdcalyear;

  @NonNull
  public final ChipGroup rdgrouptimeperiod;

  @NonNull
  public final Chip rdtabdaily;

  @NonNull
  public final Chip rdtabmonthly;

  @NonNull
  public final Chip rdtabweekly;

  @NonNull
  public final Chip rdtabyearly;

  @NonNull
  public final MaterialButton setInterest;

  @NonNull
  public final RadioButton simple;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tviobstart;

  @NonNull
  public final TextView warning;

  /**
   * Private, so bind is the only way in; the references are stored as given, and bind must already
   * have ruled out nulls.
   */
  private IobSettingsBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton cancel,
      @NonNull RadioButton compound, @NonNull EditText edEntryDate,
      @NonNull EditText edInterestRate, @NonNull RadioGroup interestType,
      @NonNull TextView lblinterval, @NonNull TextView lbltimeperiod, @NonNull TextView lbltype,
      @NonNull RelativeLayout mainViewPager, @NonNull ChipGroup rdCalculationTimeperios,
      @NonNull Chip rdcalcday, @NonNull Chip rdcalcmonth, @NonNull Chip rdcalcweek,
      @NonNull Chip rdcalyear, @NonNull ChipGroup rdgrouptimeperiod, @NonNull Chip rdtabdaily,
      @NonNull Chip rdtabmonthly, @NonNull Chip rdtabweekly, @NonNull Chip rdtabyearly,
      @NonNull MaterialButton setInterest, @NonNull RadioButton simple, @NonNull TextView title,
      @NonNull TextView tviobstart, @NonNull TextView warning) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.compound = compound;
    this.edEntryDate = edEntryDate;
    this.edInterestRate = edInterestRate;
    this.interestType = interestType;
    this.lblinterval = lblinterval;
    this.lbltimeperiod = lbltimeperiod;
    this.lbltype = lbltype;
    this.mainViewPager = mainViewPager;
    this.rdCalculationTimeperios = rdCalculationTimeperios;
    this.rdcalcday = rdcalcday;
    this.rdcalcmonth = rdcalcmonth;
    this.rdcalcweek = rdcalcweek;
    this.rdcalyear = rdcalyear;
    this.rdgrouptimeperiod = rdgrouptimeperiod;
    this.rdtabdaily = rdtabdaily;
    this.rdtabmonthly = rdtabmonthly;
    this.rdtabweekly = rdtabweekly;
    this.rdtabyearly = rdtabyearly;
    this.setInterest = setInterest;
    this.simple = simple;
    this.title = title;
    this.tviobstart = tviobstart;
    this.warning = warning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached binding; the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static IobSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout root rather than the
   * parent, while parent can still shape the layout parameters; attachment is then done
   * explicitly. attachToParent true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static IobSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iob_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout containing all twenty-three required IDs;
   * otherwise this throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static IobSettingsBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so that after a break it identifies the missing
    // view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.compound;
      RadioButton compound = ViewBindings.findChildViewById(rootView, id);
      if (compound == null) {
        break missingId;
      }

      id = R.id.edEntryDate;
      EditText edEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (edEntryDate == null) {
        break missingId;
      }

      id = R.id.edInterestRate;
      EditText edInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (edInterestRate == null) {
        break missingId;
      }

      id = R.id.interestType;
      RadioGroup interestType = ViewBindings.findChildViewById(rootView, id);
      if (interestType == null) {
        break missingId;
      }

      id = R.id.lblinterval;
      TextView lblinterval = ViewBindings.findChildViewById(rootView, id);
      if (lblinterval == null) {
        break missingId;
      }

      id = R.id.lbltimeperiod;
      TextView lbltimeperiod = ViewBindings.findChildViewById(rootView, id);
      if (lbltimeperiod == null) {
        break missingId;
      }

      id = R.id.lbltype;
      TextView lbltype = ViewBindings.findChildViewById(rootView, id);
      if (lbltype == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so id is not updated and this step
      // never breaks out. A root of another type throws ClassCastException here, after the first
      // eight lookups have succeeded and before the remaining ones are tried.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.rdCalculationTimeperios;
      ChipGroup rdCalculationTimeperios = ViewBindings.findChildViewById(rootView, id);
      if (rdCalculationTimeperios == null) {
        break missingId;
      }

      id = R.id.rdcalcday;
      Chip rdcalcday = ViewBindings.findChildViewById(rootView, id);
      if (rdcalcday == null) {
        break missingId;
      }

      id = R.id.rdcalcmonth;
      Chip rdcalcmonth = ViewBindings.findChildViewById(rootView, id);
      if (rdcalcmonth == null) {
        break missingId;
      }

      id = R.id.rdcalcweek;
      Chip rdcalcweek = ViewBindings.findChildViewById(rootView, id);
      if (rdcalcweek == null) {
        break missingId;
      }

      id = R.id.rdcalyear;
      Chip rdcalyear = ViewBindings.findChildViewById(rootView, id);
      if (rdcalyear == null) {
        break missingId;
      }

      id = R.id.rdgrouptimeperiod;
      ChipGroup rdgrouptimeperiod = ViewBindings.findChildViewById(rootView, id);
      if (rdgrouptimeperiod == null) {
        break missingId;
      }

      id = R.id.rdtabdaily;
      Chip rdtabdaily = ViewBindings.findChildViewById(rootView, id);
      if (rdtabdaily == null) {
        break missingId;
      }

      id = R.id.rdtabmonthly;
      Chip rdtabmonthly = ViewBindings.findChildViewById(rootView, id);
      if (rdtabmonthly == null) {
        break missingId;
      }

      id = R.id.rdtabweekly;
      Chip rdtabweekly = ViewBindings.findChildViewById(rootView, id);
      if (rdtabweekly == null) {
        break missingId;
      }

      id = R.id.rdtabyearly;
      Chip rdtabyearly = ViewBindings.findChildViewById(rootView, id);
      if (rdtabyearly == null) {
        break missingId;
      }

      id = R.id.setInterest;
      MaterialButton setInterest = ViewBindings.findChildViewById(rootView, id);
      if (setInterest == null) {
        break missingId;
      }

      id = R.id.simple;
      RadioButton simple = ViewBindings.findChildViewById(rootView, id);
      if (simple == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tviobstart;
      TextView tviobstart = ViewBindings.findChildViewById(rootView, id);
      if (tviobstart == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as mainViewPager, so the constructor
      // receives the root twice under two roles.
      return new IobSettingsBinding((RelativeLayout) rootView, cancel, compound, edEntryDate,
          edInterestRate, interestType, lblinterval, lbltimeperiod, lbltype, mainViewPager,
          rdCalculationTimeperios, rdcalcday, rdcalcmonth, rdcalcweek, rdcalyear, rdgrouptimeperiod,
          rdtabdaily, rdtabmonthly, rdtabweekly, rdtabyearly, setInterest, simple, title,
          tviobstart, warning);
    }
    // Example: if every view up to rdcalcweek is found but rdcalyear is not, id still holds
    // R.id.rdcalyear, so its resource name appears in the message and no later IDs are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
