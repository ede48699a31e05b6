/*
 * Binds the activity_chooseapp_language layout into typed fields. The layout is a RelativeLayout
 * root with two MaterialButtons, a RecyclerView, a title TextView and a logo image. Both inflate
 * variants end in bind, which finds the five child ids in order and builds the instance, or throws
 * NullPointerException naming the first id it could not find.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

@SuppressWarnings({"CanBeFinal", "WeakerAccess", "unused"})
public final class ActivityChooseappLanguageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btOtherLanguage;

    @NonNull
    public final MaterialButton btWorldLanguage;

    // Only the RecyclerView itself is bound here; bind sets nothing on it, such as an adapter or
    // layout manager.
    @NonNull
    public final RecyclerView rvLanguages;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatImageView topLogo;

    // Private; reached only from bind, with views already checked for null.
    private ActivityChooseappLanguageBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btOtherLanguage, @NonNull MaterialButton btWorldLanguage,
            @NonNull RecyclerView rvLanguages, @NonNull TextView title,
            @NonNull AppCompatImageView topLogo) {
        this.rootView = rootView;
        this.btOtherLanguage = btOtherLanguage;
        this.btWorldLanguage = btWorldLanguage;
        this.rvLanguages = rvLanguages;
        this.title = title;
        this.topLogo = topLogo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseappLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseappLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root; parent only
        // supplies layout parameters here.
        View root = inflater.inflate(R.layout.activity_chooseapp_language, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseappLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Layout ids with underscores, such as bt_otherLanguage and rv_languages, map to
            // camel-case fields; the lookup order decides which absent id is reported first.
            id = R.id.bt_otherLanguage;
            MaterialButton btOtherLanguage = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btOtherLanguage == null) {
                break missingId;
            }

            id = R.id.bt_worldLanguage;
            MaterialButton btWorldLanguage = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btWorldLanguage == null) {
                break missingId;
            }

            id = R.id.rv_languages;
            RecyclerView rvLanguages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvLanguages == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.topLogo;
            AppCompatImageView topLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (topLogo == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs last, after all five children are found.
            return new ActivityChooseappLanguageBinding((RelativeLayout) rootView, btOtherLanguage,
                    btWorldLanguage, rvLanguages, title, topLogo);
        }
        // Example: if both buttons are found but rv_languages is not, id still holds
        // R.id.rv_languages here and the exception message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
