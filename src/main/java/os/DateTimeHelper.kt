/*
 * Converts between epoch milliseconds, calendar fields and display strings, and works out the
 * from/to epoch ranges that list and report filters use. getDefaultDates reads a module's saved
 * filter from AppSettingsHelper and turns it into a range through GetFromEpocByQueryFilter and
 * GetToEpocByQueryFilter, which snap each end to the start or end of a day. Display formatting
 * goes through the shared format field, which init fills from the date-format setting, so init
 * should run once settings are loaded. The class also opens date picker dialogs and builds
 * relative "time ago" and interest-on-balance description text.
 */
package os

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.util.Log

import androidx.core.content.ContextCompat

import com.e8.common.enums.EntriesGroupTypeEnum
import com.e8.common.enums.FetchFilter
import com.e8.common.enums.ModuleType
import com.e8.entities.dbEntities.InterestOnBalance

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

import os.pokledlite.R

@Singleton
class DateTimeHelper @Inject constructor(
    private val plContext: Context,
    private val appSettingsHelper: AppSettingsHelper,
) {

    companion object {
        private const val TAG = "DateTimeHelper"
    }

    /**
     * Stays null until init runs with initialized settings; GetFormattedDate then falls back to
     * the "dd-MMM-yy" pattern.
     */
    var format: SimpleDateFormat? = null
    fun init() {
        // If settings are not yet initialized this does nothing, leaving any earlier format in
        // place.
        if (appSettingsHelper.isInitialized) {
            val setting = appSettingsHelper.appSettings?.SETTINGS_ID_DATEFORMAT ?: ""
            format = if (setting.isNotEmpty()) {
                SimpleDateFormat(setting, Locale.getDefault())
            } else {
                // An empty or missing date-format setting falls back to the locale's medium date
                // style.
                DateFormat.getDateInstance(
                    DateFormat.MEDIUM,
                    Locale.getDefault()
                ) as SimpleDateFormat
            }
        }
    }

    /**
     * Start is 00:00:00.000 on January 1 of the current year in the default zone; end is the
     * current instant, not the end of the year.
     */
    fun getCurrentYearDates(): Pair<Long, Long> {
        val calfrom = Calendar.getInstance()
        calfrom[Calendar.DAY_OF_YEAR] = 1
        calfrom[Calendar.HOUR_OF_DAY] = 0
        calfrom[Calendar.MINUTE] = 0
        calfrom[Calendar.SECOND] = 0
        calfrom[Calendar.MILLISECOND] = 0

        val datefrom = calfrom.time
        val dateto = System.currentTimeMillis()
        return Pair(datefrom.time, dateto)
    }


    /**
     * Falls back to the widest possible range (Long.MIN_VALUE..Long.MAX_VALUE) when the module has
     * no saved filter, or when a date-range filter has no range set.
     */
    fun getDefaultDates(moduleType: ModuleType): Pair<Long, Long> {
        Log.d(TAG, "getDefaultDates: $moduleType ${getCallerInfo()}")
        val f = when (moduleType) {
            ModuleType.partyreport -> appSettingsHelper.appFilter["partyreport"]
            ModuleType.entry -> appSettingsHelper.appFilter["entry"]
            ModuleType.party -> appSettingsHelper.appFilter["party"]
            ModuleType.invoice -> appSettingsHelper.appFilter["invoice"]
            ModuleType.quotations -> appSettingsHelper.appFilter["quotations"]
            ModuleType.summaryreport -> appSettingsHelper.appFilter["summaryreport"]
            else -> null
        }

        //default case
        var fromDateEpoch: Long = Long.MIN_VALUE
        var toDateEpoch: Long = Long.MAX_VALUE

        if (f != null) {
            if (f.fetchFilter == FetchFilter.Daterange) {
                val v = f.dateRange
                if (v != null) {
                    fromDateEpoch = v.first
                    toDateEpoch = v.second
                }
            } else {
                // Only years flagged true count: for {2022=true, 2023=true, 2024=false} the range
                // runs from the start bound for 2022 to the end bound for 2023, both under the
                // saved fetch filter.
                if (f.years.any { o -> o.value }) {
                    fromDateEpoch =
                        GetFromEpocByQueryFilter(f.fetchFilter, f.years.filter { o -> o.value }.minOf { o -> o.key })
                    toDateEpoch =
                        GetToEpocByQueryFilter(f.fetchFilter, f.years.filter { o -> o.value }.maxOf { o -> o.key })
                } else {
                    // No year selected means the current year's whole span, through the default
                    // year argument.
                    fromDateEpoch = GetFromEpocByQueryFilter(FetchFilter.Alldata)
                    toDateEpoch = GetToEpocByQueryFilter(FetchFilter.Alldata)
                }
            }
        }
        return Pair(fromDateEpoch, toDateEpoch)
    }
    fun getCallerInfo(): String {
        // The fixed index picks a frame a set depth above this call, so adding or removing a
        // wrapper between the real caller and here changes which frame is reported.
        val stackTraceElement = Thread.currentThread().stackTrace[4] // Get the caller's stack trace element
        val className = stackTraceElement.className
        val methodName = stackTraceElement.methodName
        val fileName = stackTraceElement.fileName
        val lineNumber = stackTraceElement.lineNumber
        return "$className.$methodName ($fileName:$lineNumber)"
    }

    /**
     * A null filter is treated as Alldata; filters without a case keep today's date in the given
     * year, and every result is floored to the start of its day.
     */
    fun GetFromEpocByQueryFilter(filter: FetchFilter?, year: Int = getCurrentYear()): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        // Set before the filter switch, so each case below starts from this adjusted date.
        cal[Calendar.DAY_OF_WEEK] = 1
        when (filter ?: FetchFilter.Alldata) {
            FetchFilter.Alldata -> {
                cal[Calendar.DAY_OF_YEAR] = 1
                cal[Calendar.HOUR_OF_DAY] = 0
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
            }
            FetchFilter.Currentweek -> {
                // The week start comes from the default locale's first day of week.
                cal[Calendar.DAY_OF_WEEK] = cal.firstDayOfWeek
            }
            FetchFilter.Lastweek -> {
                cal.add(Calendar.WEEK_OF_YEAR, -1)
                cal[Calendar.DAY_OF_WEEK] = cal.firstDayOfWeek
            }
            FetchFilter.Currentmonth -> {
                cal[Calendar.DAY_OF_MONTH] = 1
            }
            FetchFilter.Lastmonth -> {
                cal.add(Calendar.MONTH, -1)
                cal[Calendar.DAY_OF_MONTH] = 1
            }
            FetchFilter.Last6months -> {
                // For example, a date in August moves to February, then to February 1.
                cal.add(Calendar.MONTH, -6)
                cal[Calendar.DAY_OF_MONTH] = 1
            }
            else -> {}
        }
        return GetFloorEpocForSingleDate(cal.time.time)
    }

    /**
     * Unlike the from-side, a null filter matches no case and just ceils today's date in the given
     * year; the current-period filters return the present instant without ceiling.
     */
    fun GetToEpocByQueryFilter(filter: FetchFilter?, year: Int = getCurrentYear()): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        when (filter) {
            FetchFilter.Alldata -> {
                // last day of the year, including leap years
                cal[Calendar.DAY_OF_YEAR] = cal.getActualMaximum(Calendar.DAY_OF_YEAR)
                cal[Calendar.HOUR_OF_DAY] = 23
                cal[Calendar.MINUTE] = 59
                cal[Calendar.SECOND] = 59
            }
            FetchFilter.Currentweek -> {
                return getSystemDate().time
            }
            FetchFilter.Lastweek -> {
                cal.add(Calendar.WEEK_OF_YEAR, -1)
                // Day 7 is Saturday in Calendar numbering, so the range ends on the Saturday of
                // the previous week.
                cal[Calendar.DAY_OF_WEEK] = 7
            }
            FetchFilter.Currentmonth -> {
                return getSystemDate().time
            }
            FetchFilter.Lastmonth -> {
                // Calendar is lenient by default, so day 0 rolls back to the last day of the
                // previous month.
                cal[Calendar.DAY_OF_MONTH] = 0
                cal[Calendar.HOUR_OF_DAY] = 0
            }
            FetchFilter.Last6months -> {
                return getSystemDate().time
            }
            else -> {}
        }
        return GetCeilingEpocForSingleDate(cal.time.time)
    }


    fun GetSystimeFormatted(): String {
        return GetFormattedDate(System.currentTimeMillis())
    }

    /**
     * Period codes map 1 to daily, 2 to weekly, 3 to monthly and any other positive value to
     * yearly; if either period is zero or negative the result is an empty string.
     */
    fun getIobString(iob: InterestOnBalance): String {
        val str = "%s %s starting %s calculated %s as %s"
        val timePeriod = iob.timePeriod
        val calculationPeriod = iob.calculationPeriod
        val interestRate: String = iob.rate.toString() + "%"

        var tp = ""
        var capp = ""

        if (timePeriod > 0 && calculationPeriod > 0) {
            when (timePeriod) {
                1 -> {
                    tp = plContext.getString(R.string.daily)
                }
                2 -> {
                    tp = plContext.getString(R.string.weekly)
                }
                3 -> {
                    tp = plContext.getString(R.string.monthly)
                }
                else -> {
                    tp = plContext.getString(R.string.yearly)
                }
            }

            when (calculationPeriod) {
                1 -> {
                    capp = plContext.getString(R.string.daily)
                }
                2 -> {
                    capp = plContext.getString(R.string.weekly)
                }
                3 -> {
                    capp = plContext.getString(R.string.monthly)
                }
                else -> {
                    capp = plContext.getString(R.string.yearly)
                }
            }

            val validFrom: String = GetFormattedDate(iob.startDate)
            val interesttype = if (iob.interestType == 0) {
                R.string.simple_interest
            } else {
                R.string.compound_interest
            }
            // Example result: "5.0% Monthly starting <start date> calculated Yearly as Simple
            // interest", with words from the localized string resources.
            return String.format(
                str,
                interestRate,
                tp,
                validFrom,
                capp,
                plContext.getString(interesttype)
            )
        }
        return ""
    }

    /**
     * Epoc value in milliseconds
     */
    fun GetEpoc(): Long {
        return System.currentTimeMillis()
    }

    fun getSystemDate(): Date {
        return Calendar.getInstance().time
    }


    /**
     * Opens at the given year but today's month and day; activity must be non-null or the !!
     * throws.
     */
    fun showDateSelectorForFilter(
        activity: Activity?,
        listener: DatePickerDialog.OnDateSetListener?, cancelRunnable: Runnable?, year: Int
    ) {
        val cal = Calendar.getInstance()
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        val dialog = DatePickerDialog(
            activity!!,
            android.R.style.Theme_Material_Light_Dialog_Alert,
            listener, year,month, day
        )
        dialog.show()
        // cancelRunnable runs only on cancel (back press or outside tap), not when a date is
        // picked.
        dialog.setOnCancelListener {
            cancelRunnable?.run()
        }
    }

    fun showDateSelector(
        activity: Activity?,
        cancelRunnable: Runnable?,
        listener: DatePickerDialog.OnDateSetListener?
    ): Unit {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        val dialog = DatePickerDialog(
            activity!!,
            android.R.style.Theme_Material_Light_Dialog_Alert,
            listener, year,month, day
        )
        dialog.show()
        // Buttons can only be looked up after show, since the dialog creates them then.
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(plContext, R.color.colorPrimary))
        dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(plContext, R.color.colorPrimary))
        dialog.setOnCancelListener {
            cancelRunnable?.run()
        }
    }

    /**
     * Month is Calendar's zero-based value; hour and minute are set only when above zero, so zero
     * keeps the current time's hour or minute, and seconds always come from now.
     * getFormattedDate(2024, 0, 15) gives January 15, 2024 at the current time of day.
     */
    fun getFormattedDate(year: Int, month: Int, day: Int, hour: Int = 0, min: Int = 0): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        if (hour > 0) calendar[Calendar.HOUR_OF_DAY] = hour
        if (min > 0)  calendar[Calendar.MINUTE] = min
        calendar[Calendar.DAY_OF_MONTH] = day
        return calendar.time.time
    }

    /**
     * Month gets one added because Calendar months start at zero; parts are not zero-padded, e.g.
     * "5-3-2024".
     */
    fun getDateStringByDDMMYY(): String {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH] + 1
        val day = cal[Calendar.DAY_OF_MONTH]
        return """$day-$month-$year"""

    }

    /**
     * Joda treats a null instant as now; the fallback uses Date's default toString.
     */
    fun getFormattedLogDateTime(date: Long?): String {
        return try {
            DateTime(date).toString(DateTimeFormat.forPattern("dd-MMM-yyyy HH:mm:ss"))
        }catch (ex:java.lang.Exception){
            ex.printStackTrace()
            (Date(date!!).toString())
        }
    }

    fun getFormattedDate(date: Date?): String {
        return if (date == null) "" else GetFormattedDate(date.time)
    }

    /**
     * Falls back to the current year if Joda rejects the value.
     */
    fun GetYearFromDate(epoch: Long?): Int {
        return try {
            DateTime(epoch).year
        }catch (ex:java.lang.Exception){
            getCurrentYear()
        }
    }

    /**
     * Formats in the device's current zone; a null epoch becomes the current time through Joda's
     * null-means-now rule.
     */
    fun GetFormattedDate(epoch: Long?): String {
        val dt = epoch?.let { Instant.ofEpochMilli(it) }
        val zone =
            DateTimeZone.forID(ZonedDateTime.now().zone.id)
        val dateTime = DateTime(dt?.toEpochMilli(), zone)
        return try {
            format!!.format(dateTime.toDate())
        }catch (ex:java.lang.Exception){
            Log.e(TAG, "GetFormattedDate: ")
            dateTime.toString("dd-MMM-yy")
        }
    }

    fun getGroupTitleByEpoch(epoch: Long, entriesGroupType: EntriesGroupTypeEnum): String {
        val dateTime = DateTime(epoch)
        // Year text used as the suffix of every grouping title; for an unmatched group type the
        // full ISO date-time string is returned instead.
        val currentYear = dateTime.toString("YYY")
        if (entriesGroupType == EntriesGroupTypeEnum.YEAR) return currentYear
        // Gives titles like "Mar - 2024".
        if (entriesGroupType == EntriesGroupTypeEnum.MONTH) return "${
            dateTime.toString(
                "MMM"
            )
        } - $currentYear"
        if (entriesGroupType == EntriesGroupTypeEnum.WEEK)
        {
            val cal = Calendar.getInstance()
            cal.time = Date(epoch)
            // Week number follows the default locale's week rules, which can differ from Joda's
            // ISO weeks.
            val weekOfYear =  cal[Calendar.WEEK_OF_YEAR]
            return "${plContext.getString(R.string.week)} $weekOfYear - $currentYear"
        }
        return dateTime.toString()
    }

    /**
     * Returns its input unchanged; dailyDate is not used.
     */
    fun FormatDateForReport(value: String, dailyDate: Boolean): String {
        return value
    }

    fun getFormattedDateFromYMD(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        // monthOfYear is zero-based, as the picker listener gives it.
        return GetFormattedDate(getFormattedDate(year, monthOfYear, dayOfMonth))
    }

    /**
     * Value in milliseconds
     */
    fun GetFloorEpocForSingleDate(filter: Long?): Long {
        // A null argument throws through !!.
        return getStartOfDay(Date(filter!!))
    }

    /**
     * Value in milliseconds
     */
    fun GetCeilingEpocForSingleDate(filter: Long?): Long {
        return getEndOfDay(Date(filter!!))
    }

    private fun getStartOfDay(date: Date): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = date.time
        // Milliseconds are not reset, so they carry over from the input time.
        cal[Calendar.HOUR_OF_DAY] = 0 //always zero
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        return cal.timeInMillis
    }


    private fun getEndOfDay(date: Date): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = date.time
        // End of day here is 23:59:59 plus the input's own milliseconds.
        cal[Calendar.HOUR_OF_DAY] = 23
        cal[Calendar.MINUTE] = 59
        cal[Calendar.SECOND] = 59
        return cal.timeInMillis
    }

    /**
     * Compared to the millisecond against now, so an entry later today counts as future.
     */
    fun IsFutureDate(entrytime: Long): Boolean {
        val currentTime = Calendar.getInstance()
        val dateToCheck = Calendar.getInstance()
        dateToCheck.time = Date(entrytime)
        return dateToCheck.after(currentTime)
    }

    fun IsPastDate(entrytime: Long): Boolean {
        val currentTime = Calendar.getInstance()
        val dateToCheck = Calendar.getInstance()
        dateToCheck.time = Date(entrytime)
        return dateToCheck.before(currentTime)
    }

    /**
     * True only when entrytime is strictly earlier than refDate; equal times give false.
     */
    fun IsPastDateRef(entrytime: Long, refDate: Long): Boolean {
        val currentTime = Calendar.getInstance()
        currentTime.time = Date(refDate)
        val dateToCheck = Calendar.getInstance()
        dateToCheck.time = Date(entrytime)
        return dateToCheck.before(currentTime)
    }

    fun getCurrentYear(): Int {
        return Calendar.getInstance()[Calendar.YEAR]
    }

    fun previousYearDateRange(): Pair<Long, Long> {
        val f =
            appSettingsHelper.appFilter["entry"]
        // Two years back from the saved selection year; with no entry filter or no selection the
        // result is the placeholder pair (1, 1).
        val year = f?.previousYearFromSelection?.minus(1)
        return if (year != null) {
            val start = GetFromEpocByQueryFilter(FetchFilter.Alldata, year)
            val end = GetToEpocByQueryFilter(FetchFilter.Alldata, year)
            Pair(start, end)
        } else {
            Pair(1L, 1L)
        }
    }

    /**
     * Built from calendar fields in the device's default zone, with seconds and milliseconds
     * zeroed; month is zero-based.
     */
    fun getUtcTime(year: Int, month: Int, day: Int, hour: Int, min: Int): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        cal[Calendar.DAY_OF_MONTH] = day
        cal[Calendar.HOUR_OF_DAY] = hour
        cal[Calendar.MINUTE] = min
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.time.time
    }
    /**
     * Returns null for future times, non-positive times, and times more than about four weeks old
     * within the same month.
     */
    fun timeAgo(time: Long): String? {
        val now = System.currentTimeMillis()
        if (time > now || time <= 0) {
            return null
        }

        // TODO: localize
        val diff = now - time

        // Calendar parts of now and of time are read as numbers so day, month and year changes can
        // be checked before elapsed spans.
        val day: Int = Integer.parseInt(SimpleDateFormat("dd", Locale.US).format(now))
        val month: Int = Integer.parseInt(SimpleDateFormat("MM", Locale.US).format(now))
        val year: Int = Integer.parseInt(SimpleDateFormat("yyy", Locale.US).format(now))
        val day1: Int = Integer.parseInt(SimpleDateFormat("dd", Locale.US).format(time))
        val month1: Int = Integer.parseInt(SimpleDateFormat("MM", Locale.US).format(time))
        val year1: Int = Integer.parseInt(SimpleDateFormat("yyy", Locale.US).format(time))

        // Integer division truncates first, so each count is whole units: 90 minutes gives min=90
        // and hrs=1.
        val min = Math.round((diff / (60 * 1000)).toDouble()).toInt()
        val hrs = Math.round((diff / (60 * 60 * 1000)).toDouble()).toInt()
        val days = Math.round((diff / (60 * 60 * 24 * 1000)).toDouble()).toInt()
        val weeks = Math.round((diff / (60L * 60 * 24 * 7 * 1000)).toDouble()).toInt()

        // Any change of year shows the full date, even for a time a minute before midnight on
        // December 31.
        if (year - year1 >= 1) return SimpleDateFormat(
            "MMM dd, yyyy - hh:ma",
            Locale.US
        ).format(time)
        if (month - month1 >= 1) return SimpleDateFormat("MMM dd", Locale.US).format(time)
        // Checked before the elapsed-time rules, so anything on the previous day in the same month
        // reads "Yesterday", however few hours ago.
        if (month == month1 && day - day1 == 1) return "Yesterday"
        if (diff < 60 * 1000) return "now"
        // 90 minutes ago fails this check (90 > 60) and falls to the hours rule, giving "an hour
        // ago".
        if (min <= 60) return if (min == 1) "one min ago" else "$min min ago"
        if (hrs <= 24) return if (hrs == 1) "an hour ago" else "$hrs hrs ago"
        if (days <= 7) return if (days == 1) "a day ago" else "$days days ago"
        // weeks is a whole number, so this passes only for up to 4 weeks.
        if (weeks <= 4.3) return if (weeks == 1) "a week ago" else "$weeks weeks ago"
        return null
    }
}
