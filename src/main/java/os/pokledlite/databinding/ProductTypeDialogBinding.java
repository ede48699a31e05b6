/*
 * Binds the product_type_dialog layout, a FrameLayout holding two buttons, two text inputs, a list
 * and a title, to final typed fields. The inflate overloads create the tree and hand its root to
 * bind. bind resolves the six children one after another and either builds the holder or throws,
 * naming the first absent id. Shared ids such as title are searched only under the given root, so
 * identically named views in other layouts do not interfere.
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

public final class ProductTypeDialogBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btCancel;

    @NonNull
    public final MaterialButton btSave;

    /**
     * One of two EditText fields in this dialog. The other is search.
     */
    @NonNull
    public final EditText productTypeName;

    @NonNull
    public final RecyclerView rvProductType;

    @NonNull
    public final EditText search;

    @NonNull
    public final TextView title;

    private ProductTypeDialogBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btCancel,
                                     @NonNull MaterialButton btSave, @NonNull EditText productTypeName,
                                     @NonNull RecyclerView rvProductType, @NonNull EditText search,
                                     @NonNull TextView title) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btSave = btSave;
        this.productTypeName = productTypeName;
        this.rvProductType = rvProductType;
        this.search = search;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    @NonNull
    public static ProductTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false here, so the parent supplies layout params only. When
     * attachToParent is true, the parent must be non-null for the addView call.
     */
    @NonNull
    public static ProductTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_type_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Either returns a complete holder or throws. The only partial outcome is an exception naming
     * the first missing id, or a ClassCastException if the root is not a FrameLayout.
     */
    @NonNull
    public static ProductTypeDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw, with
        // id holding the view that was not found.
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

            id = R.id.productTypeName;
            EditText productTypeName = ViewBindings.findChildViewById(rootView, id);
            if (productTypeName == null) {
                break missingId;
            }

            id = R.id.rv_product_type;
            RecyclerView rvProductType = ViewBindings.findChildViewById(rootView, id);
            if (rvProductType == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six views were found.
            return new ProductTypeDialogBinding((FrameLayout) rootView, btCancel, btSave, productTypeName,
                    rvProductType, search, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
