/*
 * Declares an empty class with no fields or methods.
 */
package os.pokledlite.product.view;

public class ProductReport {
}
