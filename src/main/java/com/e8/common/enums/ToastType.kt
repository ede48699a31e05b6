/*
 * Three data-free constants, in ordinal order Error, Success, Info.
 */
package com.e8.common.enums

enum class ToastType {

    Error,

    Success,

    Info

}
