/*
 * Binds the activity_debugview layout, a ScrollView root with one TextView, so callers get the
 * text view as the log field after inflate or bind.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

@SuppressWarnings({"CanBeFinal", "WeakerAccess", "unused"})
public final class ActivityDebugviewBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView log;

    // Private; bind supplies a log view that has already been checked for null.
    private ActivityDebugviewBinding(@NonNull ScrollView rootView, @NonNull TextView log) {
        this.rootView = rootView;
        this.log = log;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the ScrollView root. Attaching, if
        // requested, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_debugview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, any failure reports R.id.log as the absent id.
            id = R.id.log;
            TextView log = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (log == null) {
                break missingId;
            }

            // Casting to ScrollView throws ClassCastException when the bound root is of another
            // type.
            return new ActivityDebugviewBinding((ScrollView) rootView, log);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
