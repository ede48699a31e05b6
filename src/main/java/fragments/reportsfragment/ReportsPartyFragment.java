/*
 * Shows parties with their balances in a filterable list and builds single-party advance reports
 * that can be shared, saved or viewed. ReportsPartyFragmentRepository loads the parties into
 * customerWithIobs, and onSuccessGetPartiesByIob drops the quick-invoice entry. A
 * ReportFragmentMessege stores the chosen customer's id and name in fields and opens
 * AdvanceReportOptionDialog; a following AdvanceReportMessege targeting SINGLEPARTY generates the
 * report from those stored fields, so the first message has to arrive before the second. The bytes
 * return through onReportCreationSuccessfull, which branches on the operation type; a save ends in
 * onReportSavedSuccess, which requests an upload and posts a SavedReportMessage.
 */
package fragments.reportsfragment;

import adapters.SummaryPartyAdapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import dialogs.AdvanceReportOptionDialog;

import entity.CustomerWithIob;
import entity.UserReports;

import event.DBSwapEvent;
import event.ListFilterEvent;

import eventmessages.ReportFragmentMessege;
import eventmessages.SavedReportMessage;

import fragments.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import models.LPTypes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import os.pl.reports.ReportHandler;
import os.pokledlite.R;
import os.pokledlite.databinding.FragmentSummaryPartyBinding;

import repository.ReportsPartyFragmentRepository;

/**
 * Implements the repository's view interface, so loaded parties and report results arrive through
 * the callbacks below.
 */
public class ReportsPartyFragment extends BaseFragment implements CustomerWithIobReportFragmentView {
    private static final String TAG = "ReportsPartyFragment";
    /**
     * Request code passed to startActivityForResult when the share chooser is opened.
     */
    private static final int SHARE_REQUEST = 1889;
    private FragmentSummaryPartyBinding binding;
    SummaryPartyAdapter summaryPartyAdapter;
    List<CustomerWithIob> customerWithIobs = new ArrayList<>();
    ReportsPartyFragmentRepository reportsPartyFragmentRepository;
    /**
     * Hold the party picked by the last single-party ReportFragmentMessege; customerId starts at 0
     * and customerName at null until one arrives, and both are read when the report is generated
     * and named.
     */
    Long customerId = 0L;
    String customerName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentSummaryPartyBinding.inflate(getActivity().getLayoutInflater());
        reportsPartyFragmentRepository = new ReportsPartyFragmentRepository();
        reportsPartyFragmentRepository.attachView(this);

        // The adapter receives customerWithIobs, which is cleared and refilled in place on every
        // load.
        summaryPartyAdapter = new SummaryPartyAdapter(customerWithIobs, context, numberFormatHelper, appSettingsHelper, contextMenuHelper);

        LinearLayoutManager partyLinearLayoutManager = new LinearLayoutManager(getContext());
        binding.lstallParties.setLayoutManager(partyLinearLayoutManager);
        binding.lstallParties.setAdapter(summaryPartyAdapter);

        //Set Header Values
        binding.txtPartyname.setText(context.getString(R.string.ui_party_name));
        binding.txtBalanceWithInterest.setText(context.getString(R.string.balance_p_i));
        binding.txtCustomersEmpty.setText(context.getString(R.string.parties_not_found));
        // Initial load; the result arrives in onSuccessGetPartiesByIob.
        reportsPartyFragmentRepository.getCustomersWithIob();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume behind an isRegistered guard and unregistered only in
        // onDestroy, so events are still received while the fragment is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the repository from calling back into this fragment after it is
        // destroyed.
        reportsPartyFragmentRepository.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnDBSwapped(DBSwapEvent e) {
        // After a database swap, the base fragment and repository are refreshed before parties are
        // reloaded.
        super.Refresh();
        reportsPartyFragmentRepository.Refresh();
        reportsPartyFragmentRepository.getCustomersWithIob();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HandleBusEvent(AllReportRefresh event) {
        reportsPartyFragmentRepository.getCustomersWithIob();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void HandleBusEvent(ReportFragmentMessege event) {

        // Reacts only to single-party requests with a real report type; NONE or multi-party
        // messages are ignored.
        if (event.IfSinglePartyReport() && event.getAdvanceReportType() != LPTypes.AdvanceReportType.NONE) {
            customerId = event.getId();
            customerName = event.getCustomer();
            AdvanceReportOptionDialog dialog = new AdvanceReportOptionDialog();
            dialog.setReportFormatType(event.getAdvanceReportType());
            dialog.setReportTarget(LPTypes.ReportTarget.SINGLEPARTY);
            dialog.show(getActivity().getSupportFragmentManager(), "ARO");
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void HandleBusEvent(AdvanceReportMessege event) {
        // Other report targets are ignored here; the id and name stored by the earlier
        // ReportFragmentMessege decide which party's entries go into the report.
        if (event.getReportTarget() == LPTypes.ReportTarget.SINGLEPARTY) {
            ShowAppProgressBar();
            reportsPartyFragmentRepository.generateEntryReportForCustomer(event, customerId, customerName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnProductSearched(ListFilterEvent e) {
        Log.d(TAG, "OnProductSearched: " + e.toString());
        // Only searches from the "reports.party" tab, in any letter case, filter this list.
        if (e.getTabname().equalsIgnoreCase("reports.party")) {
            summaryPartyAdapter.getFilter().filter(e.getSearchText());
        }

    }

    @Override
    public void onSuccessGetPartiesByIob(List<CustomerWithIob> cwi) {
        // Rebuilds the list, dropping any party whose trimmed name equals the quick-invoice string
        // in any letter case; if only that entry came back, the empty view is shown.
        customerWithIobs.clear();
        for (CustomerWithIob customerWithIob : cwi) {
            if (!(customerWithIob.getCustomerName().trim().equalsIgnoreCase(context.getString(R.string.quick_invoice)))) {
                customerWithIobs.add(customerWithIob);
            }
        }
        binding.emptyElement.setVisibility(customerWithIobs.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        summaryPartyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onFailureGetEntries() {

    }

    @Override
    public void onReportCreationSuccessfull(byte[] reportArray, AdvanceReportMessege messege) {
        // The file name comes from the stored customer name and the format's name and is used by
        // all three operation branches.
        String filename = fileHelper.GetPartyPdfFileName(customerName, messege.getReportFormatType().getName());
        if (messege.getReportOperationType() == LPTypes.ReportOperationType.SHARE) {
            // Storage permissions are requested first; the share itself runs in
            // onPermissionsChecked.
            Dexter.withContext(getActivity())
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    try {
                        fileHelper.saveTempFileToCacheWithBytes(reportArray, filename, getActivity(), () -> {
                            // Points at the cache file just written under "reports/";
                            // FileProvider.getUriForFile only accepts files inside paths
                            // configured for the "os.pokledlite.fileprovider" authority.
                            File file = new File(getActivity().getApplicationContext().getCacheDir(), "reports/" + filename);
                            Uri uri = FileProvider.getUriForFile(getActivity().getApplicationContext(), "os.pokledlite.fileprovider", file);
                            if (uri != null) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                // Lets the receiving app read the content URI without storage
                                // permission of its own.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // The MIME type is taken from the content resolver for this URI
                                // rather than fixed in code.
                                final String mimetype = getActivity().getApplicationContext().getContentResolver().getType(uri);
                                intent.setType(mimetype);
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                intent.putExtra(Intent.EXTRA_EMAIL, (Parcelable[]) null);
                                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pl_report));
                                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.report_share_subject));
                                startActivityForResult(Intent.createChooser(intent, "Choose an app"), SHARE_REQUEST);
                            }
                        });
                    } catch (Exception e) {
                        Log.e("myvault", "Report share failed", e);
                        Toast.makeText(getActivity(), "Unable to share report", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                }
            }).onSameThread().check();
        }
        if (messege.getReportOperationType() == LPTypes.ReportOperationType.SAVE) {
            // For a save, the metadata record is built first, with size as the byte count, so a
            // 2048-byte report is stored with size 2048.
            UserReports userReports = new UserReports();
            userReports.setCreatedDate(dateTimeHelper.getSystemDate());
            userReports.setFormatType(messege.getReportFormatType().toString());
            userReports.setMetadata(messege.getSelectedReportType().getName(context));
            userReports.setSize(reportArray.length);
            userReports.setName(filename);
            try {
                // The record is saved only in the callback, after the bytes are written to cache;
                // the new id comes back in onReportSavedSuccess.
                fileHelper.SaveReportToCacheWithBytes(reportArray, filename, getActivity(), () ->
                        reportsPartyFragmentRepository.saveReport(userReports));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Unable to save report", Toast.LENGTH_SHORT).show();
            }
        }
        if (messege.getReportOperationType() == LPTypes.ReportOperationType.VIEW) {
            // Viewing hands the bytes to ReportHandler with a new message that carries only
            // format, filename and operation type.
            ReportHandler reportGenerationService = new ReportHandler(getActivity());
            reportGenerationService.GenerateReportComplete(reportArray, AdvanceReportMessege.builder()
                    .reportFormatType(messege.getReportFormatType())
                    .filename(filename)
                    .reportOperationType(messege.getReportOperationType())
                    .build());
        }
        // Runs after whichever branch was taken, without waiting for the asynchronous share or
        // save callbacks.
        HideAppProgressBar();
    }

    @Override
    public void onReportSavedSuccess(Long id) {
        backUpRestoreHelper.RequestReportUpload(id);
        EventBus.getDefault().post(SavedReportMessage.builder().reportOperationType(LPTypes.ReportOperationType.SAVE).build());
        helper.ShowAppToast(R.string.report_saved, LPTypes.ToastType.Success, getActivity());
    }

    @Override
    public void onFailureReportCreation(Throwable throwable) {

    }

}
