/*
 * Binds the desktop_login layout to typed final fields: a FrameLayout root holding two
 * MaterialButtons, a TextView and a LinearLayout. Both inflate overloads end in bind, which looks
 * up each child by ID in a fixed order and stops at the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class DesktopLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnclose;

  @NonNull
  public final MaterialButton ctaDesktopLogin;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toplayerbutton;

  private DesktopLoginBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnclose,
      @NonNull MaterialButton ctaDesktopLogin, @NonNull TextView title,
      @NonNull LinearLayout toplayerbutton) {
    this.rootView = rootView;
    this.btnclose = btnclose;
    this.ctaDesktopLogin = ctaDesktopLogin;
    this.title = title;
    this.toplayerbutton = toplayerbutton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesktopLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesktopLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, even when attachToParent is true. parent only
    // supplies layout parameters, and the view is added by hand below. parent must therefore be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.desktop_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesktopLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. When a lookup returns null and the block is left, id still
    // holds the ID of the view that was missing.
    missingId: {
      id = R.id.btnclose;
      MaterialButton btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.ctaDesktopLogin;
      MaterialButton ctaDesktopLogin = ViewBindings.findChildViewById(rootView, id);
      if (ctaDesktopLogin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toplayerbutton;
      LinearLayout toplayerbutton = ViewBindings.findChildViewById(rootView, id);
      if (toplayerbutton == null) {
        break missingId;
      }

      // All four children are non-null at this point. The cast throws ClassCastException if the
      // root given to bind is not a FrameLayout.
      return new DesktopLoginBinding((FrameLayout) rootView, btnclose, ctaDesktopLogin, title,
          toplayerbutton);
    }
    // This code runs only after a break. If the title lookup failed, for example, getResourceName
    // yields a name such as "os.pokledlite:id/title", and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
