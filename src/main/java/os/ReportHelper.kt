/*
 * Gives callers one injected singleton for formatting dates and currency amounts by passing each
 * call to the date and number helpers.
 */
package os

import os.pl.reports.ReportEntity1
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReportHelper
@Inject
constructor
(  private val numberFormatHelper: NumberFormatHelper,
   private val dateTimeHelper : DateTimeHelper)
{
    fun GetDate(date: Long):String{
        return dateTimeHelper.GetFormattedDate(date)
    }

    fun GetFormattedAmountWithSymbol(amount: Float):String{
        return numberFormatHelper.getFormattedAmountWithSymbol(amount)
    }

    // A null total throws NullPointerException.
    fun GetUnsignedAmount(le:ReportEntity1):String{
        return numberFormatHelper.getFormattedAmountWithSymbol(le.total!!)
    }
}
