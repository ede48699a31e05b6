/*
 * Declares an empty class whose instances carry no fields or state.
 */
package os.pokledlite.customer;

public class CategoryRefresh {
}
