/*
 * Binds the logintype_fragment layout, whose root is a ConstraintLayout, to fourteen typed fields.
 * inflate creates the layout detached, adds it to a parent when asked, and hands the root to bind.
 * bind checks each required child in turn and stops at the first one absent, throwing with that
 * view's resource name. Otherwise it passes all the views to the private constructor, which stores
 * them once as final fields. getRoot later returns the same root view that bind received.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import controls.ActivePill;
import controls.LoginEdittextWidget;
import controls.PLPinpad;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

/**
 * A view binding for the {@code logintype_fragment.xml} layout.
 */
public final class LogintypeFragmentBinding implements ViewBinding {
  /**
   * Root ConstraintLayout given to bind; it is kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** The {@code avatarContainer} view. */
  @NonNull
  public final LinearLayout avatarContainer;

  /** The {@code cancelGLogin} view. */
  @NonNull
  public final MaterialButton cancelGLogin;

  /** The {@code continueToPin} view. */
  @NonNull
  public final ActivePill continueToPin;

  /** The {@code displayName} view. */
  @NonNull
  public final AppCompatTextView displayName;

  /** The {@code forgotPin} view. */
  @NonNull
  public final TextView forgotPin;

  /** The {@code glogin} view. */
  @NonNull
  public final TextView glogin;

  /** The {@code loginLabel} view. */
  @NonNull
  public final TextView loginLabel;

  /** The {@code loginUserId} view. */
  @NonNull
  public final LoginEdittextWidget loginUserId;

  /** The {@code logo} view. */
  @NonNull
  public final CircleImageView logo;

  /** The {@code noGloginContainer} view. */
  @NonNull
  public final LinearLayout noGloginContainer;

  /** The {@code pinpad} view. */
  @NonNull
  public final PLPinpad pinpad;

  /** The {@code submit} view. */
  @NonNull
  public final ActivePill submit;

  /** The {@code txtEmail} view. */
  @NonNull
  public final TextView txtEmail;

  /** The {@code welcomeTitle} view. */
  @NonNull
  public final TextView welcomeTitle;

  /**
   * Only bind calls this, with every view already found, so each field is non-null for the
   * binding's whole life.
   */
  private LogintypeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout avatarContainer, @NonNull MaterialButton cancelGLogin,
      @NonNull ActivePill continueToPin, @NonNull AppCompatTextView displayName,
      @NonNull TextView forgotPin, @NonNull TextView glogin, @NonNull TextView loginLabel,
      @NonNull LoginEdittextWidget loginUserId, @NonNull CircleImageView logo,
      @NonNull LinearLayout noGloginContainer, @NonNull PLPinpad pinpad,
      @NonNull ActivePill submit, @NonNull TextView txtEmail, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.cancelGLogin = cancelGLogin;
    this.continueToPin = continueToPin;
    this.displayName = displayName;
    this.forgotPin = forgotPin;
    this.glogin = glogin;
    this.loginLabel = loginLabel;
    this.loginUserId = loginUserId;
    this.logo = logo;
    this.noGloginContainer = noGloginContainer;
    this.pinpad = pinpad;
    this.submit = submit;
    this.txtEmail = txtEmail;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogintypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is not attached, and its root keeps no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogintypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; attaching through the
    // inflater would return the parent instead, and bind would then search the wrong view.
    // attachToParent set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.logintype_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogintypeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null ends the block. If both glogin and submit are
    // missing, only glogin is reported, because id still holds R.id.glogin when the break happens.
    missingId: {
      id = R.id.avatarContainer;
      // ViewBindings.findChildViewById searches below rootView, so the root's own id is never
      // matched here.
      LinearLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.cancelGLogin;
      MaterialButton cancelGLogin = ViewBindings.findChildViewById(rootView, id);
      if (cancelGLogin == null) {
        break missingId;
      }

      id = R.id.continueToPin;
      ActivePill continueToPin = ViewBindings.findChildViewById(rootView, id);
      if (continueToPin == null) {
        break missingId;
      }

      id = R.id.displayName;
      AppCompatTextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.forgotPin;
      TextView forgotPin = ViewBindings.findChildViewById(rootView, id);
      if (forgotPin == null) {
        break missingId;
      }

      id = R.id.glogin;
      TextView glogin = ViewBindings.findChildViewById(rootView, id);
      if (glogin == null) {
        break missingId;
      }

      id = R.id.loginLabel;
      TextView loginLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.loginUserId;
      LoginEdittextWidget loginUserId = ViewBindings.findChildViewById(rootView, id);
      if (loginUserId == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.noGloginContainer;
      LinearLayout noGloginContainer = ViewBindings.findChildViewById(rootView, id);
      if (noGloginContainer == null) {
        break missingId;
      }

      id = R.id.pinpad;
      PLPinpad pinpad = ViewBindings.findChildViewById(rootView, id);
      if (pinpad == null) {
        break missingId;
      }

      id = R.id.submit;
      ActivePill submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // The id is welcome_title while the field is welcomeTitle; the lookup uses the layout's id
      // as written.
      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for a root of any other type, after
      // all fourteen lookups have already succeeded.
      return new LogintypeFragmentBinding((ConstraintLayout) rootView, avatarContainer,
          cancelGLogin, continueToPin, displayName, forgotPin, glogin, loginLabel, loginUserId,
          logo, noGloginContainer, pinpad, submit, txtEmail, welcomeTitle);
    }
    // Turns the failing numeric id into its resource name for the message; this runs only after a
    // break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
