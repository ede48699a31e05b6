/*
 * Gives typed access to the six child views of the log_item layout: two AppCompatImageView icons
 * and four text views under a LinearLayout root. Inflating goes through bind, which looks the
 * children up by id in the order delete, icon, logDate, logDetails, logTitle, showLink. It throws
 * a NullPointerException naming the first missing one, so a returned binding has every field set.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class LogItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView logDate;

  @NonNull
  public final TextView logDetails;

  @NonNull
  public final TextView logTitle;

  @NonNull
  public final TextView showLink;

  private LogItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView delete,
      @NonNull AppCompatImageView icon, @NonNull TextView logDate, @NonNull TextView logDetails,
      @NonNull TextView logTitle, @NonNull TextView showLink) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.logDate = logDate;
    this.logDetails = logDetails;
    this.logTitle = logTitle;
    this.showLink = showLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the addView below does the
    // attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Set before each lookup so that, after a break, the exception below names this view. If
      // delete alone is missing, the message ends in id/delete.
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.logDate;
      TextView logDate = ViewBindings.findChildViewById(rootView, id);
      if (logDate == null) {
        break missingId;
      }

      id = R.id.logDetails;
      TextView logDetails = ViewBindings.findChildViewById(rootView, id);
      if (logDetails == null) {
        break missingId;
      }

      id = R.id.logTitle;
      TextView logTitle = ViewBindings.findChildViewById(rootView, id);
      if (logTitle == null) {
        break missingId;
      }

      id = R.id.showLink;
      TextView showLink = ViewBindings.findChildViewById(rootView, id);
      if (showLink == null) {
        break missingId;
      }

      // Only reached with all six views found. The arguments follow the constructor's parameter
      // order, and the root is cast to LinearLayout here.
      return new LogItemBinding((LinearLayout) rootView, delete, icon, logDate, logDetails,
          logTitle, showLink);
    }
    // Turns the id held at the break into its resource name, so the message names the view that
    // was not found instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
