/*
 * Holds an order's paid, complete, type, file name and file-created flags, built through the
 * Lombok builder on the package-private constructor, and turns them into display strings or a Gson
 * JSON string.
 */
package os.pokledlite.order.view;

import com.google.gson.Gson;

import lombok.Builder;
import lombok.Setter;

@Setter
public class OrderMetadata {
    private boolean ispaid;
    private boolean iscomplete;
    private int type;
    private String filename;
    /**
     * Boxed, so unlike the other two flags it can hold null.
     */
    private Boolean isfilecreated;

    @Builder
    OrderMetadata(boolean ispaid, boolean iscomplete, int type, String filename, Boolean isfilecreated) {
        this.ispaid = ispaid;
        this.iscomplete = iscomplete;
        this.type = type;
        this.filename = filename;
        this.isfilecreated = isfilecreated;
    }

    public boolean isIspaid() {
        return ispaid;
    }

    public boolean isIscomplete() {
        return iscomplete;
    }

    public int getType() {
        return type;
    }

    public String getFilename() {
        return filename;
    }

    public Boolean getIsfilecreated() {
        return isfilecreated;
    }

    public String getPaymentStatus() {
        return ispaid ? "Paid" : "Not Paid";
    }

    public String getMenuStatus() {
        return iscomplete ? "Active" : "Complete";
    }

    public String getJson() {
        // Gson serializes the fields by reflection, so the JSON keys are the field names such as
        // ispaid, and a null isfilecreated is left out under Gson's default settings.
        return new Gson().toJson(this);
    }
}
