/*
 * Binds the content_party_settings layout: a LinearLayout root with two TextViews, two
 * SwitchCompat toggles and a plain View, vw9. inflate builds the tree and can attach it, then
 * calls bind. bind resolves the five children in declaration order and throws on the first missing
 * id. No view state is read or changed; the binding only exposes the references.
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

public final class ContentPartySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partybalance;

  @NonNull
  public final SwitchCompat partybalanceswitch;

  @NonNull
  public final TextView partydebit;

  @NonNull
  public final SwitchCompat partynegativeswitch;

  /**
   * Declared as a plain View, so any view type placed under the vw9 id in the layout fits.
   */
  @NonNull
  public final View vw9;

  private ContentPartySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView partybalance, @NonNull SwitchCompat partybalanceswitch,
      @NonNull TextView partydebit, @NonNull SwitchCompat partynegativeswitch, @NonNull View vw9) {
    this.rootView = rootView;
    this.partybalance = partybalance;
    this.partybalanceswitch = partybalanceswitch;
    this.partydebit = partydebit;
    this.partynegativeswitch = partynegativeswitch;
    this.vw9 = vw9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPartySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPartySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here as long as attachToParent is false; the root then receives no
    // parent-based layout params.
    View root = inflater.inflate(R.layout.content_party_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPartySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order of lookups: partybalance, partybalanceswitch, partydebit, partynegativeswitch, then
    // vw9. Only the first missing one in that order appears in the exception.
    missingId: {
      id = R.id.partybalance;
      TextView partybalance = ViewBindings.findChildViewById(rootView, id);
      if (partybalance == null) {
        break missingId;
      }

      id = R.id.partybalanceswitch;
      // The two switches must be SwitchCompat in the layout; another class under the id fails with
      // ClassCastException on assignment.
      SwitchCompat partybalanceswitch = ViewBindings.findChildViewById(rootView, id);
      if (partybalanceswitch == null) {
        break missingId;
      }

      id = R.id.partydebit;
      TextView partydebit = ViewBindings.findChildViewById(rootView, id);
      if (partydebit == null) {
        break missingId;
      }

      id = R.id.partynegativeswitch;
      SwitchCompat partynegativeswitch = ViewBindings.findChildViewById(rootView, id);
      if (partynegativeswitch == null) {
        break missingId;
      }

      id = R.id.vw9;
      View vw9 = ViewBindings.findChildViewById(rootView, id);
      if (vw9 == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast; the text views and switches are
      // passed in alternating order to match the constructor's parameters.
      return new ContentPartySettingsBinding((LinearLayout) rootView, partybalance,
          partybalanceswitch, partydebit, partynegativeswitch, vw9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
