/*
 * Shows a dialog with a horizontal carousel of images attached to one parent record, the source
 * chosen by the "type" argument. onCreateView reads the arguments, fills receipts from a
 * ledger-entry receipt query, from a product's metadata, or from an invoice receipt query, and
 * then builds the carousel once the list is ready. showCarousalWithImages wires the adapter's
 * error, share and delete events, and each delete goes to the DAO that matches the payload's type
 * code. The live query subscription is kept in receiptsDisposable and disposed in onDestroyView.
 */
package os.pokledlite

import adapters.CarousalImageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.calledor.pl.uiwidgets.progress.ModalDialogType
import com.e8.common.enums.BottomSheetMenuType
import com.e8.common.enums.ImageCaptureType
import com.e8.common.models.ReceiptPayload
import com.e8.dtos.event.DataRefreshEvent
import dialogs.BaseDialogFragment
import fragments.controlpanel.BottomSheetHandleActionEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.json.JSONObject
import os.ioThread
import os.toMap
import os.pokledlite.databinding.ActivityViewRecieptBinding

class ViewReceiptDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "ViewRecieptActivity"
    }

    lateinit var binding: ActivityViewRecieptBinding
    /**
     * Stays 0 unless a "parentId" argument is present.
     */
    private var parentId: Long = 0
    /**
     * Filled in onCreateView and handed to the carousel adapter; each entry's type code (0, 1 or
     * 2) decides which delete path applies later.
     */
    var receipts: MutableList<ReceiptPayload> = mutableListOf()
    /**
     * With the default NONE, the when falls through to else, so no carousel is built and only the
     * bare layout is shown.
     */
    private var imageType: ImageCaptureType = ImageCaptureType.NONE
    private var imagePath: String = ""
    private var receiptsDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityViewRecieptBinding.inflate(layoutInflater)


        arguments?.let { bd ->

            if (bd.containsKey("type"))
                // valueOf throws IllegalArgumentException if the string is not an exact
                // ImageCaptureType name.
                imageType = ImageCaptureType.valueOf(bd.getString("type")!!)

            if (bd.containsKey("parentId"))
                // The id arrives as a string; toLong throws NumberFormatException on non-numeric
                // text such as "12a".
                parentId = bd.getString("parentId")?.toLong()!!

            if (bd.containsKey("path"))
                imagePath = bd.getString("path")!!
        }

        when (imageType) {

            ImageCaptureType.RECEIPT -> {
                ledgerDb.ledgerEntryReceiptsDao
                        .getLedgerEntriesReceiptsByLedgerEntryId(parentId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).let {


                            // A failed query shows the error dialog instead of a carousel.
                            receiptsDisposable = it.subscribe({ receiptList ->
                                receiptList.forEach { receipt->
                                    receipts.add(ReceiptPayload().apply {
                                        id = receipt.id
                                        path = receipt.localPath
                                        // Type 0 routes a later delete to ledgerEntryReceiptsDao.
                                        type = 0

                                    })
                                }

                                showCarousalWithImages()
                            }, {
                                showErrorDialog()
                            })
                        }
            }

            ImageCaptureType.PRODUCT -> {
                // blockingGet waits on the calling thread, here the one running onCreateView,
                // until the product lookup finishes.
                val prod = ledgerDb.productDao.getProductById(parentId).blockingGet()
                if(prod != null){
                    // With no metadata, or no product at all, a single local image is shown from
                    // the "path" argument.
                    if (prod.metadata == null){
                        receipts.add(ReceiptPayload().apply {
                            id = parentId
                            path = imagePath
                            type = 1
                            local = true
                        })
                    }else{
                        // Only the metadata keys are used, each as an image path; the values are
                        // ignored. For example, two keys give two carousel entries. Metadata that
                        // is not a JSON object makes the JSONObject constructor throw.
                        val metadataMap = JSONObject(prod.metadata).toMap()
                        metadataMap.toList().forEach {
                            receipts.add(ReceiptPayload().apply {
                                id = parentId
                                path = it.first
                                type = 1
                            })
                        }
                    }
                }else{
                    receipts.add(ReceiptPayload().apply {
                        id = parentId
                        path = imagePath
                        type = 1
                        local = true
                    })
                }

                // Product images come from a synchronous lookup, so the carousel is built right
                // away rather than in a subscriber.
                showCarousalWithImages()
            }

            ImageCaptureType.INVOICERECEIPT ->{

                ledgerDb.invoiceReceiptsDao.getReceiptsByInvoiceId(parentId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).let {
                            // Unlike the ledger branch, this subscriber clears receipts before
                            // refilling it, so each emitted list replaces the earlier contents.
                            receiptsDisposable = it.subscribe({ receiptList ->
                                receipts.clear()
                                receiptList.forEach { receipt ->
                                    receipts.add(ReceiptPayload().apply {
                                        id = receipt.id
                                        path = receipt.localPath
                                        type = 2

                                    })
                                }

                                showCarousalWithImages()
                            }, {
                                showErrorDialog()
                            })
                        }

            }
            else -> {}
        }


        return binding.root
    }

    override fun onDestroyView() {
        // Disposing stops query callbacks from reaching the binding after the view is gone.
        receiptsDisposable?.dispose()
        super.onDestroyView()
    }

    private fun showLoader(show : Boolean){
        if(show)
            binding.loaderContainer.visibility = View.VISIBLE
        else
            binding.loaderContainer.visibility = View.GONE
    }

    private fun showErrorDialog(){
        showLoader(show = false)
        // The first callback asks for contact support and closes this dialog; the second only
        // closes it.
        modalDialogManager.display(resources,parentFragmentManager, ModalDialogType.ContentNotAvailable, {
            BottomSheetHandleActionEvent.SendEvent(BottomSheetMenuType.ContactSupport)
            this.dismiss()
        }, {
            this.dismiss()
        })
    }

    private fun showCarousalWithImages(){

        // imageType is passed along so the adapter knows which source the images came from.
        val imageAdapter = CarousalImageAdapter(this.requireActivity(), receipts, httpHelper, appSettingsHelper, fileHelper, imageHelper, remoteConfigHelper, imageType )


        binding.recycler.layoutManager = LinearLayoutManager(plAppContext, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = imageAdapter

        // Observers are bound to viewLifecycleOwner, so they stop once the view is destroyed.
        imageAdapter.onLoadError.observe(viewLifecycleOwner){
            showErrorDialog()
        }

        imageAdapter.onShare.observe(viewLifecycleOwner) {


            // The event carries the payload and its image bytes; the payload path doubles as the
            // temp file name.
            val fileName = it.first.path.toString()

            fileHelper.saveTempFileToCacheWithBytes(bytes = it.second, filename = fileName) {

                // The callback rebuilds the location as the cache directory's "reports" folder
                // plus the same path before sharing the file.
                val tempDir = File(plAppContext.cacheDir, "reports")
                val file = File(tempDir, it.first.path)

                fileHelper.shareContent(file, this.requireActivity())

            }


        }

        imageAdapter.onDelete.observe(viewLifecycleOwner){ receipt ->
            ioThread {
                // 0 = ledger entry receipt, 2 = invoice receipt
                when(receipt.type){
                    0 ->{
                        ledgerDb.ledgerEntryReceiptsDao.deleteLedgerEntryReceipts(receipt.id)
                        activity?.runOnUiThread { imageAdapter.notifyDataSetChanged() }
                    }

                    2 ->{
                        ledgerDb.invoiceReceiptsDao.deleteReceiptsById(receipt.id)
                        // An invoice receipt delete broadcasts a data refresh and closes the
                        // dialog instead of updating the carousel. Product entries (type 1) fall
                        // into else and have no delete action.
                        DataRefreshEvent.SendEvent()
                        dismiss()
                    }
                    else ->{}
                }
            }
        }

        val snapHelper: SnapHelper = LinearSnapHelper()


        // LinearSnapHelper makes each fling settle with one image centred.
        snapHelper.attachToRecyclerView(binding.recycler)
    }
}
