// Stand-in for MPAndroidChart's data classes (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.Typeface

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry(val x: Float, val y: Float)

class LineData(val dataSets: List<ILineDataSet>)

class LineDataSet(override val values: List<Entry>, val label: String) : ILineDataSet {
    override var color: Int = Color.BLUE
    override var circleColor: Int = Color.BLUE
        private set
    var axisDependency = YAxis.AxisDependency.LEFT
    var valueTextSize = 10f
    var valueTextColor: Int = Color.BLACK
    var valueTypeface: Typeface? = null

    /**
     * Keeps only the first colour, whereas MPAndroidChart keeps the whole list for the set.
     */
    fun setColors(vararg colors: Int) {
        color = colors.first()
    }

    @JvmName("circleColorOf") fun setCircleColor(color: Int) {
        circleColor = color
    }
}
