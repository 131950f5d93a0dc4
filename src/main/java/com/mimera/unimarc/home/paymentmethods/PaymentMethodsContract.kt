/*
 * Defines the two-way contract for the payment methods screen: the View shows loading, errors, the
 * list, edit mode and confirmation dialogs, and the Presenter receives the user's menu, tap and
 * swipe events.
 */
package com.mimera.unimarc.home.paymentmethods

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethod

interface PaymentMethodsContract {

    interface View : BaseView<Presenter> {
        fun showLoading(show: Boolean)
        fun showErrorDialog()
        fun showPayments(items: List<PaymentMethod>)
        fun showDeleteOption(show: Boolean)
        fun showConfirmationDialog(isDelete: Boolean)
        fun goAddNew()
        fun restoreItem(position: Int)
    }

    interface Presenter : BasePresenter {
        fun onEditClicked()
        fun onCloseClicked()
        fun onAddNewClicked()

        fun onDeletePayment(paymentMethod: PaymentMethod)
        fun onFavoritePayment(paymentMethod: PaymentMethod)

        /**
         * The position-based handlers serve swipe gestures, and the PaymentMethod-based handlers
         * above serve taps on list items.
         */
        fun onDeleteItem(position: Int)
        fun onFavoriteItem(position: Int)
        fun onConfirmationClosed(positive: Boolean)
    }
}
