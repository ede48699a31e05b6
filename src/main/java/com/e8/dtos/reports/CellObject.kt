/*
 * Holds one report table cell: its value plus display hints such as text colour, alignment,
 * margins, bold, a bitmap flag, date flags and optional sub-lines with their own colour. Each
 * field is private behind a read accessor, and each set method writes it and returns the same
 * instance, so calls can be chained after builder(). Nothing is validated or copied, so a list
 * passed to setSubLines is kept as given.
 */
package com.e8.dtos.reports

import android.graphics.Color
import android.graphics.Paint

class CellObject {
    private var dataValue: Any? = null
    private var dateValue = false
    private var dailyDateValue = false
    private var leftMarginValue = 0
    private var rightMarginValue = 0
    private var isbitmapValue = false
    private var subLinesValue: List<String>? = null
    private var colorValue = Color.BLACK
    /**
     * Null means no alignment was chosen for the cell, and nothing in this class supplies a
     * default.
     */
    private var alignValue: Paint.Align? = null
    private var subLineColorValue = Color.BLACK
    private var boldValue = false

    // The property setters are hidden from Java, where they would clash with the chaining
    // setters of the same name.
    var data: Any?
        get() = dataValue
        @JvmSynthetic set(value) { dataValue = value }

    /**
     * Returns this instance rather than a copy, so builder().setData(x).setBold(true) configures a
     * single object.
     */
    fun setData(data: Any?): CellObject {
        dataValue = data
        return this
    }

    var isDate: Boolean
        get() = dateValue
        set(value) { dateValue = value }

    fun setDate(date: Boolean): CellObject {
        dateValue = date
        return this
    }

    var isDailyDate: Boolean
        get() = dailyDateValue
        set(value) { dailyDateValue = value }

    fun setDailyDate(dailyDate: Boolean): CellObject {
        dailyDateValue = dailyDate
        return this
    }

    val leftMargin: Int
        get() = leftMarginValue

    fun setLeftMargin(leftMargin: Int): CellObject {
        leftMarginValue = leftMargin
        return this
    }

    val rightMargin: Int
        get() = rightMarginValue

    fun setRightMargin(rightMargin: Int): CellObject {
        rightMarginValue = rightMargin
        return this
    }

    val isIsbitmap: Boolean
        get() = isbitmapValue

    fun setIsbitmap(isbitmap: Boolean): CellObject {
        isbitmapValue = isbitmap
        return this
    }

    val subLines: List<String>?
        get() = subLinesValue

    fun setSubLines(subLines: List<String>?): CellObject {
        subLinesValue = subLines
        return this
    }

    val subLineColor: Int
        get() = subLineColorValue

    fun setSubLineColor(color: Int): CellObject {
        subLineColorValue = color
        return this
    }

    var color: Int
        get() = colorValue
        @JvmSynthetic set(value) { colorValue = value }

    fun setColor(color: Int): CellObject {
        colorValue = color
        return this
    }

    val align: Paint.Align?
        get() = alignValue

    fun setAlign(align: Paint.Align?): CellObject {
        alignValue = align
        return this
    }

    val isBold: Boolean
        get() = boldValue

    fun setBold(bold: Boolean): CellObject {
        boldValue = bold
        return this
    }

    val isEmpty: Boolean
        get() = dataValue == null

    companion object {
        @JvmStatic
        fun builder(): CellObject {
            // Returns a fresh instance with the defaults: black text and sub-lines, zero margins,
            // null alignment and null data.
            return CellObject()
        }
    }
}
