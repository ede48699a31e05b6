/*
 * Shows the saved reports stored in the local database for a date range, in a swipe-to-refresh
 * list, and carries out the actions the user picks on a row. refreshDefault runs the DAO query on
 * the IO scheduler and hands the rows, on the main thread, to onSuccessFetchSavedReports, which
 * stops the spinner, fills the adapter and toggles the empty view. EventBus events for a filter, a
 * database swap or a search either re-query or filter the adapter. Row actions arrive through the
 * adapter's reportCta LiveData and are dispatched by HandleSavedReport. The fragment registers
 * with EventBus when its view is created and stays registered until onDestroy.
 */
package fragments.reportsfragment

import adapters.SavedReportsAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.e8.common.enums.ModuleType
import com.e8.common.enums.PLContentType
import com.e8.common.enums.ReportOperationType
import com.e8.dtos.event.DataRefreshEvent
import com.e8.dtos.event.SearchEvent
import com.e8.dtos.eventmessages.FilterMessage
import com.e8.dtos.eventmessages.SavedReportMessage
import com.e8.entities.dbEntities.UserReports
import fragments.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import os.pokledlite.databinding.FragmentSavedReportsBinding
import java.util.ArrayList

/*
** This fragment gives users ability to look-up the saved reports **
 */

class ReportsSavedFragment : BaseFragment() {
    /**
     * Set in onCreateView; most uses dereference it with !!, so they assume the view exists when
     * they run, while the error path uses ?. instead.
     */
    private var binding: FragmentSavedReportsBinding? = null
    /**
     * A new adapter is built on each view creation; it holds the displayed rows and the filter
     * used by search events.
     */
    var savedReportsAdapter: SavedReportsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSavedReportsBinding.inflate(layoutInflater)
        // onCreateView can run again on the same instance while the registration from an earlier
        // call is still live until onDestroy, and EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        savedReportsAdapter = SavedReportsAdapter(requireActivity(), dateTimeHelper,
            fileHelper, helper)
        binding!!.lstSavedReports.layoutManager = LinearLayoutManager(plAppContext)
        binding!!.lstSavedReports.adapter = savedReportsAdapter
        // A swipe always reloads the default range from getDefaultDates(ModuleType.entry), not a
        // range that came in through a FilterMessage.
        binding!!.srlSrList.setOnRefreshListener {
            binding!!.srlSrList.isRefreshing = true
            val (first, second) = dateTimeHelper.getDefaultDates(ModuleType.entry)
            refreshDefault(first, second)
        }
        // Tied to viewLifecycleOwner, so actions stop being delivered once the view is destroyed;
        // a null value from getValue() is ignored.
        savedReportsAdapter?.reportCta?.observe(viewLifecycleOwner) {
            val reportMessage = it.getValue()
            reportMessage?.let {
                HandleSavedReport(reportMessage)
            }
        }
        //Default binding
        val (first, second) = dateTimeHelper.getDefaultDates(ModuleType.entry)
        // Initial load uses the same default entry range as a swipe refresh.
        refreshDefault(first, second)
        return binding!!.root
    }

    /**
     * Queries the reports between startDate and endDate on an IO thread and delivers the result or
     * the error on the main thread.
     */
    private fun refreshDefault(startDate: Long, endDate: Long) {
        val refreshDefaultList =
            ledgerDb.userReportsDao.getAllReports(startDate, endDate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        refreshDefaultList.subscribe({
            onSuccessFetchSavedReports(it)
        }, {
            //on error, stop the refresh spinner and tell the user
            binding?.srlSrList?.isRefreshing = false
            Toast.makeText(plAppContext, "Could not load saved reports", Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Unregistering here rather than when the view is destroyed matches the guarded register in
     * onCreateView.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The FilterMessage supplies the start and end dates that replace the default range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun HandleRefreshEntriesEvent(filterMessage: FilterMessage) {
        refreshDefault(filterMessage.startDate, filterMessage.endDate)
    }

    /**
     * RefreshDb runs before the query, so the reload goes through the connection it sets up; the
     * range 0 to Long.MAX_VALUE matches every timestamp from zero upward, so all reports load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnDBSwapped(dataRefreshEvent: DataRefreshEvent) {
        //Refresh DB connection
        super.RefreshDb()
        refreshDefault( 0, Long.MAX_VALUE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnReportSearched(searchEvent: SearchEvent) {
        // Search events for any other module type are ignored.
        if (searchEvent.moduleType == ModuleType.savedreport) {
            //Reports search text has been modified
            savedReportsAdapter!!.filter.filter(searchEvent.searchText)
        }
    }


    fun onSuccessFetchSavedReports(result: List<UserReports>) {
        binding!!.srlSrList.isRefreshing = false
        savedReportsAdapter!!.submitData(result)
        // An empty result, for example 0 rows, shows the empty placeholder; one or more rows hide
        // it.
        binding!!.emptyElement.visibility = if (result.isNotEmpty()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * OPEN and SHARE need a report and use the local file when it exists, otherwise they ask for a
     * download by report id; DELETE removes the row; DELETE and SAVE then reload every report.
     */
    fun HandleSavedReport(savedReportMessage: SavedReportMessage) {
        when (savedReportMessage.reportOperationType) {
            ReportOperationType.OPEN -> {
                //file generated, open it
                if (savedReportMessage.userReports != null) {
                    if (fileHelper.checkIfContentExistByType(
                            savedReportMessage.userReports!!.localPath,
                            PLContentType.Reports
                        )
                    ) {                //open local file
                        val filePath = fileHelper.getFileByType(
                            savedReportMessage.userReports!!.localPath,
                            PLContentType.Reports
                        )
                        // The file is exposed through the app's FileProvider authority as a
                        // content URI, so another app can read it.
                        val srcURI = FileProvider.getUriForFile(
                            plAppContext,
                            "os.pokledlite.fileprovider", filePath
                        )
                        if(srcURI != null) {
                            val imageUris = ArrayList<Uri>()
                            imageUris.add(srcURI)
                            val fileType = plAppContext.contentResolver.getType(srcURI)
                            val intent = Intent()
                            // Inside the OPEN branch the operation type is OPEN, so the action
                            // resolves to ACTION_VIEW.
                            intent.action =
                                if (savedReportMessage.reportOperationType == ReportOperationType.SHARE) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_VIEW
                            // Without this grant the receiving app could not read the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.setDataAndType(srcURI, fileType)
                            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                            // Started from the activity with request code 100, so any result goes
                            // to the activity's onActivityResult, not to this fragment.
                            requireActivity().startActivityForResult(
                                Intent.createChooser(intent, "Choose an app"),
                                100
                            )
                        }
                    } else {                // file missing locally, download it
                        dataSyncHelper.RequestReportDownload(savedReportMessage.userReports!!.id)
                    }
                }
            }
            ReportOperationType.SHARE -> {
                if (savedReportMessage.userReports != null) {
                    if (fileHelper.checkIfContentExistByType(
                            savedReportMessage.userReports!!.localPath,
                            PLContentType.Reports
                        )
                    ) {
                        //share local file
                        val filePath = fileHelper.getFileByType(
                            savedReportMessage.userReports!!.localPath,
                            PLContentType.Reports
                        )
                        val srcURI = FileProvider.getUriForFile(
                            plAppContext,
                            "os.pokledlite.fileprovider", filePath
                        )
                        if (srcURI != null) {
                            val imageUris = ArrayList<Uri>()
                            imageUris.add(srcURI)
                            val fileType = plAppContext.contentResolver.getType(srcURI)
                            val intent = Intent()
                            // Inside the SHARE branch this resolves to ACTION_SEND_MULTIPLE, with
                            // the single URI carried in the EXTRA_STREAM list.
                            intent.action =
                                if (savedReportMessage.reportOperationType == ReportOperationType.SHARE) Intent.ACTION_SEND_MULTIPLE else Intent.ACTION_VIEW
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.setDataAndType(srcURI, fileType)
                            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                            requireActivity().startActivityForResult(
                                Intent.createChooser(intent, "Choose an app"),
                                100
                            )
                        }
                    } else {    // file missing locally, download it
                        dataSyncHelper.RequestReportDownload(savedReportMessage.userReports!!.id)
                    }
                }
            }
            ReportOperationType.DELETE -> {
                if (savedReportMessage.userReports != null) {
                    // The row is removed first, and the list is then reloaded over the full range.
                    ledgerDb.userReportsDao.deleteReports(savedReportMessage.userReports!!)
                    refreshDefault(0, Long.MAX_VALUE)
                }
            }
            ReportOperationType.SAVE -> {
                refreshDefault(0, Long.MAX_VALUE)
            }
            else -> {}
        }
    }
}
