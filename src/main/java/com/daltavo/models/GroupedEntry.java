/*
 * Represents a flattened entry that carries day, week, month and year labels used for grouping.
 * The week and month labels are computed from entryDate, not read from their stored fields.
 * getUIType turns the numeric type into a heading.
 */
package com.daltavo.models;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.joda.time.DateTime;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@Builder
public class GroupedEntry {

    private String day;
    private String week;
    private String month;
    private String year;
    private String entries;
    private Long entryDate;
    private int type;
    private String particulars;
    private String partyname;
    private float amount;
    private float balance;
    private String category;
    private String reciept;

    /**
     * Hand-written getters take precedence; Lombok skips generating any getter that already
     * exists.
     */
    public String getDay(){
        return day;
    }

    public String getWeek(){

        // entryDate is passed as an Object, so a null value makes Joda use the current time.
        DateTime dt = new DateTime(entryDate);

        // Combines the ISO week with the calendar year, so 30 Dec 2024 (ISO week 1) gives "Week 1
        // of Year 2024".
        return String.format("Week %s of Year %s",dt.getWeekOfWeekyear(),dt.getYear());
    }

    public String getYear(){

        return year;
    }

    public String getMonth(){

        DateTime dt = new DateTime(entryDate);

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat monthFormatter = new SimpleDateFormat("MMMM");

        // The month name comes from the default locale and time zone, e.g. "March of Year 2024".
        return String.format("%s of Year %s",monthFormatter.format(entryDate),dt.getYear());
    }

    public String getUIType(){

        // Type 0 maps to debit; any other value maps to credit.
        return type==0? "Debit Entries" : "Credit Entries";
    }
}
