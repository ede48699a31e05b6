/*
 * Stand-in for MPAndroidChart, which no registry serves: the view the four chart types share. It draws
 * plainly on a Canvas: a frame with its two axes and, as no app code hands a chart any data,
 * the no-data text in the middle. Only what the layouts and view bindings use: the view
 * constructors.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart extends View {
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Whether the chart is drawn with axes; a pie chart is not. */
    protected boolean hasAxes() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (hasAxes()) {
            canvas.drawLine(left, top, left, bottom, axisPaint);
            canvas.drawLine(left, bottom, right, bottom, axisPaint);
        } else {
            canvas.drawCircle((left + right) / 2, (top + bottom) / 2, Math.min(right - left, bottom - top) / 2, axisPaint);
        }
        canvas.drawText("No chart data available.", (left + right) / 2, (top + bottom) / 2, textPaint);
    }
}
