/*
 * Binds the views of the product_dialog layout to typed fields so callers can reach them without
 * repeated lookups. A caller gets an instance from one of the inflate overloads, which build the
 * view tree and pass its root to bind, or from bind on a tree that is already inflated. bind looks
 * up eight required children in a fixed order. It either builds the holder or throws, naming the
 * first child it could not find. Every field is final and set once in the private constructor, so
 * a binding keeps referring to the tree it was built from.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import os.pokledlite.R;

public final class ProductDialogBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and returned by getRoot with its concrete
     * FrameLayout type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton addproduct;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final MaterialButton done;

    @NonNull
    public final EditText edSearchProduct;

    @NonNull
    public final TextView emptyElement;

    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final FloatingActionButton scanitems;

    @NonNull
    public final TextView title;

    private ProductDialogBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton addproduct,
                                 @NonNull LinearLayout bottomContainer, @NonNull MaterialButton done,
                                 @NonNull EditText edSearchProduct, @NonNull TextView emptyElement,
                                 @NonNull RecyclerView rvProducts, @NonNull FloatingActionButton scanitems,
                                 @NonNull TextView title) {
        this.rootView = rootView;
        this.addproduct = addproduct;
        this.bottomContainer = bottomContainer;
        this.done = done;
        this.edSearchProduct = edSearchProduct;
        this.emptyElement = emptyElement;
        this.rvProducts = rvProducts;
        this.scanitems = scanitems;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and is not attached; the
     * caller has to add getRoot to a container itself.
     */
    @NonNull
    public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
     * params, and the view is then added by hand. A true attachToParent needs a non-null parent,
     * because parent.addView is called on it directly.
     */
    @NonNull
    public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when every listed id is found among rootView's descendants and
     * rootView is a FrameLayout. Otherwise it throws NullPointerException for a missing view, or
     * ClassCastException from the cast.
     */
    @NonNull
    public static ProductDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break leaves this block and skips the return, so control reaches the throw with id
        // still set to the view that was not found. For example, if addproduct is found but
        // bottomContainer is not, id is R.id.bottomContainer and the message names that resource.
        missingId: {
            id = R.id.addproduct;
            MaterialButton addproduct = ViewBindings.findChildViewById(rootView, id);
            if (addproduct == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.done;
            MaterialButton done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.edSearchProduct;
            EditText edSearchProduct = ViewBindings.findChildViewById(rootView, id);
            if (edSearchProduct == null) {
                break missingId;
            }

            id = R.id.emptyElement;
            TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
            if (emptyElement == null) {
                break missingId;
            }

            id = R.id.rv_products;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.scanitems;
            FloatingActionButton scanitems = ViewBindings.findChildViewById(rootView, id);
            if (scanitems == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all eight lookups have returned non-null views.
            return new ProductDialogBinding((FrameLayout) rootView, addproduct, bottomContainer, done,
                    edSearchProduct, emptyElement, rvProducts, scanitems, title);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
