/*
 * Binds the views of the activity_capture layout into typed fields. The layout is a FrameLayout
 * root holding a camera PreviewView, a CropImageView, an MLTextOverlay and three floating action
 * buttons. inflate builds the view tree and passes its root to bind. bind looks up the eight child
 * ids in order and constructs the instance only when all are present; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import os.pokledlite.MLTextOverlay;
import os.pokledlite.R;

@SuppressWarnings({"CanBeFinal", "WeakerAccess", "unused"})
public final class ActivityCaptureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton crop;

    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final LinearLayout linearLayout10;

    // MLTextOverlay is a class of this app, so the layout must declare that exact class for this
    // id or the cast in bind fails.
    @NonNull
    public final MLTextOverlay mlTextOverlay;

    @NonNull
    public final RelativeLayout previewHolder;

    @NonNull
    public final FloatingActionButton rotate;

    @NonNull
    public final FloatingActionButton snap;

    // Bound from R.id.view_finder; the layout id uses an underscore while the field name is camel
    // case.
    @NonNull
    public final PreviewView viewFinder;

    // Private; only bind calls it, after checking every reference for null.
    private ActivityCaptureBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton crop,
            @NonNull CropImageView cropImageView, @NonNull LinearLayout linearLayout10,
            @NonNull MLTextOverlay mlTextOverlay, @NonNull RelativeLayout previewHolder,
            @NonNull FloatingActionButton rotate, @NonNull FloatingActionButton snap,
            @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.crop = crop;
        this.cropImageView = cropImageView;
        this.linearLayout10 = linearLayout10;
        this.mlTextOverlay = mlTextOverlay;
        this.previewHolder = previewHolder;
        this.rotate = rotate;
        this.snap = snap;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    // Same as inflating with no parent and without attaching.
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root instead of parent.
        // Attaching is done by hand afterwards, and attachToParent true with a null parent would
        // throw at addView.
        View root = inflater.inflate(R.layout.activity_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCaptureBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the error path below, with id still set to the id just
        // searched.
        missingId: {
            id = R.id.crop;
            FloatingActionButton crop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (crop == null) {
                break missingId;
            }

            id = R.id.cropImageView;
            CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(rootView, id);
            if (cropImageView == null) {
                break missingId;
            }

            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout10 == null) {
                break missingId;
            }

            id = R.id.mlTextOverlay;
            MLTextOverlay mlTextOverlay = (MLTextOverlay) ViewBindings.findChildViewById(rootView, id);
            if (mlTextOverlay == null) {
                break missingId;
            }

            id = R.id.previewHolder;
            RelativeLayout previewHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (previewHolder == null) {
                break missingId;
            }

            id = R.id.rotate;
            FloatingActionButton rotate = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (rotate == null) {
                break missingId;
            }

            id = R.id.snap;
            FloatingActionButton snap = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (snap == null) {
                break missingId;
            }

            // The layout id is view_finder while the field is viewFinder, so renaming either side
            // must keep this lookup in step.
            id = R.id.view_finder;
            PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // The FrameLayout cast of the root runs only after all eight lookups pass, so a root
            // of another type surfaces as ClassCastException at this point.
            return new ActivityCaptureBinding((FrameLayout) rootView, crop, cropImageView,
                    linearLayout10, mlTextOverlay, previewHolder, rotate, snap, viewFinder);
        }
        // Reached only through a break. For example, if crop and cropImageView exist but
        // linearLayout10 does not, id is R.id.linearLayout10 and the message carries its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
