// Stand-in for TouchImageView (com.github.MikeOrtiz:TouchImageView), which no registry serves: a plain image view.
package com.ortiz.touchview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    var maxZoom = 3f
}
