package os

import android.content.Context
import android.util.Log

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.absoluteValue

import models.PLSettings

@Singleton
class NumberFormatHelper @Inject constructor(
     private val context: Context,
     private val appSettingsHelper: AppSettingsHelper,
     private val dateTimeHelper: DateTimeHelper
){

    private var amountFormat = "0.00"

    fun initFormats(){

        Locale.setDefault(context.getResources().getConfiguration().getLocales().get(0));
        amountFormat = appSettingsHelper.settings?.SETTINGS_ID_CURRENCYFORMAT?.lowercase(Locale.ROOT)?: "0.00"
        // The date format setting is prepared with the number formats.
        dateTimeHelper.init()
        Log.d("NUMFORMAT", "initFormats: $amountFormat")
    }



    fun getFormattedAmountWithSymbol(
         signedValue: Float?,
    ): String {
        return String.format(
            "%s %s",
            signedValue?.let {  getFormattedAmountWithoutSymbol(it) } ?: "",
            appSettingsHelper.appSettings?.CURRENCYSYMBOL
        )
    }



    fun getFormattedAmountWithoutSymbol(
        value: Float,
    ): String {
        if(value == 0f){
            return ""
        }
        Log.d("NUMFORMAT", "getFormattedAmountWithoutSymbol: $value : ${value.formatRounded(RoundingMode.HALF_UP)}")
            try {
                return when (amountFormat) {
                    "without-commas" -> value.absoluteValue.formatWithoutCommas()
                    "0.00" -> String.format(Locale.getDefault(), "%,.2f", value.absoluteValue)
                    "no-decimals" -> String.format(Locale.getDefault(), "%,.0f", value.toLong().toFloat().absoluteValue)
                    "round-down" -> value.absoluteValue.formatRounded(RoundingMode.HALF_DOWN)
                    "round-up" -> value.absoluteValue.formatRounded(RoundingMode.HALF_UP)
                    else -> ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return value.toString()
            }

    }

    fun getFloatFromFormattedAmount(
         numberAsString: String
    ): Float {
        if (numberAsString.isBlank()) return 0f
        return try {
            robustParse(numberAsString)?.toFloat() ?: 0f
        } catch (e: Exception) {
            e.printStackTrace()
            numberAsString.toFloat()
        }
    }

    private fun robustParse(value: String): Double? {
        return try {
            // Try to parse using system locale
            val system = NumberFormat.getInstance().parse(value)?.toDouble()
            system ?: NumberFormat.getNumberInstance(Locale.US).parse(value)?.toDouble() // Fallback to US locale
        } catch (e: Exception) {
            null // Return null if parsing fails
        }
    }


    private fun Float.formatRounded(roundingMode: RoundingMode): String {
        val pattern = "0." + "#".repeat(2) // Up to two decimal places
        val formatter = DecimalFormat(pattern).apply {
            this.roundingMode = roundingMode
        }
        return formatter.format(this)
    }

    private fun Float.formatWithoutCommas(): String {
        val formatter = DecimalFormat().apply {
            isGroupingUsed = false
            maximumFractionDigits = 2 // Allow up to 2 decimal places
        }
        return formatter.format(this)
    }

}
