/*
 * Binds the newuser_register_fragment layout, a ConstraintLayout root with seventeen required
 * children, to public fields. inflate creates the view tree, optionally attaches it to a parent,
 * then hands the root to bind. bind resolves every child by id in a fixed order and stops at the
 * first absent one, throwing a NullPointerException with that id's resource name. Only when all
 * seventeen are found does bind call the private constructor, so each field of a returned binding
 * is set and non-null.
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
import com.google.android.material.chip.Chip;

import controls.ActivePill;
import controls.LoginEdittextWidget;
import controls.PLPinpad;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class NewuserRegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout avatarContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final MaterialButton cancelGLogin;

  @NonNull
  public final ActivePill continueToPin;

  /**
   * The view under this id must be an AppCompatTextView or a subclass. bind assigns the lookup
   * result to this type, and another class fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView displayName;

  @NonNull
  public final Chip glogin;

  @NonNull
  public final LoginEdittextWidget loginUserId;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final LinearLayout noGloginContainer;

  @NonNull
  public final PLPinpad pinpad;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final ActivePill submit;

  @NonNull
  public final TextView tncLink;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topSaperator;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Private, with bind as its only caller. Many parameters share a type (LinearLayout, TextView,
   * ActivePill), so swapped arguments would still compile. bind's argument order must therefore
   * match these assignments.
   */
  private NewuserRegisterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout avatarContainer, @NonNull LinearLayout bottomContainer,
      @NonNull MaterialButton cancelGLogin, @NonNull ActivePill continueToPin,
      @NonNull AppCompatTextView displayName, @NonNull Chip glogin,
      @NonNull LoginEdittextWidget loginUserId, @NonNull CircleImageView logo,
      @NonNull LinearLayout noGloginContainer, @NonNull PLPinpad pinpad, @NonNull TextView privacy,
      @NonNull TextView registerTitle, @NonNull ActivePill submit, @NonNull TextView tncLink,
      @NonNull View topSaperator, @NonNull TextView txtEmail, @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.bottomContainer = bottomContainer;
    this.cancelGLogin = cancelGLogin;
    this.continueToPin = continueToPin;
    this.displayName = displayName;
    this.glogin = glogin;
    this.loginUserId = loginUserId;
    this.logo = logo;
    this.noGloginContainer = noGloginContainer;
    this.pinpad = pinpad;
    this.privacy = privacy;
    this.registerTitle = registerTitle;
    this.submit = submit;
    this.tncLink = tncLink;
    this.topSaperator = topSaperator;
    this.txtEmail = txtEmail;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewuserRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, the root gets no parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewuserRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself instead of parent, which bind requires;
    // parent still supplies layout params. When attachToParent is true, parent must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.newuser_register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewuserRegisterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before searching, so at a break id holds the one that failed.
    // Example: if the layout lacks pinpad, the first nine lookups succeed and id is left at
    // R.id.pinpad. The remaining seven views are never searched.
    missingId: {
      id = R.id.avatarContainer;
      LinearLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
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

      id = R.id.glogin;
      Chip glogin = ViewBindings.findChildViewById(rootView, id);
      if (glogin == null) {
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

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.registerTitle;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      ActivePill submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tncLink;
      TextView tncLink = ViewBindings.findChildViewById(rootView, id);
      if (tncLink == null) {
        break missingId;
      }

      id = R.id.topSaperator;
      View topSaperator = ViewBindings.findChildViewById(rootView, id);
      if (topSaperator == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // The layout id is welcome_title while the field is welcomeTitle. Renaming the id in the
      // layout means changing this lookup too.
      id = R.id.welcome_title;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new NewuserRegisterFragmentBinding((ConstraintLayout) rootView, avatarContainer,
          bottomContainer, cancelGLogin, continueToPin, displayName, glogin, loginUserId, logo,
          noGloginContainer, pinpad, privacy, registerTitle, submit, tncLink, topSaperator, txtEmail,
          welcomeTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. Only
    // the first missing view is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
