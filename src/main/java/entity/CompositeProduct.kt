/*
 * Pairs a product with one of its units, plus list position, a usage count and a selection flag.
 */
package entity

import com.e8.entities.dbEntities.Product
import com.e8.entities.dbEntities.ProductUnit

class CompositeProduct {

    var product: Product? = null
    var productUnit: ProductUnit? = null
    var adapterPosition: Int = 0
    var used: Int = 0
    var isSelected:Boolean = false

}
