/*
 * Binds the accountsettings_dialog layout to typed fields: a FrameLayout root and twenty-three
 * child views, including chips, edit texts, buttons, panels and a CustomFieldWidget. inflate
 * creates the view tree and passes it to bind, and bind can also wrap a tree inflated elsewhere.
 * bind looks up each child by resource ID, in alphabetical order of the IDs. It builds the binding
 * only when every lookup succeeds, and otherwise it throws NullPointerException naming the first
 * ID that was not found. All fields are final and are set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import controls.CustomFieldWidget;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class AccountsettingsDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so a layout with a root of another type fails with
   * ClassCastException before the binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout accountSettingsHolder;

  @NonNull
  public final Chip amountFormat;

  @NonNull
  public final CustomFieldWidget businesscF;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final CircleImageView companyLogo;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final Chip currencySymbol;

  @NonNull
  public final Chip dateFormat;

  @NonNull
  public final LinearLayout datePanel;

  @NonNull
  public final LinearLayout dbPanel;

  @NonNull
  public final TextView dbSize;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText edbusinessAddress;

  @NonNull
  public final EditText edbusinessName;

  @NonNull
  public final EditText edbusinessPhone;

  @NonNull
  public final TextView edit;

  @NonNull
  public final EditText edtxtEmail;

  @NonNull
  public final EditText edtxtGst;

  @NonNull
  public final TextView header;

  @NonNull
  public final FrameLayout personBorder;

  @NonNull
  public final MaterialButton saveAccount;

  /**
   * The name comes from camel-casing the resource ID txt_partyHighestCreditBalancen, so the field
   * and the ID are spelled differently, and a search of the layout needs the underscore form.
   */
  @NonNull
  public final TextView txtPartyHighestCreditBalancen;

  /**
   * Arguments are positional and many share a type, such as the five EditTexts or the six
   * TextViews. Reordering them here without changing the call in bind to match still compiles, but
   * it binds views to the wrong fields.
   */
  private AccountsettingsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accountSettingsHolder, @NonNull Chip amountFormat,
      @NonNull CustomFieldWidget businesscF, @NonNull LinearLayout buttonContainer,
      @NonNull MaterialButton close, @NonNull CircleImageView companyLogo,
      @NonNull TextView createdDate, @NonNull Chip currencySymbol, @NonNull Chip dateFormat,
      @NonNull LinearLayout datePanel, @NonNull LinearLayout dbPanel, @NonNull TextView dbSize,
      @NonNull TextView delete, @NonNull EditText edbusinessAddress,
      @NonNull EditText edbusinessName, @NonNull EditText edbusinessPhone, @NonNull TextView edit,
      @NonNull EditText edtxtEmail, @NonNull EditText edtxtGst, @NonNull TextView header,
      @NonNull FrameLayout personBorder, @NonNull MaterialButton saveAccount,
      @NonNull TextView txtPartyHighestCreditBalancen) {
    this.rootView = rootView;
    this.accountSettingsHolder = accountSettingsHolder;
    this.amountFormat = amountFormat;
    this.businesscF = businesscF;
    this.buttonContainer = buttonContainer;
    this.close = close;
    this.companyLogo = companyLogo;
    this.createdDate = createdDate;
    this.currencySymbol = currencySymbol;
    this.dateFormat = dateFormat;
    this.datePanel = datePanel;
    this.dbPanel = dbPanel;
    this.dbSize = dbSize;
    this.delete = delete;
    this.edbusinessAddress = edbusinessAddress;
    this.edbusinessName = edbusinessName;
    this.edbusinessPhone = edbusinessPhone;
    this.edit = edit;
    this.edtxtEmail = edtxtEmail;
    this.edtxtGst = edtxtGst;
    this.header = header;
    this.personBorder = personBorder;
    this.saveAccount = saveAccount;
    this.txtPartyHighestCreditBalancen = txtPartyHighestCreditBalancen;
  }

  /**
   * Returns the same view object that bind received, so changes made through it show in the bound
   * tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself. The
    // parent, when given, still lets the inflater create matching layout parameters.
    View root = inflater.inflate(R.layout.accountsettings_dialog, parent, false);
    // Attaching by hand needs a non-null parent, and a true attachToParent with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsettingsDialogBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left by break it still holds the ID that
    // failed.
    int id;
    // A break from anywhere in this block skips construction and reaches the throw below. Lookups
    // run in alphabetical order of ID, so when several views are missing only the earliest is
    // reported. For example, if both close and header are absent, the error names close, and
    // header is not reported until close is restored.
    missingId: {
      id = R.id.accountSettingsHolder;
      LinearLayout accountSettingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsHolder == null) {
        break missingId;
      }

      id = R.id.amountFormat;
      Chip amountFormat = ViewBindings.findChildViewById(rootView, id);
      if (amountFormat == null) {
        break missingId;
      }

      id = R.id.businesscF;
      // The generic lookup casts to the declared type at this assignment. A view of another type
      // at this ID therefore throws ClassCastException instead of breaking to the missing-ID
      // message.
      CustomFieldWidget businesscF = ViewBindings.findChildViewById(rootView, id);
      if (businesscF == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      CircleImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.currencySymbol;
      Chip currencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbol == null) {
        break missingId;
      }

      id = R.id.dateFormat;
      Chip dateFormat = ViewBindings.findChildViewById(rootView, id);
      if (dateFormat == null) {
        break missingId;
      }

      id = R.id.datePanel;
      LinearLayout datePanel = ViewBindings.findChildViewById(rootView, id);
      if (datePanel == null) {
        break missingId;
      }

      id = R.id.dbPanel;
      LinearLayout dbPanel = ViewBindings.findChildViewById(rootView, id);
      if (dbPanel == null) {
        break missingId;
      }

      id = R.id.dbSize;
      TextView dbSize = ViewBindings.findChildViewById(rootView, id);
      if (dbSize == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edbusinessAddress;
      EditText edbusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (edbusinessAddress == null) {
        break missingId;
      }

      id = R.id.edbusinessName;
      EditText edbusinessName = ViewBindings.findChildViewById(rootView, id);
      if (edbusinessName == null) {
        break missingId;
      }

      id = R.id.edbusinessPhone;
      EditText edbusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (edbusinessPhone == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edtxtEmail;
      EditText edtxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtxtEmail == null) {
        break missingId;
      }

      id = R.id.edtxtGst;
      EditText edtxtGst = ViewBindings.findChildViewById(rootView, id);
      if (edtxtGst == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.personBorder;
      FrameLayout personBorder = ViewBindings.findChildViewById(rootView, id);
      if (personBorder == null) {
        break missingId;
      }

      id = R.id.saveAccount;
      MaterialButton saveAccount = ViewBindings.findChildViewById(rootView, id);
      if (saveAccount == null) {
        break missingId;
      }

      id = R.id.txt_partyHighestCreditBalancen;
      TextView txtPartyHighestCreditBalancen = ViewBindings.findChildViewById(rootView, id);
      if (txtPartyHighestCreditBalancen == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views, which keeps the constructor's
      // NonNull annotations true.
      return new AccountsettingsDialogBinding((FrameLayout) rootView, accountSettingsHolder,
          amountFormat, businesscF, buttonContainer, close, companyLogo, createdDate,
          currencySymbol, dateFormat, datePanel, dbPanel, dbSize, delete, edbusinessAddress,
          edbusinessName, edbusinessPhone, edit, edtxtEmail, edtxtGst, header, personBorder,
          saveAccount, txtPartyHighestCreditBalancen);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/close for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
