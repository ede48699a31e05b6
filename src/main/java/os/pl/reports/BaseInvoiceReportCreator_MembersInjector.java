/*
 * Writes injected dependencies straight into the fields of a BaseInvoiceReportCreator, with one
 * static method per field. The instance must already exist, and the fields must be visible from
 * this package. The methods do not depend on each other and can run in any order; each overwrites
 * its field with the value given, null included.
 */
package os.pl.reports;

import android.content.Context;
import android.content.SharedPreferences;
import com.e8.common.SystemUtil;
import com.e8.data.LedgerDb;
import com.google.gson.Gson;
import data.HttpHelper;
import os.AppSettingsHelper;
import os.DateTimeHelper;
import os.FileHelper;
import os.Helper;
import os.NumberFormatHelper;
import os.PLImageHelper;
import os.ReportHelper;

/**
 * Sets the @Inject fields of BaseInvoiceReportCreator that the component fills.
 */
public final class BaseInvoiceReportCreator_MembersInjector {
  /**
   * No instance can be created from outside; every member is static.
   */
  private BaseInvoiceReportCreator_MembersInjector() {
  }

  /**
   * This FileHelper goes into a field named fileHelper, while BaseReportCreator's injector puts
   * the same type into deviceFileHelper.
   */
  public static void injectFileHelper(BaseInvoiceReportCreator instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectHelper(BaseInvoiceReportCreator instance, Helper helper) {
    instance.helper = helper;
  }

  public static void injectDateTimeHelper(BaseInvoiceReportCreator instance, DateTimeHelper dateTimeHelper) {
    instance.dateTimeHelper = dateTimeHelper;
  }

  public static void injectAppSettingsHelper(BaseInvoiceReportCreator instance, AppSettingsHelper appSettingsHelper) {
    instance.appSettingsHelper = appSettingsHelper;
  }

  /**
   * The field has the same name as its type, PLImageHelper, so the left side is the instance
   * field.
   */
  public static void injectPLImageHelper(BaseInvoiceReportCreator instance, PLImageHelper PLImageHelper) {
    instance.PLImageHelper = PLImageHelper;
  }

  public static void injectNumberFormatHelper(BaseInvoiceReportCreator instance, NumberFormatHelper numberFormatHelper) {
    instance.numberFormatHelper = numberFormatHelper;
  }

  public static void injectReportHelper(BaseInvoiceReportCreator instance, ReportHelper reportHelper) {
    instance.reportHelper = reportHelper;
  }

  public static void injectContext(BaseInvoiceReportCreator instance, Context context) {
    instance.context = context;
  }

  /**
   * systemUtil, gson and sharedPreferences are set only on the invoice creator;
   * BaseReportCreator's injector has no setter for them.
   */
  public static void injectSystemUtil(BaseInvoiceReportCreator instance, SystemUtil systemUtil) {
    instance.systemUtil = systemUtil;
  }

  public static void injectGson(BaseInvoiceReportCreator instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectLedgerDb(BaseInvoiceReportCreator instance, LedgerDb ledgerDb) {
    instance.ledgerDb = ledgerDb;
  }

  public static void injectSharedPreferences(BaseInvoiceReportCreator instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * httpHelper and ledgerDb are set by both injectors, each on its own class's field.
   */
  public static void injectHttpHelper(BaseInvoiceReportCreator instance, HttpHelper httpHelper) {
    instance.httpHelper = httpHelper;
  }
}
