/*
 * Binds the views of the iob_calculation layout to typed final fields, so callers can reach them
 * without repeated lookups. Either inflate overload creates the root view and hands it to bind.
 * bind looks up fifteen child views by ID in a fixed order and throws at the first one it cannot
 * find; otherwise it passes them all to the private constructor. A binding therefore only exists
 * with every field non-null and the root cast to FrameLayout.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class IobCalculationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accumulatedInterest;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final TextView ctaModify;

  @NonNull
  public final TextView entryDate;

  @NonNull
  public final TextView entryDateVal;

  @NonNull
  public final TextView interestInterval;

  @NonNull
  public final TextView interestRate;

  @NonNull
  public final TextView interestStartDate;

  @NonNull
  public final TextView interestTimeperiod;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView particulars;

  @NonNull
  public final MaterialButton saveasNewEntry;

  @NonNull
  public final MaterialButton saveasSubEntry;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them and relies on bind to have rejected any nulls.
   */
  private IobCalculationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accumulatedInterest, @NonNull TextView amount,
      @NonNull LinearLayout ctaContainer, @NonNull TextView ctaModify, @NonNull TextView entryDate,
      @NonNull TextView entryDateVal, @NonNull TextView interestInterval,
      @NonNull TextView interestRate, @NonNull TextView interestStartDate,
      @NonNull TextView interestTimeperiod, @NonNull LinearLayout mainContainer,
      @NonNull TextView particulars, @NonNull MaterialButton saveasNewEntry,
      @NonNull MaterialButton saveasSubEntry, @NonNull TextView title) {
    this.rootView = rootView;
    this.accumulatedInterest = accumulatedInterest;
    this.amount = amount;
    this.ctaContainer = ctaContainer;
    this.ctaModify = ctaModify;
    this.entryDate = entryDate;
    this.entryDateVal = entryDateVal;
    this.interestInterval = interestInterval;
    this.interestRate = interestRate;
    this.interestStartDate = interestStartDate;
    this.interestTimeperiod = interestTimeperiod;
    this.mainContainer = mainContainer;
    this.particulars = particulars;
    this.saveasNewEntry = saveasNewEntry;
    this.saveasSubEntry = saveasSubEntry;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Produces an unattached binding; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static IobCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but always attachToRoot false, so it returns the inflated root itself
   * rather than the parent, while parent can still supply layout parameters. Attaching is then
   * done by hand, and attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static IobCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.iob_calculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must contain every required ID and must be a FrameLayout, or the cast
   * at the end throws ClassCastException.
   */
  @NonNull
  public static IobCalculationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return; the binding is built
    // only when all fifteen lookups succeed.
    missingId: {
      id = R.id.accumulatedInterest;
      TextView accumulatedInterest = ViewBindings.findChildViewById(rootView, id);
      if (accumulatedInterest == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.ctaModify;
      TextView ctaModify = ViewBindings.findChildViewById(rootView, id);
      if (ctaModify == null) {
        break missingId;
      }

      id = R.id.entryDate;
      TextView entryDate = ViewBindings.findChildViewById(rootView, id);
      if (entryDate == null) {
        break missingId;
      }

      id = R.id.entryDateVal;
      TextView entryDateVal = ViewBindings.findChildViewById(rootView, id);
      if (entryDateVal == null) {
        break missingId;
      }

      id = R.id.interestInterval;
      TextView interestInterval = ViewBindings.findChildViewById(rootView, id);
      if (interestInterval == null) {
        break missingId;
      }

      id = R.id.interestRate;
      TextView interestRate = ViewBindings.findChildViewById(rootView, id);
      if (interestRate == null) {
        break missingId;
      }

      id = R.id.interestStartDate;
      TextView interestStartDate = ViewBindings.findChildViewById(rootView, id);
      if (interestStartDate == null) {
        break missingId;
      }

      id = R.id.interestTimeperiod;
      TextView interestTimeperiod = ViewBindings.findChildViewById(rootView, id);
      if (interestTimeperiod == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.particulars;
      TextView particulars = ViewBindings.findChildViewById(rootView, id);
      if (particulars == null) {
        break missingId;
      }

      id = R.id.saveasNewEntry;
      MaterialButton saveasNewEntry = ViewBindings.findChildViewById(rootView, id);
      if (saveasNewEntry == null) {
        break missingId;
      }

      id = R.id.saveasSubEntry;
      MaterialButton saveasSubEntry = ViewBindings.findChildViewById(rootView, id);
      if (saveasSubEntry == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a missing ID is reported before a
      // wrong root type would be.
      return new IobCalculationBinding((FrameLayout) rootView, accumulatedInterest, amount,
          ctaContainer, ctaModify, entryDate, entryDateVal, interestInterval, interestRate,
          interestStartDate, interestTimeperiod, mainContainer, particulars, saveasNewEntry,
          saveasSubEntry, title);
    }
    // Example: if accumulatedInterest and amount are found but ctaContainer is not, id still
    // equals R.id.ctaContainer and its full resource name goes into the message. The later views
    // are never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
