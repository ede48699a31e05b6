package com.e8.common.enums

/**
 * NONE is not declared last: NONE has ordinal 4 and MANAGE, which follows it, has ordinal 5.
 */
enum class ProductMode {

    // Add,edit and update product, also view
    // quantity stocks of a product
    PRODUCT,

    // Add, add new product to product listing page
    INVOICE,

    // From invoice page- as part of product item sale activity product was not found in inventory
    PARTYINVOICE,

    //Product not found
    PRODUCTNOTFOUND,

    //None
    NONE,

    //On boarding uses this
    MANAGE

}
