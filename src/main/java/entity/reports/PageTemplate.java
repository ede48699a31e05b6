package entity.reports;

/**
 * The page backgrounds of an invoice template: the "template" object of the template JSON
 * (assets/default_invoice.json, green.json). Each value is a Base64-encoded SVG; mainpage is drawn
 * behind the first page and secondpage behind every following page.
 */
public class PageTemplate {
    private String mainpage;
    private String secondpage;

    public String getMainpage() {
        return mainpage;
    }

    public String getSecondpage() {
        return secondpage;
    }
}
