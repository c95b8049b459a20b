/*
 * Dims the whole view with a semi-transparent colour except for a rounded rectangle, which stays
 * clear. The rectangle is inset from the view's edges by dimension resources. Every constructor
 * sets up the paint, and onDraw rebuilds the path from the current width and height each time it
 * draws.
 */
package com.garleno.cloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garleno.cloud.R

private const val PAINT_WIDTH = 10f

class QrScannerMaskView : View {

    private var transparentPaint: Paint? = null
    private val path = Path()
    private val rectF = RectF()

    constructor(context: Context?) : super(context) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }

    private fun initPaints() {
        transparentPaint = Paint().apply { color = Color.TRANSPARENT }
        // The stroke width takes effect only if the paint is used with a stroke style.
        transparentPaint?.strokeWidth = PAINT_WIDTH
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // onDraw runs repeatedly, so the path must be cleared first. Without this, rectangles
        // would pile up, and under even-odd filling an overlapping copy would cancel the window
        // out.
        path.reset()

        val offsetLeftRight = resources.getDimension(R.dimen.qr_scanner_horizontal_offset)
        val offsetTop = resources.getDimension(R.dimen.qr_scanner_top_offset)
        val offsetBottom = resources.getDimension(R.dimen.qr_scanner_bottom_offset)

        // For a 1080x1920 view with a horizontal offset of 48, a top offset of 200 and a bottom
        // offset of 400, the window spans (48,200) to (1032,1520).
        rectF.set(
            offsetLeftRight,
            offsetTop,
            width.toFloat() - offsetLeftRight,
            height.toFloat() - offsetBottom
        )

        path.addRoundRect(
            rectF,
            resources.getDimension(R.dimen.qr_scanner_border_radius),
            resources.getDimension(R.dimen.qr_scanner_border_radius),
            Path.Direction.CW
        )
        // The inverse fill makes the path's region everything outside the rounded rectangle. The
        // clip and drawColor below therefore colour only the area around the window.
        path.fillType = Path.FillType.INVERSE_EVEN_ODD

        transparentPaint?.let {
            canvas.drawPath(path, it)
        }
        // The clip follows the inverse fill type, so the following drawColor cannot reach inside
        // the window.
        canvas.clipPath(path)
        canvas.drawColor(
            ContextCompat.getColor(
                this.context,
                R.color.semi_transparent
            )
        )
    }
}
