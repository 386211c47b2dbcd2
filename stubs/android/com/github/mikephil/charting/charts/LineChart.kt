// Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart), which no registry serves: keeps its data and draws the lines plainly.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }
    var description = Description()
    val legend = Legend()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val xAxis = XAxis()
    var isDoubleTapToZoomEnabled = true

    private var noDataText = "No chart data available."
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f; textSize = 36f }

    fun setNoDataText(text: String) {
        noDataText = text
    }

    /**
     * Ignored in this stub, which never draws a grid background. MPAndroidChart fills the plot
     * area behind the grid when this is enabled.
     */
    fun setDrawGridBackground(enabled: Boolean) {}

    fun setGridBackgroundColor(color: Int) {}

    /**
     * Ignored here. MPAndroidChart zooms both axes together when this is enabled.
     */
    fun setPinchZoom(enabled: Boolean) {}

    /**
     * Only redraws here, with no animation. MPAndroidChart animates both axes over the given
     * milliseconds.
     */
    fun animateXY(durationMillisX: Int, durationMillisY: Int) = invalidate()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets.orEmpty().filter { it.values.isNotEmpty() }
        if (sets.isEmpty()) {
            paint.style = Paint.Style.FILL
            paint.color = Color.GRAY
            canvas.drawText(noDataText, 0f, height / 2f, paint)
            return
        }
        // Every set is scaled into the view by the bounds of all entries.
        val all = sets.flatMap { it.values }
        val minX = all.minOf { it.x }
        val minY = all.minOf { it.y }
        val spanX = (all.maxOf { it.x } - minX).takeIf { it > 0f } ?: 1f
        val spanY = (all.maxOf { it.y } - minY).takeIf { it > 0f } ?: 1f
        val pad = paint.strokeWidth * 4
        val w = width - 2 * pad
        val h = height - 2 * pad
        sets.forEach { set ->
            val path = Path()
            set.values.forEachIndexed { i, e ->
                val x = pad + (e.x - minX) / spanX * w
                val y = pad + h - (e.y - minY) / spanY * h
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                paint.style = Paint.Style.FILL
                paint.color = set.circleColor
                canvas.drawCircle(x, y, paint.strokeWidth * 1.5f, paint)
            }
            paint.style = Paint.Style.STROKE
            paint.color = set.color
            canvas.drawPath(path, paint)
        }
    }
}
