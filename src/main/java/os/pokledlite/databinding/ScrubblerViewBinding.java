/*
 * Binds the scrubbler_view layout: a ConstraintLayout root with a required
 * DLSFloatingActionButtonView and a required inner ConstraintLayout. The root field and rootView
 * refer to the same view. bind checks both children in order and returns a binding, or throws
 * naming the first id not found.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import controls.DLSFloatingActionButtonView;

import os.pokledlite.R;

public final class ScrubblerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it by casting the root, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DLSFloatingActionButtonView scrubHandle;

  @NonNull
  public final ConstraintLayout secondaryPillsContainer;

  private ScrubblerViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull DLSFloatingActionButtonView scrubHandle,
      @NonNull ConstraintLayout secondaryPillsContainer) {
    this.rootView = rootView;
    this.root = root;
    this.scrubHandle = scrubHandle;
    this.secondaryPillsContainer = secondaryPillsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrubblerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrubblerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching LayoutParams. attachToRoot is false so this call
    // returns the root rather than the parent.
    View root = inflater.inflate(R.layout.scrubbler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrubblerViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // even when both children exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it naming the child that was missing.
      id = R.id.scrubHandle;
      DLSFloatingActionButtonView scrubHandle = ViewBindings.findChildViewById(rootView, id);
      if (scrubHandle == null) {
        break missingId;
      }

      id = R.id.secondaryPillsContainer;
      ConstraintLayout secondaryPillsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryPillsContainer == null) {
        break missingId;
      }

      // rootView and root are the same object, so the binding stores it twice.
      return new ScrubblerViewBinding((ConstraintLayout) rootView, root, scrubHandle,
          secondaryPillsContainer);
    }
    // For example, if scrubHandle is absent, the block breaks at once with id set to
    // R.id.scrubHandle, and secondaryPillsContainer is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
