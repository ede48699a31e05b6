/*
 * Binds a dialog layout with a title, a message, up to three buttons, a separator and a nested
 * handle layout to typed fields. bind checks each required child by id. It binds the included
 * handle through GrabberHandleBinding, so a failure inside that layout also surfaces here. It
 * reuses the root view itself as mainViewPager.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

/**
 * Built only through bind. Every field is non-null once construction succeeds.
 */
public final class GenericdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final MaterialButton cancel;

  /**
   * A nested binding, not a plain view, so callers reach the handle's inner view as
   * grabber.grabber.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final View saperator;

  @NonNull
  public final MaterialButton thirButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtMsg;

  private GenericdialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonHolder,
      @NonNull MaterialButton cancel, @NonNull GrabberHandleBinding grabber,
      @NonNull RelativeLayout mainViewPager, @NonNull MaterialButton ok, @NonNull View saperator,
      @NonNull MaterialButton thirButton, @NonNull TextView title, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.cancel = cancel;
    this.grabber = grabber;
    this.mainViewPager = mainViewPager;
    this.ok = ok;
    this.saperator = saperator;
    this.thirButton = thirButton;
    this.title = title;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches the view manually afterwards. When attachToParent is
   * true, parent must be non-null.
   */
  @NonNull
  public static GenericdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.genericdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericdialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.buttonHolder;
      LinearLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The included layout's root is found first by its id. A missing include is reported here
      // under that id before any nested binding is attempted.
      View grabber;
      id = R.id.grabber;
      grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }
      // GrabberHandleBinding.bind casts this view to LinearLayout and looks up its own child, so
      // it can throw on its own. Its exception message names the inner view's id, not the current
      // value of id.
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // rootView and would not match the root itself.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.saperator;
      View saperator = ViewBindings.findChildViewById(rootView, id);
      if (saperator == null) {
        break missingId;
      }

      id = R.id.thirButton;
      MaterialButton thirButton = ViewBindings.findChildViewById(rootView, id);
      if (thirButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new GenericdialogBinding((RelativeLayout) rootView, buttonHolder, cancel,
          binding_grabber, mainViewPager, ok, saperator, thirButton, title, txtMsg);
    }
    // Names the first required view found missing, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
