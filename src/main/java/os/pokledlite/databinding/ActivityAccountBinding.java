/*
 * Ties the views of the activity_account layout to typed fields so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up each child id in
 * a fixed order and builds the instance only when every one is found. The instance holds no other
 * state: getRoot returns the root, and each child is a public final field set once in the private
 * constructor.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

/**
 * Instances are only built by bind after every lookup has succeeded, so no public field of an
 * existing instance is null.
 */
@SuppressWarnings({"CanBeFinal", "WeakerAccess", "unused"})
public final class ActivityAccountBinding implements ViewBinding {
    // bind casts the passed view to RelativeLayout, so binding a root of another type fails with
    // ClassCastException.
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final ProgressBar accountProgress;

    @NonNull
    public final LinearLayout bottomPart;

    @NonNull
    public final TextView datatier;

    @NonNull
    public final TextView deleteAccount;

    @NonNull
    public final TextView deviceCount;

    @NonNull
    public final TextView expiryDate;

    @NonNull
    public final LinearLayout features;

    @NonNull
    public final TextView googlePlay;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final FrameLayout personBorder;

    // Typed as the CircleImageView library class, so the layout must use that class for this id or
    // the cast in bind throws ClassCastException.
    @NonNull
    public final CircleImageView profilepic;

    @NonNull
    public final TextView purchaseDate;

    @NonNull
    public final TextView regDate;

    @NonNull
    public final TextView showDevices;

    @NonNull
    public final TextView skuDetails;

    @NonNull
    public final AppCompatImageView takePicture;

    @NonNull
    public final MaterialButton upgrade;

    @NonNull
    public final ScrollView userDataContainer;

    // Private, so instances come only from bind, which has already checked every argument for
    // null; it stores references and does no lookups of its own.
    private ActivityAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountName,
            @NonNull ProgressBar accountProgress, @NonNull LinearLayout bottomPart,
            @NonNull TextView datatier, @NonNull TextView deleteAccount,
            @NonNull TextView deviceCount, @NonNull TextView expiryDate,
            @NonNull LinearLayout features, @NonNull TextView googlePlay,
            @NonNull LinearLayout linearLayout2, @NonNull FrameLayout personBorder,
            @NonNull CircleImageView profilepic, @NonNull TextView purchaseDate,
            @NonNull TextView regDate, @NonNull TextView showDevices, @NonNull TextView skuDetails,
            @NonNull AppCompatImageView takePicture, @NonNull MaterialButton upgrade,
            @NonNull ScrollView userDataContainer) {
        this.rootView = rootView;
        this.accountName = accountName;
        this.accountProgress = accountProgress;
        this.bottomPart = bottomPart;
        this.datatier = datatier;
        this.deleteAccount = deleteAccount;
        this.deviceCount = deviceCount;
        this.expiryDate = expiryDate;
        this.features = features;
        this.googlePlay = googlePlay;
        this.linearLayout2 = linearLayout2;
        this.personBorder = personBorder;
        this.profilepic = profilepic;
        this.purchaseDate = purchaseDate;
        this.regDate = regDate;
        this.showDevices = showDevices;
        this.skuDetails = skuDetails;
        this.takePicture = takePicture;
        this.upgrade = upgrade;
        this.userDataContainer = userDataContainer;
    }

    // Returns the narrowed RelativeLayout type instead of View, which the ViewBinding interface
    // allows through a covariant return.
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    // Same as the three-argument inflate with no parent and no attaching, so no parent supplies
    // layout parameters for the root.
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // parent only supplies layout parameters for the root here; when attachToParent is true it
    // must be non-null, because parent.addView is called on it directly.
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which is what bind
        // needs; attaching through the inflater would return parent instead.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToParent) {
            // Adding by hand keeps root pointing at the layout root while still appending it as
            // the last child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    // Works on any view inflated from this layout. It throws NullPointerException naming the first
    // absent id, or ClassCastException if a found view has a different class.
    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found.
        int id;
        // Labeled block: each failed lookup breaks out to the shared error path, and only a run
        // where every lookup succeeds reaches the return inside it.
        missingId: {
            id = R.id.accountName;
            // Each lookup follows the same pattern; the order only decides which id is reported
            // when several are absent.
            TextView accountName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            // Example: if accountName is found but accountProgress is not, id is
            // R.id.accountProgress at the break and the exception names that entry.
            id = R.id.accountProgress;
            ProgressBar accountProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (accountProgress == null) {
                break missingId;
            }

            id = R.id.bottomPart;
            LinearLayout bottomPart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomPart == null) {
                break missingId;
            }

            id = R.id.datatier;
            TextView datatier = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (datatier == null) {
                break missingId;
            }

            id = R.id.deleteAccount;
            TextView deleteAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteAccount == null) {
                break missingId;
            }

            id = R.id.deviceCount;
            TextView deviceCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deviceCount == null) {
                break missingId;
            }

            id = R.id.expiryDate;
            TextView expiryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expiryDate == null) {
                break missingId;
            }

            id = R.id.features;
            LinearLayout features = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (features == null) {
                break missingId;
            }

            id = R.id.googlePlay;
            TextView googlePlay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (googlePlay == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.personBorder;
            FrameLayout personBorder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (personBorder == null) {
                break missingId;
            }

            id = R.id.profilepic;
            CircleImageView profilepic = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (profilepic == null) {
                break missingId;
            }

            id = R.id.purchaseDate;
            TextView purchaseDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (purchaseDate == null) {
                break missingId;
            }

            id = R.id.regDate;
            TextView regDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (regDate == null) {
                break missingId;
            }

            id = R.id.showDevices;
            TextView showDevices = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showDevices == null) {
                break missingId;
            }

            id = R.id.skuDetails;
            TextView skuDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (skuDetails == null) {
                break missingId;
            }

            id = R.id.takePicture;
            AppCompatImageView takePicture = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (takePicture == null) {
                break missingId;
            }

            id = R.id.upgrade;
            MaterialButton upgrade = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (upgrade == null) {
                break missingId;
            }

            id = R.id.userDataContainer;
            ScrollView userDataContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (userDataContainer == null) {
                break missingId;
            }

            // The root cast runs only after all nineteen child lookups succeed, so a root of the
            // wrong type shows up as ClassCastException only at this point.
            return new ActivityAccountBinding((RelativeLayout) rootView, accountName,
                    accountProgress, bottomPart, datatier, deleteAccount, deviceCount, expiryDate,
                    features, googlePlay, linearLayout2, personBorder, profilepic, purchaseDate,
                    regDate, showDevices, skuDetails, takePicture, upgrade, userDataContainer);
        }
        // getResourceName turns the numeric id into a readable name of the form package:type/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never hold a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
