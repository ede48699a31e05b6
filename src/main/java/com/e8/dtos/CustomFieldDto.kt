/*
 * Describes one custom field with flags, a type code and a list of target codes; id defaults to
 * -1.
 */
package com.e8.dtos

class CustomFieldDto {
    var id: Int = -1
    var isMandatory: Boolean = false
    var isSelected: Boolean = false
    var type: Int = 0
    var name: String = ""
    var key: String = ""
    var systemBit: Int = 0
    var addByDefault: Boolean = false
    var targetEntity = listOf<Int>()
    var description = ""
}
