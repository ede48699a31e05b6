/*
 * Plain layout settings for a rendered page, filled by Gson from the decoded marker JSON in
 * InvoicePOTemplate, and no method here computes anything. Each getter returns its field as
 * stored, so getMarkers and getColumnWidths hand out the live collections, and changes made
 * through them show up in this object. Several values come in pairs, one for the first page and
 * one whose name carries Second or SecondPage.
 */
package entity.reports;

import java.util.HashMap;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Setter;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class TemplateMetaData {
    @Setter private HashMap<String,TemplateMarker> markers= new HashMap<>();
    @Setter private List<Integer> columnWidths;
    /**
     * Gson with default settings matches JSON keys to field names exactly, so the JSON must use
     * this spelling, pageLimeCount, and a missing key leaves the int at 0.
     */
    @Setter private int pageLimeCount;
    @Setter private int secondPageLimeCount;
    @Setter private int columnHeight;
    @Setter private int columnBarX;
    @Setter private int columnBarSecondPageX;
    @Setter private int columnBarY;
    @Setter private int columnBarSecondPageY;
    @Setter private String columnHeaderTextColor;
    @Setter private int swimlaneTopY;
    @Setter private int swimlaneTopSecondY;
    @Setter private int swimlaneBottomY;
    @Setter private int swimlaneBottomSecondY;
    @Setter private int lineitemStartX;
    @Setter private int lineitemStartY;
    @Setter private int lineitemStartSecondPageX;
    @Setter private int lineitemStartSecondPageY;
    @Setter private int logoLeft;
    @Setter private int logoTop;
    @Setter private int logoRight;
    @Setter private int logoBottom;
    /**
     * A missing key leaves each of these flags false.
     */
    @Setter private boolean xgridlines;
    @Setter private boolean ygridlines;
    @Setter private boolean swimlanes;

    public HashMap<String, TemplateMarker> getMarkers() {
        return markers;
    }

    public List<Integer> getColumnWidths() {
        return columnWidths;
    }

    public int getPageLimeCount() {
        return pageLimeCount;
    }

    public int getSecondPageLimeCount() {
        return secondPageLimeCount;
    }

    public int getColumnHeight() {
        return columnHeight;
    }

    public int getColumnBarX() {
        return columnBarX;
    }

    public int getColumnBarSecondPageX() {
        return columnBarSecondPageX;
    }

    public int getColumnBarY() {
        return columnBarY;
    }

    public int getColumnBarSecondPageY() {
        return columnBarSecondPageY;
    }

    public String getColumnHeaderTextColor() {
        return columnHeaderTextColor;
    }

    public int getSwimlaneTopY() {
        return swimlaneTopY;
    }

    public int getSwimlaneTopSecondY() {
        return swimlaneTopSecondY;
    }

    public int getSwimlaneBottomY() {
        return swimlaneBottomY;
    }

    public int getSwimlaneBottomSecondY() {
        return swimlaneBottomSecondY;
    }

    public int getLineitemStartX() {
        return lineitemStartX;
    }

    public int getLineitemStartY() {
        return lineitemStartY;
    }

    public int getLineitemStartSecondPageX() {
        return lineitemStartSecondPageX;
    }

    public int getLineitemStartSecondPageY() {
        return lineitemStartSecondPageY;
    }

    public int getLogoLeft() {
        return logoLeft;
    }

    public int getLogoTop() {
        return logoTop;
    }

    public int getLogoRight() {
        return logoRight;
    }

    public int getLogoBottom() {
        return logoBottom;
    }

    public boolean isXgridlines() {
        return xgridlines;
    }

    public boolean isYgridlines() {
        return ygridlines;
    }

    public boolean isSwimlanes() {
        return swimlanes;
    }
}
