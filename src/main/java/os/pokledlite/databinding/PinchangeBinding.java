/*
 * Binds the pinchange layout, whose root is a RelativeLayout. It holds two MaterialButtons, a
 * TextView, a ProgressBar, a PLPinpad, and an included grabber section wrapped in its own
 * GrabberHandleBinding. inflate creates the layout and passes the root to bind, which finds each
 * child, builds the nested binding, then constructs this object. mainViewPager is the root itself,
 * not a separate child. Any missing child ends bind with an exception naming it.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import controls.PLPinpad;

import os.pokledlite.R;

public final class PinchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  /**
   * A nested binding rather than a view. Views inside the included grabber are reached through
   * this field.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final TextView header;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final ProgressBar pinChangeProgress;

  @NonNull
  public final PLPinpad pinpad;

  @NonNull
  public final MaterialButton submit;

  /**
   * Private; bind supplies the nested grabber binding, not the raw grabber view.
   */
  private PinchangeBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton cancel,
      @NonNull GrabberHandleBinding grabber, @NonNull TextView header,
      @NonNull RelativeLayout mainViewPager, @NonNull ProgressBar pinChangeProgress,
      @NonNull PLPinpad pinpad, @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.grabber = grabber;
    this.header = header;
    this.mainViewPager = mainViewPager;
    this.pinChangeProgress = pinChangeProgress;
    this.pinpad = pinpad;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; addView runs afterwards only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pinchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinchangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.grabber;
      // Looked up as plain View, since only its presence is checked before it is handed on to
      // GrabberHandleBinding.bind.
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }
      // Runs only after the presence check, so a missing grabber is reported under R.id.grabber
      // before any nested binding is built.
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // No lookup, because the root is not among its own children. A root that is not a
      // RelativeLayout throws ClassCastException here, before the progress, pinpad and submit
      // lookups.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.pinChangeProgress;
      ProgressBar pinChangeProgress = ViewBindings.findChildViewById(rootView, id);
      if (pinChangeProgress == null) {
        break missingId;
      }

      id = R.id.pinpad;
      // The generic lookup casts to PLPinpad, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      PLPinpad pinpad = ViewBindings.findChildViewById(rootView, id);
      if (pinpad == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new PinchangeBinding((RelativeLayout) rootView, cancel, binding_grabber, header,
          mainViewPager, pinChangeProgress, pinpad, submit);
    }
    // id holds the last id tried, which is the missing one; its resource name makes up the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
