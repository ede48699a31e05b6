/*
 * Binds the device_list_bottomsheet layout: a FrameLayout root containing a cancel image, a help
 * icon, a loader image with its container, a RecyclerView of devices and a FrameLayout title.
 * Creation runs from inflate to bind, which resolves six child IDs in order. The first missing
 * child aborts binding with a NullPointerException that names it.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class DeviceListBottomsheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final AppCompatImageView cfHelp;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final LinearLayout loaderContainer;

  @NonNull
  public final RecyclerView rvDevices;

  /**
   * The title field is typed as a FrameLayout container, not a text view.
   */
  @NonNull
  public final FrameLayout title;

  private DeviceListBottomsheetBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCancel,
      @NonNull AppCompatImageView cfHelp, @NonNull ImageView loader,
      @NonNull LinearLayout loaderContainer, @NonNull RecyclerView rvDevices,
      @NonNull FrameLayout title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cfHelp = cfHelp;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.rvDevices = rvDevices;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; addView attaches it only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.device_list_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id already
    // set. A successful bind returns from inside the block.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cfHelp;
      AppCompatImageView cfHelp = ViewBindings.findChildViewById(rootView, id);
      if (cfHelp == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      LinearLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.title;
      FrameLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the root to be a FrameLayout and throws ClassCastException otherwise.
      return new DeviceListBottomsheetBinding((FrameLayout) rootView, btnCancel, cfHelp, loader,
          loaderContainer, rvDevices, title);
    }
    // For example, if rvDevices is missing, btnCancel through loaderContainer were found, and id
    // equals R.id.rvDevices. The resource name of that ID ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
