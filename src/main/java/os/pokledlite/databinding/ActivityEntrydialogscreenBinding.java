/*
 * Holds typed references to the views of the activity_entrydialogscreen layout so callers reach
 * them as fields. Either inflate overload inflates the layout and passes its top view to bind.
 * bind looks up each required view by id among that view's descendants and hands all of them, with
 * the root, to the private constructor. bind either returns a binding whose fields are all
 * non-null or throws, naming the first id it failed to find, so no half-filled instance is
 * returned. Instances hold nothing beyond these final references.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import controls.CustomFieldWidget;
import controls.PLReceiptsHolder;

import os.pokledlite.R;

/**
 * Each public field is final and set once by the constructor from the view bind found under the id
 * of the same name. The binding holds references only and adds no behaviour to the views.
 */
public final class ActivityEntrydialogscreenBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; typed FrameLayout because
   * bind casts the view it is given to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final Chip btnSavedParticulars;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatImageView catHelp;

  @NonNull
  public final RadioButton credit;

  @NonNull
  public final ImageView ctaCalculator;

  @NonNull
  public final MaterialCardView ctaContainer;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final RadioButton debit;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final EditText edEntryDate;

  @NonNull
  public final EditText edtxtamount;

  @NonNull
  public final EditText edtxtparticulars;

  @NonNull
  public final Chip edtxtpartyfname;

  @NonNull
  public final Chip entryCategoryChip;

  @NonNull
  public final CustomFieldWidget entrycF;

  @NonNull
  public final TextView iobDetailsText;

  @NonNull
  public final AppCompatImageView iobHelp;

  @NonNull
  public final TextView iobdata;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final Chip paymentChip;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final PLReceiptsHolder receiptContainer;

  @NonNull
  public final Chip rlRecieptAction;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final LinearLayout summaryCV;

  @NonNull
  public final SwitchCompat swenableinterest;

  @NonNull
  public final RadioGroup swtrxtpe;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCurrentBalance;

  /**
   * view2 and view5 are declared as plain View, so any view class under those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view5;

  @NonNull
  public final TextView viewHistory;

  /**
   * Private so that bind, which has already checked every view for null, is the only way to build
   * an instance. Many parameters share a type, so the argument order in bind must match this list
   * exactly; swapping two TextView arguments would still compile but would put each view in the
   * other's field.
   */
  private ActivityEntrydialogscreenBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountLabel, @NonNull Chip btnSavedParticulars,
      @NonNull MaterialButton cancel, @NonNull AppCompatImageView catHelp,
      @NonNull RadioButton credit, @NonNull ImageView ctaCalculator,
      @NonNull MaterialCardView ctaContainer, @NonNull TextView dateLabel,
      @NonNull RadioButton debit, @NonNull AppCompatImageView delete, @NonNull EditText edEntryDate,
      @NonNull EditText edtxtamount, @NonNull EditText edtxtparticulars, @NonNull Chip edtxtpartyfname,
      @NonNull Chip entryCategoryChip, @NonNull CustomFieldWidget entrycF,
      @NonNull TextView iobDetailsText, @NonNull AppCompatImageView iobHelp,
      @NonNull TextView iobdata, @NonNull LinearLayout linearLayout4, @NonNull Chip paymentChip,
      @NonNull LinearLayout paymentContainer, @NonNull TextView paymentName,
      @NonNull PLReceiptsHolder receiptContainer, @NonNull Chip rlRecieptAction,
      @NonNull MaterialButton save, @NonNull LinearLayout summaryCV,
      @NonNull SwitchCompat swenableinterest, @NonNull RadioGroup swtrxtpe,
      @NonNull TextView textView30, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView title, @NonNull TextView txtCurrentBalance,
      @NonNull View view2, @NonNull View view5, @NonNull TextView viewHistory) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.btnSavedParticulars = btnSavedParticulars;
    this.cancel = cancel;
    this.catHelp = catHelp;
    this.credit = credit;
    this.ctaCalculator = ctaCalculator;
    this.ctaContainer = ctaContainer;
    this.dateLabel = dateLabel;
    this.debit = debit;
    this.delete = delete;
    this.edEntryDate = edEntryDate;
    this.edtxtamount = edtxtamount;
    this.edtxtparticulars = edtxtparticulars;
    this.edtxtpartyfname = edtxtpartyfname;
    this.entryCategoryChip = entryCategoryChip;
    this.entrycF = entrycF;
    this.iobDetailsText = iobDetailsText;
    this.iobHelp = iobHelp;
    this.iobdata = iobdata;
    this.linearLayout4 = linearLayout4;
    this.paymentChip = paymentChip;
    this.paymentContainer = paymentContainer;
    this.paymentName = paymentName;
    this.receiptContainer = receiptContainer;
    this.rlRecieptAction = rlRecieptAction;
    this.save = save;
    this.summaryCV = summaryCV;
    this.swenableinterest = swenableinterest;
    this.swtrxtpe = swtrxtpe;
    this.textView30 = textView30;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.title = title;
    this.txtCurrentBalance = txtCurrentBalance;
    this.view2 = view2;
    this.view5 = view5;
    this.viewHistory = viewHistory;
  }

  /**
   * Returns the same FrameLayout passed to bind; after inflate(inflater) it has no parent, so the
   * caller must attach it, for example as an activity's content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so layout params declared on the XML root are not
   * applied and the root stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityEntrydialogscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; with a parent but attachToParent false, the parent only supplies layout params for the
   * inflated root.
   */
  @NonNull
  public static ActivityEntrydialogscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the inflated view, and bind would then search the wrong tree. Attaching is done by hand
    // below instead.
    View root = inflater.inflate(R.layout.activity_entrydialogscreen, parent, false);
    // The root is added before bind runs, so if a required view is missing the exception is thrown
    // while the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated from this layout some other way; rootView must be a FrameLayout,
   * or the cast at the end throws ClassCastException, but only after all 38 lookups have passed.
   */
  @NonNull
  public static ActivityEntrydialogscreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      id = R.id.amountLabel;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type on assignment, so a view under this id that has another class
      // throws ClassCastException here rather than taking the missing-id path.
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        // Lookups run in the order written here, so when several views are missing only the first
        // in that order is reported; e.g. with both amountLabel and save absent, the message names
        // amountLabel.
        break missingId;
      }

      id = R.id.btnSavedParticulars;
      Chip btnSavedParticulars = ViewBindings.findChildViewById(rootView, id);
      if (btnSavedParticulars == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.catHelp;
      AppCompatImageView catHelp = ViewBindings.findChildViewById(rootView, id);
      if (catHelp == null) {
        break missingId;
      }

      id = R.id.credit;
      RadioButton credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.ctaCalculator;
      ImageView ctaCalculator = ViewBindings.findChildViewById(rootView, id);
      if (ctaCalculator == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      MaterialCardView ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.debit;
      RadioButton debit = ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edEntryDate;
      EditText edEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (edEntryDate == null) {
        break missingId;
      }

      id = R.id.edtxtamount;
      EditText edtxtamount = ViewBindings.findChildViewById(rootView, id);
      if (edtxtamount == null) {
        break missingId;
      }

      id = R.id.edtxtparticulars;
      EditText edtxtparticulars = ViewBindings.findChildViewById(rootView, id);
      if (edtxtparticulars == null) {
        break missingId;
      }

      id = R.id.edtxtpartyfname;
      Chip edtxtpartyfname = ViewBindings.findChildViewById(rootView, id);
      if (edtxtpartyfname == null) {
        break missingId;
      }

      id = R.id.entryCategoryChip;
      Chip entryCategoryChip = ViewBindings.findChildViewById(rootView, id);
      if (entryCategoryChip == null) {
        break missingId;
      }

      id = R.id.entrycF;
      // The view under entrycF must be a CustomFieldWidget or a subclass; any other class fails at
      // this assignment with ClassCastException, not with the missing-view error.
      CustomFieldWidget entrycF = ViewBindings.findChildViewById(rootView, id);
      if (entrycF == null) {
        break missingId;
      }

      id = R.id.iobDetailsText;
      TextView iobDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (iobDetailsText == null) {
        break missingId;
      }

      id = R.id.iobHelp;
      AppCompatImageView iobHelp = ViewBindings.findChildViewById(rootView, id);
      if (iobHelp == null) {
        break missingId;
      }

      id = R.id.iobdata;
      TextView iobdata = ViewBindings.findChildViewById(rootView, id);
      if (iobdata == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.paymentChip;
      Chip paymentChip = ViewBindings.findChildViewById(rootView, id);
      if (paymentChip == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      LinearLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.paymentName;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.receiptContainer;
      PLReceiptsHolder receiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptContainer == null) {
        break missingId;
      }

      id = R.id.rlRecieptAction;
      Chip rlRecieptAction = ViewBindings.findChildViewById(rootView, id);
      if (rlRecieptAction == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.summaryCV;
      LinearLayout summaryCV = ViewBindings.findChildViewById(rootView, id);
      if (summaryCV == null) {
        break missingId;
      }

      id = R.id.swenableinterest;
      SwitchCompat swenableinterest = ViewBindings.findChildViewById(rootView, id);
      if (swenableinterest == null) {
        break missingId;
      }

      id = R.id.swtrxtpe;
      RadioGroup swtrxtpe = ViewBindings.findChildViewById(rootView, id);
      if (swtrxtpe == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtCurrentBalance;
      TextView txtCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentBalance == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      TextView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields of the new binding are non-null;
      // the FrameLayout cast is the last check and throws ClassCastException for a root of any
      // other type.
      return new ActivityEntrydialogscreenBinding((FrameLayout) rootView, amountLabel,
          btnSavedParticulars, cancel, catHelp, credit, ctaCalculator, ctaContainer, dateLabel,
          debit, delete, edEntryDate, edtxtamount, edtxtparticulars, edtxtpartyfname,
          entryCategoryChip, entrycF, iobDetailsText, iobHelp, iobdata, linearLayout4, paymentChip,
          paymentContainer, paymentName, receiptContainer, rlRecieptAction, save, summaryCV,
          swenableinterest, swtrxtpe, textView30, textView4, textView6, textView7, title,
          txtCurrentBalance, view2, view5, viewHistory);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // package:type/entry form, so the message ends with id/ and the missing view's name, e.g.
    // id/amountLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with a missing view; a
    // layout variant that lacks any of these ids fails here at bind time rather than later when
    // the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
