/*
 * Shows the catalog as a swipeable pager of PDF pages with a page controller kept in step with it.
 * It obtains its presenter in onCreate, and the presenter later calls showCatalog once with the
 * page array, updateControlValues and updateCatalog as pages arrive. Swipes move the controller
 * through onPageSelected. The controller's next and previous actions move the pager through onNext
 * and onPrevious.
 */
package com.mimera.unimarc.home.catalog

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.mimera.core.extensions.changeToolbarTitle
import com.mimera.core.extensions.setupToolbar
import com.mimera.unimarc.home.HomeBaseFragment
import com.mimera.unimarc.home.catalog.view.PdfPageController
import com.mimera.unimarc.home.databinding.CatalogLayoutBinding
import java.io.File
import org.koin.core.parameter.parametersOf

class CatalogFragment: HomeBaseFragment<CatalogLayoutBinding, CatalogContract.Presenter>(), CatalogContract.View, PdfPageController.OnPageChanged {

    override val permissionsNeeded: Array<String> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter attaches itself to this view through setPresenter
        val params = arrayOf<Any?>().toMutableList()
        // The fragment goes in as the first, and only, constructor parameter, so it becomes the
        // presenter's view.
        params.add(0, this)
        // The returned instance is not kept here; the fragment reaches it only through the
        // presenter's own registration.
        getKoin().scopeRegistry.rootScope.get<CatalogContract.Presenter>(CatalogContract.Presenter::class, null) {
            parametersOf(*params.toTypedArray())
        }
        super.onCreate(savedInstanceState)
    }

    override fun showBottomMenu(): Boolean {
        return false
    }

    override fun getLayout(): CatalogLayoutBinding {
        return CatalogLayoutBinding.inflate(layoutInflater)
    }

    override fun onPermissionsGranted() {

    }
    
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true)
        changeToolbarTitle("")
        loadingDialog.cancelable = true
    }

    override fun showCatalog(catalog: Array<File?>) {
        binding.pager.apply {
            // Keeps up to three pages on each side of the current one alive, so nearby PDF views
            // are not rebuilt on every swipe.
            offscreenPageLimit = 3
            adapter = PdfPagerAdapter(requireContext(), catalog)
            addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                   // Keeps the controller's page indicator matched to swipes as well as to button
                   // presses.
                   binding.controller.setCurrentPage(position)
                }
            })
        }
        // Passes this fragment as the OnPageChanged listener, which routes the controller's
        // actions back to onNext and onPrevious.
        binding.controller.setupPdfView(this)

    }

    override fun updateControlValues(current: Int, total: Int) {
        binding.controller.setPageInfo(current, total)
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show)
    }

    override fun updateCatalog() {
        // Makes the pager ask getItemPosition again, which replaces loading placeholders whose
        // file has since arrived.
        binding.pager.adapter?.notifyDataSetChanged()
    }

    override fun onNext() {
        // ViewPager clamps currentItem to the valid range, so pressing next on the last page stays
        // on that page.
        binding.pager.currentItem += 1
    }

    override fun onPrevious() {
        binding.pager.currentItem -= 1
    }
}
