/*
 * Binds the menu_fragment layout, whose root is a ScrollView, to fifteen typed fields. Either
 * inflate overload builds the layout and passes its root to bind. bind looks up fourteen children
 * in alphabetical field order and reuses the root as mainViewPager. The first child not found ends
 * the lookups, and an exception names it. When every child is found, the private constructor
 * stores them all as final fields. getRoot and mainViewPager hold the same ScrollView.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

/**
 * A view binding for the {@code menu_fragment.xml} layout.
 */
public final class MenuFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and mainViewPager references the same object.
   */
  @NonNull
  private final ScrollView rootView;

  /** The {@code addcategory} view. */
  @NonNull
  public final LinearLayout addcategory;

  /** The {@code calculator} view. */
  @NonNull
  public final LinearLayout calculator;

  /** The {@code entry} view. */
  @NonNull
  public final LinearLayout entry;

  /** The {@code exportexcel} view. */
  @NonNull
  public final LinearLayout exportexcel;

  /** The {@code grabber} view. */
  @NonNull
  public final View grabber;

  /** The {@code invoice} view. */
  @NonNull
  public final LinearLayout invoice;

  /** The {@code mainViewPager} view. */
  @NonNull
  public final ScrollView mainViewPager;

  /** The {@code manageEntryCategory} view. */
  @NonNull
  public final LinearLayout manageEntryCategory;

  /** The {@code manageProductType} view. */
  @NonNull
  public final LinearLayout manageProductType;

  /** The {@code manageStock} view. */
  @NonNull
  public final LinearLayout manageStock;

  /** The {@code party} view. */
  @NonNull
  public final LinearLayout party;

  /** The {@code print} view. */
  @NonNull
  public final LinearLayout print;

  /** The {@code quotation} view. */
  @NonNull
  public final LinearLayout quotation;

  /** The {@code reminders} view. */
  @NonNull
  public final LinearLayout reminders;

  /** The {@code trialBalance} view. */
  @NonNull
  public final LinearLayout trialBalance;

  /**
   * Only bind calls this, with every argument already found, so all sixteen stored references are
   * non-null.
   */
  private MenuFragmentBinding(@NonNull ScrollView rootView, @NonNull LinearLayout addcategory,
      @NonNull LinearLayout calculator, @NonNull LinearLayout entry,
      @NonNull LinearLayout exportexcel, @NonNull View grabber, @NonNull LinearLayout invoice,
      @NonNull ScrollView mainViewPager, @NonNull LinearLayout manageEntryCategory,
      @NonNull LinearLayout manageProductType, @NonNull LinearLayout manageStock,
      @NonNull LinearLayout party, @NonNull LinearLayout print, @NonNull LinearLayout quotation,
      @NonNull LinearLayout reminders, @NonNull LinearLayout trialBalance) {
    this.rootView = rootView;
    this.addcategory = addcategory;
    this.calculator = calculator;
    this.entry = entry;
    this.exportexcel = exportexcel;
    this.grabber = grabber;
    this.invoice = invoice;
    this.mainViewPager = mainViewPager;
    this.manageEntryCategory = manageEntryCategory;
    this.manageProductType = manageProductType;
    this.manageStock = manageStock;
    this.party = party;
    this.print = print;
    this.quotation = quotation;
    this.reminders = reminders;
    this.trialBalance = trialBalance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent is involved, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the menu's own root instead of the parent, which bind
    // requires. The root is attached below only when asked, and only to a non-null parent.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id naming it; for example, if invoice is missing, the
    // later lookups for manageStock or trialBalance are never tried, and the message names
    // invoice.
    missingId: {
      id = R.id.addcategory;
      LinearLayout addcategory = ViewBindings.findChildViewById(rootView, id);
      if (addcategory == null) {
        break missingId;
      }

      id = R.id.calculator;
      LinearLayout calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.entry;
      LinearLayout entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.exportexcel;
      LinearLayout exportexcel = ViewBindings.findChildViewById(rootView, id);
      if (exportexcel == null) {
        break missingId;
      }

      id = R.id.grabber;
      // Typed as View, so this lookup fails only when no view carries the id, whatever its class.
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }

      id = R.id.invoice;
      LinearLayout invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      // The root itself is this view; it needs no lookup, and the cast throws ClassCastException
      // for a non-ScrollView root.
      ScrollView mainViewPager = (ScrollView) rootView;

      id = R.id.manageEntryCategory;
      LinearLayout manageEntryCategory = ViewBindings.findChildViewById(rootView, id);
      if (manageEntryCategory == null) {
        break missingId;
      }

      id = R.id.manageProductType;
      LinearLayout manageProductType = ViewBindings.findChildViewById(rootView, id);
      if (manageProductType == null) {
        break missingId;
      }

      id = R.id.manageStock;
      LinearLayout manageStock = ViewBindings.findChildViewById(rootView, id);
      if (manageStock == null) {
        break missingId;
      }

      id = R.id.party;
      LinearLayout party = ViewBindings.findChildViewById(rootView, id);
      if (party == null) {
        break missingId;
      }

      id = R.id.print;
      LinearLayout print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.quotation;
      LinearLayout quotation = ViewBindings.findChildViewById(rootView, id);
      if (quotation == null) {
        break missingId;
      }

      id = R.id.reminders;
      LinearLayout reminders = ViewBindings.findChildViewById(rootView, id);
      if (reminders == null) {
        break missingId;
      }

      id = R.id.trialBalance;
      LinearLayout trialBalance = ViewBindings.findChildViewById(rootView, id);
      if (trialBalance == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object already stored as mainViewPager.
      return new MenuFragmentBinding((ScrollView) rootView, addcategory, calculator, entry,
          exportexcel, grabber, invoice, mainViewPager, manageEntryCategory, manageProductType,
          manageStock, party, print, quotation, reminders, trialBalance);
    }
    // Reached only through a break, so id is never a stale value from a successful run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
