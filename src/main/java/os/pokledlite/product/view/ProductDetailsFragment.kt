/*
 * Creates a new product or edits an existing one inside a dialog, then saves it to the local
 * database. onCreateView registers on EventBus, shows any barcode passed in the arguments, and
 * when an id is given loads the product on the io thread before onSuccessGetProductInfo fills the
 * form on the UI thread. Click handlers open the category, unit and custom-field dialogs, start
 * scanning or photo capture, and store the results in productType, productUnit, upcCodeValue and
 * the binding's widgets. Scan results and image payloads arrive as EventBus events. Save validates
 * the form, copies it into selectedProduct, inserts or updates the product, rewrites its custom
 * field values, posts refresh events and dismisses.
 */
package os.pokledlite.product.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.e8.common.PLConstants
import com.e8.common.enums.ImageCaptureType
import com.e8.common.enums.PLContentType
import com.e8.common.enums.ScanType
import com.e8.dtos.CustomFieldTargetType
import com.e8.dtos.event.InventoryRefreshEvent
import com.e8.dtos.event.ScanInitiateEvent
import com.e8.dtos.event.ScanProductPayloadEvent
import com.e8.entities.dbEntities.CustomFieldComposite
import com.e8.entities.dbEntities.CustomFieldMetadata
import com.e8.entities.dbEntities.CustomFieldValues
import com.e8.entities.dbEntities.Product
import com.e8.entities.dbEntities.ProductType
import com.e8.entities.dbEntities.ProductUnit
import dialogs.BaseDialogFragment
import dialogs.CustomFieldDialog
import entity.PlBitmapPayload
import fragments.reportsfragment.AllReportRefresh
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import os.ioThread
import os.pokledlite.R
import os.pokledlite.databinding.ActivityProductDialogScreenBinding
import os.toMap

class ProductDetailsFragment : BaseDialogFragment() {
    /**
     * Assigned in onCreateView and read with !! everywhere, so no method here may run before the
     * view is inflated.
     */
    private var binding: ActivityProductDialogScreenBinding? = null

    /**
     * Not changed by the code shown; saveProduct writes it as its decimal string into color.
     */
    private var productColor = 0

    /**
     * Null while creating a product. It is set by onSuccessGetProductInfo only for a positive id,
     * or by saveProduct when a new Product is made.
     */
    private var selectedProduct: Product? = null

    /**
     * Taken when the fragment object is constructed, not when the form is saved.
     */
    var creationTime = System.currentTimeMillis()

    /**
     * Both stay null until chosen in a dialog or loaded; when null, saveProduct leaves the
     * product's typecode or unitId untouched.
     */
    private var productType: ProductType? = null
    private var productUnit: ProductUnit? = null

    /**
     * Barcode text from the arguments, a scan event or the loaded product; null after delete, and
     * saved to upcCode only when not null.
     */
    private var upcCodeValue: String? = null

    /**
     * Keys are receipt local paths mapped to "0"; saveProduct serializes the whole map into
     * metadata.
     */
    private var imageHashMap = hashMapOf<String, String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ActivityProductDialogScreenBinding.inflate(layoutInflater)
        // Registering lets HandleScanResult and SaveReceipt receive events; the isRegistered check
        // avoids the exception EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val arguments = arguments;
        if (arguments != null) {
            // Both barcode keys must be present; the format is needed to draw the barcode image.
            if (arguments.containsKey("SCANNEDBARCODE") &&
                arguments.containsKey("SCANNEDBARCODEFORMAT")){
                setBarcodesFromBundle(arguments)
            }
            if (arguments.containsKey(PLConstants.ID)){
              // The DAO call blocks, so it runs on the io thread and the form is filled back on
              // the UI thread.
              val id  = arguments!!.getLong(PLConstants.ID)
                ioThread {
                    val productInfo = ledgerDb.productDao.getProductById(id).blockingGet()
                    requireActivity().runOnUiThread {
                        onSuccessGetProductInfo(productInfo)
                    }
                }
            }
        }
        setonclickHandlers()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The custom-field view gets its helpers before the root is returned and any fields are
        // set on it.
        binding!!.productCF.provideDependencies(helper,dateTimeHelper,requireActivity())
        return binding!!.root
    }

    /**
     * An empty or missing barcode leaves the image, text and upcCodeValue unchanged; the delete
     * button's visibility is not touched here.
     */
    private fun setBarcodesFromBundle(data:Bundle){
        val barcodeValue = data.getString("SCANNEDBARCODE");
        val format = data.getString("SCANNEDBARCODEFORMAT");
        if (!TextUtils.isEmpty(barcodeValue)){
            binding!!.barCode.setImageBitmap(imageHelper.ShowBarCode(barcodeValue,format))
            binding!!.barCodeText.setText(barcodeValue)
            upcCodeValue = barcodeValue
        }

    }
    private fun setonclickHandlers() {
        binding!!.save.setOnClickListener {
            if (isValid()) {
                saveProduct()
            }
        }

        binding!!.productCategory.setOnClickListener {
            val dialog = ProductTypeDialog()
            dialog.setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
            // Observed with viewLifecycleOwner so the callback stops with the view. A null
            // selection clears productType but leaves the chip text as it was.
            dialog.selectedType.observe(viewLifecycleOwner) { productType ->
                this.productType = productType
                if (productType != null) {
                    binding!!.productCategory.setText(productType.name)
                    binding!!.productCategory.setCloseIconVisible(true)
                }
            }
            dialog.show(parentFragmentManager, "PD")
        }

        binding!!.editUnit.setOnClickListener {
            val dialog = ProductUnitDialog(1)
            dialog.setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
            dialog.selectedUnit.observe(viewLifecycleOwner) {
                productUnit = it
                SetProductUnit()
            }
            dialog.show(parentFragmentManager, "PUD")
        }

        binding!!.chipScanner.setOnClickListener {
            // The scanned code comes back through ScanProductPayloadEvent to HandleScanResult.
            ScanInitiateEvent.SendEvent(ScanType.Product);
        }
        binding!!.btProductImage.setOnClickListener {
            photoChooser.init(requireActivity(), ImageCaptureType.PRODUCT)
        }
        // Clearing both the product fields and upcCodeValue matters: with no drawable and a null
        // upcCodeValue, saveProduct writes neither field back, so the barcode stays removed.
        binding!!.deleteBarcode.setOnClickListener {
            selectedProduct?.run {
                upcCode = null
                upcCodeBitmap = null
            }
            binding!!.barCodeText.setText("")
            upcCodeValue = null
            binding!!.barCode.setImageDrawable(null)
            binding!!.deleteBarcode.visibility = View.INVISIBLE
        }

        // Opens the dialog in add mode for product targets; each selected pair's first element is
        // the metadata passed to addCustomFields.
        binding!!.productCF.onAddClick {
            val dialog = CustomFieldDialog()
            val args= Bundle()
            args.putInt("CustomFieldTargetType",CustomFieldTargetType.PRODUCT.type)
            args.putInt("CustomFieldAddMode",1)
            dialog.arguments = args
            dialog.show(parentFragmentManager, "LD")
            dialog.selectedCFs.observe(viewLifecycleOwner){
                addCustomFields(it.map { c->c.first })
            }
        }

        // Resets the category chip to its prompt; the close icon hides until a type is chosen
        // again.
        binding!!.productCategory.setOnCloseIconClickListener {
            productType = null
            binding!!.productCategory.setCloseIconVisible(false)
            binding!!.productCategory.setText(R.string.select_product_category)
        }
        binding!!.cancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Builds the field list off the UI thread. A null incomingList means the loaded-product path,
     * which uses every product-target metadata; a list means fields picked in the dialog.
     */
    private fun addCustomFields(incomingList: List<CustomFieldMetadata>? = null) {
        ioThread {
            val deriveFromIncoming = incomingList!=null;
            val mdList = incomingList?: ledgerDb.customFieldDao.allByProductTarget
            val comps = mutableListOf<CustomFieldComposite>()
            // Values are looked up by the product id, or by 0 when creating a product.
            val datas = ledgerDb.customFieldDao.getAllValueById(selectedProduct?.id?:0);
            // Editing example: stored values for keys a and b, dialog picks a and c. mdList is [a,
            // c], so a keeps its stored value, b is skipped, and c gets an empty value.
            if (selectedProduct!=null){
                // Each stored value is paired with the metadata whose key matches its fieldkey;
                // a stored key with no matching metadata in mdList is skipped.
                datas.forEach {cfieldValue->
                    mdList.firstOrNull { cfieldValue.fieldkey == it.key }?.let { comps.add(CustomFieldComposite(it,cfieldValue)) }
                }
                // Only for dialog picks: metadata with no stored value gets an empty value of the
                // same key and type.
                mdList.filter { cf -> deriveFromIncoming && datas.none { it.fieldkey == cf.key } }.forEach { cf ->
                    comps.add(CustomFieldComposite(cf, CustomFieldValues().apply { fieldkey = cf.key; type = cf.type }))
                }
            }else {
                // For a new product, fields flagged adddefault always appear with empty values.
                // Other fields appear only when they come from the dialog, using a matching value
                // for id 0 if one exists.
                mdList.forEach {cf->
                        if (cf.adddefault) {
                            val cfValue = CustomFieldValues()
                            cfValue.fieldkey = cf.key
                            cfValue.type = cf.type
                            comps.add(CustomFieldComposite(cf, cfValue))
                        }else {
                            if (deriveFromIncoming){
                                val field = datas.firstOrNull { it.fieldkey == cf.key } ?:
                                CustomFieldValues().apply {
                                    this.fieldkey = cf.key
                                    this.type = cf.type
                                }
                                comps.add(CustomFieldComposite(cf, field))
                            }

                        }
                    }
                }
            // The composites are handed to the view on the UI thread because the binding may not
            // be touched from the io thread.
            requireActivity().runOnUiThread {
                binding!!.productCF.setFields(comps)
            }

        }
    }

    /**
     * Requires productUnit to be non-null. The close listener resets the chip and then removes
     * itself, so the icon works once per selection.
     */
    private fun SetProductUnit() {
        binding!!.editUnit.text = productUnit!!.puname
        binding!!.editUnit.setCloseIconVisible(true)
        binding!!.editUnit.setOnCloseIconClickListener {
            productUnit = null
            binding!!.editUnit.setCloseIconVisible(false)
            binding!!.editUnit.setText(R.string.select_unit)
            binding!!.editUnit.setOnCloseIconClickListener(null)
        }
    }

    /**
     * Delivered on the main thread. The bitmap is drawn from the scanned value and format, and the
     * delete button becomes visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleScanResult(scanProductPayloadEvent: ScanProductPayloadEvent) {
        upcCodeValue = scanProductPayloadEvent.upcCode
        binding!!.barCodeText.setText(upcCodeValue)
            binding!!.barCode.setImageBitmap(
                    imageHelper.ShowBarCode(upcCodeValue, scanProductPayloadEvent.upcCodeFormat)
            )
        binding!!.deleteBarcode.visibility = View.VISIBLE
    }


    /**
     * A product with id 0 or below is ignored, leaving the form blank. selectedProduct is set
     * before addCustomFields, which reads it to choose the edit path.
     */
    fun onSuccessGetProductInfo(productInfo: Product) {
        if (productInfo.id > 0) {
            selectedProduct = productInfo
            addCustomFields()
            binding!!.etProductName.setText(productInfo.name)
            binding!!.etDescription.setText(productInfo.description)
            binding!!.edMakeModelBrand.setText(productInfo.brandModel)
            binding!!.edQuantity.setText(productInfo.quantity.toString())
            binding!!.edPrice
                    .setText(numberFormatHelper.getFormattedAmountWithoutSymbol(productInfo.price))
            binding!!.edRetailPrice
                    .setText(numberFormatHelper.getFormattedAmountWithoutSymbol(productInfo.retailPrice))
            binding!!.edSize.setText(productInfo.size)

            // Only the chip text is set from the stored category; productType stays null, so a
            // later save keeps the existing typecode.
            productInfo.typecode?.let {
                ledgerDb.productTypeDao.getProductTypeById(it)?.apply {
                    binding!!.productCategory.setText(name)
                }
            }
            binding!!.productCategory.setCloseIconVisible(true)
            // metadata is read as a JSON object whose keys each become an image payload for this
            // product; the values are not used.
            productInfo.metadata?.run {
                (JSONObject(this).toMap() as HashMap<String, String>).keys.map { key ->
                    val data = PlBitmapPayload(productInfo.id, key)
                    data.imageCaptureType = ImageCaptureType.PRODUCT
                    data.parentId = productInfo.id
                    binding!!.receiptContainer.setReceipt(data)
                }
            }

            // set bitmap
            if (!TextUtils.isEmpty(productInfo.upcCodeBitmap)) {

                // The stored barcode string is decoded to a bitmap and shown with disk and memory
                // caching turned off.
                Glide
                        .with(plAppContext)
                        .load(imageHelper.StringToBitmap(productInfo.upcCodeBitmap))
                        .diskCacheStrategy(DiskCacheStrategy.NONE) // make no disk cache
                        .skipMemoryCache(true) // and NO memory cache
                        .into(binding!!.barCode)
                binding!!.barCodeText.setText(productInfo.upcCode)
                upcCodeValue = productInfo.upcCode
                binding!!.deleteBarcode.visibility = View.VISIBLE
            }
            // The unit loads on the io scheduler and is applied on the main thread; an error
            // leaves the unit chip unchanged.
            productInfo.unitId?.run {
                ledgerDb
                        .productUnitDao
                        .getProductUnitById(this)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            productUnit = it;
                            SetProductUnit()
                        },{

                        })
            }
        }
    }

    // fun to save / modify product
    private fun saveProduct() {
        // A missing product means create mode, so a fresh Product collects the form values.
        if (selectedProduct == null) {
            selectedProduct = Product()
        }
        selectedProduct?.apply {
            name = binding!!.etProductName.text.toString();
            description = binding!!.etDescription.text.toString()
            // Price fields are parsed from their formatted text by numberFormatHelper, matching
            // how onSuccessGetProductInfo formatted them.
            price = numberFormatHelper.getFloatFromFormattedAmount(binding!!.edPrice.text.toString())
            retailPrice =
                    numberFormatHelper.getFloatFromFormattedAmount(binding!!.edRetailPrice.text.toString())
            // creationTime is taken when this fragment is constructed and is written only when
            // the product is new.
            if (this.id <= 0) createdDate = creationTime
            // An empty quantity field saves as 1; non-numeric text is rejected by isValid.
            quantity = if (binding!!.edQuantity.text.toString().isEmpty()) {
                1f
            } else {
                binding!!.edQuantity.text.toString().toFloat()
            }
            brandModel = binding!!.edMakeModelBrand.text.toString()
            size = binding!!.edSize.text.toString()
            color = productColor.toString()
            // Category and unit are written only when chosen in this session, as explained for the
            // fields above.
            productType?.run {
                typecode = this.id
            }
            productUnit?.run {
                unitId = this.puid
            }
            // Every receipt currently in the container is added to imageHashMap under its local
            // path, and the map becomes metadata.
            binding!!.receiptContainer.GetReceiptPayload().map { imageHashMap.put(it.localPath, "0") }
            metadata = gson.toJson(imageHashMap)
            // The barcode is re-encoded from whatever drawable the image view shows, whether
            // scanned, passed in or loaded.
            binding!!.barCode.drawable?.let {
                upcCodeBitmap = imageHelper.BitMapToString(it.toBitmap())
            }
            upcCodeValue?.let { upcCode = it }

        }
        selectedProduct?.run {
            // An existing id is updated and reused; otherwise insertProduct's return value becomes
            // the new id.
            val productId =
                    if (this.id > 0) {
                        ledgerDb.productDao.updateProducts(this)
                        this.id
                    } else {
                        ledgerDb.productDao.insertProduct(this)
                    }
            // All old custom field values are deleted first, then the view's current values are
            // inserted under the product id. Fields removed in the form therefore disappear from
            // storage.
            ledgerDb.customFieldDao.deleteAllByParentId(productId)
            binding!!.productCF.getFieldValues()
                .map {
                    it.parentId = productId
                    it.targetEntity = CustomFieldTargetType.PRODUCT.type
                    ledgerDb.customFieldDao.insertValue(it)
                }
            onSuccessSaveProduct(productId)
        }
    }


    /**
     * Posts refresh events for inventory and reports, requests an upload only when images are
     * attached, then closes the dialog.
     */
    fun onSuccessSaveProduct(productId: Long) {
        EventBus.getDefault().post(InventoryRefreshEvent(true))
        EventBus.getDefault().post(AllReportRefresh())
        if (binding!!.receiptContainer.GetReceiptPayload().isNotEmpty()) {
            dataSyncHelper.RequestProductUpload(productId)
        }
        dismiss()
    }


    /**
     * Name, price and retail price are required, and a quantity must be a number. Only the first
     * empty or invalid field is animated before returning false.
     */
    private fun isValid(): Boolean {
        if (TextUtils.isEmpty(binding!!.etProductName.text.toString())) {
            helper.animate(binding!!.etProductName)
            return false
        }
        if (TextUtils.isEmpty(binding!!.edPrice.text.toString())) {
            helper.animate(binding!!.edPrice)
            return false
        }
        if (TextUtils.isEmpty(binding!!.edRetailPrice.text.toString())) {

            helper.animate(binding!!.edRetailPrice)
            return false
        }
        val quantity = binding!!.edQuantity.text.toString()
        // An empty quantity passes and saves as 1. "2.5" passes, while "abc" fails and is
        // animated.
        if (quantity.isNotEmpty() && quantity.toFloatOrNull() == null) {
            helper.animate(binding!!.edQuantity)
            return false
        }
        return true
    }

    /**
     * Matches the registration made in onCreateView, so no events reach this fragment once it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread. The image bytes are read from payload.localPath as product content
     * and attached only when the read returns data; the payload is shown in the container either
     * way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SaveReceipt(payload: PlBitmapPayload) {
        fileHelper.getFileBytesByType(payload.localPath, PLContentType.Products)?.run {
            payload.bitmap = this
        }
        binding!!.receiptContainer.setReceipt(payload)
    }

}
