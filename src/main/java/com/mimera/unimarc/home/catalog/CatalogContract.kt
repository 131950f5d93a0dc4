/*
 * Declares the catalog screen's view and presenter roles: the view shows an array of page files
 * that may hold nulls, page counters and a loading state, and can be asked to refresh.
 */
package com.mimera.unimarc.home.catalog

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import java.io.File

interface CatalogContract {
    interface View : BaseView<Presenter> {
        fun showCatalog(catalog: Array<File?>)

        fun updateControlValues(current: Int, total: Int)

        fun showLoading(show: Boolean)

        fun updateCatalog()
    }

    interface Presenter: BasePresenter
}
