package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.pokledlite.R;

/**
 * A view binding class for the layout res/layout/entry_context_menu.xml.
 * The class have a static method {@link #inflate} which inflates a new layout
 * resource into a new view object, and a static method {@link #bind} to bind
 * a view to the view object.
 */
public final class EntryContextMenuBinding implements ViewBinding {

  /**
   * The root view object which is the view owns this binding.
   */
  @NonNull()
  private final RelativeLayout rootView;

  /**
   * A view field which bound with the view data of id "@+id/delete".
   */
  @NonNull()
  public final TextView delete;

  /**
   * A view field which bound with the view data of id "@+id/edit".
   */
  @NonNull()
  public final TextView edit;

  /**
   * A view field which bound with the view data of id "@+id/grabber".
   */
  @NonNull()
  public final View grabber;

  /**
   * A view field which bound with the view data of id "@+id/iob".
   */
  @NonNull()
  public final TextView iob;

  /**
   * A view field which bound with the view data of id "@+id/mainViewPager".
   */
  @NonNull()
  public final RelativeLayout mainViewPager;

  /**
   * A view field which bound with the view data of id "@+id/paymentContainer".
   */
  @NonNull()
  public final CardView paymentContainer;

  /**
   * A view field which bound with the view data of id "@+id/paymentDetails".
   */
  @NonNull()
  public final TextView paymentDetails;

  /**
   * A view field which bound with the view data of id "@+id/receipt".
   */
  @NonNull()
  public final TextView receipt;

  /**
   * A view field which bound with the view data of id "@+id/receiptPdf".
   */
  @NonNull()
  public final TextView receiptPdf;

  /**
   * A view field which bound with the view data of id "@+id/reminder".
   */
  @NonNull()
  public final TextView reminder;

  /**
   * A view field which bound with the view data of id "@+id/sendForApproval".
   */
  @NonNull()
  public final TextView sendForApproval;

  /**
   * A view field which bound with the view data of id "@+id/share".
   */
  @NonNull()
  public final TextView share;

  /**
   * A view field which bound with the view data of id "@+id/showallentry".
   */
  @NonNull()
  public final TextView showallentry;

  /**
   * A view field which bound with the view data of id "@+id/txtPaymentDetails".
   */
  @NonNull()
  public final TextView txtPaymentDetails;

  /**
   * A view field which bound with the view data of id "@+id/viewsubentry".
   */
  @NonNull()
  public final TextView viewsubentry;

  /**
   * Private; only bind calls this, after every lookup has succeeded. The rootView and
   * mainViewPager arguments are the same object.
   */
  private EntryContextMenuBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView delete, @NonNull final TextView edit, @NonNull final View grabber,
      @NonNull final TextView iob, @NonNull final RelativeLayout mainViewPager,
      @NonNull final CardView paymentContainer, @NonNull final TextView paymentDetails,
      @NonNull final TextView receipt, @NonNull final TextView receiptPdf,
      @NonNull final TextView reminder, @NonNull final TextView sendForApproval,
      @NonNull final TextView share, @NonNull final TextView showallentry,
      @NonNull final TextView txtPaymentDetails, @NonNull final TextView viewsubentry) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
    this.grabber = grabber;
    this.iob = iob;
    this.mainViewPager = mainViewPager;
    this.paymentContainer = paymentContainer;
    this.paymentDetails = paymentDetails;
    this.receipt = receipt;
    this.receiptPdf = receiptPdf;
    this.reminder = reminder;
    this.sendForApproval = sendForApproval;
    this.share = share;
    this.showallentry = showallentry;
    this.txtPaymentDetails = txtPaymentDetails;
    this.viewsubentry = viewsubentry;
  }

  /**
   * Gets the root view object which is the view owns this binding.
   *
   * @return The root view which is the RelativeLayout type object.
   */
  @Override
  @NonNull()
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link EntryContextMenuBinding} with the given {@link LayoutInflater}
   * and returns the binding.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @return A new instance of {@link EntryContextMenuBinding}.
   */
  @NonNull()
  public static EntryContextMenuBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so no container-specific layout params are applied and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link EntryContextMenuBinding} with the {@link
   * LayoutInflater} passed, and attaches the view object to the root in the parent layout if
   * the variable attachToParent is true.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @param parent the given parent layout.
   * @param attachToParent whether to attach the inflated view to the root in parent.
   * @return A new instance of {@link EntryContextMenuBinding}.
   */
  @NonNull()
  public static EntryContextMenuBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens separately, so
    // attachToParent true with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.entry_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return EntryContextMenuBinding.bind(root);
  }

  /**
   * Binds an instance of {@link EntryContextMenuBinding} with an inflated view.
   *
   * @param rootView the given inflated view to be bound.
   * @return A new instance of {@link EntryContextMenuBinding}.
   */
  @NonNull()
  public static EntryContextMenuBinding bind(@NonNull final View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // id is updated before every lookup, so a break reports exactly the view that was not found.
    // Only the first missing one is named; later ones are not checked.
    missingId: {
      id = R.id.delete;
      final TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      id = R.id.edit;
      final TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }
      id = R.id.grabber;
      final View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }
      id = R.id.iob;
      final TextView iob = ViewBindings.findChildViewById(rootView, id);
      if (iob == null) {
        break missingId;
      }

      // The root itself has the mainViewPager id, so it is cast instead of searched for among
      // children. A root that is not a RelativeLayout throws ClassCastException here. That happens
      // only after delete, edit, grabber and iob were found.
      final RelativeLayout mainViewPager = (RelativeLayout) rootView;

      // From here on, lookups continue in id-name order. Reordering changes which missing view
      // gets reported first, not whether binding fails.
      id = R.id.paymentContainer;
      final CardView paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }
      id = R.id.paymentDetails;
      final TextView paymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }
      id = R.id.receipt;
      final TextView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }
      id = R.id.receiptPdf;
      final TextView receiptPdf = ViewBindings.findChildViewById(rootView, id);
      if (receiptPdf == null) {
        break missingId;
      }
      id = R.id.reminder;
      final TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }
      id = R.id.sendForApproval;
      final TextView sendForApproval = ViewBindings.findChildViewById(rootView, id);
      if (sendForApproval == null) {
        break missingId;
      }
      id = R.id.share;
      final TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      id = R.id.showallentry;
      final TextView showallentry = ViewBindings.findChildViewById(rootView, id);
      if (showallentry == null) {
        break missingId;
      }
      id = R.id.txtPaymentDetails;
      final TextView txtPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDetails == null) {
        break missingId;
      }
      id = R.id.viewsubentry;
      final TextView viewsubentry = ViewBindings.findChildViewById(rootView, id);
      if (viewsubentry == null) {
        break missingId;
      }
      // The cast repeats the one above and yields the same object, so getRoot() and mainViewPager
      // refer to one view.
      return new EntryContextMenuBinding((RelativeLayout) rootView, delete, edit, grabber, iob,
          mainViewPager, paymentContainer, paymentDetails, receipt, receiptPdf, reminder,
          sendForApproval, share, showallentry, txtPaymentDetails, viewsubentry);
    }
    // Only reached by a break. The thrown NullPointerException names the missing id's resource,
    // for example "Missing required view with ID: os.pokledlite:id/share".
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
