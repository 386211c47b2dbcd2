// Stand-in for MPAndroidChart's ILineDataSet (com.github.PhilJay:MPAndroidChart), which no registry serves.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry

interface ILineDataSet {
    val values: List<Entry>
    val color: Int
    val circleColor: Int
}
