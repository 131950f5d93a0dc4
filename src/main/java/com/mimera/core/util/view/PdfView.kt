/*
 * Renders page 0 of a PDF file into a bitmap on a single background thread and posts it to the UI
 * thread for display. Every use of the descriptor, renderer and page runs on that one executor, so
 * opening, rendering and closing never overlap. Detaching queues a close and sets cleared, which
 * makes any later load close its renderer right after rendering.
 */
package com.mimera.core.util.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors

class PdfView constructor(context: Context, attrs: AttributeSet?) : TouchImageView(context, attrs){

    private val executor = Executors.newSingleThreadExecutor()
    private var pdfRenderer: PdfRenderer? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var currentPage: PdfRenderer.Page? = null
    private var cleared: Boolean = false

    private fun openPdfRenderer(file: File) {
        closePdfRenderer()
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)?.also {
            try {
                pdfRenderer = PdfRenderer(it)
            } catch (e: Exception) {
                // A file the renderer rejects still has its descriptor closed before the exception
                // is rethrown.
                it.close()
                throw e
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        executor.execute {
            try {
                closePdfRenderer()
                cleared = true
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun showPage() {
        // PdfRenderer keeps only one page open at a time, so the previous one is closed first.
        currentPage?.close()
        currentPage = pdfRenderer?.openPage(0)?.also { page ->
            val bitmap =
                    Bitmap.createBitmap(page.width*2, page.height*2, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            post {
                setImageBitmap(bitmap)
            }
        }
    }

    private fun closePdfRenderer() {
        currentPage?.close()
        currentPage = null
        pdfRenderer?.close()
        pdfRenderer = null
        fileDescriptor?.close()
        fileDescriptor = null
    }

    fun load(file: File) {
        executor.execute {
            try {
                openPdfRenderer(file)
                showPage()
                if (cleared) {
                    closePdfRenderer()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
