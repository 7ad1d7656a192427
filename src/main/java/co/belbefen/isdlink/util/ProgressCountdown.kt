/*
 * Draws a circular progress ring: a full circle in the first colour with an arc in the second
 * colour over it, both starting at the top. A mode flag chooses how time maps to the arc. In
 * countdown mode each unit is -12 degrees, drawn counterclockwise. In upgrade mode time is a
 * percentage drawn clockwise. setTime and setUpgrade change the state and schedule a redraw.
 */
package co.belbefen.isdlink.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import co.belbefen.isdlink.R

class ProgressCountdown @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(mContext, attrs, defStyleAttr) {
    private var strokeWidth = 0
    private lateinit var stroke1: Paint
    private lateinit var stroke2: Paint
    private var time = 30f
    private var isUpgrade = false

    init {
        init()
    }

    private fun init() {
        // The inset is 3/2 of the dp2px result and the pen width is 2/3 of the inset. For example,
        // if dp2px gives 8, the inset is 12 and the pen is 8, so the half of the pen outside the
        // oval (4) stays inside the view.
        this.strokeWidth = 3 * GlobalFunctions.dp2px(this.mContext, 4.0f) / 2
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(mContext, R.color.progress_cd_stroke1)
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = this.strokeWidth.toFloat() * 2.0f / 3.0f
        this.stroke1 = paint
        val paint2 = Paint()
        paint2.isAntiAlias = true
        paint2.color = ContextCompat.getColor(this.mContext, R.color.progress_cd_stroke2)
        paint2.isDither = true
        paint2.style = Paint.Style.STROKE
        paint2.strokeWidth = this.strokeWidth.toFloat() * 2.0f / 3.0f
        this.stroke2 = paint2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = this.width
        val height = this.height
        // The oval is inset by strokeWidth on every side so the stroked arc is not clipped at the
        // view edges.
        val f = RectF(
            this.strokeWidth.toFloat(),
            this.strokeWidth.toFloat(),
            (width - this.strokeWidth).toFloat(),
            (height - this.strokeWidth).toFloat()
        )
        canvas.drawArc(f, -90.0f, 360.0f, false, this.stroke1)
        if (!isUpgrade) {
            // A negative sweep runs counterclockwise from the top: time 30 gives -360 (full ring),
            // 15 gives -180 (half), and 0 draws nothing.
            canvas.drawArc(f, -90.0f, (-12 * this.time), false, this.stroke2)
        } else {
            // Time is read as a percentage here, so 50 sweeps 180 degrees clockwise and 100 closes
            // the ring.
            canvas.drawArc(f, -90.0f, 360 * this.time / 100, false, this.stroke2)
        }

    }

    fun setTime(time: Float) {
        this.time = time
        // postInvalidate lets callers update the time from a thread other than the UI thread.
        this.postInvalidate()
    }

    fun setUpgrade(upgrade: Boolean) {
        this.isUpgrade = upgrade
        // Time resets to 0 in both directions, so the arc is empty right after any mode switch
        // until the next setTime.
        this.time = 0f
        this.postInvalidate()
    }
}
