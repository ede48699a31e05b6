/*
 * Gives typed access to the views of the activity_product_dialog_screen layout. inflate builds the
 * tree and passes its root to bind, which looks up twenty-five child views by id and passes them,
 * with the root cast to FrameLayout, to the private constructor. Every field is final and
 * non-null, so callers can use any view without checks. A missing id stops bind with a
 * NullPointerException that names it.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import controls.CustomFieldWidget;
import controls.PLReceiptsHolder;

import os.pokledlite.R;

public final class ActivityProductDialogScreenBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it receives to FrameLayout, so
   * a root of any other type fails only after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the view that bind found for the matching id. Where the id has
   * underscores, the field name is its camel-case form, so bt_productImage becomes btProductImage
   * and ed_Price becomes edPrice.
   */
  @NonNull
  public final AppCompatImageView barCode;

  @NonNull
  public final TextView barCodeText;

  @NonNull
  public final Chip btProductImage;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final Chip chipScanner;

  @NonNull
  public final AppCompatImageView deleteBarcode;

  @NonNull
  public final EditText edMakeModelBrand;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final EditText edQuantity;

  @NonNull
  public final EditText edRetailPrice;

  @NonNull
  public final EditText edSize;

  @NonNull
  public final Chip editUnit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView pLabel;

  @NonNull
  public final CustomFieldWidget productCF;

  @NonNull
  public final Chip productCategory;

  @NonNull
  public final TextView qLabel;

  @NonNull
  public final PLReceiptsHolder receiptContainer;

  @NonNull
  public final RelativeLayout rlScanBarCode;

  @NonNull
  public final TextView rpLabel;

  @NonNull
  public final TextView sLabel;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final Chip selectColor;

  /**
   * Private so that bind is the only way to build a binding, which ensures no field is ever null.
   */
  private ActivityProductDialogScreenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView barCode, @NonNull TextView barCodeText,
      @NonNull Chip btProductImage, @NonNull MaterialButton cancel, @NonNull Chip chipScanner,
      @NonNull AppCompatImageView deleteBarcode, @NonNull EditText edMakeModelBrand,
      @NonNull EditText edPrice, @NonNull EditText edQuantity, @NonNull EditText edRetailPrice,
      @NonNull EditText edSize, @NonNull Chip editUnit, @NonNull EditText etDescription,
      @NonNull EditText etProductName, @NonNull TextView header, @NonNull TextView pLabel,
      @NonNull CustomFieldWidget productCF, @NonNull Chip productCategory, @NonNull TextView qLabel,
      @NonNull PLReceiptsHolder receiptContainer, @NonNull RelativeLayout rlScanBarCode,
      @NonNull TextView rpLabel, @NonNull TextView sLabel, @NonNull MaterialButton save,
      @NonNull Chip selectColor) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.barCodeText = barCodeText;
    this.btProductImage = btProductImage;
    this.cancel = cancel;
    this.chipScanner = chipScanner;
    this.deleteBarcode = deleteBarcode;
    this.edMakeModelBrand = edMakeModelBrand;
    this.edPrice = edPrice;
    this.edQuantity = edQuantity;
    this.edRetailPrice = edRetailPrice;
    this.edSize = edSize;
    this.editUnit = editUnit;
    this.etDescription = etDescription;
    this.etProductName = etProductName;
    this.header = header;
    this.pLabel = pLabel;
    this.productCF = productCF;
    this.productCategory = productCategory;
    this.qLabel = qLabel;
    this.receiptContainer = receiptContainer;
    this.rlScanBarCode = rlScanBarCode;
    this.rpLabel = rpLabel;
    this.sLabel = sLabel;
    this.save = save;
    this.selectColor = selectColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, the view to show or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityProductDialogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDialogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that LayoutInflater returns this layout's root rather than the
    // parent, which is the view bind must search. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_product_dialog_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a FrameLayout and that holds all twenty-five ids. Lookups
   * go through ViewBindings.findChildViewById on rootView.
   */
  @NonNull
  public static ActivityProductDialogScreenBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    // The ids are checked in this fixed order and only the first missing one is reported. If both
    // chipScanner and selectColor are absent, the message names chipScanner alone.
    missingId: {
      id = R.id.barCode;
      AppCompatImageView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.barCodeText;
      TextView barCodeText = ViewBindings.findChildViewById(rootView, id);
      if (barCodeText == null) {
        break missingId;
      }

      id = R.id.bt_productImage;
      Chip btProductImage = ViewBindings.findChildViewById(rootView, id);
      if (btProductImage == null) {
        break missingId;
      }

      // R.id.cancel and R.id.save are the same constants that ActivityPartydialogscreenBinding
      // uses. Each binding searches only its own rootView, so it matches only its own views.
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chipScanner;
      Chip chipScanner = ViewBindings.findChildViewById(rootView, id);
      if (chipScanner == null) {
        break missingId;
      }

      id = R.id.deleteBarcode;
      AppCompatImageView deleteBarcode = ViewBindings.findChildViewById(rootView, id);
      if (deleteBarcode == null) {
        break missingId;
      }

      id = R.id.ed_make_model_brand;
      EditText edMakeModelBrand = ViewBindings.findChildViewById(rootView, id);
      if (edMakeModelBrand == null) {
        break missingId;
      }

      // The message for a missing view uses the resource id, not the field name. Here it would end
      // in id/ed_Price, not edPrice, so search the layout by the id form.
      id = R.id.ed_Price;
      EditText edPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.ed_quantity;
      EditText edQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edQuantity == null) {
        break missingId;
      }

      id = R.id.ed_retailPrice;
      EditText edRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (edRetailPrice == null) {
        break missingId;
      }

      id = R.id.edSize;
      EditText edSize = ViewBindings.findChildViewById(rootView, id);
      if (edSize == null) {
        break missingId;
      }

      id = R.id.editUnit;
      Chip editUnit = ViewBindings.findChildViewById(rootView, id);
      if (editUnit == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_product_name;
      EditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pLabel;
      TextView pLabel = ViewBindings.findChildViewById(rootView, id);
      if (pLabel == null) {
        break missingId;
      }

      id = R.id.productCF;
      CustomFieldWidget productCF = ViewBindings.findChildViewById(rootView, id);
      if (productCF == null) {
        break missingId;
      }

      id = R.id.productCategory;
      Chip productCategory = ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.qLabel;
      TextView qLabel = ViewBindings.findChildViewById(rootView, id);
      if (qLabel == null) {
        break missingId;
      }

      id = R.id.receiptContainer;
      PLReceiptsHolder receiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptContainer == null) {
        break missingId;
      }

      id = R.id.rlScanBarCode;
      RelativeLayout rlScanBarCode = ViewBindings.findChildViewById(rootView, id);
      if (rlScanBarCode == null) {
        break missingId;
      }

      id = R.id.rpLabel;
      TextView rpLabel = ViewBindings.findChildViewById(rootView, id);
      if (rpLabel == null) {
        break missingId;
      }

      id = R.id.sLabel;
      TextView sLabel = ViewBindings.findChildViewById(rootView, id);
      if (sLabel == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selectColor;
      Chip selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned a view, so the constructor never gets a
      // null.
      return new ActivityProductDialogScreenBinding((FrameLayout) rootView, barCode, barCodeText,
          btProductImage, cancel, chipScanner, deleteBarcode, edMakeModelBrand, edPrice, edQuantity,
          edRetailPrice, edSize, editUnit, etDescription, etProductName, header, pLabel, productCF,
          productCategory, qLabel, receiptContainer, rlScanBarCode, rpLabel, sLabel, save,
          selectColor);
    }
    // getResourceName gives the full package:type/entry name of the id that was left in id when
    // the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never gets a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
