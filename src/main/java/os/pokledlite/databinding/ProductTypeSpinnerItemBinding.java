/*
 * Binds the single-child product_type_spinner_item layout, a FrameLayout holding one TextView.
 * Rows are created through inflate, or existing views are wrapped through bind, which throws if
 * the text view is absent.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class ProductTypeSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child bound for this layout.
     */
    @NonNull
    public final TextView tvProductType;

    private ProductTypeSpinnerItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvProductType) {
        this.rootView = rootView;
        this.tvProductType = tvProductType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a row with no parent layout params and leaves it unattached.
     */
    @NonNull
    public static ProductTypeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the row to the parent by hand when asked, because inflation itself never attaches. A
     * true attachToParent therefore needs a non-null parent.
     */
    @NonNull
    public static ProductTypeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_type_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductTypeSpinnerItemBinding bind(@NonNull View rootView) {
        // Holds the id being checked so the throw below can name it.
        int id;
        // With just one lookup, a break always means tv_product_type was not found, and that is
        // the id reported.
        missingId: {
            id = R.id.tv_product_type;
            TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
            if (tvProductType == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ProductTypeSpinnerItemBinding((FrameLayout) rootView, tvProductType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
