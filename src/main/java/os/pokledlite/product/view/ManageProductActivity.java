/*
 * Screen for creating or editing a product. On creation it binds the layout, registers with
 * EventBus, attaches itself as the repository's view and asks for product types and units. A short
 * timer then reads the launching intent's extras, shows any scanned barcode and, when a productId
 * extra is present, requests that product. Repository results arrive through the ProductEntryView
 * callbacks, which fill the spinners and form fields. Barcode scans, photo picks and colour
 * choices update the fields that saveProduct later copies into selectedProduct, and saving runs
 * only after isValid passes.
 */
package os.pokledlite.product.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.android.colorpicker.ColorShape;

import entity.PlBitmapPayload;
import entity.Product;
import entity.ProductType;
import entity.ProductUnit;

import event.InventoryRefreshEvent;

import fragments.reportsfragment.AllReportRefresh;

import helpers.PhotoChooser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import models.LPTypes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pokledlite.BaseActivity;
import os.pokledlite.R;
import os.pokledlite.databinding.ActivityProductDialogScreenBinding;
import os.pokledlite.product.adapter.ProductTypeSpinnerAdapter;
import os.pokledlite.product.adapter.ProductUnitSpinnerAdapter;

import repository.ProductEntryRepository;

public class ManageProductActivity extends BaseActivity implements ProductEntryView, AdapterView.OnItemSelectedListener, ColorPickerDialogListener {
    private ActivityProductDialogScreenBinding binding;
    private ProductTypeSpinnerAdapter productTypeAdapter;
    private ProductUnitSpinnerAdapter productUnitSpinnerAdapter;
    private ProductEntryRepository mProductEntryRepository;
    private final List<ProductType> productTypeList = new ArrayList<>();
    private final List<ProductUnit> productUnitList = new ArrayList<>();
    private ProductType productType;
    private ProductUnit productUnit;

    private String productImageFilePath;
    private String upcCode;
    /**
     * Set from the PRODUCTTYPE extra. After a save it decides whether the caller gets a result
     * intent carrying the new id.
     */
    LPTypes.AddProductType productTypeMode;
    /**
     * Stays -1 unless the productId extra is present, and only then is the product fetched.
     */
    private long productId = -1;
    /**
     * Replaced by the loaded product in onSuccessGetProductInfo. saveProduct swaps it for a fresh
     * Product when its id is 0.
     */
    private Product selectedProduct = Product.builder().build();
    /**
     * Colour as an int, taken from the picker or parsed from the stored string, and written back
     * with String.valueOf on save.
     */
    private int productColor = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductDialogScreenBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mProductEntryRepository = new ProductEntryRepository();
        mProductEntryRepository.attachView(this);
        // Results arrive in onSuccessGetProductType and onSuccessGetProductUnits, which create the
        // two spinner adapters.
        mProductEntryRepository.getProductTypes();
        mProductEntryRepository.getProductUnits();

        // Defers reading the extras by 20 ms and delivers the work on the main thread so views can
        // be changed. A product load started here ends in onSuccessGetProductInfo, which needs
        // both spinner adapters to exist already.
        Observable.timer(20, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timer -> {
                    String scannedCode = getIntent().getExtras().getString("SCANNEDBARCODE");
                    String scannedCodeFormat = getIntent().getExtras().getString("SCANNEDBARCODEFORMAT");
                    String productTypeString = getIntent().getExtras().getString("PRODUCTTYPE");
                    if (!TextUtils.isEmpty(productTypeString)) {
                        // valueOf throws IllegalArgumentException if the extra names no
                        // AddProductType constant.
                        productTypeMode = LPTypes.AddProductType.valueOf(productTypeString);
                        if (productTypeMode == LPTypes.AddProductType.PRODUCTNOTFOUND)
                            binding.rlScanBarCode.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(scannedCode)) {
                        // The scanned code is drawn as a barcode image in its reported format and
                        // kept in upcCode for saving.
                        binding.barCode.setImageBitmap(imageHelper.ShowBarCode(scannedCode, scannedCodeFormat));
                        binding.barCodeText.setText(scannedCode);
                        upcCode = scannedCode;
                    }
                    if (getIntent().hasExtra("productId")) {
                        productId = getIntent().getLongExtra("productId", -1);
                        mProductEntryRepository.getProductById(productId);
                    }
                });
        binding.selectColor.setOnClickListener(v->{
            // The chosen colour comes back through onColorSelected.
            ColorPickerDialog.newBuilder()
                    .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                    .setColorShape(ColorShape.CIRCLE)
                    .show(ManageProductActivity.this);
        });
        setonclickHandlers();
    }

    private void setonclickHandlers() {
        // Every button routes to one handler that switches on the clicked view's id.
        binding.save.setOnClickListener(this::onManageProductActivityHandlers);
        binding.tvAddNewCategory.setOnClickListener(this::onManageProductActivityHandlers);
        binding.editUnit.setOnClickListener(this::onManageProductActivityHandlers);
        binding.chipScanner.setOnClickListener(this::onManageProductActivityHandlers);
        binding.btProductImage.setOnClickListener(this::onManageProductActivityHandlers);
        binding.cancel.setOnClickListener(this::onManageProductActivityHandlers);
        binding.deleteBarcode.setOnClickListener(this::onManageProductActivityHandlers);
        binding.productPictureDelete.setOnClickListener(this::onManageProductActivityHandlers);
    }

    public void onManageProductActivityHandlers(View v) {
        switch (v.getId()) {
            case R.id.save:
                // isValid also stores the selected unit and type in productUnit and productType,
                // which saveProduct reads, so it must run first.
                if (isValid())
                    saveProduct();
                break;
            case R.id.tv_add_new_category:
                // When a ProductTypeEvent reports an addition, onEvent reloads the types, which
                // rebuilds the type spinner.
                ProductTypeDialog productTypeDialog = new ProductTypeDialog();
                productTypeDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                productTypeDialog.show(getSupportFragmentManager(), "PD");
                break;
            case R.id.editUnit:
                ProductUnitDialog productUnitDialog = new ProductUnitDialog();
                productUnitDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                productUnitDialog.show(getSupportFragmentManager(), "PUD");
                break;
            case R.id.chipScanner:
                // Starts a ZXing scan; the result returns through onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.setBarcodeImageEnabled(true);
                integrator.setBeepEnabled(true);
                integrator.setOrientationLocked(true);
                integrator.initiateScan();
                break;
            case R.id.bt_productImage:
                // The chooser's result returns through onActivityResult. SaveReceipt handles
                // PlBitmapPayload events of the PRODUCT capture type.
                photoChooser.init(this, LPTypes.ImageCaptureType.PRODUCT);
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.deleteBarcode:
                // Clears the code from both upcCode and selectedProduct. With the barcode view
                // emptied, the next save writes no code and no bitmap.
                if (selectedProduct != null) {
                    upcCode = null;
                    selectedProduct.setUpcCode(null);
                    selectedProduct.setUpcCodeBitmap(null);
                    binding.barCodeText.setText("");
                    binding.barCode.setImageDrawable(null);
                    binding.deleteBarcode.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.productPictureDelete:
                // Deletes the stored image file named by the metadata. It then clears the path, so
                // the next save writes null metadata.
                v.setVisibility(View.INVISIBLE);
                fileHelper.DeleteProductImage(selectedProduct.getMetadata());
                binding.productPicture.setImageBitmap(null);
                selectedProduct.setMetadata(null);
                productImageFilePath = null;
                break;
        }
    }

    private void saveProduct() {
        // An id of 0 means nothing is stored yet, so a fresh Product is filled and later inserted.
        // Any other id keeps the loaded object, so the update targets that row.
        if (selectedProduct.getId() == 0)
            selectedProduct = new Product();
        selectedProduct.setName(binding.etProductName.getText().toString());
        selectedProduct.setDescription(binding.etDescription.getText().toString());
        String price = binding.edPrice.getText().toString();
        // isValid has already ensured the price text is not empty.
        selectedProduct.setPrice(numberFormatHelper.getFloatFromFormattedAmount(price));
        String rprice = binding.edRetailPrice.getText().toString();
        // A blank retail price falls back to the price. For example, price 12.50 with retail left
        // blank stores 12.50 for both.
        if (!TextUtils.isEmpty(rprice))
            selectedProduct.setRetailPrice(numberFormatHelper.getFloatFromFormattedAmount(rprice));
        else
            selectedProduct.setRetailPrice(numberFormatHelper.getFloatFromFormattedAmount(price));
        // A blank quantity saves 0. Text that is not an integer makes parseInt throw
        // NumberFormatException.
        selectedProduct.setQuantity(!TextUtils.isEmpty(binding.edQuantity.getText().toString())
                ? Integer.parseInt(binding.edQuantity.getText().toString()) : 0);
        selectedProduct.setBrandModel(binding.edMakeModelBrand.getText().toString());
        selectedProduct.setUpcCode(upcCode);
        selectedProduct.setSize(binding.edSize.getText().toString());
        selectedProduct.setColor(String.valueOf(productColor));
        // productType and productUnit hold the selections captured by the last isValid call.
        selectedProduct.setTypecode(productType.getId());
        selectedProduct.setUnitId(productUnit.getPuid());
        selectedProduct.setMetadata(productImageFilePath);
        Bitmap bitmap = null;
        // When the barcode view shows an image, its bitmap is encoded to a string and stored. With
        // no image, the product's bitmap field is left as it was.
        if (binding.barCode.getDrawable() != null) {
            bitmap = ((BitmapDrawable) binding.barCode.getDrawable()).getBitmap();
        }
        if (bitmap != null)
            selectedProduct.setUpcCodeBitmap(imageHelper.BitMapToString(bitmap));
        // The outcome is reported through onSuccessSaveProduct or onFailureSaveProduct.
        if (selectedProduct.getId() > 0)
            mProductEntryRepository.updateProduct(selectedProduct);
        else
            mProductEntryRepository.saveProduct(selectedProduct);
    }

    private void setSpinnerError(Spinner spinner, String error) {
        View selectedView = spinner.getSelectedView();
        // Only a selected row whose root is a LinearLayout gets its text marked with the error;
        // other rows show nothing.
        if (selectedView instanceof LinearLayout) {
            TextView txtResultName = selectedView.findViewById(R.id.spinnerItem);
            txtResultName.setError(error);
        }
    }

    private boolean isValid() {
        // Checks run in order and stop at the first failure, so only one error is shown at a time.
        if (TextUtils.isEmpty(binding.etProductName.getText().toString())) {
            binding.etProductName.setError(context.getString(R.string.prodname_mandatory));
            return false;
        }
        productUnit = (ProductUnit) binding.unitsSpinner.getSelectedItem();
        // The placeholder row added in onSuccessGetProductUnits has puid 0, so leaving it selected
        // fails validation.
        if (productUnit != null && productUnit.getPuid() == 0) {
            setSpinnerError(binding.unitsSpinner, context.getString(R.string.produnit_mandatory));
            return false;
        }
        if (TextUtils.isEmpty(binding.edPrice.getText().toString())) {
            binding.edPrice.setError(context.getString(R.string.prodprice_mandatory));
            return false;
        }
        productType = (ProductType) binding.spProductType.getSelectedItem();
        if (productType != null && productType.getId() == 1) {
            setSpinnerError(binding.spProductType, context.getString(R.string.prodtype_mandatory));
            return false;
        }
        return true;
    }

    @Override
    public void onSuccessGetProductUnits(List<ProductUnit> productUnits) {
        productUnitList.clear();
        // Puts a placeholder row with puid 0 at index 0, so real units start at position 1.
        productUnitList.add(ProductUnit.builder().puname(context.getString(R.string.select_unit)).puid(0).build());
        productUnitList.addAll(productUnits);
        // A new adapter is built on each call so its id-to-position map matches the refreshed
        // list.
        productUnitSpinnerAdapter = new ProductUnitSpinnerAdapter(getApplicationContext(), R.id.spinnerItem, productUnitList, getApplicationContext().getResources());
        binding.unitsSpinner.setAdapter(productUnitSpinnerAdapter);
    }

    @Override
    public void onSuccessGetProductType(List<ProductType> pTypes) {
        productTypeList.clear();
        // Types are used as delivered, with no placeholder row.
        productTypeList.addAll(pTypes);
        productTypeAdapter = new ProductTypeSpinnerAdapter(getApplicationContext(), R.id.spinnerItem, productTypeList, getApplicationContext().getResources());
        binding.spProductType.setAdapter(productTypeAdapter);
    }

    @Override
    public void onFailureGetProductType() {

    }

    @Override
    public void onSuccessSaveProduct(Long productId) {
        helper.ShowAppToast(R.string.prod_saved, LPTypes.ToastType.Success, this);
        EventBus.getDefault().post(new InventoryRefreshEvent(true));
        EventBus.getDefault().post(AllReportRefresh.builder().build());
        // In INVOICE or PRODUCTNOTFOUND mode the caller receives RESULT_OK with the saved id under
        // "productid". In other modes the screen just closes.
        if (productTypeMode == LPTypes.AddProductType.INVOICE || productTypeMode == LPTypes.AddProductType.PRODUCTNOTFOUND) {
            selectedProduct.setId(productId);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("productid", productId);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
        finish();
    }

    @Override
    public void onFailureSaveProduct() {
        helper.ShowAppToast(R.string.prod_notsaved, LPTypes.ToastType.Error, this);
    }

    @Override
    public void onSuccessGetProductInfo(Product product) {
        if (product != null) {
            // Keeping the loaded object means its id makes the next save an update.
            this.selectedProduct = product;
            productImageFilePath = product.getMetadata();
            binding.etProductName.setText(product.getName());
            binding.etDescription.setText(product.getDescription());
            binding.edMakeModelBrand.setText(product.getBrandModel());
            binding.edQuantity.setText(String.valueOf(product.getQuantity()));
            binding.edPrice.setText(numberFormatHelper.getFormattedAmountWithoutSymbol(product.getPrice()));
            binding.edRetailPrice.setText(numberFormatHelper.getFormattedAmountWithoutSymbol(product.getRetailPrice()));
            binding.edSize.setText(product.getSize());
            // Metadata equal to "sample", in any letter case, is not loaded as a picture.
            if (!TextUtils.isEmpty(product.getMetadata()) && !product.getMetadata().equalsIgnoreCase("sample")) {
                Glide.with(getApplicationContext())
                        .load(imageHelper.GetProductPic(product.getMetadata()))
                        .transform(new CenterCrop(), new RoundedCorners(25))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.productPicture);
                binding.productPictureDelete.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(product.getUpcCodeBitmap())) {
                Glide.with(getApplicationContext())
                        .load(imageHelper.StringToBitmap(product.getUpcCodeBitmap()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.barCode);
                binding.barCodeText.setText(product.getUpcCode());
                upcCode = product.getUpcCode();
                binding.deleteBarcode.setVisibility(View.VISIBLE);
            }
            if (selectedProduct.getId() > 0) {
                // Positions come from the adapters' id maps, and an unknown id selects row 0,
                // which for units is the placeholder. Both adapters must already be set, or
                // getPosition is called on null.
                binding.spProductType.setSelection(productTypeAdapter.getPosition((selectedProduct.getTypecode()).intValue()));
                binding.unitsSpinner.setSelection(productUnitSpinnerAdapter.getPosition((selectedProduct.getUnitId())));
            }
            try {
                // A missing or empty stored colour uses a fixed default. A value that does not
                // parse leaves productColor as it was.
                productColor = Integer.parseInt(product.getColor() != null && product.getColor().length() > 0 ? product.getColor():"-10662");
            } catch (Exception e) {
                // keep the previous color
            }
            binding.color.setBackgroundTintList(ColorStateList.valueOf(productColor));
            // The name is appended directly to the title prefix string.
            setTitle(context.getString(R.string.manage_product) + selectedProduct.getName());
        }
    }

    @Override
    public void onFailureGetProductInfo() {
        helper.ShowAppToast(R.string.productinfo_fetchfailure, LPTypes.ToastType.Error, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo-chooser results go to the chooser; every other result is parsed as a ZXing scan.
        if (requestCode == PhotoChooser.CHOOSE_PHOTO_INTENT) {
            photoChooser.handleResult(requestCode, resultCode, data);
        } else {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                // A cancelled scan has null contents and leaves the current barcode unchanged.
                if (result.getContents() != null) {
                    upcCode = result.getContents();
                    binding.barCodeText.setText(upcCode);
                    binding.barCode.setImageBitmap(imageHelper.ShowBarCode(result.getContents(), result.getFormatName()));
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Falls back to the first row whenever the selection disappears.
        parent.setSelection(0);
    }

    /**
     * With the default thread mode, this runs on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(ProductTypeEvent event) {
        if (event.isProductTypeAdded()) {
            mProductEntryRepository.getProductTypes();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SaveReceipt(PlBitmapPayload model) {
        if (model.getImageCaptureType() == LPTypes.ImageCaptureType.PRODUCT) {
            // Only the file's name, not its full path, is kept as the product metadata.
            productImageFilePath = model.getSavedFile().getName();
            Glide.with(getApplicationContext())
                    .load(model.getSavedFile())
                    .transform(new CenterCrop(), new RoundedCorners(5))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.productPicture);
            binding.productPictureDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // Tints the swatch and keeps the colour for the next save.
        binding.color.setBackgroundTintList(ColorStateList.valueOf(color));
        productColor = color;
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }
}
