/*
 * Wraps a product, its quantity and edit or removal flags into one event and posts it on the
 * default EventBus.
 */
package com.e8.dtos.event

import com.e8.entities.dbEntities.Product
import org.greenrobot.eventbus.EventBus

class ProductSelectedEvent (var quantity: Float,
                            val actualProduct: Product,
                            val isEdit: Boolean= false,
                            val isRemoved: Boolean= false
) {
    companion object {

        /**
         * Both flags default to false, so a plain call posts an event with neither flag set.
         */
        fun SendProductToInvoice(product: Product, q :Float,isEdit: Boolean= false,isRemoved: Boolean= false) {
            // Notify rest of the App (@AllListeners)
            val event = ProductSelectedEvent(q,product,isEdit,isRemoved)
            EventBus.getDefault().post(event)
        }

    }
}
