/*
 * Represents one ledger transaction: date, type, amount, resulting balance, particulars, party,
 * category and receipt. It is exposed through plain getters and setters. getParticulars and
 * getCategory substitute display defaults for empty values.
 */
package com.daltavo.models;

@SuppressWarnings("unused")
public class Entry {
    private Long Id;

    public Long EntryDate;

    public int Type;

    public float Amount;
    public float Balance;

    public String Particulars;
    public String Partyname;
    public String Category;
    public String Reciept;

    public void setAmount(float amount) {
        Amount = amount;
    }

    public void setBalance(float balance) {
        Balance = balance;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setEntryDate(Long entryDate) {
        EntryDate = entryDate;
    }

    public void setEntryPartyId(Long entryPartyId) {
        EntryPartyId = entryPartyId;
    }

    public void setId(Long id) {
        Id = id;
    }

    public void setParticulars(String particulars) {
        Particulars = particulars;
    }

    public void setPartyname(String partyname) {
        Partyname = partyname;
    }

    public void setReciept(String reciept) {
        Reciept = reciept;
    }

    public void setType(int type) {
        Type = type;
    }

    public Long getId() {
        return Id;
    }

    public Long getEntryDate() {
        return EntryDate;
    }

    public int getType() {
        return Type;
    }

    public String getPartyname() {
        return Partyname;
    }

    public Long getEntryPartyId() {
        return EntryPartyId;
    }

    public float getAmount() {
        return Amount;
    }

    public float getBalance() {
        return Balance;
    }

    public String getReciept() {
        return (Reciept);
    }

    /**
     * Declared below the methods, but field placement does not matter in Java; setEntryPartyId and
     * getEntryPartyId use it.
     */
    public Long EntryPartyId;

    public Entry() { }

    /**
     * Sets only the core transaction fields; Id, Partyname, Category and Reciept stay null.
     */
    public Entry(float TransactionAmount, float BalanceAmount, Long TransactionDate,Long PartyId, String Sentence, int TypeOfTransaction) {
        this.EntryDate = TransactionDate;
        this.Type = TypeOfTransaction;
        this.Particulars = Sentence;
        this.EntryPartyId = PartyId;
        this.Amount = TransactionAmount;
        this.Balance = BalanceAmount;
    }

    public String getParticulars() {
        // Particulars must be non-null here. An empty value is replaced in the field itself, so
        // later reads also return "Not entered".
        if(Particulars.length() == 0)
        {
            Particulars="Not entered";
        }
        return Particulars;
    }

    public String getCategory(){
        // Returns "" for null or empty values, unlike getParticulars, and leaves the field
        // unchanged.
        if(Category == null || Category.length()==0){
            return "";
        }
        // Any value containing "--select", e.g. "--select category--", is shown as "" rather than
        // as a category.
        if(Category.contains("--select")){
            return "";
        }
        return Category;
    }
}
