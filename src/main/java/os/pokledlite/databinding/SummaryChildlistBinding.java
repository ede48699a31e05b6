/*
 * Exposes the views of the summary_childlist layout as typed fields: text views, three Chip views,
 * a GridLayout, two image views, a MaterialCardView and an inner LinearLayout. Callers either
 * inflate the layout through one of the inflate overloads or hand an existing root to bind, and
 * both paths end in bind. bind looks the sixteen children up one after another. It builds the
 * holder only when every lookup finds a view of the declared type; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class SummaryChildlistBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout. Unlike the child fields, it is not looked up but cast from
   * the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView creditcount;

  @NonNull
  public final TextView credits;

  @NonNull
  public final Chip ctaSelectReportType;

  @NonNull
  public final TextView debits;

  @NonNull
  public final TextView debitscount;

  @NonNull
  public final Chip excelReport;

  @NonNull
  public final GridLayout glEntryContainer;

  @NonNull
  public final AppCompatImageView groupIcon;

  @NonNull
  public final TextView iobCount;

  @NonNull
  public final TextView iobValue;

  @NonNull
  public final TextView partyName;

  @NonNull
  public final Chip pdfReport;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; the layout must declare
   * that class under this id for the lookup's cast in bind to pass.
   */
  @NonNull
  public final CircleImageView profilepic;

  @NonNull
  public final LinearLayout reportDetails;

  @NonNull
  public final MaterialCardView reportHolder;

  private SummaryChildlistBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull TextView creditcount, @NonNull TextView credits,
      @NonNull Chip ctaSelectReportType, @NonNull TextView debits,
      @NonNull TextView debitscount, @NonNull Chip excelReport,
      @NonNull GridLayout glEntryContainer, @NonNull AppCompatImageView groupIcon,
      @NonNull TextView iobCount, @NonNull TextView iobValue, @NonNull TextView partyName,
      @NonNull Chip pdfReport, @NonNull CircleImageView profilepic,
      @NonNull LinearLayout reportDetails, @NonNull MaterialCardView reportHolder) {
    this.rootView = rootView;
    this.balance = balance;
    this.creditcount = creditcount;
    this.credits = credits;
    this.ctaSelectReportType = ctaSelectReportType;
    this.debits = debits;
    this.debitscount = debitscount;
    this.excelReport = excelReport;
    this.glEntryContainer = glEntryContainer;
    this.groupIcon = groupIcon;
    this.iobCount = iobCount;
    this.iobValue = iobValue;
    this.partyName = partyName;
    this.pdfReport = pdfReport;
    this.profilepic = profilepic;
    this.reportDetails = reportDetails;
    this.reportHolder = reportHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout rather than plain View, so callers can use layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static SummaryChildlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container; pass a parent to the other overload when the result goes into one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryChildlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout parameters even though attachment here is always
    // false. The optional addView afterwards requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.summary_childlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryChildlistBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it names exactly the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block; only the return at its end leaves bind
    // normally.
    missingId: {
      id = R.id.balance;
      // findChildViewById searches the descendants of rootView and returns null when nothing under
      // this id exists there, which sends control to the error path.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.creditcount;
      TextView creditcount = ViewBindings.findChildViewById(rootView, id);
      if (creditcount == null) {
        break missingId;
      }

      id = R.id.credits;
      TextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.ctaSelectReportType;
      // If the view under this id is not a Chip, the implied cast of the generic result throws
      // ClassCastException rather than taking the missing-id path.
      Chip ctaSelectReportType = ViewBindings.findChildViewById(rootView, id);
      if (ctaSelectReportType == null) {
        break missingId;
      }

      id = R.id.debits;
      TextView debits = ViewBindings.findChildViewById(rootView, id);
      if (debits == null) {
        break missingId;
      }

      id = R.id.debitscount;
      TextView debitscount = ViewBindings.findChildViewById(rootView, id);
      if (debitscount == null) {
        break missingId;
      }

      id = R.id.excelReport;
      Chip excelReport = ViewBindings.findChildViewById(rootView, id);
      if (excelReport == null) {
        break missingId;
      }

      id = R.id.glEntryContainer;
      GridLayout glEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (glEntryContainer == null) {
        break missingId;
      }

      id = R.id.groupIcon;
      AppCompatImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.iobCount;
      TextView iobCount = ViewBindings.findChildViewById(rootView, id);
      if (iobCount == null) {
        break missingId;
      }

      id = R.id.iobValue;
      TextView iobValue = ViewBindings.findChildViewById(rootView, id);
      if (iobValue == null) {
        break missingId;
      }

      id = R.id.partyName;
      TextView partyName = ViewBindings.findChildViewById(rootView, id);
      if (partyName == null) {
        break missingId;
      }

      id = R.id.pdfReport;
      Chip pdfReport = ViewBindings.findChildViewById(rootView, id);
      if (pdfReport == null) {
        break missingId;
      }

      id = R.id.profilepic;
      CircleImageView profilepic = ViewBindings.findChildViewById(rootView, id);
      if (profilepic == null) {
        break missingId;
      }

      id = R.id.reportDetails;
      LinearLayout reportDetails = ViewBindings.findChildViewById(rootView, id);
      if (reportDetails == null) {
        break missingId;
      }

      id = R.id.reportHolder;
      MaterialCardView reportHolder = ViewBindings.findChildViewById(rootView, id);
      if (reportHolder == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new SummaryChildlistBinding((LinearLayout) rootView, balance, creditcount, credits,
          ctaSelectReportType, debits, debitscount, excelReport, glEntryContainer, groupIcon,
          iobCount, iobValue, partyName, pdfReport, profilepic, reportDetails, reportHolder);
    }
    // Converts the failing int id to a readable name such as package:id/reportHolder for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
