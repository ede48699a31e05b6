/*
 * Gives typed access to the sub_entries layout, a LinearLayout root with 32 required children:
 * text inputs, labels, chips, buttons, radio controls, an image, a RecyclerView and several
 * containers. The inflate overloads inflate that layout and always hand the root to bind, which
 * can also wrap a view inflated elsewhere. bind finds the 32 children in one fixed order and stops
 * at the first one that is absent. Otherwise it passes them all to the private constructor, which
 * only stores them. A returned binding therefore never has a null field, and it sets no text,
 * listeners or adapters itself; callers do that through the public fields.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import os.pokledlite.R;

public final class SubEntriesBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, while each child is a public final field that
   * callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton addEntry;

  /**
   * A MaterialCardView child distinct from the LinearLayout root, required like every other view
   * here.
   */
  @NonNull
  public final MaterialCardView addSubEntryContainer;

  @NonNull
  public final LinearLayout bottomCtaContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final Chip consolidateBalance;

  /**
   * credit and debit are held as their own fields apart from swtrxtpe, so a caller can set or read
   * either button without going through the RadioGroup.
   */
  @NonNull
  public final RadioButton credit;

  @NonNull
  public final RadioButton debit;

  @NonNull
  public final Chip deleteCta;

  @NonNull
  public final TextView desc;

  /**
   * The three EditText fields are bound as plain inputs; the binding applies no input type,
   * formatting or validation to them.
   */
  @NonNull
  public final EditText edEntryDate;

  @NonNull
  public final EditText edtxtamount;

  @NonNull
  public final EditText edtxtparticulars;

  @NonNull
  public final TextView emptyElement;

  @NonNull
  public final LinearLayout entryListContainer;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView parentEntry;

  @NonNull
  public final TextView partyTitle;

  @NonNull
  public final Chip paymentChip;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final Chip print;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here, so it shows
   * no rows until a caller attaches them.
   */
  @NonNull
  public final RecyclerView rvSubEntries;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final Chip selectEntry;

  @NonNull
  public final RadioGroup swtrxtpe;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDebit;

  @NonNull
  public final TextView txtParticulars;

  /**
   * Takes the root plus the 32 children in the same order bind looks them up. Eleven parameters
   * are TextView and five are Chip, so a reordered argument list still compiles but silently swaps
   * views; keep this list, the field list and the call in bind aligned.
   */
  private SubEntriesBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton addEntry,
      @NonNull MaterialCardView addSubEntryContainer, @NonNull LinearLayout bottomCtaContainer,
      @NonNull ImageView btnClose, @NonNull MaterialButton cancel,
      @NonNull Chip consolidateBalance, @NonNull RadioButton credit, @NonNull RadioButton debit,
      @NonNull Chip deleteCta, @NonNull TextView desc, @NonNull EditText edEntryDate,
      @NonNull EditText edtxtamount, @NonNull EditText edtxtparticulars, @NonNull TextView emptyElement,
      @NonNull LinearLayout entryListContainer, @NonNull FrameLayout frameLayout2,
      @NonNull TextView header, @NonNull TextView parentEntry, @NonNull TextView partyTitle,
      @NonNull Chip paymentChip, @NonNull TextView paymentName, @NonNull Chip print,
      @NonNull RecyclerView rvSubEntries, @NonNull MaterialButton save, @NonNull Chip selectEntry,
      @NonNull RadioGroup swtrxtpe, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView txtBalance, @NonNull TextView txtCredit, @NonNull TextView txtDate,
      @NonNull TextView txtDebit, @NonNull TextView txtParticulars) {
    this.rootView = rootView;
    this.addEntry = addEntry;
    this.addSubEntryContainer = addSubEntryContainer;
    this.bottomCtaContainer = bottomCtaContainer;
    this.btnClose = btnClose;
    this.cancel = cancel;
    this.consolidateBalance = consolidateBalance;
    this.credit = credit;
    this.debit = debit;
    this.deleteCta = deleteCta;
    this.desc = desc;
    this.edEntryDate = edEntryDate;
    this.edtxtamount = edtxtamount;
    this.edtxtparticulars = edtxtparticulars;
    this.emptyElement = emptyElement;
    this.entryListContainer = entryListContainer;
    this.frameLayout2 = frameLayout2;
    this.header = header;
    this.parentEntry = parentEntry;
    this.partyTitle = partyTitle;
    this.paymentChip = paymentChip;
    this.paymentName = paymentName;
    this.print = print;
    this.rvSubEntries = rvSubEntries;
    this.save = save;
    this.selectEntry = selectEntry;
    this.swtrxtpe = swtrxtpe;
    this.titleContainer = titleContainer;
    this.txtBalance = txtBalance;
    this.txtCredit = txtCredit;
    this.txtDate = txtDate;
    this.txtDebit = txtDebit;
    this.txtParticulars = txtParticulars;
  }

  /**
   * Returns the same LinearLayout that bind received; every bound child was found inside it, so
   * adding this root to a screen shows them all.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build parent-specific layout params, so the root's layout_
   * attributes are dropped until it is added somewhere.
   */
  @NonNull
  public static SubEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; the view is attached solely by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubEntriesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      // All 32 lookups share id, so after a break it still names the failing view; lookup order
      // decides which ID is reported when several are missing.
      id = R.id.addEntry;
      FloatingActionButton addEntry = ViewBindings.findChildViewById(rootView, id);
      if (addEntry == null) {
        break missingId;
      }

      id = R.id.addSubEntryContainer;
      MaterialCardView addSubEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (addSubEntryContainer == null) {
        break missingId;
      }

      id = R.id.bottomCtaContainer;
      LinearLayout bottomCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomCtaContainer == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.consolidateBalance;
      Chip consolidateBalance = ViewBindings.findChildViewById(rootView, id);
      if (consolidateBalance == null) {
        break missingId;
      }

      id = R.id.credit;
      RadioButton credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.debit;
      RadioButton debit = ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.deleteCta;
      Chip deleteCta = ViewBindings.findChildViewById(rootView, id);
      if (deleteCta == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edEntryDate;
      EditText edEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (edEntryDate == null) {
        break missingId;
      }

      id = R.id.edtxtamount;
      EditText edtxtamount = ViewBindings.findChildViewById(rootView, id);
      if (edtxtamount == null) {
        break missingId;
      }

      id = R.id.edtxtparticulars;
      EditText edtxtparticulars = ViewBindings.findChildViewById(rootView, id);
      if (edtxtparticulars == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.entryListContainer;
      LinearLayout entryListContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryListContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.parentEntry;
      TextView parentEntry = ViewBindings.findChildViewById(rootView, id);
      if (parentEntry == null) {
        break missingId;
      }

      id = R.id.partyTitle;
      TextView partyTitle = ViewBindings.findChildViewById(rootView, id);
      if (partyTitle == null) {
        break missingId;
      }

      id = R.id.paymentChip;
      Chip paymentChip = ViewBindings.findChildViewById(rootView, id);
      if (paymentChip == null) {
        break missingId;
      }

      id = R.id.paymentName;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.print;
      Chip print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      // A view with this ID that is not a RecyclerView throws ClassCastException on this
      // assignment, since the lookup's type comes from the variable, not from a check in bind.
      id = R.id.rvSubEntries;
      RecyclerView rvSubEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvSubEntries == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selectEntry;
      Chip selectEntry = ViewBindings.findChildViewById(rootView, id);
      if (selectEntry == null) {
        break missingId;
      }

      // Found like any other child, so a missing RadioGroup is reported by name even though credit
      // and debit were already found earlier.
      id = R.id.swtrxtpe;
      RadioGroup swtrxtpe = ViewBindings.findChildViewById(rootView, id);
      if (swtrxtpe == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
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

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDebit;
      TextView txtDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtDebit == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 32 children were found.
      id = R.id.txtParticulars;
      TextView txtParticulars = ViewBindings.findChildViewById(rootView, id);
      if (txtParticulars == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is another
      // type, even when all children were found.
      return new SubEntriesBinding((LinearLayout) rootView, addEntry, addSubEntryContainer,
          bottomCtaContainer, btnClose, cancel, consolidateBalance, credit, debit, deleteCta, desc,
          edEntryDate, edtxtamount, edtxtparticulars, emptyElement, entryListContainer, frameLayout2,
          header, parentEntry, partyTitle, paymentChip, paymentName, print, rvSubEntries, save,
          selectEntry, swtrxtpe, titleContainer, txtBalance, txtCredit, txtDate, txtDebit,
          txtParticulars);
    }
    // Example: if both header and txtDate are absent, the header lookup breaks first and only its
    // resource name appears in the message, so fixing it may expose the next missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
