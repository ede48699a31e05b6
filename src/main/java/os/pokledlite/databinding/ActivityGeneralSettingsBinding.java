/*
 * Holds typed references to the fifteen required views of the activity_general_settings layout,
 * whose top view is a LinearLayout. The inflate overloads inflate that layout and hand its top
 * view to bind. bind looks up each view by id among the root's descendants, in the order written.
 * It either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id not found. The fields are final references only, so the binding keeps no
 * state of its own.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class ActivityGeneralSettingsBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the FrameLayout roots of the other bindings here, because bind
   * casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biometricTitle;

  @NonNull
  public final SwitchCompat bottomTabSwitch;

  @NonNull
  public final SwitchCompat fadeInSwitch;

  @NonNull
  public final LinearLayout fingerContainer;

  /**
   * fingerprintline and tabiconline are declared as plain View, so any view class under those ids
   * satisfies the lookup.
   */
  @NonNull
  public final View fingerprintline;

  @NonNull
  public final SwitchCompat fingerswitch;

  @NonNull
  public final SwitchCompat fullscreenSwitch;

  @NonNull
  public final TextView header;

  @NonNull
  public final SwitchCompat loginswitch;

  @NonNull
  public final LinearLayout pinSetting;

  @NonNull
  public final SwitchCompat reminderswitch;

  @NonNull
  public final LinearLayout sendBal;

  @NonNull
  public final View tabiconline;

  @NonNull
  public final TextView tvPinDesc;

  @NonNull
  public final TextView tvPinTitle;

  /**
   * Six parameters are SwitchCompat and several others are TextView or View, so the argument order
   * in bind must match this list exactly; a swap still compiles but puts the wrong switch in a
   * field.
   */
  private ActivityGeneralSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView biometricTitle, @NonNull SwitchCompat bottomTabSwitch,
      @NonNull SwitchCompat fadeInSwitch, @NonNull LinearLayout fingerContainer,
      @NonNull View fingerprintline, @NonNull SwitchCompat fingerswitch,
      @NonNull SwitchCompat fullscreenSwitch, @NonNull TextView header,
      @NonNull SwitchCompat loginswitch, @NonNull LinearLayout pinSetting,
      @NonNull SwitchCompat reminderswitch, @NonNull LinearLayout sendBal,
      @NonNull View tabiconline, @NonNull TextView tvPinDesc, @NonNull TextView tvPinTitle) {
    this.rootView = rootView;
    this.biometricTitle = biometricTitle;
    this.bottomTabSwitch = bottomTabSwitch;
    this.fadeInSwitch = fadeInSwitch;
    this.fingerContainer = fingerContainer;
    this.fingerprintline = fingerprintline;
    this.fingerswitch = fingerswitch;
    this.fullscreenSwitch = fullscreenSwitch;
    this.header = header;
    this.loginswitch = loginswitch;
    this.pinSetting = pinSetting;
    this.reminderswitch = reminderswitch;
    this.sendBal = sendBal;
    this.tabiconline = tabiconline;
    this.tvPinDesc = tvPinDesc;
    this.tvPinTitle = tvPinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params declared on the XML root are not applied and the returned root
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own top view, which bind
    // needs; with true it would return the parent.
    View root = inflater.inflate(R.layout.activity_general_settings, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated from this layout some other way; it must be a LinearLayout, or
   * the cast after the fifteen lookups throws ClassCastException.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    missingId: {
      id = R.id.biometricTitle;
      TextView biometricTitle = ViewBindings.findChildViewById(rootView, id);
      if (biometricTitle == null) {
        break missingId;
      }

      id = R.id.bottomTabSwitch;
      SwitchCompat bottomTabSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabSwitch == null) {
        break missingId;
      }

      id = R.id.fadeInSwitch;
      SwitchCompat fadeInSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fadeInSwitch == null) {
        break missingId;
      }

      id = R.id.fingerContainer;
      LinearLayout fingerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingerContainer == null) {
        break missingId;
      }

      id = R.id.fingerprintline;
      // The generic lookup result is cast to the declared type on assignment, so a view of the
      // wrong class under one of the typed ids throws ClassCastException rather than reaching the
      // missing-id message.
      View fingerprintline = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintline == null) {
        break missingId;
      }

      id = R.id.fingerswitch;
      SwitchCompat fingerswitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerswitch == null) {
        break missingId;
      }

      id = R.id.fullscreenSwitch;
      SwitchCompat fullscreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenSwitch == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loginswitch;
      SwitchCompat loginswitch = ViewBindings.findChildViewById(rootView, id);
      if (loginswitch == null) {
        break missingId;
      }

      id = R.id.pinSetting;
      LinearLayout pinSetting = ViewBindings.findChildViewById(rootView, id);
      if (pinSetting == null) {
        break missingId;
      }

      id = R.id.reminderswitch;
      SwitchCompat reminderswitch = ViewBindings.findChildViewById(rootView, id);
      if (reminderswitch == null) {
        break missingId;
      }

      id = R.id.sendBal;
      LinearLayout sendBal = ViewBindings.findChildViewById(rootView, id);
      if (sendBal == null) {
        break missingId;
      }

      id = R.id.tabiconline;
      View tabiconline = ViewBindings.findChildViewById(rootView, id);
      if (tabiconline == null) {
        break missingId;
      }

      id = R.id.tvPinDesc;
      TextView tvPinDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPinDesc == null) {
        break missingId;
      }

      id = R.id.tvPinTitle;
      TextView tvPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPinTitle == null) {
        break missingId;
      }

      return new ActivityGeneralSettingsBinding((LinearLayout) rootView, biometricTitle,
          bottomTabSwitch, fadeInSwitch, fingerContainer, fingerprintline, fingerswitch,
          fullscreenSwitch, header, loginswitch, pinSetting, reminderswitch, sendBal, tabiconline,
          tvPinDesc, tvPinTitle);
    }
    // id holds the last id tried, which is the missing one; e.g. if biometricTitle and
    // bottomTabSwitch are found but fadeInSwitch is absent, the message names fadeInSwitch in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
