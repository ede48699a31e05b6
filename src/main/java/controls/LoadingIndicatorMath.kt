package controls

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

/**
 * Insets the circle by half the stroke so the stroke stays inside the square. Example: viewSize
 * 100 and stroke 10 give an oval box of 5..95, starting at (50, 5).
 */
fun createLoadingCircularPath(path: Path, viewSize: Float, strokeWidth: Float) {
    val halfStroke = strokeWidth / 2f
    val rect = RectF(halfStroke, halfStroke, viewSize - halfStroke, viewSize - halfStroke)

    path.moveTo(viewSize / 2f, halfStroke)

    // Android measures arc angles clockwise from 3 o'clock, so 270 is 12 o'clock. The four sweeps
    // start at 270, 0, 90 and 180.
    var angle = 270F

    repeat(4) {
        // After the first pass the angle is 360; the modulo folds it back to 0.
        val startAngle = (angle % 360)


        // With forceMoveTo false, each arc is joined to the current point, so the four quarters
        // form one continuous stroke.
        path.arcTo(rect, startAngle, 90f, false)
        angle += 90F
    }
}

/**
 * Traces a rounded rectangle clockwise from top centre, inset by half the stroke. Example:
 * 200x100, radius 20, stroke 4 gives corner centres at x 22/178 and y 22/78.
 */
fun createLoadingRectangularPath(
    path: Path,
    viewWidth: Float,
    viewHeight: Float,
    cornerRadius: Float,
    strokeWidth: Float
) {
    val halfStroke = strokeWidth / 2f
    val right = viewWidth - cornerRadius - halfStroke
    val left = cornerRadius + halfStroke
    val top = cornerRadius + halfStroke
    val bottom = viewHeight - cornerRadius - halfStroke

    val topRightCenter = PointF(right, top)
    val bottomRightCenter = PointF(right, bottom)
    val bottomLeftCenter = PointF(left, bottom)
    val topLeftCenter = PointF(left, top)

    // Start from top center
    path.moveTo(viewWidth / 2f, halfStroke)

    // Line to top-right corner start
    path.lineTo(right, halfStroke)

    // Top right arc (top to right)
    path.arcTo(boundingRectForArc(topRightCenter, cornerRadius), 270f, 90f, false)

    // Line down to bottom-right
    path.lineTo(viewWidth - halfStroke, bottom)

    // Bottom right arc (right to bottom)
    path.arcTo(boundingRectForArc(bottomRightCenter, cornerRadius), 0f, 90f, false)

    // Line to bottom-left
    path.lineTo(left, viewHeight - halfStroke)

    // Bottom left arc (bottom to left)
    path.arcTo(boundingRectForArc(bottomLeftCenter, cornerRadius), 90f, 90f, false)

    // Line to top-left
    path.lineTo(halfStroke, top)

    // Top left arc (left to top)
    path.arcTo(boundingRectForArc(topLeftCenter, cornerRadius), 180f, 90f, false)

    // Final line back to top center
    path.lineTo(viewWidth / 2f, halfStroke)
}

// Helper to get bounding box for an arc centered at given point with radius
fun boundingRectForArc(centerPoint: PointF, radius: Float): RectF {
    // Square box of side 2 * radius around the centre, as arcTo expects.
    return RectF(
        centerPoint.x - radius,
        centerPoint.y - radius,
        centerPoint.x + radius,
        centerPoint.y + radius
    )
}
