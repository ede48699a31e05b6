/*
 * Binds the productquantity_edit_dialog layout, whose root is a RelativeLayout, to final typed
 * fields covering two buttons, a quantity input, two chips, a count label and their containers.
 * inflate builds the tree and passes it to bind. bind looks up each required child in order and
 * throws at the first one it cannot find. One field, mainViewPager, is not looked up at all: it is
 * the root cast to RelativeLayout, so it and getRoot return the same object.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class ProductquantityEditDialogBinding implements ViewBinding {
    /**
     * Same object as mainViewPager, because bind passes the cast root for both constructor
     * parameters.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnok;

    @NonNull
    public final EditText edQuantity;

    /**
     * Always identical to the root, so changes made through it affect the whole dialog view.
     */
    @NonNull
    public final RelativeLayout mainViewPager;

    @NonNull
    public final View okCancelSaperator;

    @NonNull
    public final LinearLayout priceChooser;

    @NonNull
    public final LinearLayout qContainer;

    /**
     * One of two Chip fields in priceChooser's part of the layout. The other is txtRetailPrice.
     */
    @NonNull
    public final Chip txtPrice;

    @NonNull
    public final Chip txtRetailPrice;

    @NonNull
    public final TextView txtcount;

    private ProductquantityEditDialogBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnCancel,
                                             @NonNull MaterialButton btnok, @NonNull EditText edQuantity,
                                             @NonNull RelativeLayout mainViewPager,
                                             @NonNull View okCancelSaperator,
                                             @NonNull LinearLayout priceChooser, @NonNull LinearLayout qContainer,
                                             @NonNull Chip txtPrice, @NonNull Chip txtRetailPrice,
                                             @NonNull TextView txtcount) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnok = btnok;
        this.edQuantity = edQuantity;
        this.mainViewPager = mainViewPager;
        this.okCancelSaperator = okCancelSaperator;
        this.priceChooser = priceChooser;
        this.qContainer = qContainer;
        this.txtPrice = txtPrice;
        this.txtRetailPrice = txtRetailPrice;
        this.txtcount = txtcount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the tree with no parent. The caller attaches getRoot wherever the dialog content
     * belongs.
     */
    @NonNull
    public static ProductquantityEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout params. Attaching is done with addView
     * afterwards, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ProductquantityEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.productquantity_edit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Failure order follows the code: a missing btnCancel, btnok or edQuantity is reported first.
     * Only after those three pass does a root that is not a RelativeLayout throw
     * ClassCastException, before any later lookups run.
     */
    @NonNull
    public static ProductquantityEditDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each break skips the return and lands on the throw with id set to the view just searched
        // for. For example, with no txtRetailPrice the message names R.id.txtRetailPrice.
        missingId: {
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnok;
            MaterialButton btnok = ViewBindings.findChildViewById(rootView, id);
            if (btnok == null) {
                break missingId;
            }

            id = R.id.edQuantity;
            EditText edQuantity = ViewBindings.findChildViewById(rootView, id);
            if (edQuantity == null) {
                break missingId;
            }

            // The root layout itself is exposed as mainViewPager.
            RelativeLayout mainViewPager = (RelativeLayout) rootView;

            id = R.id.okCancelSaperator;
            View okCancelSaperator = ViewBindings.findChildViewById(rootView, id);
            if (okCancelSaperator == null) {
                break missingId;
            }

            id = R.id.priceChooser;
            LinearLayout priceChooser = ViewBindings.findChildViewById(rootView, id);
            if (priceChooser == null) {
                break missingId;
            }

            id = R.id.qContainer;
            LinearLayout qContainer = ViewBindings.findChildViewById(rootView, id);
            if (qContainer == null) {
                break missingId;
            }

            id = R.id.txtPrice;
            Chip txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txtRetailPrice;
            Chip txtRetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtRetailPrice == null) {
                break missingId;
            }

            id = R.id.txtcount;
            TextView txtcount = ViewBindings.findChildViewById(rootView, id);
            if (txtcount == null) {
                break missingId;
            }

            // mainViewPager appears twice because it fills both the private root and the public
            // field.
            return new ProductquantityEditDialogBinding(mainViewPager, btnCancel, btnok, edQuantity,
                    mainViewPager, okCancelSaperator, priceChooser, qContainer, txtPrice, txtRetailPrice,
                    txtcount);
        }
        // Only ids that were actually searched can reach here, so the root id never appears in
        // this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
