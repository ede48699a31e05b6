/*
 * Callbacks for when loading composite products succeeds or fails.
 */
package os.pokledlite.product.view

import entity.CompositeProduct
import repository.IView

interface ProductView : IView {
    fun onSuccessGetProducts(products: List<CompositeProduct?>?)
    fun onFailureGetProducts()
}
