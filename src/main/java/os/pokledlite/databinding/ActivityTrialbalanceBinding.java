/*
 * Binds the trial-balance layout: a FrameLayout root and 17 required child views, exposed as
 * public final fields that point straight at the views. inflate builds the tree from
 * R.layout.activity_trialbalance and hands its root to bind; bind can also be called on a tree
 * inflated by other means. bind resolves every child by ID in alphabetical order and either
 * returns an instance with all fields set or throws, so no instance ever holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class ActivityTrialbalanceBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout; getRoot hands it out, and the cast in bind before construction
   * is what makes the narrower type hold.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CircleImageView businessIcon;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final MaterialButton pastyears;

  @NonNull
  public final LinearLayout runningBalanceContainer;

  @NonNull
  public final TextView runningCredit;

  @NonNull
  public final TextView runningDebit;

  @NonNull
  public final RecyclerView rvEntries;

  @NonNull
  public final LinearLayout tableheader;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtDebit;

  @NonNull
  public final TextView txtParticulars;

  private ActivityTrialbalanceBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomLine, @NonNull CircleImageView businessIcon,
      @NonNull MaterialButton cancel, @NonNull TextView customerName, @NonNull TextView date,
      @NonNull LinearLayout linearLayout7, @NonNull MaterialButton pastyears,
      @NonNull LinearLayout runningBalanceContainer, @NonNull TextView runningCredit,
      @NonNull TextView runningDebit, @NonNull RecyclerView rvEntries,
      @NonNull LinearLayout tableheader, @NonNull TextView textView2, @NonNull View topLine,
      @NonNull TextView txtCredit, @NonNull TextView txtDebit, @NonNull TextView txtParticulars) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.businessIcon = businessIcon;
    this.cancel = cancel;
    this.customerName = customerName;
    this.date = date;
    this.linearLayout7 = linearLayout7;
    this.pastyears = pastyears;
    this.runningBalanceContainer = runningBalanceContainer;
    this.runningCredit = runningCredit;
    this.runningDebit = runningDebit;
    this.rvEntries = rvEntries;
    this.tableheader = tableheader;
    this.textView2 = textView2;
    this.topLine = topLine;
    this.txtCredit = txtCredit;
    this.txtDebit = txtDebit;
    this.txtParticulars = txtParticulars;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: delegates with a null parent and attachToParent false, so the root stays
   * detached and gets no parent-derived layout params.
   */
  @NonNull
  public static ActivityTrialbalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: parent.addView is called without a check
   * and would throw NullPointerException on null.
   */
  @NonNull
  public static ActivityTrialbalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent while returning the layout's own root; inflating with true would return parent
    // instead, which bind could not cast or search correctly.
    View root = inflater.inflate(R.layout.activity_trialbalance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrialbalanceBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below, with
    // id still set to the ID that failed.
    missingId: {
      // Lookups run in alphabetical field order, and each searches beneath rootView on its own;
      // when several views are missing only the earliest is reported, e.g. with date and topLine
      // both absent the message names date.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.businessIcon;
      CircleImageView businessIcon = ViewBindings.findChildViewById(rootView, id);
      if (businessIcon == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.pastyears;
      MaterialButton pastyears = ViewBindings.findChildViewById(rootView, id);
      if (pastyears == null) {
        break missingId;
      }

      id = R.id.runningBalanceContainer;
      LinearLayout runningBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (runningBalanceContainer == null) {
        break missingId;
      }

      id = R.id.runningCredit;
      TextView runningCredit = ViewBindings.findChildViewById(rootView, id);
      if (runningCredit == null) {
        break missingId;
      }

      id = R.id.runningDebit;
      TextView runningDebit = ViewBindings.findChildViewById(rootView, id);
      if (runningDebit == null) {
        break missingId;
      }

      id = R.id.rvEntries;
      RecyclerView rvEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvEntries == null) {
        break missingId;
      }

      id = R.id.tableheader;
      LinearLayout tableheader = ViewBindings.findChildViewById(rootView, id);
      if (tableheader == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txtCredit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txtDebit;
      TextView txtDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtDebit == null) {
        break missingId;
      }

      id = R.id.txtParticulars;
      TextView txtParticulars = ViewBindings.findChildViewById(rootView, id);
      if (txtParticulars == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ActivityTrialbalanceBinding((FrameLayout) rootView, bottomLine, businessIcon,
          cancel, customerName, date, linearLayout7, pastyears, runningBalanceContainer,
          runningCredit, runningDebit, rvEntries, tableheader, textView2, topLine, txtCredit,
          txtDebit, txtParticulars);
    }
    // getResourceName turns the numeric ID back into package:type/name form, so a missing date
    // view gives a message ending in :id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
