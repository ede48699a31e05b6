/*
 * A bottom sheet that lets the user view, share or save a report the caller has already built,
 * passed in through the public properties before the sheet is shown. View and share write the
 * bytes to a temporary file under the cache's reports folder, turn it into a FileProvider content
 * URI and hand it to another app through a chooser. Save writes the bytes to a named file, inserts
 * a UserReports row, requests an upload for the new id and posts refresh events. The receipt check
 * runs once at view creation, while the click handlers read the properties at click time.
 */
package dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.e8.common.enums.AdvanceReportType
import com.e8.common.enums.ReportFormatType
import com.e8.common.enums.ReportOperationType
import com.e8.common.enums.ToastType
import com.e8.dtos.event.DataRefreshEvent
import com.e8.dtos.eventmessages.SavedReportMessage
import com.e8.entities.dbEntities.UserReports
import fragments.BottomSheetBaseFragment
import java.io.File
import org.greenrobot.eventbus.EventBus
import os.pokledlite.R
import os.pokledlite.databinding.ShareSaveViewDialogBinding

class ShareViewSaveDialog:BottomSheetBaseFragment() {
    private lateinit var binding: ShareSaveViewDialogBinding
    /**
     * The string templates below turn a null name into the text null inside the temp file name.
     */
    var filename:String? = null
    var fileBytes:ByteArray? = null
    var advanceReportType = AdvanceReportType.none
    /**
     * The two methods read this differently: view and share use .pdf for everything except EXCEL,
     * while save uses xlsx for everything except PDF, so NONE gives .pdf when viewed and .xlsx
     * when saved.
     */
    var fileType:ReportFormatType = ReportFormatType.NONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShareSaveViewDialogBinding.inflate(requireActivity().layoutInflater)

        binding.view.setOnClickListener {
            generateReportComplete(requireActivity(), fileBytes, ReportOperationType.VIEW, filename)
        }

        binding.save.setOnClickListener {
            saveReport(fileBytes, filename, advanceReportType)
        }

        binding.share.setOnClickListener {
            generateReportComplete(requireActivity(), fileBytes, ReportOperationType.SHARE, filename)
        }

        // Entry receipts get a different title and cannot be saved; this needs advanceReportType
        // set before the view is created.
        if(advanceReportType == AdvanceReportType.EntryReceipt) {
            binding.info.text = getString(R.string.odf_receipt_title)
            binding.save.visibility = View.GONE
        }

        return binding.root
    }
    fun generateReportComplete(activity: FragmentActivity,
        reportData: ByteArray?,
        reportOperationType: ReportOperationType,
        reportFileName: String?
    ) {
        // Returns before dismiss, so the sheet stays open after the error toast.
        if (reportData == null) {
            helper.ShowAppToast(R.string.report_generation_error, ToastType.Error,activity)
            return
        }
        var extension = ".pdf"
        var mimeType = "application/pdf"
        if (fileType == ReportFormatType.EXCEL) {
            extension = ".xlsx"
            mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        }
        val sysdate: String = dateTimeHelper.GetSystimeFormatted()

        // Spaces are removed from the name and slashes and dots from the whole stem before the
        // extension is added, so "Q1 v2.0" becomes "Q1v20_" plus the stripped system time, then
        // ".pdf".
        var temp_file = "${reportFileName?.replace(" ", "")}_$sysdate"
        temp_file = temp_file.replace("/", "").replace(".", "")
        temp_file += extension

        fileHelper.deleteTempReportFromCache(activity, null)

        if (reportOperationType == ReportOperationType.VIEW
            || reportOperationType == ReportOperationType.OPEN
        ) {
            fileHelper.saveTempFileToCacheWithBytes(reportData, temp_file) {
                // This path must match where the helper wrote the file, and the authority must
                // expose it, or getUriForFile throws IllegalArgumentException.
                val reportsDir = File(plAppContext.cacheDir, "reports")
                val newFile = File(reportsDir, temp_file)
                val contentUri = FileProvider.getUriForFile(plAppContext,
                    "os.pokledlite.fileprovider",
                    newFile)

                if (contentUri != null) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // Without this grant the receiving app cannot open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(contentUri, mimeType)
                    @Suppress("DEPRECATION")
                    activity.startActivityForResult(Intent.createChooser(intent, "Choose an app"), 100)
                }
            }
        }

        if (reportOperationType == ReportOperationType.SHARE) {
            fileHelper.saveTempFileToCacheWithBytes(reportData, temp_file) {
                val reportsDir = File(plAppContext.cacheDir, "reports")
                val newFile = File(reportsDir, temp_file)

                val contentUri = FileProvider.getUriForFile(plAppContext,
                    "os.pokledlite.fileprovider",
                    newFile)
                if (contentUri != null) {
                    val uris = ArrayList<Uri>()
                    uris.add(contentUri)

                    val intent = Intent()
                    // A one-item list sent as multiple; the type comes from the provider, which
                    // derives it from the .pdf or .xlsx extension.
                    intent.action = Intent.ACTION_SEND_MULTIPLE
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.type = plAppContext.contentResolver.getType(contentUri)
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    intent.putExtra(Intent.EXTRA_EMAIL, null as Array<Parcelable>?)
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                        activity.getString(R.string.pl_report))
                    intent.putExtra(Intent.EXTRA_TEXT,
                        activity.getString(R.string.report_share_subject))

                    @Suppress("DEPRECATION")
                    activity.startActivityForResult(Intent.createChooser(intent, "Choose an app"), 100)
                }
            }
        }
        // Runs right after the writes are requested, so the sheet closes whether or not the
        // chooser has appeared yet.
        dismiss()
    }

    fun saveReport(reportData: ByteArray?, fileName: String?, reportTypeValue:AdvanceReportType) {
        // Defaults to xlsx, so only PDF switches the extension.
        var extension = "xlsx"

        if (fileType == ReportFormatType.PDF)
            extension = "pdf"

        val ur = UserReports()
        ur.createdDate = dateTimeHelper.getSystemDate()
        ur.formatType = fileType.name
        // The enum ordinal is stored, so reordering AdvanceReportType changes what existing rows
        // mean.
        ur.reportType = reportTypeValue.ordinal
        // A null reportData shows an error and leaves the dialog open.
        if (reportData == null) {
            helper.ShowAppToast(R.string.report_generation_error, ToastType.Error, requireActivity())
            return
        }
        ur.size = reportData.size.toLong()

        // The last four characters of the epoch value: an epoch ending in 5678 with name "Sales
        // Report" gives "SalesReport_5678.xlsx".
        val rand:String = String.format("%s", dateTimeHelper.GetEpoc()).takeLast(4)
        val temp_file: String = "${fileName?.replace(" ", "")}_$rand.$extension"

        ur.name = fileName
        // Only the file name is stored, not the directory.
        ur.localPath = temp_file
        try {

            fileHelper.SaveReportToCacheWithBytes(reportData, temp_file)
            {

                // blockingGet holds the callback's thread until the insert returns its id, which
                // the upload request then uses.
                val reportId:Long? = ledgerDb.userReportsDao.insertReport(ur).blockingGet()
                //call report upload
                dataSyncHelper.RequestReportUpload(reportId)

                //send saved report event
                val savedReportMessage = SavedReportMessage()
                savedReportMessage.reportOperationType = ReportOperationType.SAVE
                // Posted on the default bus so subscribers outside this sheet learn a report was
                // saved.
                EventBus.getDefault().post(savedReportMessage)
                DataRefreshEvent.SendEvent()
            }

        } catch (e: java.lang.Exception) {
            // Only exceptions thrown while SaveReportToCacheWithBytes is being called reach this
            // handler; the user then sees the error toast before the sheet closes.
            e.printStackTrace()
            helper.LogException(e)
            helper.ShowAppToast(R.string.report_generation_error, ToastType.Error, requireActivity())
        }
        // Reached on both success and failure, unlike the null-data return above.
        dismiss()
    }


}
