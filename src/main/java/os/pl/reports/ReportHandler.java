/*
 * Turns a finished report's bytes into a user action chosen by the message's operation type. VIEW
 * and OPEN write the bytes to the cache and open a viewer chooser. SAVE writes the file and
 * records a UserReports row in the database. SHARE writes the file and opens a send chooser.
 * Dependencies are injected in the constructor, and every branch uses the same file name, resolved
 * once at the top. The progress banner is hidden at the end of each shown path.
 */
package os.pl.reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.e8.common.enums.ReportFormatType;
import com.e8.common.enums.ReportOperationType;
import com.e8.common.enums.ToastType;
import com.e8.entities.dbEntities.UserReports;
import com.google.gson.Gson;

import data.HttpHelper;

import fragments.reportsfragment.AdvanceReportMessege;

import java.io.File;

import javax.inject.Inject;

import os.AppSettingsHelper;
import os.BannerMessageHelper;
import os.DateTimeHelper;
import os.DeviceMetadataHelper;
import os.FileHelper;
import os.Helper;
import os.MainMenuHelper;
import os.NumberFormatHelper;
import os.pokledlite.PLApplication;
import os.pokledlite.R;

public class ReportHandler
{
    /**
     * The activity passed to the constructor is used for toasts, strings and launching choosers.
     * The injected context field supplies the cache directory and FileProvider lookups.
     */
    Activity activity;
    @Inject
    HttpHelper httpHelper;
    @Inject
    AppSettingsHelper appSettingsHelper;
    @Inject
    MainMenuHelper contextMenuHelper;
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
    @Inject
    BannerMessageHelper bannerMessageHelper;

    public ReportHandler(Activity context)
    {
        activity = context;
        // Every @Inject field stays null until this call returns, so the handler is usable only
        // once construction completes.
        PLApplication.getComponents().getActivityComponent().inject(this);
    }

    /**
     * A non-empty filename on the message wins over the resolved name. A null result shows an
     * error toast, hides the progress and returns.
     */
    public void GenerateReportComplete(byte[] result, AdvanceReportMessege message)
    {
        // A message whose filename is null or empty falls back to GetResolvedFileName, which
        // receives the injected context rather than the activity.
        String fileName;

        if (!TextUtils.isEmpty(message.getFilename()))
            fileName = message.getFilename();
        else
            fileName = message.GetResolvedFileName(context);

        if (result == null)
        {
            helper.ShowAppToast(R.string.report_generation_error, ToastType.Error, activity);
            bannerMessageHelper.hideProgress();
            return;
        }

        // This runs after the null check and before any branch writes, so a failed generation
        // never reaches the cache.
        fileHelper.deleteTempReportFromCache(activity, null);

        // The type checks are separate ifs, but one message has one operation type, so at most one
        // branch runs. A type outside the four listed runs none of them.
        if (message.getReportOperationType() == ReportOperationType.VIEW || message.getReportOperationType() == ReportOperationType.OPEN)
        {
            fileHelper.saveTempFileToCacheWithBytes(result, fileName, () ->
             {
                 File cacheDir = new File(context.getCacheDir(), "reports");
                 File file = new File(cacheDir, fileName);
                 // The path is rebuilt from the same fileName under the cache's "reports" folder.
                 // FileProvider.getUriForFile throws IllegalArgumentException when a file lies
                 // outside the provider's configured paths.
                 Uri fileUri = FileProvider.getUriForFile(context, "os.pokledlite.fileprovider", file);
                 if (fileUri != null)
                 {
                     Intent pdfActIntent = new Intent();
                     pdfActIntent.setAction(Intent.ACTION_VIEW);
                     // The read grant lets the chosen app open the content URI without holding
                     // storage permission itself.
                     pdfActIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                     // Only EXCEL maps to the spreadsheet MIME type; every other format is offered
                     // as PDF.
                     if (message.getReportFormatType() == ReportFormatType.EXCEL)
                         pdfActIntent.setDataAndType(fileUri, "application/vnd.ms-excel");
                     else
                         pdfActIntent.setDataAndType(fileUri, "application/pdf");
                     // VIEW/OPEN and SHARE both use request code 100, so the result code alone
                     // does not tell them apart.
                     activity.startActivityForResult(Intent.createChooser(pdfActIntent, "Choose an app"), 100);
                 }
                 // The progress is hidden inside the callback here, so only after the write
                 // completes. SAVE and SHARE hide it right after starting the write.
                 bannerMessageHelper.hideProgress();
             }
            );
        }
        if (message.getReportOperationType() == ReportOperationType.SAVE)
        {
            UserReports report = new UserReports();
            report.setCreatedDate(dateTimeHelper.getSystemDate());
            report.setFormatType(message.getReportFormatType().toString());
            // The stored size is the byte count of the generated report; a 2048-byte array stores
            // 2048.
            report.setSize(result.length);
            report.setMetadata(helper.getReportTitle(message.getSelectedReportType()));
            report.setName(fileName);
            // Any exception from the save is logged and shown as an error toast, and the progress is still
            // hidden. The database record is written only from the callback.
            try
            {
                fileHelper.SaveReportToCacheWithBytes(result, fileName, () ->
                {
                    // blockingGet holds whichever thread runs this callback until the insert
                    // finishes.
                    PLApplication.getComponents().getActivityComponent().getDB().getUserReportsDao().insertReport(report).blockingGet();
                });
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                helper.ShowAppToast(R.string.report_generation_error, ToastType.Error, activity);
            }
            bannerMessageHelper.hideProgress();
        }
        if (message.getReportOperationType() == ReportOperationType.SHARE)
        {
            fileHelper.saveTempFileToCacheWithBytes(result, fileName, () ->
            {
                File cacheDir = new File(context.getCacheDir(), "reports");
                File file = new File(cacheDir, fileName);
                Uri fileUri = FileProvider.getUriForFile(context, "os.pokledlite.fileprovider", file);
                if (fileUri != null)
                {
                    Intent pdfActIntent = new Intent();
                    pdfActIntent.setAction(Intent.ACTION_SEND);
                    pdfActIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Unlike VIEW, the MIME type here comes from the content resolver for the URI,
                    // not from the report format.
                    pdfActIntent.setType(context.getContentResolver().getType(fileUri));
                    pdfActIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    // A null recipient array is put, so no address is prefilled.
                    pdfActIntent.putExtra(Intent.EXTRA_EMAIL, (Parcelable[]) null);
                    pdfActIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.pl_report));
                    pdfActIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.report_share_subject));
                    activity.startActivityForResult(Intent.createChooser(pdfActIntent, "Choose an app"), 100);
                }
            });
            bannerMessageHelper.hideProgress();
        }
    }
}
