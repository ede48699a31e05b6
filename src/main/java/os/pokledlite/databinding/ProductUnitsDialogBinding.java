/*
 * Binds the product_units_dialog layout, a FrameLayout with cancel and save buttons, a list, a
 * title and a name input, to final typed fields. The inflate overloads create the tree and pass it
 * to bind. bind checks five children in order and either builds the holder or throws with the
 * first missing id. The list is looked up with the same rv_product_type id as in the product type
 * dialog; each lookup is scoped to its own root.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class ProductUnitsDialogBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btCancel;

    @NonNull
    public final MaterialButton btSave;

    /**
     * Found through R.id.rv_product_type, the same id that ProductTypeDialogBinding uses for its
     * list.
     */
    @NonNull
    public final RecyclerView rvProductType;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText unitName;

    private ProductUnitsDialogBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btCancel,
                                      @NonNull MaterialButton btSave, @NonNull RecyclerView rvProductType,
                                      @NonNull TextView title, @NonNull EditText unitName) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btSave = btSave;
        this.rvProductType = rvProductType;
        this.title = title;
        this.unitName = unitName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the result is detached and has no parent layout params.
     */
    @NonNull
    public static ProductUnitsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself. When attachToParent is true, the view is added through
     * parent.addView, so parent must not be null.
     */
    @NonNull
    public static ProductUnitsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_units_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of checks: bt_cancel, bt_save, rv_product_type, title, unitName. Only the first
     * failing id appears in the exception.
     */
    @NonNull
    public static ProductUnitsDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break skips the constructor call and lands on the throw with id still naming the
        // missing view.
        missingId: {
            id = R.id.bt_cancel;
            MaterialButton btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_save;
            MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = R.id.rv_product_type;
            RecyclerView rvProductType = ViewBindings.findChildViewById(rootView, id);
            if (rvProductType == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unitName;
            EditText unitName = ViewBindings.findChildViewById(rootView, id);
            if (unitName == null) {
                break missingId;
            }

            // Reached only with all five views non-null, and only if the root really is a
            // FrameLayout.
            return new ProductUnitsDialogBinding((FrameLayout) rootView, btCancel, btSave, rvProductType, title,
                    unitName);
        }
        // Converts the failing numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
