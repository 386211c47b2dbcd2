// Stand-in for MPAndroidChart's components (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.components

import android.graphics.Color

class Description {
    var text: String = "Description Label"
}

class Legend {
    var textColor: Int = Color.BLACK
}

open class AxisBase {
    var textSize = 10f
    var textColor: Int = Color.BLACK
    var xOffset = 5f
    /**
     * Ignored here. MPAndroidChart hides the axis labels when this is disabled.
     */
    fun setDrawLabels(enabled: Boolean) {}

    fun setCenterAxisLabels(enabled: Boolean) {}
}

class XAxis : AxisBase()

class YAxis : AxisBase() {

    enum class AxisDependency { LEFT }

    enum class YAxisLabelPosition { OUTSIDE_CHART }

    fun setPosition(position: YAxisLabelPosition) {}

    fun setDrawTopYLabelEntry(enabled: Boolean) {}
}
