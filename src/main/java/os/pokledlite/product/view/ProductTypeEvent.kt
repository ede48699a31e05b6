/*
 * Carries a flag telling whether a product type was added.
 */
package os.pokledlite.product.view

class ProductTypeEvent(var isProductTypeAdded: Boolean)
