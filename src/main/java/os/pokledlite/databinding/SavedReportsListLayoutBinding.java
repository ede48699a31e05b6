/*
 * Binds the saved_reports_list_layout: a LinearLayout root with two ImageViews, an
 * AppCompatImageView and three TextViews, all required. inflate produces the root and hands it to
 * bind. bind checks the ids in field order. It returns a binding whose six child fields are
 * non-null, or throws at the first id it cannot find.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class SavedReportsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnShare;

  /**
   * The view with this id must be an AppCompatImageView or a subclass. Otherwise the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgReportType;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFileName;

  @NonNull
  public final TextView txtfilter;

  /**
   * Called only from bind, after each view has been checked for null.
   */
  private SavedReportsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView btnShare,
      @NonNull AppCompatImageView imgReportType, @NonNull TextView txtDate,
      @NonNull TextView txtFileName, @NonNull TextView txtfilter) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.imgReportType = imgReportType;
    this.txtDate = txtDate;
    this.txtFileName = txtFileName;
    this.txtfilter = txtfilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedReportsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedReportsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than the parent because attachToRoot is false.
    // Attaching is then done by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.saved_reports_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedReportsListLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // Each check records its id before the lookup, so a break carries the exact view that was
    // missing.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to AppCompatImageView happens at this
      // assignment.
      id = R.id.imgReportType;
      AppCompatImageView imgReportType = ViewBindings.findChildViewById(rootView, id);
      if (imgReportType == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFileName;
      TextView txtFileName = ViewBindings.findChildViewById(rootView, id);
      if (txtFileName == null) {
        break missingId;
      }

      id = R.id.txtfilter;
      TextView txtfilter = ViewBindings.findChildViewById(rootView, id);
      if (txtfilter == null) {
        break missingId;
      }

      // Casting the root is left until all six lookups pass. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new SavedReportsListLayoutBinding((LinearLayout) rootView, btnDelete, btnShare,
          imgReportType, txtDate, txtFileName, txtfilter);
    }
    // For example, if btnDelete, btnShare and imgReportType exist but txtDate does not, id is
    // R.id.txtDate and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
