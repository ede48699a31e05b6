/*
 * Binds the activity_entry_settings layout: a LinearLayout root with a header TextView and an
 * included block bound through ContentEntrySettingsBinding. bind finds the included block first
 * and hands it to that class's own bind, then looks up the header. A failure inside the included
 * block therefore surfaces before the header is checked.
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

@SuppressWarnings({"CanBeFinal", "WeakerAccess", "unused"})
public final class ActivityEntrySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Holds the nested binding for the included layout instead of its root view; the included
    // views are reached through that binding's fields.
    @NonNull
    public final ContentEntrySettingsBinding entrysettings;

    @NonNull
    public final TextView header;

    private ActivityEntrySettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ContentEntrySettingsBinding entrysettings, @NonNull TextView header) {
        this.rootView = rootView;
        this.entrysettings = entrysettings;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEntrySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEntrySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_entry_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEntrySettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.entrysettings;
            // Looked up as a plain View, since the nested binding's bind handles its own root
            // type.
            View entrysettings = ViewBindings.findChildViewById(rootView, id);
            if (entrysettings == null) {
                break missingId;
            }
            // Exceptions from ContentEntrySettingsBinding.bind propagate out of this method
            // unchanged and bypass the error path below.
            ContentEntrySettingsBinding binding_entrysettings = ContentEntrySettingsBinding.bind(entrysettings);

            id = R.id.header;
            TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            return new ActivityEntrySettingsBinding((LinearLayout) rootView,
                    binding_entrysettings, header);
        }
        // Reached only when entrysettings or header is absent; id names whichever of the two was
        // searched last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
