/*
 * Binds a small layout whose root is a LinearLayout holding a single required view. Callers can
 * use it on its own through inflate, or on an included copy through bind, as the dialog bindings
 * do.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class GrabberHandleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View grabber;

  private GrabberHandleBinding(@NonNull LinearLayout rootView, @NonNull View grabber) {
    this.rootView = rootView;
    this.grabber = grabber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabberHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabberHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grabber_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has a single required child, so it throws directly instead of using the labelled-block pattern
   * of the larger bindings.
   */
  @NonNull
  public static GrabberHandleBinding bind(@NonNull View rootView) {
    // Searches only below rootView. When rootView is an included view that carries the same id,
    // this still finds the inner child, not rootView itself.
    View grabber = ViewBindings.findChildViewById(rootView, R.id.grabber);
    if (grabber == null) {
      String missingId = rootView.getResources().getResourceName(R.id.grabber);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new GrabberHandleBinding((LinearLayout) rootView, grabber);
  }
}
