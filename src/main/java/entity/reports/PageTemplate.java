package entity.reports;

/**
 * The page backgrounds of an invoice or receipt template: Base64 SVG text for the first page and
 * for the pages after it.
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
