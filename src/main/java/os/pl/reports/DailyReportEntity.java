/*
 * Carries one row of a daily summary: a day label, a float total, a transaction count and a
 * parties string. A row can be filled through setters, through the four-argument constructor, or
 * through the nested builder. getUITotal is the only method that does more than store or return a
 * field; it hands the total to a formatter that the caller supplies.
 */
package os.pl.reports;

import os.NumberFormatHelper;

public class DailyReportEntity {
    private float Total;
    private String day;
    private int trxcount;
    private String parties;

    public void setDay(final String day) {
        this.day = day;
    }

    public void setParties(final String parties) {
        this.parties = parties;
    }

    public void setTotal(final float Total) {
        this.Total = Total;
    }

    public void setTrxcount(final int trxcount) {
        this.trxcount = trxcount;
    }

    public static DailyReportEntityBuilder builder() {
        return new DailyReportEntityBuilder();
    }

    public DailyReportEntity() {
    }

    /**
     * Arguments are taken in the order Total, day, trxcount, parties, and build passes them in
     * that same order.
     */
    public DailyReportEntity(final float Total, final String day, final int trxcount, final String parties) {
        this.Total = Total;
        this.day = day;
        this.trxcount = trxcount;
        this.parties = parties;
    }

    public float getTotal() {
        return this.Total;
    }

    public String getDay() {
        return this.day;
    }

    public int getTrxcount() {
        return this.trxcount;
    }

    public String getParties() {
        return this.parties;
    }

    /**
     * The formatter comes from the caller and is not kept, and a null helper throws a
     * NullPointerException here.
     */
    public String getUITotal(NumberFormatHelper numberFormatHelper) {
        return numberFormatHelper.getFormattedAmountWithSymbol(Total);
    }

    public static class DailyReportEntityBuilder {
        private float Total;
        private String day;
        private int trxcount;
        private String parties;

        DailyReportEntityBuilder() {
        }

        public DailyReportEntityBuilder Total(final float Total) {
            this.Total = Total;
            return this;
        }

        /**
         * Builder fields left unset give a total of 0, a null day, a count of 0 and null parties.
         */
        public DailyReportEntity build() {
            return new DailyReportEntity(this.Total, this.day, this.trxcount, this.parties);
        }

        public DailyReportEntityBuilder day(final String day) {
            this.day = day;
            return this;
        }

        public DailyReportEntityBuilder parties(final String parties) {
            this.parties = parties;
            return this;
        }

        @Override
        public String toString() {
            return "DailyReportEntity.DailyReportEntityBuilder(Total=" + this.Total + ", day=" + this.day
                    + ", trxcount=" + this.trxcount + ", parties=" + this.parties + ")";
        }

        public DailyReportEntityBuilder trxcount(final int trxcount) {
            this.trxcount = trxcount;
            return this;
        }
    }
}
