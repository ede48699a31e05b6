/*
 * Binds the summary-and-reports screen layout to typed fields so callers can reach its views
 * without their own lookups. Callers either inflate the layout or pass an already inflated root to
 * bind. bind resolves each view by id, stops at the first required one that is absent, and
 * otherwise hands every view to the private constructor. The resulting object only holds
 * references and has no state beyond them. It adds no behaviour to the views, so all wiring of
 * listeners and text is left to the caller.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import os.pokledlite.R;

/**
 * Holds one reference per identified view of the layout. Instances come only from bind, which is
 * reached directly or through either inflate overload.
 */
public final class FragmentSummaryReportsBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it was given to this type, so it must be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every field except txtBusinessName is checked for null in bind before construction, so callers
   * can use them without null checks.
   */
  @NonNull
  public final RadioButton excel;

  @NonNull
  public final Chip fullReport;

  @NonNull
  public final TextView partyHighestCreditBalanceName;

  @NonNull
  public final TextView partyHighestCreditBalancen;

  @NonNull
  public final TextView partyHighestDebitBalance;

  @NonNull
  public final TextView partyHighestDebitBalanceName;

  @NonNull
  public final RadioButton pdf;

  @NonNull
  public final MaterialCardView reportCV;

  @NonNull
  public final Chip rpt1;

  @NonNull
  public final Chip rpt2;

  @NonNull
  public final Chip rpt3;

  @NonNull
  public final Chip rpt4;

  @NonNull
  public final Chip rpt5;

  @NonNull
  public final Chip rpt6;

  @NonNull
  public final MaterialCardView summaryCV;

  @NonNull
  public final RadioGroup swReportType;

  @NonNull
  public final TextView totalBalance;

  @NonNull
  public final TextView totalCreditBalance;

  @NonNull
  public final TextView totalDebitBalance;

  @NonNull
  public final TextView totalEntryCount;

  @NonNull
  public final TextView totalPartyCount;

  @NonNull
  public final TextView totalReceiptCount;

  @NonNull
  public final TextView totalReport;

  /**
   * The one optional view. bind looks it up without any check, so this field is null whenever the
   * layout has no view with this id, and callers must test it first.
   */
  @Nullable
  public final TextView txtBusinessName;

  @NonNull
  public final TextView txtPartyHighestCreditBalancen;

  @NonNull
  public final TextView txtPartyHighestDebitBalance;

  @NonNull
  public final TextView txtReportAdvanced;

  @NonNull
  public final TextView txtReportSummary;

  @NonNull
  public final TextView txtTotalBalance;

  @NonNull
  public final TextView txtTotalCreditBalance;

  @NonNull
  public final TextView txtTotalDebitBalance;

  @NonNull
  public final TextView txtTotalEntryCount;

  @NonNull
  public final TextView txtTotalPartyCount;

  @NonNull
  public final TextView txtTotalReceiptCount;

  @NonNull
  public final TextView txtTotalReport;

  /**
   * Private so that the only way to build an instance is bind, which has already checked every
   * non-null argument. The arguments are stored in the same order in which bind passes them.
   */
  private FragmentSummaryReportsBinding(@NonNull ScrollView rootView, @NonNull RadioButton excel,
      @NonNull Chip fullReport, @NonNull TextView partyHighestCreditBalanceName,
      @NonNull TextView partyHighestCreditBalancen, @NonNull TextView partyHighestDebitBalance,
      @NonNull TextView partyHighestDebitBalanceName, @NonNull RadioButton pdf,
      @NonNull MaterialCardView reportCV, @NonNull Chip rpt1, @NonNull Chip rpt2,
      @NonNull Chip rpt3, @NonNull Chip rpt4, @NonNull Chip rpt5, @NonNull Chip rpt6,
      @NonNull MaterialCardView summaryCV, @NonNull RadioGroup swReportType,
      @NonNull TextView totalBalance, @NonNull TextView totalCreditBalance,
      @NonNull TextView totalDebitBalance, @NonNull TextView totalEntryCount,
      @NonNull TextView totalPartyCount, @NonNull TextView totalReceiptCount,
      @NonNull TextView totalReport, @Nullable TextView txtBusinessName,
      @NonNull TextView txtPartyHighestCreditBalancen,
      @NonNull TextView txtPartyHighestDebitBalance, @NonNull TextView txtReportAdvanced,
      @NonNull TextView txtReportSummary, @NonNull TextView txtTotalBalance,
      @NonNull TextView txtTotalCreditBalance, @NonNull TextView txtTotalDebitBalance,
      @NonNull TextView txtTotalEntryCount, @NonNull TextView txtTotalPartyCount,
      @NonNull TextView txtTotalReceiptCount, @NonNull TextView txtTotalReport) {
    this.rootView = rootView;
    this.excel = excel;
    this.fullReport = fullReport;
    this.partyHighestCreditBalanceName = partyHighestCreditBalanceName;
    this.partyHighestCreditBalancen = partyHighestCreditBalancen;
    this.partyHighestDebitBalance = partyHighestDebitBalance;
    this.partyHighestDebitBalanceName = partyHighestDebitBalanceName;
    this.pdf = pdf;
    this.reportCV = reportCV;
    this.rpt1 = rpt1;
    this.rpt2 = rpt2;
    this.rpt3 = rpt3;
    this.rpt4 = rpt4;
    this.rpt5 = rpt5;
    this.rpt6 = rpt6;
    this.summaryCV = summaryCV;
    this.swReportType = swReportType;
    this.totalBalance = totalBalance;
    this.totalCreditBalance = totalCreditBalance;
    this.totalDebitBalance = totalDebitBalance;
    this.totalEntryCount = totalEntryCount;
    this.totalPartyCount = totalPartyCount;
    this.totalReceiptCount = totalReceiptCount;
    this.totalReport = totalReport;
    this.txtBusinessName = txtBusinessName;
    this.txtPartyHighestCreditBalancen = txtPartyHighestCreditBalancen;
    this.txtPartyHighestDebitBalance = txtPartyHighestDebitBalance;
    this.txtReportAdvanced = txtReportAdvanced;
    this.txtReportSummary = txtReportSummary;
    this.txtTotalBalance = txtTotalBalance;
    this.txtTotalCreditBalance = txtTotalCreditBalance;
    this.txtTotalDebitBalance = txtTotalDebitBalance;
    this.txtTotalEntryCount = txtTotalEntryCount;
    this.txtTotalPartyCount = txtTotalPartyCount;
    this.txtTotalReceiptCount = txtTotalReceiptCount;
    this.txtTotalReport = txtTotalReport;
  }

  /**
   * Returns the view handed to bind, typed as ScrollView. A caller can attach it or set it as
   * content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent. The returned root therefore has no
   * layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentSummaryReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null,
   * because it is used directly to add the view.
   */
  @NonNull
  public static FragmentSummaryReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view. The parent, if given, is
    // still used to build the root's layout params, and attaching is left to the explicit step
    // below.
    View root = inflater.inflate(R.layout.fragment_summary_reports, parent, false);
    // Attaching happens before binding, so a missing required view raises its exception only after
    // the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view in the freshly inflated layout makes this call throw rather than
    // return a partial binding.
    return bind(root);
  }

  /**
   * Finds every view by id under rootView and either returns a complete binding or throws. Lookups
   * go through ViewBindings.findChildViewById, which searches rootView's children and their
   * descendants.
   */
  @NonNull
  public static FragmentSummaryReportsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // Each successful lookup falls through to the next one. Any break skips the return and lands
    // on the throw below, with id still holding the id that failed.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // only the first missing one in this sequence is named.
      id = R.id.excel;
      RadioButton excel = ViewBindings.findChildViewById(rootView, id);
      if (excel == null) {
        break missingId;
      }

      id = R.id.fullReport;
      Chip fullReport = ViewBindings.findChildViewById(rootView, id);
      if (fullReport == null) {
        break missingId;
      }

      id = R.id.partyHighestCreditBalanceName;
      TextView partyHighestCreditBalanceName = ViewBindings.findChildViewById(rootView, id);
      if (partyHighestCreditBalanceName == null) {
        break missingId;
      }

      id = R.id.partyHighestCreditBalancen;
      TextView partyHighestCreditBalancen = ViewBindings.findChildViewById(rootView, id);
      if (partyHighestCreditBalancen == null) {
        break missingId;
      }

      id = R.id.partyHighestDebitBalance;
      TextView partyHighestDebitBalance = ViewBindings.findChildViewById(rootView, id);
      if (partyHighestDebitBalance == null) {
        break missingId;
      }

      id = R.id.partyHighestDebitBalanceName;
      TextView partyHighestDebitBalanceName = ViewBindings.findChildViewById(rootView, id);
      if (partyHighestDebitBalanceName == null) {
        break missingId;
      }

      id = R.id.pdf;
      RadioButton pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.reportCV;
      MaterialCardView reportCV = ViewBindings.findChildViewById(rootView, id);
      if (reportCV == null) {
        break missingId;
      }

      id = R.id.rpt1;
      // rpt1 to rpt6 are checked in order as well. If, for example, rpt3 and rpt5 were both
      // missing, the error would name rpt3.
      Chip rpt1 = ViewBindings.findChildViewById(rootView, id);
      if (rpt1 == null) {
        break missingId;
      }

      id = R.id.rpt2;
      Chip rpt2 = ViewBindings.findChildViewById(rootView, id);
      if (rpt2 == null) {
        break missingId;
      }

      id = R.id.rpt3;
      Chip rpt3 = ViewBindings.findChildViewById(rootView, id);
      if (rpt3 == null) {
        break missingId;
      }

      id = R.id.rpt4;
      Chip rpt4 = ViewBindings.findChildViewById(rootView, id);
      if (rpt4 == null) {
        break missingId;
      }

      id = R.id.rpt5;
      Chip rpt5 = ViewBindings.findChildViewById(rootView, id);
      if (rpt5 == null) {
        break missingId;
      }

      id = R.id.rpt6;
      Chip rpt6 = ViewBindings.findChildViewById(rootView, id);
      if (rpt6 == null) {
        break missingId;
      }

      id = R.id.summaryCV;
      MaterialCardView summaryCV = ViewBindings.findChildViewById(rootView, id);
      if (summaryCV == null) {
        break missingId;
      }

      id = R.id.swReportType;
      RadioGroup swReportType = ViewBindings.findChildViewById(rootView, id);
      if (swReportType == null) {
        break missingId;
      }

      id = R.id.totalBalance;
      TextView totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      id = R.id.totalCreditBalance;
      TextView totalCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalCreditBalance == null) {
        break missingId;
      }

      id = R.id.totalDebitBalance;
      TextView totalDebitBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalDebitBalance == null) {
        break missingId;
      }

      id = R.id.totalEntryCount;
      TextView totalEntryCount = ViewBindings.findChildViewById(rootView, id);
      if (totalEntryCount == null) {
        break missingId;
      }

      id = R.id.totalPartyCount;
      TextView totalPartyCount = ViewBindings.findChildViewById(rootView, id);
      if (totalPartyCount == null) {
        break missingId;
      }

      id = R.id.totalReceiptCount;
      TextView totalReceiptCount = ViewBindings.findChildViewById(rootView, id);
      if (totalReceiptCount == null) {
        break missingId;
      }

      id = R.id.totalReport;
      TextView totalReport = ViewBindings.findChildViewById(rootView, id);
      if (totalReport == null) {
        break missingId;
      }

      // No id assignment or break here, so a missing txtBusinessName does not stop the binding.
      // The id variable still holds the previous value, R.id.totalReport, but it is never read on
      // this path.
      TextView txtBusinessName = ViewBindings.findChildViewById(rootView, R.id.txtBusinessName);

      // This id and the txt_ ids after it use underscores, while the Java field names drop them
      // and are camel-cased. The id names, not the field names, must match the layout.
      id = R.id.txt_partyHighestCreditBalancen;
      TextView txtPartyHighestCreditBalancen = ViewBindings.findChildViewById(rootView, id);
      if (txtPartyHighestCreditBalancen == null) {
        break missingId;
      }

      id = R.id.txt_partyHighestDebitBalance;
      TextView txtPartyHighestDebitBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtPartyHighestDebitBalance == null) {
        break missingId;
      }

      id = R.id.txtReportAdvanced;
      TextView txtReportAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (txtReportAdvanced == null) {
        break missingId;
      }

      id = R.id.txtReportSummary;
      TextView txtReportSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtReportSummary == null) {
        break missingId;
      }

      id = R.id.txt_totalBalance;
      TextView txtTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalance == null) {
        break missingId;
      }

      id = R.id.txt_totalCreditBalance;
      TextView txtTotalCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCreditBalance == null) {
        break missingId;
      }

      id = R.id.txt_totalDebitBalance;
      TextView txtTotalDebitBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDebitBalance == null) {
        break missingId;
      }

      id = R.id.txt_totalEntryCount;
      TextView txtTotalEntryCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEntryCount == null) {
        break missingId;
      }

      id = R.id.txt_totalPartyCount;
      TextView txtTotalPartyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPartyCount == null) {
        break missingId;
      }

      id = R.id.txt_totalReceiptCount;
      TextView txtTotalReceiptCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalReceiptCount == null) {
        break missingId;
      }

      id = R.id.txt_totalReport;
      TextView txtTotalReport = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalReport == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // the view passed to bind is not a ScrollView, even when all child views were found.
      return new FragmentSummaryReportsBinding((ScrollView) rootView, excel, fullReport,
          partyHighestCreditBalanceName, partyHighestCreditBalancen, partyHighestDebitBalance,
          partyHighestDebitBalanceName, pdf, reportCV, rpt1, rpt2, rpt3, rpt4, rpt5, rpt6,
          summaryCV, swReportType, totalBalance, totalCreditBalance, totalDebitBalance,
          totalEntryCount, totalPartyCount, totalReceiptCount, totalReport, txtBusinessName,
          txtPartyHighestCreditBalancen, txtPartyHighestDebitBalance, txtReportAdvanced,
          txtReportSummary, txtTotalBalance, txtTotalCreditBalance, txtTotalDebitBalance,
          txtTotalEntryCount, txtTotalPartyCount, txtTotalReceiptCount, txtTotalReport);
    }
    // getResourceName turns the numeric id into the form package:id/entry. For example, a missing
    // pdf button yields a message ending in ":id/pdf" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
