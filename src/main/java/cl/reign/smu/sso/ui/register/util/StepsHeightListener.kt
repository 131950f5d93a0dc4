/*
 * Resizes a ViewPager2 to fit whichever page was just selected. On each selection it takes that
 * page's fragment view, if one exists, and measures it at its current width with unconstrained
 * height. It then writes the measured height plus a fixed margin into the pager's ConstraintLayout
 * params.
 */
package cl.reign.smu.sso.ui.register.util

import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.makeMeasureSpec
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import cl.reign.smu.sso.ui.BaseFragment

class StepsHeightListener(
    private val fragments: List<BaseFragment<*, *>>,
    private val pager: ViewPager2,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        fragments[position].view?.apply {
            // Posting defers the measurement until the view has been laid out and has a real
            // width.
            post {
                measure(
                    makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                if (pager.layoutParams.height != measuredHeight) {
                    (pager.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Adds 45 px, so a page measured at 600 px makes the pager 645 px tall.
                        height = measuredHeight + EXTRA_MARGIN
                        pager.layoutParams = this
                    }
                }
            }
        }
    }

    private companion object {
        const val EXTRA_MARGIN = 45
    }
}
