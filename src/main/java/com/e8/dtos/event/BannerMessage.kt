/*
 * Fixed title and subtitle plus three flags that start false.
 */
package com.e8.dtos.event

class BannerMessage(val title: String, val subTitle: String) {

    var isError = false
    var isDelete = false
    var keepTitle = false

}
