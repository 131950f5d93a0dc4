/*
 * Loads catalog pages through the use case and pushes them to the view as they arrive. The first
 * result sizes the page array, and later results fill its slots in place. The view's adapter holds
 * this same array, so a refresh is enough to show the new pages.
 */
package com.mimera.unimarc.home.catalog

import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.domain.GetCatalogUseCase
import java.io.File

class CatalogPresenter(private val view: CatalogContract.View, private val getCatalogUseCase: GetCatalogUseCase): CatalogContract.Presenter {

    init {
        view.setPresenter(this)
    }

    private var pages: Array<File?>? = null

    override fun subscribe(){
        view.showLoading(true)
        getCatalogUseCase(true){
            // Hides the loading dialog on every callback, including failed ones.
            view.showLoading(false)
            if(it.isSuccess) {
                val file = it.data
                // For later results, first is a page index and must lie between 0 and the page
                // count minus 1.
                pages?.let { pg ->
                    pg[file.first] = file.second
                } ?: run {
                    // For the first result, first is the total page count and the file fills slot
                    // 0, e.g. (5, f) gives [f, null, null, null, null] and "0 of 5".
                    val newPages = arrayOfNulls<File>(file.first)
                    newPages[0] = file.second
                    view.updateControlValues(0, file.first)
                    view.showCatalog(newPages)
                    pages = newPages
                }

                // Runs for every successful result so placeholder pages are swapped for loaded
                // ones.
                view.updateCatalog()
            }
        }
    }

    override fun unsubscribe() {
        getCatalogUseCase.dispose()
    }
}
