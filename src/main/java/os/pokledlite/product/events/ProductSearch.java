/*
 * Carries one search string in a public mutable field.
 */
package os.pokledlite.product.events;

public class ProductSearch {
    public String searchString;
}
