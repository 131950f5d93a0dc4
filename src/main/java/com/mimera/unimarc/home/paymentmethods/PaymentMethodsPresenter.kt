/*
 * Coordinates the payment methods screen. subscribe shows a loading state and loads the list
 * through GetPaymentMethodsUseCase, caching it in payments so that row positions from the view can
 * be mapped back to items. Delete and favourite requests store the target in paymentActionPending
 * and isDelete, then ask the view for confirmation. onConfirmationClosed then runs the matching
 * use case and either redraws the list or puts the row back. unsubscribe disposes all three use
 * cases.
 */
package com.mimera.unimarc.home.paymentmethods

import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethod
import com.mimera.unimarc.home.paymentmethods.domain.DeletePaymentMethodUseCase
import com.mimera.unimarc.home.paymentmethods.domain.GetPaymentMethodsUseCase
import com.mimera.unimarc.home.paymentmethods.domain.SetFavoritePaymentMethodUseCase

class  PaymentMethodsPresenter(private val view: PaymentMethodsContract.View,
                               private val getPaymentMethods: GetPaymentMethodsUseCase,
                               private val deletePaymentMethod: DeletePaymentMethodUseCase,
                               private val setFavoritePaymentMethod: SetFavoritePaymentMethodUseCase) : PaymentMethodsContract.Presenter {
    /**
     * Selects which use case onConfirmationClosed runs: true for delete, false for set-favourite.
     */
    private var isDelete: Boolean = false
    /**
     * Item waiting for confirmation; it is set before the dialog is shown and cleared only after a
     * successful action.
     */
    private var paymentActionPending: PaymentMethod? = null
    private var payments: List<PaymentMethod>

    init {
        view.setPresenter(this)
        payments = listOf()
    }

    override fun onAddNewClicked() {
        view.goAddNew()
    }

    override fun subscribe() {
        view.showLoading(true)
        // isSuccess() and data are read from the callback's result; on failure only the loading
        // indicator is hidden and the cached list is left unchanged.
        getPaymentMethods.invoke(null) {
                view.showLoading(false)
            if(isSuccess()){
                show(results = data)
            }
        }
    }

    override fun unsubscribe() {
        getPaymentMethods.dispose()
        deletePaymentMethod.dispose()
        setFavoritePaymentMethod.dispose()
    }

    override fun onDeletePayment(paymentMethod: PaymentMethod) {
        paymentActionPending = paymentMethod
        isDelete = true
        view.showConfirmationDialog(true)
    }

    override fun onEditClicked() {
        view.showDeleteOption(true)
    }

    override fun onCloseClicked() {
        view.showDeleteOption(false)
    }

    override fun onConfirmationClosed(positive: Boolean) {
        // If is positive call other method
        if(positive && paymentActionPending != null) {
            view.showLoading(true)
            // Both use cases are called the same way with the pending item, and on success each
            // hands back a list that replaces the cached one.
            val action = if(isDelete) deletePaymentMethod else setFavoritePaymentMethod
            action(paymentActionPending!!){
                view.showLoading(false)
                if(isSuccess()){
                    paymentActionPending = null
                    show(results = data)
                } else {
                    // On failure the item stays pending and its row is put back before the error
                    // dialog is shown.
                    restore(paymentActionPending)
                    view.showErrorDialog()
                }
            }
        } else {
            // Restore Item if user cancel action
            restore(paymentActionPending)
        }
    }

    override fun onFavoritePayment(paymentMethod: PaymentMethod) {
        if(paymentMethod.isDefault){
            // A default card cannot be made default again, so its row is put back; the position is
            // found by id in the cached list.
            view.restoreItem(payments.indexOfFirst { item -> item.id == paymentMethod.id })
        } else {
            paymentActionPending = paymentMethod
            isDelete = false
            view.showConfirmationDialog(false)
        }
    }

    override fun onDeleteItem(position: Int) {
        if(payments.size > position) onDeletePayment(payments[position])
    }

    override fun onFavoriteItem(position: Int) {
        if(payments.size > position){
            val method = payments[position]
            if(method.isDefault){
                // Restore if try to set default card
                view.restoreItem(position)
            } else {
                onFavoritePayment(method)
            }
        }
    }

    private fun show(results: List<PaymentMethod>){
        payments = results
        view.showPayments(items = results)
    }

    private fun restore(paymentMethod: PaymentMethod?){
        if(paymentMethod != null) {
            val position = payments.indexOf(paymentMethod)
            view.restoreItem(position)
        }
    }
}
