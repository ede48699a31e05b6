/*
 * Writes injected dependencies into the fields of a BaseReportCreator, one static setter per
 * field, with no checks and no fixed order. Among the fields set here are reportHelper and
 * dateTimeHelper, which the report generators that extend BaseReportCreator use to format amounts
 * and to date the title.
 */
package os.pl.reports;

import android.content.Context;
import com.e8.data.LedgerDb;
import data.HttpHelper;
import os.AppSettingsHelper;
import os.BannerMessageHelper;
import os.DateTimeHelper;
import os.FileHelper;
import os.Helper;
import os.NumberFormatHelper;
import os.PLImageHelper;
import os.ReportHelper;

/**
 * Sets the @Inject fields of BaseReportCreator that the component fills.
 */
public final class BaseReportCreator_MembersInjector {
  /**
   * No instance can be created from outside; every member is static.
   */
  private BaseReportCreator_MembersInjector() {
  }

  /**
   * The FileHelper lands in deviceFileHelper here, whereas the invoice creator's injector calls
   * the same field fileHelper.
   */
  public static void injectDeviceFileHelper(BaseReportCreator instance, FileHelper deviceFileHelper) {
    instance.deviceFileHelper = deviceFileHelper;
  }

  public static void injectHelper(BaseReportCreator instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectDateTimeHelper(BaseReportCreator instance, DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  public static void injectAppSettingsHelper(BaseReportCreator instance, AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  /**
   * The field has the same name as its type, so the left side is the instance field.
   */
  public static void injectPLImageHelper(BaseReportCreator instance, PLImageHelper PLImageHelper) {
    instance.PLImageHelper = PLImageHelper;
  }

  public static void injectNumberFormatHelper(BaseReportCreator instance, NumberFormatHelper numberFormatHelper) {
    instance.numberFormatHelper = numberFormatHelper;
  }

  public static void injectReportHelper(BaseReportCreator instance, ReportHelper reportHelper) {
    instance.reportHelper = reportHelper;
  }

  public static void injectContext(BaseReportCreator instance, Context context) {
    instance.context = context;
  }

  /**
   * bannerMessageHelper has a setter only here, not in BaseInvoiceReportCreator's injector.
   */
  public static void injectBannerMessageHelper(BaseReportCreator instance, BannerMessageHelper bannerMessageHelper) {
    instance.bannerMessageHelper = bannerMessageHelper;
  }

  public static void injectHttpHelper(BaseReportCreator instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }

  /**
   * Each setter touches a single field, so setting ledgerDb last or first gives the same result.
   */
  public static void injectLedgerDb(BaseReportCreator instance, LedgerDb ledgerDb) {
    instance.ledgerDb = ledgerDb;
  }
}
