package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import os.pokledlite.R;

/**
 * A view binding class for the layout res/layout/dls_pill_active_body.xml.
 * The class have a static method {@link #inflate} which inflates a new layout
 * resource into a new view object, and a static method {@link #bind} to bind
 * a view to the view object.
 */
public final class DlsPillActiveBodyBinding implements ViewBinding {

  /**
   * The root view object which is the view owns this binding.
   */
  @NonNull()
  private final MaterialCardView rootView;

  /**
   * A view field which bound with the view data of id "@+id/additionalText".
   */
  @NonNull()
  public final TextView additionalText;

  /**
   * A view field which bound with the view data of id "@+id/body".
   */
  @NonNull()
  public final MaterialCardView body;

  /**
   * A view field which bound with the view data of id "@+id/closeIcon".
   */
  @NonNull()
  public final ImageView closeIcon;

  /**
   * A view field which bound with the view data of id "@+id/separator".
   */
  @NonNull()
  public final View separator;

  /**
   * A view field which bound with the view data of id "@+id/title".
   */
  @NonNull()
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every view. The body and
   * rootView arguments are the same object, since the layout root carries the body id.
   */
  private DlsPillActiveBodyBinding(@NonNull final MaterialCardView rootView,
      @NonNull final TextView additionalText, @NonNull final MaterialCardView body,
      @NonNull final ImageView closeIcon, @NonNull final View separator,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.body = body;
    this.closeIcon = closeIcon;
    this.separator = separator;
    this.title = title;
  }

  /**
   * Gets the root view object which is the view owns this binding.
   *
   * @return The root view which is the MaterialCardView type object.
   */
  @Override
  @NonNull()
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link DlsPillActiveBodyBinding} with the given {@link
   * LayoutInflater} and returns the binding.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @return A new instance of {@link DlsPillActiveBodyBinding}.
   */
  @NonNull()
  public static DlsPillActiveBodyBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link DlsPillActiveBodyBinding} with
   * the {@link LayoutInflater} passed, and attaches the view object to the root in the
   * parent layout if the variable attachToParent is true.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @param parent the given parent layout.
   * @param attachToParent whether to attach the inflated view to the root in parent.
   * @return A new instance of {@link DlsPillActiveBodyBinding}.
   */
  @NonNull()
  public static DlsPillActiveBodyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; the inflater never
    // attaches the view. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    final View root = inflater.inflate(R.layout.dls_pill_active_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return DlsPillActiveBodyBinding.bind(root);
  }

  /**
   * Binds an instance of {@link DlsPillActiveBodyBinding} with an inflated view.
   *
   * @param rootView the given inflated view to be bound.
   * @return A new instance of {@link DlsPillActiveBodyBinding}.
   */
  @NonNull()
  public static DlsPillActiveBodyBinding bind(@NonNull final View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Each step stores its id before searching. The first missing view breaks out of the block and
    // is the only one reported; views after it are not checked.
    missingId: {
      id = R.id.additionalText;
      final TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      // Taken by casting rather than by a child search, because the root itself carries this id. A
      // root of another type throws ClassCastException here.
      final MaterialCardView body = (MaterialCardView) rootView;

      id = R.id.closeIcon;
      final ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new DlsPillActiveBodyBinding(
          (MaterialCardView) rootView, additionalText, body, closeIcon, separator, title);
    }
    // Reached only through a break. The message names the last id tried, for example "Missing
    // required view with ID: os.pokledlite:id/title".
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
