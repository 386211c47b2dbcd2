// Stand-in for the PDF viewer library's PDFView (com.github.mhiew:android-pdf-viewer), whose pdfium renderer is native Android code that can't load here: shows a plain PDF's text lines.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class PDFView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun fromBytes(bytes: ByteArray?) = Configurator(bytes ?: ByteArray(0))

    inner class Configurator(private val bytes: ByteArray) {
        private var errorListener: (Throwable) -> Unit = {}
        private var loadListener: (Int) -> Unit = {}

        fun onError(listener: (Throwable) -> Unit) = apply { errorListener = listener }

        fun onLoad(listener: (Int) -> Unit) = apply { loadListener = listener }

        /** Reports the page count to onLoad and shows the strings the pages draw; bytes that are no PDF go to onError. */
        fun load() {
            val source = String(bytes, Charsets.ISO_8859_1)
            if (!source.startsWith("%PDF")) return errorListener(IllegalArgumentException("Not a PDF document"))
            text = Regex("""\(((?:\\.|[^\\)])*)\)\s*Tj""").findAll(source)
                .joinToString("\n") { it.groupValues[1].replace(Regex("""\\(.)"""), "$1") }
            loadListener(Regex("""/Type\s*/Page\b""").findAll(source).count())
        }
    }
}
