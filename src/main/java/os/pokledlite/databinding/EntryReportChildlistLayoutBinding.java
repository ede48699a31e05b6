package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

/**
 * A view binding class for the layout res/layout/entry_report_childlist_layout.xml.
 * The class have a static method {@link #inflate} which inflates a new layout
 * resource into a new view object, and a static method {@link #bind} to bind
 * a view to the view object.
 */
public final class EntryReportChildlistLayoutBinding implements ViewBinding {

  /**
   * The root view object which is the view owns this binding.
   */
  @NonNull()
  private final CardView rootView;

  /**
   * A view field which bound with the view data of id "@+id/balance".
   */
  @NonNull()
  public final TextView balance;

  /**
   * A view field which bound with the view data of id "@+id/creditcount".
   */
  @NonNull()
  public final TextView creditcount;

  /**
   * A view field which bound with the view data of id "@+id/credits".
   */
  @NonNull()
  public final TextView credits;

  /**
   * A view field which bound with the view data of id "@+id/currentYears".
   */
  @NonNull()
  public final TextView currentYears;

  /**
   * A view field which bound with the view data of id "@+id/dailyReport".
   */
  @NonNull()
  public final TextView dailyReport;

  /**
   * A view field which bound with the view data of id "@+id/debits".
   */
  @NonNull()
  public final TextView debits;

  /**
   * A view field which bound with the view data of id "@+id/debitscount".
   */
  @NonNull()
  public final TextView debitscount;

  /**
   * A view field which bound with the view data of id "@+id/glEntryContainer".
   */
  @NonNull()
  public final GridLayout glEntryContainer;

  /**
   * A view field which bound with the view data of id "@+id/iobCount".
   */
  @NonNull()
  public final TextView iobCount;

  /**
   * A view field which bound with the view data of id "@+id/iobValue".
   */
  @NonNull()
  public final TextView iobValue;

  /**
   * A view field which bound with the view data of id "@+id/lineContainer".
   */
  @NonNull()
  public final CardView lineContainer;

  /**
   * A view field which bound with the view data of id "@+id/monthlyReport".
   */
  @NonNull()
  public final TextView monthlyReport;

  /**
   * Private; bind creates instances after all twelve views are resolved. rootView and
   * lineContainer are the same CardView.
   */
  private EntryReportChildlistLayoutBinding(@NonNull final CardView rootView,
      @NonNull final TextView balance, @NonNull final TextView creditcount,
      @NonNull final TextView credits, @NonNull final TextView currentYears,
      @NonNull final TextView dailyReport, @NonNull final TextView debits,
      @NonNull final TextView debitscount, @NonNull final GridLayout glEntryContainer,
      @NonNull final TextView iobCount, @NonNull final TextView iobValue,
      @NonNull final CardView lineContainer, @NonNull final TextView monthlyReport) {
    this.rootView = rootView;
    this.balance = balance;
    this.creditcount = creditcount;
    this.credits = credits;
    this.currentYears = currentYears;
    this.dailyReport = dailyReport;
    this.debits = debits;
    this.debitscount = debitscount;
    this.glEntryContainer = glEntryContainer;
    this.iobCount = iobCount;
    this.iobValue = iobValue;
    this.lineContainer = lineContainer;
    this.monthlyReport = monthlyReport;
  }

  /**
   * Gets the root view object which is the view owns this binding.
   *
   * @return The root view which is the CardView type object.
   */
  @Override
  @NonNull()
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link EntryReportChildlistLayoutBinding} with the given {@link
   * LayoutInflater} and returns the binding.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @return A new instance of {@link EntryReportChildlistLayoutBinding}.
   */
  @NonNull()
  public static EntryReportChildlistLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached and its root layout attributes
    // unresolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link EntryReportChildlistLayoutBinding} with the {@link
   * LayoutInflater} passed, and attaches the view object to the root in the parent layout if
   * the variable attachToParent is true.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @param parent the given parent layout.
   * @param attachToParent whether to attach the inflated view to the root in parent.
   * @return A new instance of {@link EntryReportChildlistLayoutBinding}.
   */
  @NonNull()
  public static EntryReportChildlistLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for the root's layout params. Attachment is the separate addView
    // below, which fails if attachToParent is true and parent is null.
    final View root = inflater.inflate(R.layout.entry_report_childlist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return EntryReportChildlistLayoutBinding.bind(root);
  }

  /**
   * Binds an instance of {@link EntryReportChildlistLayoutBinding} with an inflated view.
   *
   * @param rootView the given inflated view to be bound.
   * @return A new instance of {@link EntryReportChildlistLayoutBinding}.
   */
  @NonNull()
  public static EntryReportChildlistLayoutBinding bind(@NonNull final View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Lookups run in id-name order and each sets id first. A break reports only the earliest
    // missing view in that order.
    missingId: {
      id = R.id.balance;
      final TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }
      id = R.id.creditcount;
      final TextView creditcount = ViewBindings.findChildViewById(rootView, id);
      if (creditcount == null) {
        break missingId;
      }
      id = R.id.credits;
      final TextView credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }
      id = R.id.currentYears;
      final TextView currentYears = ViewBindings.findChildViewById(rootView, id);
      if (currentYears == null) {
        break missingId;
      }
      id = R.id.dailyReport;
      final TextView dailyReport = ViewBindings.findChildViewById(rootView, id);
      if (dailyReport == null) {
        break missingId;
      }
      id = R.id.debits;
      final TextView debits = ViewBindings.findChildViewById(rootView, id);
      if (debits == null) {
        break missingId;
      }
      id = R.id.debitscount;
      final TextView debitscount = ViewBindings.findChildViewById(rootView, id);
      if (debitscount == null) {
        break missingId;
      }
      id = R.id.glEntryContainer;
      final GridLayout glEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (glEntryContainer == null) {
        break missingId;
      }
      id = R.id.iobCount;
      final TextView iobCount = ViewBindings.findChildViewById(rootView, id);
      if (iobCount == null) {
        break missingId;
      }
      id = R.id.iobValue;
      final TextView iobValue = ViewBindings.findChildViewById(rootView, id);
      if (iobValue == null) {
        break missingId;
      }

      // The root carries the lineContainer id, so it is cast rather than looked up among children.
      // The cast comes after ten lookups: a missing earlier view is reported first, and a
      // non-CardView root throws ClassCastException here before monthlyReport is checked.
      final CardView lineContainer = (CardView) rootView;

      id = R.id.monthlyReport;
      final TextView monthlyReport = ViewBindings.findChildViewById(rootView, id);
      if (monthlyReport == null) {
        break missingId;
      }
      // The root is cast again to the same object that lineContainer already holds.
      return new EntryReportChildlistLayoutBinding((CardView) rootView, balance, creditcount, credits,
          currentYears, dailyReport, debits, debitscount, glEntryContainer, iobCount, iobValue,
          lineContainer, monthlyReport);
    }
    // Only reached by a break. The message names the resource of the view not found, for example
    // "Missing required view with ID: os.pokledlite:id/balance".
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
