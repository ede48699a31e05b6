/*
 * Holds a template record whose string fields become layout objects only when asked for. markers
 * and pomarker each go through systemUtil.getStringFromBase64 and then Gson into a
 * TemplateMetaData, while template is parsed by Gson straight into a PageTemplate. Nothing is
 * cached, so each call decodes and parses again and returns a new object.
 */
package entity.reports;

import android.util.Log;

import com.google.gson.Gson;

import data.SystemUtil;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Builder
public class InvoicePOTemplate {

    private static final String TAG = "InvoiceTemplate";

    @Setter
    @NonNull
    private String id;
    @Setter
    private boolean isActive ;
    @Setter
    private String template;
    @Setter
    private String markers;
    @Setter
    private String pomarker;


    @Setter
    private int version;
    @Setter
    private int orderid;
    @Setter
    private String google_play_purchaseid;

    public String getId() {
        return id;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getTemplate() {
        return template;
    }

    public String getMarkers() {
        return markers;
    }

    public String getPomarker() {
        return pomarker;
    }

    public int getVersion() {
        return version;
    }

    public int getOrderid() {
        return orderid;
    }

    public String getGoogle_play_purchaseid() {
        return google_play_purchaseid;
    }

    /**
     * Gson matches JSON keys to TemplateMetaData field names exactly and returns null for a null
     * or empty decoded string, which the log line then prints as "null".
     */
    public TemplateMetaData getParsedTemplate(SystemUtil systemUtil) {
        String s = systemUtil.getStringFromBase64(markers);
        TemplateMetaData templateMarker = new Gson().fromJson(s, TemplateMetaData.class);
        Log.d(TAG, "getParsedTemplate: "+new Gson().toJson(templateMarker));
        return templateMarker;

    }
    public TemplateMetaData getParsedPOTemplate(SystemUtil systemUtil) {
        String s = systemUtil.getStringFromBase64(pomarker);
        TemplateMetaData templateMarker = new Gson().fromJson(s, TemplateMetaData.class);
        Log.d(TAG, "getPOTemplate: "+new Gson().toJson(templateMarker));
        return templateMarker;
    }

    public PageTemplate getPageBackgrounds(SystemUtil systemUtil) {
        return new Gson().fromJson(template, PageTemplate.class);
    }
}
