/*
 * Binds the customer_bottom_sheet layout: a RelativeLayout root holding eight TextViews and an
 * included grabber handle. inflate creates the view tree and passes it to bind. bind resolves each
 * child by id in a fixed order and wraps the grabber in its own binding. It returns an instance
 * only when every lookup succeeds; otherwise it throws with the resource name of the first missing
 * id. All fields are final, so the binding is fixed once built.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

public final class CustomerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addEntry;

  @NonNull
  public final TextView callparty;

  @NonNull
  public final TextView entries;

  /**
   * Holds a GrabberHandleBinding rather than a View. bind builds it from the view found under
   * R.id.grabber.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final TextView intrapartyTransfer;

  /**
   * This is the same object as rootView and getRoot(). bind casts the root into this slot without
   * any lookup.
   */
  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final TextView partyedit;

  @NonNull
  public final TextView payments;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final TextView sendbalance;

  /**
   * The private constructor only stores the references. All checking happens in bind before it is
   * called.
   */
  private CustomerBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull TextView addEntry,
      @NonNull TextView callparty, @NonNull TextView entries, @NonNull GrabberHandleBinding grabber,
      @NonNull TextView intrapartyTransfer, @NonNull RelativeLayout mainViewPager,
      @NonNull TextView partyedit, @NonNull TextView payments, @NonNull TextView reminder,
      @NonNull TextView sendbalance) {
    this.rootView = rootView;
    this.addEntry = addEntry;
    this.callparty = callparty;
    this.entries = entries;
    this.grabber = grabber;
    this.intrapartyTransfer = intrapartyTransfer;
    this.mainViewPager = mainViewPager;
    this.partyedit = partyedit;
    this.payments = payments;
    this.reminder = reminder;
    this.sendbalance = sendbalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the caller decides where the detached root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added by hand afterwards. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.customer_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break from any check lands on the error path
    // with id naming exactly the view that was absent.
    missingId: {
      id = R.id.addEntry;
      TextView addEntry = ViewBindings.findChildViewById(rootView, id);
      if (addEntry == null) {
        break missingId;
      }

      id = R.id.callparty;
      TextView callparty = ViewBindings.findChildViewById(rootView, id);
      if (callparty == null) {
        break missingId;
      }

      id = R.id.entries;
      TextView entries = ViewBindings.findChildViewById(rootView, id);
      if (entries == null) {
        break missingId;
      }

      id = R.id.grabber;
      // The grabber is first found as a plain View, so a missing one takes the same missing-id
      // path as the other views. Only then is it handed to GrabberHandleBinding.bind.
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.intrapartyTransfer;
      TextView intrapartyTransfer = ViewBindings.findChildViewById(rootView, id);
      if (intrapartyTransfer == null) {
        break missingId;
      }

      // This cast happens midway through the checks. Suppose the root is not a RelativeLayout and
      // addEntry through intrapartyTransfer are all present. Then a ClassCastException is thrown
      // here, before partyedit is looked up.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.partyedit;
      TextView partyedit = ViewBindings.findChildViewById(rootView, id);
      if (partyedit == null) {
        break missingId;
      }

      id = R.id.payments;
      TextView payments = ViewBindings.findChildViewById(rootView, id);
      if (payments == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.sendbalance;
      TextView sendbalance = ViewBindings.findChildViewById(rootView, id);
      if (sendbalance == null) {
        break missingId;
      }

      return new CustomerBottomSheetBinding((RelativeLayout) rootView, addEntry, callparty,
          entries, binding_grabber, intrapartyTransfer, mainViewPager, partyedit, payments,
          reminder, sendbalance);
    }
    // Example: if only reminder is missing, the six earlier lookups succeed and the message ends
    // with the entry name reminder. sendbalance is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
