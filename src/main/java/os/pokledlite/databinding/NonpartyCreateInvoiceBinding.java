/*
 * Binds the nonparty_create_invoice layout, a FrameLayout root with thirty-seven required
 * children, to public typed fields. inflate builds the view tree from the layout resource,
 * attaches it to a parent only when asked, and passes the root to bind. bind looks up each child
 * by id in one fixed sequence and builds the binding only after all are found, so a returned
 * instance never holds a null view. The first absent id stops binding with a NullPointerException
 * carrying that id's resource name, and any child of the wrong class fails its assignment with
 * ClassCastException.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import controls.CustomFieldWidget;

import os.pokledlite.R;

public final class NonpartyCreateInvoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final MaterialCardView actions;

  @NonNull
  public final Chip addDiscount;

  @NonNull
  public final Chip addExistingLineItem;

  @NonNull
  public final Chip addLineItem;

  @NonNull
  public final Chip addTax;

  @NonNull
  public final EditText advPayment;

  @NonNull
  public final MaterialButton btSave;

  @NonNull
  public final ImageView calculator;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final EditText createdDate;

  /**
   * Unlike customerChip1, which is a Chip, this field is an EditText. The view with id
   * customerChip must be an EditText or a subclass, or bind fails when assigning it.
   */
  @NonNull
  public final EditText customerChip;

  @NonNull
  public final Chip customerChip1;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final LinearLayout emptyElement;

  @NonNull
  public final RelativeLayout finalizepdf;

  /**
   * Typed as the framework android.widget.GridLayout imported above. A layout that places a
   * different GridLayout class under this id fails the assignment in bind.
   */
  @NonNull
  public final GridLayout glEntryContainer;

  @NonNull
  public final CustomFieldWidget invoiceCF;

  @NonNull
  public final LinearLayout itemCtaHolder;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialCardView lineContainer;

  @NonNull
  public final ImageView pdfIcon;

  @NonNull
  public final EditText quoteExpiryDate;

  /**
   * The field name drops the underscores of the layout id rv_invoice_items, which is the id bind
   * searches for.
   */
  @NonNull
  public final RecyclerView rvInvoiceItems;

  @NonNull
  public final TextView selectedCustomer1;

  @NonNull
  public final TextView subTotalAmount;

  @NonNull
  public final LinearLayout tableHeader;

  @NonNull
  public final TextView taxAmount;

  @NonNull
  public final LinearLayout taxCtaHolder;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtDebit;

  @NonNull
  public final TextView txtEntryNotFoundDesc;

  @NonNull
  public final TextView txtParticulars;

  /**
   * Plain View type, so any view class with id view4 is accepted.
   */
  @NonNull
  public final View view4;

  /**
   * Private, so bind is the only caller. It passes the thirty-seven views in its lookup order.
   * With twelve TextView, five Chip, five LinearLayout and four EditText parameters, a misordered
   * argument would still compile, so the order must match these assignments.
   */
  private NonpartyCreateInvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull MaterialCardView actions,
      @NonNull Chip addDiscount, @NonNull Chip addExistingLineItem, @NonNull Chip addLineItem,
      @NonNull Chip addTax, @NonNull EditText advPayment, @NonNull MaterialButton btSave,
      @NonNull ImageView calculator, @NonNull MaterialButton cancel, @NonNull EditText createdDate,
      @NonNull EditText customerChip, @NonNull Chip customerChip1, @NonNull TextView discountAmount,
      @NonNull LinearLayout emptyElement, @NonNull RelativeLayout finalizepdf,
      @NonNull GridLayout glEntryContainer, @NonNull CustomFieldWidget invoiceCF,
      @NonNull LinearLayout itemCtaHolder, @NonNull TextView label,
      @NonNull MaterialCardView lineContainer, @NonNull ImageView pdfIcon,
      @NonNull EditText quoteExpiryDate, @NonNull RecyclerView rvInvoiceItems,
      @NonNull TextView selectedCustomer1, @NonNull TextView subTotalAmount,
      @NonNull LinearLayout tableHeader, @NonNull TextView taxAmount,
      @NonNull LinearLayout taxCtaHolder, @NonNull TextView title, @NonNull TextView totalAmount,
      @NonNull TextView txtBalance, @NonNull TextView txtCredit, @NonNull TextView txtDebit,
      @NonNull TextView txtEntryNotFoundDesc, @NonNull TextView txtParticulars,
      @NonNull View view4) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actions = actions;
    this.addDiscount = addDiscount;
    this.addExistingLineItem = addExistingLineItem;
    this.addLineItem = addLineItem;
    this.addTax = addTax;
    this.advPayment = advPayment;
    this.btSave = btSave;
    this.calculator = calculator;
    this.cancel = cancel;
    this.createdDate = createdDate;
    this.customerChip = customerChip;
    this.customerChip1 = customerChip1;
    this.discountAmount = discountAmount;
    this.emptyElement = emptyElement;
    this.finalizepdf = finalizepdf;
    this.glEntryContainer = glEntryContainer;
    this.invoiceCF = invoiceCF;
    this.itemCtaHolder = itemCtaHolder;
    this.label = label;
    this.lineContainer = lineContainer;
    this.pdfIcon = pdfIcon;
    this.quoteExpiryDate = quoteExpiryDate;
    this.rvInvoiceItems = rvInvoiceItems;
    this.selectedCustomer1 = selectedCustomer1;
    this.subTotalAmount = subTotalAmount;
    this.tableHeader = tableHeader;
    this.taxAmount = taxAmount;
    this.taxCtaHolder = taxCtaHolder;
    this.title = title;
    this.totalAmount = totalAmount;
    this.txtBalance = txtBalance;
    this.txtCredit = txtCredit;
    this.txtDebit = txtDebit;
    this.txtEntryNotFoundDesc = txtEntryNotFoundDesc;
    this.txtParticulars = txtParticulars;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to bind. For inflate callers this is the newly created layout root,
    // never the parent.
    return rootView;
  }

  @NonNull
  public static NonpartyCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, the root gets no parent layout params and remains
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonpartyCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, so bind receives the right
    // view. parent is still used for layout params.
    View root = inflater.inflate(R.layout.nonparty_create_invoice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // If bind throws after addView ran, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static NonpartyCreateInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id into id before searching, so after a break id names the failed
    // lookup. Example: if the layout lacks rv_invoice_items, the first twenty-three lookups
    // succeed and id is left at R.id.rv_invoice_items. The last thirteen views are never searched.
    missingId: {
      id = R.id.actionContainer;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its generic return type lets the result be assigned to the declared type through an
      // implicit cast.
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.actions;
      MaterialCardView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.addDiscount;
      Chip addDiscount = ViewBindings.findChildViewById(rootView, id);
      if (addDiscount == null) {
        break missingId;
      }

      id = R.id.addExistingLineItem;
      Chip addExistingLineItem = ViewBindings.findChildViewById(rootView, id);
      if (addExistingLineItem == null) {
        break missingId;
      }

      id = R.id.addLineItem;
      Chip addLineItem = ViewBindings.findChildViewById(rootView, id);
      if (addLineItem == null) {
        break missingId;
      }

      id = R.id.addTax;
      Chip addTax = ViewBindings.findChildViewById(rootView, id);
      if (addTax == null) {
        break missingId;
      }

      id = R.id.advPayment;
      EditText advPayment = ViewBindings.findChildViewById(rootView, id);
      if (advPayment == null) {
        break missingId;
      }

      // The layout id is bt_save while the field is btSave, so the lookup must keep the
      // underscored id.
      id = R.id.bt_save;
      MaterialButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.calculator;
      ImageView calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.createdDate;
      EditText createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.customerChip;
      // Assigned as EditText, not Chip, so a Chip under this id would throw ClassCastException
      // here.
      EditText customerChip = ViewBindings.findChildViewById(rootView, id);
      if (customerChip == null) {
        break missingId;
      }

      id = R.id.customerChip1;
      Chip customerChip1 = ViewBindings.findChildViewById(rootView, id);
      if (customerChip1 == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      LinearLayout emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.finalizepdf;
      RelativeLayout finalizepdf = ViewBindings.findChildViewById(rootView, id);
      if (finalizepdf == null) {
        break missingId;
      }

      id = R.id.glEntryContainer;
      // Resolves to the framework GridLayout class; any other class with this id fails at this
      // assignment.
      GridLayout glEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (glEntryContainer == null) {
        break missingId;
      }

      id = R.id.invoiceCF;
      CustomFieldWidget invoiceCF = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCF == null) {
        break missingId;
      }

      id = R.id.itemCtaHolder;
      LinearLayout itemCtaHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemCtaHolder == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lineContainer;
      MaterialCardView lineContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
        break missingId;
      }

      id = R.id.pdfIcon;
      ImageView pdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdfIcon == null) {
        break missingId;
      }

      id = R.id.quoteExpiryDate;
      EditText quoteExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (quoteExpiryDate == null) {
        break missingId;
      }

      // Uses the underscored layout id, matching the rvInvoiceItems field only by position in this
      // sequence.
      id = R.id.rv_invoice_items;
      RecyclerView rvInvoiceItems = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoiceItems == null) {
        break missingId;
      }

      id = R.id.selectedCustomer1;
      TextView selectedCustomer1 = ViewBindings.findChildViewById(rootView, id);
      if (selectedCustomer1 == null) {
        break missingId;
      }

      id = R.id.subTotalAmount;
      TextView subTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (subTotalAmount == null) {
        break missingId;
      }

      id = R.id.tableHeader;
      LinearLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      id = R.id.taxAmount;
      TextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.taxCtaHolder;
      LinearLayout taxCtaHolder = ViewBindings.findChildViewById(rootView, id);
      if (taxCtaHolder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtCredit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txtDebit;
      TextView txtDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtDebit == null) {
        break missingId;
      }

      id = R.id.txtEntryNotFoundDesc;
      TextView txtEntryNotFoundDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtEntryNotFoundDesc == null) {
        break missingId;
      }

      id = R.id.txtParticulars;
      TextView txtParticulars = ViewBindings.findChildViewById(rootView, id);
      if (txtParticulars == null) {
        break missingId;
      }

      id = R.id.view4;
      // Accepts any view class, so only the id's absence can stop binding at this last step.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all thirty-seven lookups succeed. The cast is unchecked, so a root that
      // is not a FrameLayout throws ClassCastException here.
      return new NonpartyCreateInvoiceBinding((FrameLayout) rootView, actionContainer, actions,
          addDiscount, addExistingLineItem, addLineItem, addTax, advPayment, btSave, calculator,
          cancel, createdDate, customerChip, customerChip1, discountAmount, emptyElement,
          finalizepdf, glEntryContainer, invoiceCF, itemCtaHolder, label, lineContainer, pdfIcon,
          quoteExpiryDate, rvInvoiceItems, selectedCustomer1, subTotalAmount, tableHeader,
          taxAmount, taxCtaHolder, title, totalAmount, txtBalance, txtCredit, txtDebit,
          txtEntryNotFoundDesc, txtParticulars, view4);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. Only
    // the first missing view is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
