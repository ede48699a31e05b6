/*
 * Four data-free constants, with ordinals running from ADD at 0 to VIEW at 3.
 */
package com.e8.common.enums

enum class AccountOperationTypeEnum {
    ADD,
    EDIT,
    DELETE,
    VIEW
}
