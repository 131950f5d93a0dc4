/*
 * Defines the contract for the address search screen: the view shows predictions, a loading state
 * and navigation, and the presenter handles query changes and clicks.
 */
package com.mimera.unimarc.home.myInfo.address

import com.mimera.core.data.entity.AddressPrediction
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface AddressContract {

    interface View: BaseView<Presenter> {
        fun showResults(items: List<AddressPrediction>)
        fun goToEditProfile()
        fun showLoading(show: Boolean)
    }

    interface Presenter: BasePresenter {
        fun queryChanged(query: String)
        fun addressClicked(address: AddressPrediction)
    }
}
