/*
 * Wraps one inflated product_item row, whose root is a LinearLayout, and exposes its nine required
 * children as final typed fields, among them a CircleImageView. inflate creates the tree and
 * delegates to bind. bind checks each child in the order the fields are declared and stops at the
 * first one that is absent. A caller holding an existing row view can call bind directly to get
 * the same holder without inflating again.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class ProductItemBinding implements ViewBinding {
    /**
     * The row's own LinearLayout, returned by getRoot so it can be placed in a list or container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView barcode;

    @NonNull
    public final ImageView editAction;

    /**
     * Typed as a LinearLayout, so callers get a container here, not an image view.
     */
    @NonNull
    public final LinearLayout ivEditProduct;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final CircleImageView productPic;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProduct;

    @NonNull
    public final TextView upcCode;

    private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView barcode,
                               @NonNull ImageView editAction, @NonNull LinearLayout ivEditProduct,
                               @NonNull LinearLayout mainContainer, @NonNull CircleImageView productPic,
                               @NonNull TextView tvDescription, @NonNull TextView tvPrice,
                               @NonNull TextView tvProduct, @NonNull TextView upcCode) {
        this.rootView = rootView;
        this.barcode = barcode;
        this.editAction = editAction;
        this.ivEditProduct = ivEditProduct;
        this.mainContainer = mainContainer;
        this.productPic = productPic;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
        this.tvProduct = tvProduct;
        this.upcCode = upcCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached row with no parent layout params. The caller must attach getRoot before
     * it is shown.
     */
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout params. Attaching happens afterwards
     * through addView, which throws if attachToParent is true while parent is null.
     */
    @NonNull
    public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, so when several views are absent only the first one, starting
     * from barcode, is reported. A root that is not a LinearLayout fails at the final cast, after
     * every lookup has passed.
     */
    @NonNull
    public static ProductItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break jumps straight to the throw below the block. For example, a layout without
        // tv_price fails after tv_description is found, and the message names tv_price.
        missingId: {
            id = R.id.barcode;
            AppCompatImageView barcode = ViewBindings.findChildViewById(rootView, id);
            if (barcode == null) {
                break missingId;
            }

            id = R.id.editAction;
            ImageView editAction = ViewBindings.findChildViewById(rootView, id);
            if (editAction == null) {
                break missingId;
            }

            id = R.id.iv_edit_product;
            LinearLayout ivEditProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivEditProduct == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.productPic;
            CircleImageView productPic = ViewBindings.findChildViewById(rootView, id);
            if (productPic == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_product;
            TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }

            id = R.id.upcCode;
            TextView upcCode = ViewBindings.findChildViewById(rootView, id);
            if (upcCode == null) {
                break missingId;
            }

            // All nine lookups succeeded, so every constructor argument is non-null, which the
            // field annotations promise.
            return new ProductItemBinding((LinearLayout) rootView, barcode, editAction, ivEditProduct, mainContainer,
                    productPic, tvDescription, tvPrice, tvProduct, upcCode);
        }
        // Builds a readable name from the id left by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
