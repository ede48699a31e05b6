/*
 * Binds the customer_search layout, a LinearLayout root with input fields, a list, a chip, a
 * button and titles. Views are located by bind, which both inflate overloads call after inflating.
 * bind checks twelve child ids in a fixed order, stops at the first one missing and throws with
 * its resource name. Only if all twelve are found does it cast the root and construct the
 * immutable binding.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class CustomerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is final and non-null once bind returns. Callers can use it
   * without checking.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout dlsDialogContainer;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final EditText edtxtemail;

  @NonNull
  public final EditText edtxtpartyfname;

  @NonNull
  public final EditText edtxtphonenumber;

  @NonNull
  public final Chip emptyElement;

  @NonNull
  public final LinearLayout newCustomerHolder;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final EditText searchcontacts;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  /**
   * The constructor is private and does no checking of its own. It relies on bind having found
   * every view before it is called.
   */
  private CustomerSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText address,
      @NonNull LinearLayout dlsDialogContainer, @NonNull MaterialButton done,
      @NonNull EditText edtxtemail, @NonNull EditText edtxtpartyfname,
      @NonNull EditText edtxtphonenumber, @NonNull Chip emptyElement,
      @NonNull LinearLayout newCustomerHolder, @NonNull RecyclerView rvCustomer,
      @NonNull EditText searchcontacts, @NonNull TextView title, @NonNull TextView title1) {
    this.rootView = rootView;
    this.address = address;
    this.dlsDialogContainer = dlsDialogContainer;
    this.done = done;
    this.edtxtemail = edtxtemail;
    this.edtxtpartyfname = edtxtpartyfname;
    this.edtxtphonenumber = edtxtphonenumber;
    this.emptyElement = emptyElement;
    this.newCustomerHolder = newCustomerHolder;
    this.rvCustomer = rvCustomer;
    this.searchcontacts = searchcontacts;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout inflated from customer_search, not any of the child containers such
    // as dlsDialogContainer.
    return rootView;
  }

  @NonNull
  public static CustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the caller gets a detached root to
    // place themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added with addView below when requested. This
    // means attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.customer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. id is reassigned before each
    // search, so at the exit it still names the view that was not found.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // This is the one lookup whose resource id uses underscores (dls_dialog_container), while
      // the field name is camelCase. Renaming the id in the layout requires changing this line.
      id = R.id.dls_dialog_container;
      LinearLayout dlsDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dlsDialogContainer == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edtxtemail;
      EditText edtxtemail = ViewBindings.findChildViewById(rootView, id);
      if (edtxtemail == null) {
        break missingId;
      }

      id = R.id.edtxtpartyfname;
      EditText edtxtpartyfname = ViewBindings.findChildViewById(rootView, id);
      if (edtxtpartyfname == null) {
        break missingId;
      }

      id = R.id.edtxtphonenumber;
      EditText edtxtphonenumber = ViewBindings.findChildViewById(rootView, id);
      if (edtxtphonenumber == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      Chip emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.newCustomerHolder;
      LinearLayout newCustomerHolder = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerHolder == null) {
        break missingId;
      }

      id = R.id.rvCustomer;
      RecyclerView rvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.searchcontacts;
      EditText searchcontacts = ViewBindings.findChildViewById(rootView, id);
      if (searchcontacts == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The root cast comes only after all twelve lookups. A root of the wrong type with all
      // children present throws ClassCastException, while a missing child is reported first as a
      // NullPointerException.
      return new CustomerSearchBinding((LinearLayout) rootView, address, dlsDialogContainer, done,
          edtxtemail, edtxtpartyfname, edtxtphonenumber, emptyElement, newCustomerHolder,
          rvCustomer, searchcontacts, title, title1);
    }
    // Example: if only title1 is absent, the eleven earlier lookups pass and the message names the
    // title1 entry. If several are absent, only the earliest in this order appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
