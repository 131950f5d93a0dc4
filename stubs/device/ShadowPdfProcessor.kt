// Stands in for: the phone's PDF engine (pdfium, native) behind the platform's PdfRenderer, which
// Robolectric cannot run. This shadow of android.graphics.pdf.PdfProcessor opens the document and
// draws its pages with Apache PDFBox; robolectric.properties registers it.
package stubs.device

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream
import java.io.IOException

@Implements(PdfProcessor::class, isInAndroidSdk = false)
class ShadowPdfProcessor {

    private var document: PDDocument? = null

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val bytes = FileInputStream(input.fileDescriptor).readBytes()
        document = try {
            Loader.loadPDF(bytes)
        } catch (e: IOException) {
            throw IOException("file not in PDF format or corrupted", e)
        }
    }

    @Implementation
    fun getNumPages(): Int = document!!.numberOfPages

    @Implementation
    fun getPageWidth(page: Int): Int = document!!.getPage(page).mediaBox.width.toInt()

    @Implementation
    fun getPageHeight(page: Int): Int = document!!.getPage(page).mediaBox.height.toInt()

    @Implementation
    fun retainPage(page: Int) = Unit

    @Implementation
    fun releasePage(page: Int) = Unit

    /** Draws the page over the whole bitmap (the clip and transform the app passes are null). */
    @Implementation
    fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, forms: Boolean) {
        val scale = bitmap.width / getPageWidth(page).coerceAtLeast(1).toFloat()
        val image = PDFRenderer(document).renderImageWithDPI(page, 72 * scale)
        val width = minOf(bitmap.width, image.width)
        val height = minOf(bitmap.height, image.height)
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height)
    }

    @Implementation
    fun ensurePdfDestroyed() {
        document?.close()
        document = null
    }
}
