/*
 * Binds the views of the content_appregistration layout to typed final fields, so callers reach
 * each widget without their own findViewById calls. inflate builds the view tree, optionally
 * attaches it to a parent, then hands it to bind; bind can also be called directly on a tree
 * inflated elsewhere. bind looks up all sixteen child views and either returns a binding or throws
 * a NullPointerException naming the first ID it could not find, so a returned binding never holds
 * a null field.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import controls.PLPinpad;

import os.pokledlite.R;

public final class ContentAppregistrationBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it receives to RelativeLayout before storing
   * it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextemail;

  @NonNull
  public final MaterialButton forgotPin;

  @NonNull
  public final MaterialButton glogin;

  @NonNull
  public final LinearLayout gradientBack;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final ProgressBar pbRegistration;

  @NonNull
  public final PLPinpad pinpad;

  @NonNull
  public final LinearLayout regLoginHolder;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView tncLink;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final TextView welcomeMsg1;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private ContentAppregistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextemail, @NonNull MaterialButton forgotPin,
      @NonNull MaterialButton glogin, @NonNull LinearLayout gradientBack,
      @NonNull MaterialButton login, @NonNull AppCompatImageView logo,
      @NonNull RelativeLayout logoContainer, @NonNull LinearLayout parentContainer,
      @NonNull ProgressBar pbRegistration, @NonNull PLPinpad pinpad,
      @NonNull LinearLayout regLoginHolder, @NonNull MaterialButton register,
      @NonNull MaterialButton submit, @NonNull TextView tncLink, @NonNull TextView transfer,
      @NonNull TextView welcomeMsg1) {
    this.rootView = rootView;
    this.editTextemail = editTextemail;
    this.forgotPin = forgotPin;
    this.glogin = glogin;
    this.gradientBack = gradientBack;
    this.login = login;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.parentContainer = parentContainer;
    this.pbRegistration = pbRegistration;
    this.pinpad = pinpad;
    this.regLoginHolder = regLoginHolder;
    this.register = register;
    this.submit = submit;
    this.tncLink = tncLink;
    this.transfer = transfer;
    this.welcomeMsg1 = welcomeMsg1;
  }

  /**
   * Narrows the return type from View to RelativeLayout, so callers can use RelativeLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have nothing to be resolved against, so the
   * caller must supply layout params when adding the root to a container.
   */
  @NonNull
  public static ContentAppregistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAppregistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes are resolved against it, but attachToRoot
    // stays false so inflate returns the layout root itself rather than parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.content_appregistration, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAppregistrationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Labelled block used as one failure exit: the first null lookup breaks past the return, so if
    // forgotPin is absent the checks stop there and the message names forgotPin even when later
    // views are missing too.
    missingId: {
      id = R.id.editTextemail;
      EditText editTextemail = rootView.findViewById(id);
      if (editTextemail == null) {
        break missingId;
      }

      id = R.id.forgotPin;
      MaterialButton forgotPin = rootView.findViewById(id);
      if (forgotPin == null) {
        break missingId;
      }

      id = R.id.glogin;
      MaterialButton glogin = rootView.findViewById(id);
      if (glogin == null) {
        break missingId;
      }

      id = R.id.gradientBack;
      LinearLayout gradientBack = rootView.findViewById(id);
      if (gradientBack == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      RelativeLayout logoContainer = rootView.findViewById(id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.parentContainer;
      LinearLayout parentContainer = rootView.findViewById(id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.pbRegistration;
      ProgressBar pbRegistration = rootView.findViewById(id);
      if (pbRegistration == null) {
        break missingId;
      }

      id = R.id.pinpad;
      PLPinpad pinpad = rootView.findViewById(id);
      if (pinpad == null) {
        break missingId;
      }

      id = R.id.reg_login_holder;
      LinearLayout regLoginHolder = rootView.findViewById(id);
      if (regLoginHolder == null) {
        break missingId;
      }

      id = R.id.register;
      MaterialButton register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tncLink;
      TextView tncLink = rootView.findViewById(id);
      if (tncLink == null) {
        break missingId;
      }

      id = R.id.transfer;
      TextView transfer = rootView.findViewById(id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.welcomeMsg1;
      TextView welcomeMsg1 = rootView.findViewById(id);
      if (welcomeMsg1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ContentAppregistrationBinding((RelativeLayout) rootView, editTextemail,
          forgotPin, glogin, gradientBack, login, logo, logoContainer, parentContainer,
          pbRegistration, pinpad, regLoginHolder, register, submit, tncLink, transfer, welcomeMsg1);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
