/*
 * Binds the help_settings layout, a LinearLayout root with six TextViews held in public fields.
 * inflate creates the view tree and passes its root to bind. bind looks each id up in a fixed
 * order and either builds the binding with all six views or throws, so no field of a constructed
 * binding is null.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class HelpSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final TextView docs;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView rateApp;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView virtualAssistant;

  private HelpSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView contactSupport,
      @NonNull TextView docs, @NonNull TextView header, @NonNull TextView rateApp,
      @NonNull TextView share, @NonNull TextView virtualAssistant) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.docs = docs;
    this.header = header;
    this.rateApp = rateApp;
    this.share = share;
    this.virtualAssistant = virtualAssistant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it without
    // adding the view. The manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.help_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpSettingsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the shared error path after the labeled block knows
    // which view was not found.
    int id;
    missingId: {
      // Lookups follow field order, contactSupport, docs, header, rateApp, share,
      // virtualAssistant. When several views are missing, only the first in this order is
      // reported.
      id = R.id.contactSupport;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.docs;
      TextView docs = ViewBindings.findChildViewById(rootView, id);
      if (docs == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rateApp;
      TextView rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.virtualAssistant;
      TextView virtualAssistant = ViewBindings.findChildViewById(rootView, id);
      if (virtualAssistant == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after all six lookups have passed.
      return new HelpSettingsBinding((LinearLayout) rootView, contactSupport, docs, header, rateApp,
          share, virtualAssistant);
    }
    // getResourceName turns the numeric id into the resource name, so the message names the layout
    // entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
