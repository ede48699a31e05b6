package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

/**
 * A view binding class for the layout res/layout/entry_separator.xml.
 * The class have a static method {@link #inflate} which inflates a new layout
 * resource into a new view object, and a static method {@link #bind} to bind
 * a view to the view object.
 */
public final class EntrySeparatorBinding implements ViewBinding {

  /**
   * The root view object which is the view owns this binding.
   */
  @NonNull()
  private final LinearLayout rootView;

  /**
   * A view field which bound with the view data of id "@+id/dateContainer".
   */
  @NonNull()
  public final LinearLayout dateContainer;

  /**
   * A view field which bound with the view data of id "@+id/dateDivider".
   */
  @NonNull()
  public final View dateDivider;

  /**
   * A view field which bound with the view data of id "@+id/txtDate".
   */
  @NonNull()
  public final TextView txtDate;

  /**
   * Private; only bind builds it. rootView and dateContainer are the same LinearLayout.
   */
  private EntrySeparatorBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout dateContainer, @NonNull final View dateDivider,
      @NonNull final TextView txtDate) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.dateDivider = dateDivider;
    this.txtDate = txtDate;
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
   * Inflates an instance of {@link EntrySeparatorBinding} with the given {@link LayoutInflater} and
   * returns the binding.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @return A new instance of {@link EntrySeparatorBinding}.
   */
  @NonNull()
  public static EntrySeparatorBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link EntrySeparatorBinding} with the {@link LayoutInflater} passed,
   * and attaches the view object to the root in the parent layout if the variable attachToParent
   * is true.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @param parent the given parent layout.
   * @param attachToParent whether to attach the inflated view to the root in parent.
   * @return A new instance of {@link EntrySeparatorBinding}.
   */
  @NonNull()
  public static EntrySeparatorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.entry_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return EntrySeparatorBinding.bind(root);
  }

  /**
   * Binds an instance of {@link EntrySeparatorBinding} with an inflated view.
   *
   * @param rootView the given inflated view to be bound.
   * @return A new instance of {@link EntrySeparatorBinding}.
   */
  @NonNull()
  public static EntrySeparatorBinding bind(@NonNull final View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // The root holds the dateContainer id, so it is cast instead of searched for. A root that is
      // not a LinearLayout throws ClassCastException before any lookup runs.
      final LinearLayout dateContainer = (LinearLayout) rootView;

      id = R.id.dateDivider;
      final View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }
      id = R.id.txtDate;
      final TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }
      // dateContainer fills both the root and the field, so getRoot() and dateContainer return one
      // view.
      return new EntrySeparatorBinding(dateContainer, dateContainer, dateDivider, txtDate);
    }
    // Reached only by a break. id then holds dateDivider or txtDate, whichever was missing first.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
