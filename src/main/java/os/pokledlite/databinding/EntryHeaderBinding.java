package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

/**
 * A view binding class for the layout res/layout/entry_header.xml.
 * The class have a static method {@link #inflate} which inflates a new layout
 * resource into a new view object, and a static method {@link #bind} to bind
 * a view to the view object.
 */
public final class EntryHeaderBinding implements ViewBinding {

  /**
   * The root view object which is the view owns this binding.
   */
  @NonNull()
  private final LinearLayout rootView;

  /**
   * A view field which bound with the view data of id "@+id/header".
   */
  @NonNull()
  public final LinearLayout header;

  /**
   * A view field which bound with the view data of id "@+id/saperator2".
   */
  @NonNull()
  public final View saperator2;

  /**
   * A view field which bound with the view data of id "@+id/select".
   */
  @NonNull()
  public final ImageView select;

  /**
   * A view field which bound with the view data of id "@+id/txtBalance".
   */
  @NonNull()
  public final TextView txtBalance;

  /**
   * A view field which bound with the view data of id "@+id/txtCredit".
   */
  @NonNull()
  public final TextView txtCredit;

  /**
   * A view field which bound with the view data of id "@+id/txtDate".
   */
  @NonNull()
  public final TextView txtDate;

  /**
   * A view field which bound with the view data of id "@+id/txtDebit".
   */
  @NonNull()
  public final TextView txtDebit;

  /**
   * A view field which bound with the view data of id "@+id/txtParticulars".
   */
  @NonNull()
  public final TextView txtParticulars;

  /**
   * Private; only bind calls it. The rootView and header arguments are the same LinearLayout,
   * because the layout root carries the header id.
   */
  private EntryHeaderBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout header, @NonNull final View saperator2,
      @NonNull final ImageView select, @NonNull final TextView txtBalance,
      @NonNull final TextView txtCredit, @NonNull final TextView txtDate,
      @NonNull final TextView txtDebit, @NonNull final TextView txtParticulars) {
    this.rootView = rootView;
    this.header = header;
    this.saperator2 = saperator2;
    this.select = select;
    this.txtBalance = txtBalance;
    this.txtCredit = txtCredit;
    this.txtDate = txtDate;
    this.txtDebit = txtDebit;
    this.txtParticulars = txtParticulars;
  }

  /**
   * Gets the root view object which is the view owns this binding.
   *
   * @return The root view which is the LinearLayout type object.
   */
  @Override
  @NonNull()
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link EntryHeaderBinding} with the given {@link LayoutInflater} and
   * returns the binding.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @return A new instance of {@link EntryHeaderBinding}.
   */
  @NonNull()
  public static EntryHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link EntryHeaderBinding} with the {@link LayoutInflater} passed, and
   * attaches the view object to the root in the parent layout if the variable attachToParent is
   * true.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @param parent the given parent layout.
   * @param attachToParent whether to attach the inflated view to the root in parent.
   * @return A new instance of {@link EntryHeaderBinding}.
   */
  @NonNull()
  public static EntryHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; the inflater never attaches. With attachToParent
    // true, parent must be non-null for addView.
    final View root = inflater.inflate(R.layout.entry_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return EntryHeaderBinding.bind(root);
  }

  /**
   * Binds an instance of {@link EntryHeaderBinding} with an inflated view.
   *
   * @param rootView the given inflated view to be bound.
   * @return A new instance of {@link EntryHeaderBinding}.
   */
  @NonNull()
  public static EntryHeaderBinding bind(@NonNull final View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // The first step is a cast, not a lookup, so id is unassigned until the separator lookup.
    // Every break happens after id is set, which keeps the error message well defined.
    missingId: {
      // The root has the header id, so it is cast rather than searched for among children. A root
      // that is not a LinearLayout throws ClassCastException before any lookup runs.
      final LinearLayout header = (LinearLayout) rootView;

      id = R.id.saperator2;
      final View saperator2 = ViewBindings.findChildViewById(rootView, id);
      if (saperator2 == null) {
        break missingId;
      }
      id = R.id.select;
      final ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }
      id = R.id.txtBalance;
      final TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }
      id = R.id.txtCredit;
      final TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }
      id = R.id.txtDate;
      final TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }
      id = R.id.txtDebit;
      final TextView txtDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtDebit == null) {
        break missingId;
      }
      id = R.id.txtParticulars;
      final TextView txtParticulars = ViewBindings.findChildViewById(rootView, id);
      if (txtParticulars == null) {
        break missingId;
      }
      // header is passed twice: once as the root and once as the header field. Both accessors
      // return the same view.
      return new EntryHeaderBinding(header, header, saperator2, select, txtBalance, txtCredit, txtDate,
          txtDebit, txtParticulars);
    }
    // Reached only through a break. The message names the missing child's resource, e.g. "Missing
    // required view with ID: os.pokledlite:id/txtDate". When this binding is built for
    // EntryFragmentBinding, this exception escapes from that bind as well.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
