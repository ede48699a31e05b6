/*
 * Binds the views of the partyreport_typeselection_dialog layout to typed fields. Either inflate
 * method builds the view tree and passes it to bind, which finds each required view under the root
 * and constructs the instance. bind also accepts a tree inflated elsewhere. The first missing id
 * aborts with an exception naming it, so no field of a returned binding is null.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class PartyreportTypeselectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip dcr;

  @NonNull
  public final Chip ddr;

  @NonNull
  public final Chip dsr;

  @NonNull
  public final Chip fullReport;

  @NonNull
  public final LinearLayout mainViewPager;

  @NonNull
  public final Chip mcr;

  @NonNull
  public final Chip mdr;

  @NonNull
  public final Chip msr;

  private PartyreportTypeselectionDialogBinding(@NonNull LinearLayout rootView, @NonNull Chip dcr,
      @NonNull Chip ddr, @NonNull Chip dsr, @NonNull Chip fullReport,
      @NonNull LinearLayout mainViewPager, @NonNull Chip mcr, @NonNull Chip mdr,
      @NonNull Chip msr) {
    this.rootView = rootView;
    this.dcr = dcr;
    this.ddr = ddr;
    this.dsr = dsr;
    this.fullReport = fullReport;
    this.mainViewPager = mainViewPager;
    this.mcr = mcr;
    this.mdr = mdr;
    this.msr = msr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyreportTypeselectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyreportTypeselectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent.
    // Attaching is done by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.partyreport_typeselection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyreportTypeselectionDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // When several are missing, the earliest in this order is reported.
    missingId: {
      id = R.id.dcr;
      Chip dcr = ViewBindings.findChildViewById(rootView, id);
      if (dcr == null) {
        break missingId;
      }

      id = R.id.ddr;
      Chip ddr = ViewBindings.findChildViewById(rootView, id);
      if (ddr == null) {
        break missingId;
      }

      id = R.id.dsr;
      Chip dsr = ViewBindings.findChildViewById(rootView, id);
      if (dsr == null) {
        break missingId;
      }

      id = R.id.fullReport;
      Chip fullReport = ViewBindings.findChildViewById(rootView, id);
      if (fullReport == null) {
        break missingId;
      }

      // This view is not searched for: the root itself is cast, so mainViewPager and getRoot() are
      // the same object, and a root of another type throws ClassCastException here.
      LinearLayout mainViewPager = (LinearLayout) rootView;

      id = R.id.mcr;
      Chip mcr = ViewBindings.findChildViewById(rootView, id);
      if (mcr == null) {
        break missingId;
      }

      id = R.id.mdr;
      Chip mdr = ViewBindings.findChildViewById(rootView, id);
      if (mdr == null) {
        break missingId;
      }

      id = R.id.msr;
      Chip msr = ViewBindings.findChildViewById(rootView, id);
      if (msr == null) {
        break missingId;
      }

      return new PartyreportTypeselectionDialogBinding((LinearLayout) rootView, dcr, ddr, dsr,
          fullReport, mainViewPager, mcr, mdr, msr);
    }
    // Converts the numeric id to its full resource name, so a missing ddr gives "Missing required
    // view with ID: os.pokledlite:id/ddr".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
