/*
 * Plain data record for one entry line of a per-customer report, holding an id, an integer type,
 * an amount, a tax amount, an interest amount, a balance, particulars text, a category string and
 * a date value. It can be filled through the no-argument constructor and setters, through the
 * nine-argument constructor, or through the nested builder, which passes its fields to that
 * constructor in the same order. No method computes or checks anything, so values are stored
 * exactly as given.
 */
package os.pl.reports;

public class EntryReportByCustomer {
    /**
     * The id and the date are boxed Long values, so they can be null, unlike the int and float
     * fields, which default to 0.
     */
    private Long id;
    private int type;
    /**
     * The four amounts are independent fields, so changing the amount here does not recompute the
     * balance.
     */
    private float amount;
    private float taxAmount;
    private float interestAmount;
    private float balance;
    private String particulars;
    private String cattype;
    private Long date;

    public void setAmount(final float amount) {
        this.amount = amount;
    }

    public void setBalance(final float balance) {
        this.balance = balance;
    }

    public void setCattype(final String cattype) {
        this.cattype = cattype;
    }

    public void setDate(final Long date) {
        this.date = date;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setInterestAmount(final float interestAmount) {
        this.interestAmount = interestAmount;
    }

    public void setParticulars(final String particulars) {
        this.particulars = particulars;
    }

    public void setTaxAmount(final float taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public static EntryReportByCustomerBuilder builder() {
        return new EntryReportByCustomerBuilder();
    }

    /**
     * Arguments are positional, and the four floats come in a row (amount, taxAmount,
     * interestAmount, balance), so swapping two of them still compiles without warning.
     */
    public EntryReportByCustomer(final Long id, final int type, final float amount, final float taxAmount,
                                 final float interestAmount, final float balance, final String particulars,
                                 final String cattype, final Long date) {
        this.id = id;
        this.type = type;
        this.amount = amount;
        this.taxAmount = taxAmount;
        this.interestAmount = interestAmount;
        this.balance = balance;
        this.particulars = particulars;
        this.cattype = cattype;
        this.date = date;
    }

    public EntryReportByCustomer() {
    }

    /**
     * Built from the getters, so a null id or date is printed as "null".
     */
    @Override
    public String toString() {
        return "EntryReportByCustomer(id=" + getId() + ", type=" + getType() + ", amount=" + getAmount()
                + ", taxAmount=" + getTaxAmount() + ", interestAmount=" + getInterestAmount() + ", balance="
                + getBalance() + ", particulars=" + getParticulars() + ", cattype=" + getCattype() + ", date="
                + getDate() + ")";
    }

    public Long getId() {
        return this.id;
    }

    public int getType() {
        return this.type;
    }

    public float getAmount() {
        return this.amount;
    }

    public float getTaxAmount() {
        return this.taxAmount;
    }

    public float getInterestAmount() {
        return this.interestAmount;
    }

    public float getBalance() {
        return this.balance;
    }

    public String getParticulars() {
        return this.particulars;
    }

    public String getCattype() {
        return this.cattype;
    }

    public Long getDate() {
        return this.date;
    }

    /**
     * Builder fields start at Java defaults, and the builder can be reused, with each build
     * creating a new record from the values it holds at that moment.
     */
    public static class EntryReportByCustomerBuilder {
        private Long id;
        private int type;
        private float amount;
        private float taxAmount;
        private float interestAmount;
        private float balance;
        private String particulars;
        private String cattype;
        private Long date;

        EntryReportByCustomerBuilder() {
        }

        public EntryReportByCustomerBuilder amount(final float amount) {
            this.amount = amount;
            return this;
        }

        public EntryReportByCustomerBuilder balance(final float balance) {
            this.balance = balance;
            return this;
        }

        /**
         * Fields are handed over in the constructor's parameter order, so a field added to the
         * record must be added in the same position here.
         */
        public EntryReportByCustomer build() {
            return new EntryReportByCustomer(this.id, this.type, this.amount, this.taxAmount, this.interestAmount,
                    this.balance, this.particulars, this.cattype, this.date);
        }

        public EntryReportByCustomerBuilder cattype(final String cattype) {
            this.cattype = cattype;
            return this;
        }

        public EntryReportByCustomerBuilder date(final Long date) {
            this.date = date;
            return this;
        }

        public EntryReportByCustomerBuilder id(final Long id) {
            this.id = id;
            return this;
        }

        public EntryReportByCustomerBuilder interestAmount(final float interestAmount) {
            this.interestAmount = interestAmount;
            return this;
        }

        public EntryReportByCustomerBuilder particulars(final String particulars) {
            this.particulars = particulars;
            return this;
        }

        public EntryReportByCustomerBuilder taxAmount(final float taxAmount) {
            this.taxAmount = taxAmount;
            return this;
        }

        @Override
        public String toString() {
            return "EntryReportByCustomer.EntryReportByCustomerBuilder(id=" + this.id + ", type=" + this.type
                    + ", amount=" + this.amount + ", taxAmount=" + this.taxAmount + ", interestAmount="
                    + this.interestAmount + ", balance=" + this.balance + ", particulars=" + this.particulars
                    + ", cattype=" + this.cattype + ", date=" + this.date + ")";
        }

        /**
         * The type is stored as a plain int with no range check.
         */
        public EntryReportByCustomerBuilder type(final int type) {
            this.type = type;
            return this;
        }
    }
}
