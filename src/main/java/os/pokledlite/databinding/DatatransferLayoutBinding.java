/*
 * Binds the datatransfer_layout screen: a LinearLayout root with buttons, labels, a QR image, a
 * progress bar, a pinpad, a pill control and an included grabber handle. Both inflate overloads
 * inflate the layout and hand it to bind. bind resolves eighteen children by id in a fixed order
 * and wraps the grabber in its own binding. It either returns an immutable binding or throws with
 * the resource name of the first missing id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import controls.ActivePill;
import controls.PLPinpad;

import os.pokledlite.R;

public final class DatatransferLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnFromAction;

  @NonNull
  public final MaterialButton btnToAction;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout datain;

  @NonNull
  public final LinearLayout dataout;

  @NonNull
  public final TextView deskTopUrl;

  @NonNull
  public final MaterialButton destination;

  @NonNull
  public final TextView devicename;

  /**
   * Holds a GrabberHandleBinding, not a View. bind builds it from the view found under
   * R.id.grabber.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final TextView lblGenerate;

  @NonNull
  public final PLPinpad pinpad;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageView qrcode;

  /**
   * This field is looked up among the descendants of rootView, so it is a different view from the
   * one getRoot() returns, despite the name.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View saperator;

  @NonNull
  public final ActivePill source;

  @NonNull
  public final TextView title;

  /**
   * The private constructor just stores the nineteen references. All checking is done by bind
   * before it is called.
   */
  private DatatransferLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull MaterialButton btnFromAction, @NonNull MaterialButton btnToAction,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout datain,
      @NonNull LinearLayout dataout, @NonNull TextView deskTopUrl,
      @NonNull MaterialButton destination, @NonNull TextView devicename,
      @NonNull GrabberHandleBinding grabber, @NonNull TextView lblGenerate,
      @NonNull PLPinpad pinpad, @NonNull ProgressBar progress,
      @NonNull AppCompatImageView qrcode, @NonNull LinearLayout root, @NonNull View saperator,
      @NonNull ActivePill source, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnFromAction = btnFromAction;
    this.btnToAction = btnToAction;
    this.buttonContainer = buttonContainer;
    this.datain = datain;
    this.dataout = dataout;
    this.deskTopUrl = deskTopUrl;
    this.destination = destination;
    this.devicename = devicename;
    this.grabber = grabber;
    this.lblGenerate = lblGenerate;
    this.pinpad = pinpad;
    this.progress = progress;
    this.qrcode = qrcode;
    this.root = root;
    this.saperator = saperator;
    this.source = source;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatatransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, leaving placement of the detached root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatatransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, and the root is added with addView below when asked.
    // That makes a null parent with attachToParent true fail with a NullPointerException.
    View root = inflater.inflate(R.layout.datatransfer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatatransferLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, and the first null breaks out of the block. id is
    // reassigned before each search, so it always names the failing view at the exit.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnFromAction;
      MaterialButton btnFromAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFromAction == null) {
        break missingId;
      }

      id = R.id.btnToAction;
      MaterialButton btnToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnToAction == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.datain;
      LinearLayout datain = ViewBindings.findChildViewById(rootView, id);
      if (datain == null) {
        break missingId;
      }

      id = R.id.dataout;
      LinearLayout dataout = ViewBindings.findChildViewById(rootView, id);
      if (dataout == null) {
        break missingId;
      }

      id = R.id.deskTopUrl;
      TextView deskTopUrl = ViewBindings.findChildViewById(rootView, id);
      if (deskTopUrl == null) {
        break missingId;
      }

      id = R.id.destination;
      MaterialButton destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.devicename;
      TextView devicename = ViewBindings.findChildViewById(rootView, id);
      if (devicename == null) {
        break missingId;
      }

      id = R.id.grabber;
      // The grabber is found as a plain View first, so its absence goes through the same
      // missing-id exit as the other views. Only after that is it passed to
      // GrabberHandleBinding.bind.
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.lblGenerate;
      TextView lblGenerate = ViewBindings.findChildViewById(rootView, id);
      if (lblGenerate == null) {
        break missingId;
      }

      id = R.id.pinpad;
      PLPinpad pinpad = ViewBindings.findChildViewById(rootView, id);
      if (pinpad == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qrcode;
      AppCompatImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.root;
      // The local is named root, like the inflated view in inflate, but here it is the child with
      // R.id.root. The cast below uses rootView, not this.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.saperator;
      View saperator = ViewBindings.findChildViewById(rootView, id);
      if (saperator == null) {
        break missingId;
      }

      id = R.id.source;
      ActivePill source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes after all eighteen lookups. A wrong root type is reported as
      // ClassCastException only when every child was found.
      return new DatatransferLayoutBinding((LinearLayout) rootView, btnDone, btnFromAction,
          btnToAction, buttonContainer, datain, dataout, deskTopUrl, destination, devicename,
          binding_grabber, lblGenerate, pinpad, progress, qrcode, root, saperator, source, title);
    }
    // Example: if only pinpad is missing, the lookups from btnDone to lblGenerate succeed and the
    // grabber is already bound. The message then names the pinpad entry, and progress through
    // title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
