/*
 * Binds the control_panel_filter_with_loading_state layout: a ConstraintLayout root containing a
 * LoadingIndicatorDecorator from the controls package and a FrameLayout wrapper. inflate builds
 * the view tree without attaching it, adds it to the parent on request and passes it to bind. bind
 * resolves the indicator first and the wrapper second. So if both are absent, the exception names
 * filter_pill_loading_indicator.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import controls.LoadingIndicatorDecorator;

import os.pokledlite.R;

public final class ControlPanelFilterWithLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LoadingIndicatorDecorator. The id lookup is generic, so a view with this id but of
   * another class would fail at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LoadingIndicatorDecorator filterPillLoadingIndicator;

  @NonNull
  public final FrameLayout filterPillWrapper;

  private ControlPanelFilterWithLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingIndicatorDecorator filterPillLoadingIndicator,
      @NonNull FrameLayout filterPillWrapper) {
    this.rootView = rootView;
    this.filterPillLoadingIndicator = filterPillLoadingIndicator;
    this.filterPillWrapper = filterPillWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPanelFilterWithLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPanelFilterWithLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself is never asked to attach, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.control_panel_filter_with_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPanelFilterWithLoadingStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filter_pill_loading_indicator;
      LoadingIndicatorDecorator filterPillLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterPillLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.filter_pill_wrapper;
      FrameLayout filterPillWrapper = ViewBindings.findChildViewById(rootView, id);
      if (filterPillWrapper == null) {
        break missingId;
      }

      // Reached only once both lookups return non-null, and the root must be a ConstraintLayout
      // for this cast.
      return new ControlPanelFilterWithLoadingStateBinding((ConstraintLayout) rootView,
          filterPillLoadingIndicator, filterPillWrapper);
    }
    // If the wrapper alone is absent, id was reassigned to filter_pill_wrapper just before the
    // break, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
