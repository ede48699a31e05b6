/*
 * Gives typed access to activity_party_settings, whose single required child is an included
 * layout. That child is exposed as its own ContentPartySettingsBinding rather than as a plain
 * view. inflate creates the layout and bind looks up the include by id, throwing with the id's
 * name when it is absent.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

/**
 * Binding for activity_party_settings. The party switches live in the included content_party_settings.
 */
public final class ActivityPartySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentPartySettingsBinding partySettings;

  private ActivityPartySettingsBinding(@NonNull LinearLayout rootView, @NonNull ContentPartySettingsBinding partySettings) {
    this.rootView = rootView;
    this.partySettings = partySettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_party_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partySettings;
      // The include is looked up as a plain View because its contents are bound separately, with
      // the found view as their root.
      View partySettings = ViewBindings.findChildViewById(rootView, id);
      if (partySettings == null) {
        break missingId;
      }
      // Binding the included layout is delegated to ContentPartySettingsBinding.bind, so any
      // lookup of the include's inner views happens there, with this view as the root.
      ContentPartySettingsBinding binding_partySettings = ContentPartySettingsBinding.bind(partySettings);

      return new ActivityPartySettingsBinding((LinearLayout) rootView, binding_partySettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
