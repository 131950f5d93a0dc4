/*
 * Supplies ViewPager pages from an array of PDF files in which null means the page is still
 * loading. Each slot becomes a PdfView or a centered progress spinner. The created view also
 * serves as the page key, matched by identity. Placeholders report POSITION_NONE, so a data-set
 * change rebuilds them from the array's current contents.
 */
package com.mimera.unimarc.home.catalog

import android.content.Context
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.mimera.core.util.view.PdfView
import java.io.File

class PdfPagerAdapter(private val ctx: Context, private val data: Array<File?>) : PagerAdapter() {
    override fun getCount(): Int {
        // Fixed by the array length, so the page count never changes after construction.
        return data.size
    }

    override fun instantiateItem(collection: View, position: Int): Any {
        val file = data[position]

        // A null slot means the file has not arrived yet, so a spinner is shown in its place.
        val view = if (file != null && ctx != null) {
            val pdfView = PdfView(ctx, null)
            pdfView.load(file)
            pdfView
        } else {
            createLoadingView()
        }

        (collection as ViewPager).addView(view)
        // The view itself is the key object, which is why isViewFromObject can compare by
        // identity.
        return view
    }

    private fun createLoadingView(): LinearLayout {
        val linearLayout = LinearLayout(ctx)
        linearLayout.layoutParams =
            android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
        linearLayout.gravity = Gravity.CENTER
        val progressBar = ProgressBar(ctx)
        val params = LinearLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        progressBar.layoutParams = params
        progressBar.isIndeterminate = true
        linearLayout.addView(progressBar)
        return linearLayout
    }

    override fun destroyItem(collection: View, position: Int, view: Any) {
        (collection as ViewPager).removeView(view as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getItemPosition(o: Any): Int {
        // PdfView pages keep the default unchanged position; only placeholders are dropped and
        // re-instantiated.
        return if (o is PdfView) {
            super.getItemPosition(o)
        } else {
            POSITION_NONE
        }
    }

    override fun saveState(): Parcelable? {
        // Returns no state, so restoreState receives nothing to apply.
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    override fun startUpdate(container: View) {

    }

    override fun finishUpdate(container: View) {

    }


}
