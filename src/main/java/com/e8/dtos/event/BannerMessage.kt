package com.e8.dtos.event

/**
 * Title and subtitle are fixed at construction; the flags default to false and are set afterwards.
 */
class BannerMessage(val Title: String, val SubTitle: String) {

    var isError = false
    var isDelete = false
    var keepTitle = false

}
