/*
 * Holds the layout numbers of a report page template: font sizes, header, logo and column
 * positions, per-page line counts, separate coordinates for the first and later pages, and a map
 * of named markers. applyPaintStyle looks up a marker by key, pushes its colour, size and
 * alignment onto the shared paint, and then sets the typeface for the marker's font style. Both
 * paint and typeFaces must be assigned before that call.
 */
package com.e8.dtos.reports

import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log

import com.e8.common.enums.FontStyle

class TemplateMetaData {
    lateinit var typeFaces:HashMap<FontStyle,Typeface?>
    var headerFontSize:Float = 0F
    var headerTopLine:Int = 0
    var headerTopLineSecondPage:Int = 0
    var headerBottomLine:Int = 0
    var headerBottomLineSecondPage:Int = 0
    var lineFontSize:Float = 0F
    var logoLeft:Int = 0
    var logoTop:Int = 0
    var logoRight:Int = 0
    var logoBottom:Int = 0

    var secondPageLimeCount:Int = 0
    var firstPageLineCount:Int = 0
    var otherPageLineCount:Int = 0

    var columnHeight:Int = 0
    var columnWidths:List<Int> = emptyList()

    var columnHeaderTextColor:String? = null
    var columnBarX:Int = 0
    var columnBarSecondPageX:Int = 0

    var columnBarY:Int = 0
    var columnBarSecondPageY:Int = 0

    var lineitemStartX:Int = 0
    var lineitemStartY:Int = 0

    var lineitemStartSecondPageX:Int = 0
    var lineitemStartSecondPageY:Int = 0

    var lineHeight:Int = 0
    var isSwimlanes:Boolean = false
    var swimlaneTopY:Int = 0
    var swimlaneTopSecondY:Int = 0

    var swimlaneBottomY:Int = 0
    var isYgridlines:Boolean = false
    var swimlaneBottomSecondY:Int = 0
    var paint:Paint? = null



    var uiMarkers: HashMap<String,TemplateMarker> = HashMap();

    fun getMarkers(): HashMap<String,TemplateMarker> {
        return uiMarkers
    }

    fun applyPaintStyle(key: String): TemplateMarker? {
        val marker = getMarkers()[key]
        marker?.applyTemplate(paint!!)
        // With no marker for the key, the typeface is reset to null, and a style missing from
        // typeFaces also gives null.
        paint!!.typeface = typeFaces.let { if (marker?.fontstyle != null) it[marker.fontstyle] else null }
        Log.d("InvoicePdf", key + ": " + marker?.ColorValue + " " + marker?.fontstyle + " " + marker?.x + " " + marker?.y + " ")
        return marker
    }

    }
