package os.pl.reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import data.HttpHelper;

import entity.UserReports;

import eventmessages.StatusMessege;

import fragments.reportsfragment.AdvanceReportMessege;

import helpers.AppSettingsHelper;
import helpers.ContextMenuHelper;
import helpers.DateTimeHelper;
import helpers.DeviceMetadataHelper;
import helpers.FileHelper;
import helpers.Helper;
import helpers.NumberFormatHelper;

import java.io.File;

import javax.inject.Inject;

import models.LPTypes;

import org.greenrobot.eventbus.EventBus;

import os.pokledlite.PLApplication;
import os.pokledlite.R;

import repository.ReportsEntryFragmentRepository;

/**
 * Turns the bytes of a finished report into a file and acts on it according to the message's
 * operation type: VIEW and OPEN open it, SAVE records it, SHARE sends it.
 */
public class ReportHandler
{
    Activity activity;
    @Inject
    HttpHelper httpHelper;
    @Inject
    AppSettingsHelper appSettingsHelper;
    @Inject
    ContextMenuHelper contextMenuHelper;
    @Inject
    DeviceMetadataHelper deviceMetadataHelper;
    @Inject
    NumberFormatHelper numberFormatHelper;
    @Inject
    DateTimeHelper dateTimeHelper;
    @Inject
    Gson gson;
    @Inject
    Helper helper;
    @Inject
    FileHelper fileHelper;
    @Inject
    Context context;

    public ReportHandler(Activity context)
    {
        activity = context;
        // Fields are injected here, so every injected helper is null until this call returns.
        PLApplication.getComponents().getActivityComponent().inject(this);
    }

    /**
     * A non-empty filename on the message wins over the resolved name. A null result shows an
     * error toast and returns without posting the HIDE status.
     */
    public void GenerateReportComplete(byte[] result, AdvanceReportMessege message)
    {
        String fileName;

        if (!TextUtils.isEmpty(message.getFilename()))
            fileName = message.getFilename();
        else
            fileName = message.GetResolvedFileName(context);

        if (result == null)
        {
            helper.ShowAppToast(R.string.report_generation_error, LPTypes.ToastType.Error, activity);
            return;
        }

        // This runs before every branch, including SAVE, and always before any new temp file is
        // written.
        fileHelper.deleteTempFileFromCache(activity, null);

        if (message.getReportOperationType() == LPTypes.ReportOperationType.VIEW || message.getReportOperationType() == LPTypes.ReportOperationType.OPEN)
        {
            fileHelper.saveTempFileToCacheWithBytes(result, fileName, activity, () ->
             {
                 // This path must match where saveTempFileToCacheWithBytes wrote the file.
                 // getUriForFile throws if the file lies outside the paths configured for this
                 // authority.
                 File cacheDir = new File(context.getCacheDir(), "reports");
                 File file = new File(cacheDir, fileName);
                 Uri fileUri = FileProvider.getUriForFile(context, "os.pokledlite.fileprovider", file);
                 if (fileUri != null)
                 {
                     Intent pdfActIntent = new Intent();
                     pdfActIntent.setAction(Intent.ACTION_VIEW);
                     // The grant lets the chosen app read the content URI without storage
                     // permission of its own.
                     pdfActIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                     if (message.getReportFormatType() == LPTypes.ReportFormatType.EXCEL)
                         pdfActIntent.setDataAndType(fileUri, "application/vnd.ms-excel");
                     else
                         pdfActIntent.setDataAndType(fileUri, "application/pdf");
                     activity.startActivityForResult(Intent.createChooser(pdfActIntent, "Choose an app"), 100);
                 }
                 // HIDE is posted inside the callback here, so only after the write completes.
                 // SAVE and SHARE post it right after starting the write.
                 EventBus.getDefault().post(StatusMessege.builder().type(LPTypes.MessageType.HIDE).build());
             }
            );
        }
        // The branches are independent checks. An operation type matching none of them does
        // nothing beyond the temp-file deletion.
        if (message.getReportOperationType() == LPTypes.ReportOperationType.SAVE)
        {
            UserReports report = new UserReports();
            report.setCreatedDate(dateTimeHelper.getSystemDate());
            report.setFormatType(message.getReportFormatType().toString());
            report.setSize(result.length);
            report.setMetadata(message.getSelectedReportType().getName(context));
            report.setName(fileName);
            // Any exception from the save is logged and swallowed, and HIDE is still posted. The
            // database record is written only from the callback.
            try
            {
                fileHelper.SaveReportToCacheWithBytes(result, fileName, activity, () ->
                {
                    ReportsEntryFragmentRepository reportsEntryFragmentRepository = new ReportsEntryFragmentRepository();
                    reportsEntryFragmentRepository.saveReport(report);
                });
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            EventBus.getDefault().post(StatusMessege.builder().type(LPTypes.MessageType.HIDE).build());
        }
        if (message.getReportOperationType() == LPTypes.ReportOperationType.SHARE)
        {
            fileHelper.saveTempFileToCacheWithBytes(result, fileName, activity, () ->
            {
                File cacheDir = new File(context.getCacheDir(), "reports");
                File file = new File(cacheDir, fileName);
                Uri fileUri = FileProvider.getUriForFile(context, "os.pokledlite.fileprovider", file);
                if (fileUri != null)
                {
                    Intent pdfActIntent = new Intent();
                    pdfActIntent.setAction(Intent.ACTION_SEND);
                    pdfActIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The MIME type comes from the content resolver for the URI, unlike the VIEW
                    // branch, which picks it from the format.
                    pdfActIntent.setType(context.getContentResolver().getType(fileUri));
                    pdfActIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    pdfActIntent.putExtra(Intent.EXTRA_EMAIL, (Parcelable[]) null);
                    pdfActIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.pl_report));
                    pdfActIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.report_share_subject));
                    activity.startActivityForResult(Intent.createChooser(pdfActIntent, "Choose an app"), 100);
                }
            });
            EventBus.getDefault().post(StatusMessege.builder().type(LPTypes.MessageType.HIDE).build());
        }
    }
}
