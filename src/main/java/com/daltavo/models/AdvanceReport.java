/*
 * Holds one row of an aggregated report and formats its values for display and for charts.
 */
package com.daltavo.models;

import java.text.DecimalFormat;

public class AdvanceReport extends BaseEntity {

    private static final String TAG = "AdvanceReport";

    public int NoOfTx;
    public int NoOfParty;

    public String PhoneNumber;
    public String LastDate;
    public String PartyAddress;
    public String Month;
    public String Parties;

    public int Year;
    public String Category;

    public float Balance;
    public float Total;



    /**
     * Formats with digit grouping and two decimals in the default locale, e.g. 1234.5 gives
     * "1,234.50" where those separators apply.
     */
    public String getTotal(){
        DecimalFormat dfClr = new DecimalFormat("#,##0.00");
                return dfClr.format(Total);
    }

    public String get12monthXAxisLabel(){
            // Splits Parties after its fourth character, so "abcdef" gives "abcd/ef"; fewer than
            // four characters throws.
            return Parties.substring(0,4)+"/"+Parties.substring(4);
    }
    public float getChartBalance(){
        // Absolute value, so a balance of -50 plots as 50.
        return Math.abs(Balance);
    }
}
