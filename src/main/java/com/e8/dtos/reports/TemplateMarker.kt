/*
 * Holds the position, font size, colour string, alignment and font style of one named text spot on
 * a report template, with Gson reading x and y from the keys X and Y.
 */
package com.e8.dtos.reports

import android.graphics.Color
import android.graphics.Paint

import com.e8.common.enums.FontStyle
import com.google.gson.annotations.SerializedName

class TemplateMarker {
    @SerializedName("X") var x = 0f
    @SerializedName("Y") var y = 0f
    var fontSize:Int = 0
    var ColorValue: String? = null
    var name: String? = null
    var align: Paint.Align? = Paint.Align.LEFT
    var fontstyle = FontStyle.DEFAULT
    fun applyTemplate(paint: Paint): TemplateMarker {
        val colorValue = ColorValue
        // The paint keeps its current colour when ColorValue is null, and Color.parseColor throws
        // on a string it cannot parse.
        if (colorValue != null){
            paint.color = Color.parseColor(colorValue)
        }
        paint.textSize = fontSize.toFloat()
        // Falls back to LEFT when align has been set to null.
        paint.textAlign = (if (align!=null) align else Paint.Align.LEFT)!!
        return this
    }

    companion object {
        private const val TAG = "TemplateMarker"
        fun builder(): TemplateMarker {
            return TemplateMarker()
        }
    }
}
