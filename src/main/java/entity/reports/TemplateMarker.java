/*
 * Describes how one piece of text is styled: position, name, colour string, size, alignment and
 * font style. applyTemplate copies the style onto a caller's Paint and resolves the font through
 * getTypeFace. X, Y and name are only read back through getters and logged, so placing the text is
 * left to the caller.
 */
package entity.reports;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;

import models.LPTypes;

import os.pokledlite.R;

@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class TemplateMarker {

    private static final String TAG = "TemplateMarker";
    private int X;
    private int Y;
    private String name;
    private String ColorValue;
    private int fontSize;
    private Paint.Align align = Paint.Align.LEFT;
    private LPTypes.FONTSTYLE fontstyle = LPTypes.FONTSTYLE.DEFAULT;

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public void setColorValue(String colorValue) {
        ColorValue = colorValue;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setFontstyle(LPTypes.FONTSTYLE fontstyle) {
        this.fontstyle = fontstyle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setX(int x) {
        X = x;
    }

    public void setY(int y) {
        Y = y;
    }

    public int getX() {
        return X;
    }

    public int getY() {
        return Y;
    }

    public String getName() {
        return name;
    }

    public String getColorValue() {
        return ColorValue;
    }

    public int getFontSize() {
        return fontSize;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public LPTypes.FONTSTYLE getFontstyle() {
        return fontstyle;
    }

    public void applyTemplate(Paint canvasPaint, Context context){
        canvasPaint.setTypeface(getTypeFace(fontstyle,context));
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise, and
        // the typeface has already been set on the Paint by then.
        canvasPaint.setColor(Color.parseColor(ColorValue));
        canvasPaint.setTextSize(fontSize);
        canvasPaint.setTextAlign(align==null?Paint.Align.LEFT:align);

        String TIL = X +":"+ Y +"::" + fontSize;
        Log.d(TAG, "applyTemplate: "+TIL);
    }


    public Typeface getTypeFace(LPTypes.FONTSTYLE fontstyle, Context context){

        if(fontstyle==null){
            return Typeface.DEFAULT;
        }
        // ANTON is handled before the switch, and any value the switch does not name falls through
        // to Typeface.DEFAULT.
        if(fontstyle==LPTypes.FONTSTYLE.ANTON){
            return ResourcesCompat.getFont(context, R.font.anton);
        }
        switch (fontstyle){

            case DEFAULT:
                return  Typeface.DEFAULT;
            case OPENSANSBOLD:
                return ResourcesCompat.getFont(context, R.font.open_sans_condensed_bold);
            case OPENSANSLIGHT:
                return ResourcesCompat.getFont(context, R.font.open_sans_light);
        }
        return Typeface.DEFAULT;
    }
}
