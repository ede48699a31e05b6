/*
 * Wraps the views of the login_edittext layout in typed fields so callers need no lookups of their
 * own. Both inflate overloads create the layout and pass its root to bind. bind finds the eight
 * required child views and then either builds the binding or throws, naming the first view that is
 * absent. All references are final and are set once in the private constructor, so instances come
 * only from inflate or bind.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

import os.pokledlite.R;

/**
 * A view binding for the {@code login_edittext.xml} layout.
 */
public final class LoginEdittextBinding implements ViewBinding {
  /**
   * The layout root as passed to bind; getRoot returns it typed as LinearLayout because bind casts
   * it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /** The {@code btnNext} view. */
  @NonNull
  public final ImageView btnNext;

  /** The {@code ccp} view. */
  @NonNull
  public final CountryCodePicker ccp;

  /** The {@code edContainer} view. */
  @NonNull
  public final FrameLayout edContainer;

  /** The {@code edLogin} view. */
  @NonNull
  public final EditText edLogin;

  /** The {@code edPhone} view. */
  @NonNull
  public final EditText edPhone;

  /** The {@code email} view. */
  @NonNull
  public final ImageView email;

  /** The {@code phone} view. */
  @NonNull
  public final ImageView phone;

  /** The {@code phoneContainer} view. */
  @NonNull
  public final LinearLayout phoneContainer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * is ever null.
   */
  private LoginEdittextBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnNext,
      @NonNull CountryCodePicker ccp, @NonNull FrameLayout edContainer,
      @NonNull EditText edLogin, @NonNull EditText edPhone, @NonNull ImageView email,
      @NonNull ImageView phone, @NonNull LinearLayout phoneContainer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ccp = ccp;
    this.edContainer = edContainer;
    this.edLogin = edLogin;
    this.edPhone = edPhone;
    this.email = email;
    this.phone = phone;
    this.phoneContainer = phoneContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root: no parent supplies layout params and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent. The parent only shapes the layout params here, and the view is added by
    // hand below. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.login_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEdittextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below, with id still holding
    // the id that failed; for example, if ccp is absent, id is R.id.ccp.
    missingId: {
      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edContainer;
      FrameLayout edContainer = ViewBindings.findChildViewById(rootView, id);
      if (edContainer == null) {
        break missingId;
      }

      id = R.id.edLogin;
      EditText edLogin = ViewBindings.findChildViewById(rootView, id);
      if (edLogin == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.email;
      ImageView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LoginEdittextBinding((LinearLayout) rootView, btnNext, ccp, edContainer, edLogin,
          edPhone, email, phone, phoneContainer);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
