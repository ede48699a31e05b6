/*
 * Holds the views of one product_type_item entry, whose root is a FrameLayout, as final typed
 * fields. inflate builds the tree and passes it to bind. bind requires four children and reports
 * the first missing one by resource name.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class ProductTypeItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * An AppCompatImageView, so callers can use its image and tint methods without a cast.
     */
    @NonNull
    public final AppCompatImageView ivDelete;

    /**
     * Typed as a plain View, so callers need a cast before using any TextView methods on it.
     */
    @NonNull
    public final View textView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvProductType;

    private ProductTypeItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivDelete,
                                   @NonNull View textView, @NonNull TextView tvDescription,
                                   @NonNull TextView tvProductType) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.textView = textView;
        this.tvDescription = tvDescription;
        this.tvProductType = tvProductType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached entry; the caller is responsible for adding getRoot to a container.
     */
    @NonNull
    public static ProductTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only shapes the layout params. It is attached through addView, which
     * requires a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ProductTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go ivDelete, textView, tvDescription, tvProductType, and the first null one ends the
     * search.
     */
    @NonNull
    public static ProductTypeItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break here lands on the throw with id naming the absent view. For example, a missing
        // tv_description produces a message naming that id.
        missingId: {
            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.textView;
            View textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_product_type;
            TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
            if (tvProductType == null) {
                break missingId;
            }

            return new ProductTypeItemBinding((FrameLayout) rootView, ivDelete, textView, tvDescription, tvProductType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
