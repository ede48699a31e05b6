package com.e8.common.enums

/**
 * Defines what the user is currently doing with business categories.
 */
enum class AccountCategoryType(val code:Int) {

    /**
     * User is managing the category list (add/edit/delete)
     */
    ManageAccount(code = 0),

    /**
     * User is selecting a category for an entry
     */
    SelectAccount(code = 1)
}
