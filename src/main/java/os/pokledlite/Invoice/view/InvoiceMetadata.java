/*
 * Holds the customer, type, paid and complete flags and file details for one invoice, built
 * through the Lombok builder. It turns the paid flag into display text, and `getJson` serialises
 * every field of the object with a new Gson instance.
 */
package os.pokledlite.Invoice.view;

import com.google.gson.Gson;

import com.e8.entities.dbEntities.Customer;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder
@ToString
public class InvoiceMetadata
{
    private int type;
    private Customer customer;
    private boolean ispaid;
    private boolean iscomplete;
    private String filename;
    private Boolean isfilecreated;

    /**
     * Returns "Paid" when `ispaid` is true and "Not Paid" otherwise.
     */
    public String getPaymentStatus(){ return (ispaid == true) ? "Paid" : "Not Paid";}
    public String getMenuStatus() {return  (iscomplete == false) ? "Complete" : "Active";}
    public String getMenuPaymentStatus(){ return (ispaid == false) ? "Paid" : "Not Paid";}

    public String getJson()
    {
        return new Gson().toJson(this);
    }

}
