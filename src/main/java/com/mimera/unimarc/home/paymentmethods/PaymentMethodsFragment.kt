/*
 * Hosts the payment methods list and acts as the contract's View. It gets its presenter from Koin
 * in onCreate, passing itself as the parameter, and forwards the user actions it handles to that
 * presenter. Those actions come from the options menu, the add button, adapter taps through
 * Listener and swipes through SwipeRemoveActionListener. The presenter answers by calling the show
 * methods, goAddNew and restoreItem. The edit-mode flag and the menu item reference are shared
 * between menu handling and showDeleteOption. The adapter is set only in onViewCreated, so list
 * calls made before then do nothing.
 */
package com.mimera.unimarc.home.paymentmethods

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.changeToolbarIcon
import com.mimera.core.extensions.changeToolbarTitle
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.navigateToAddPaymentMethod
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.showAlertDialog
import com.mimera.core.extensions.showErrorMessage
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.PaymentMethodsFragmentBinding
import com.mimera.unimarc.home.paymentmethods.adapter.Listener
import com.mimera.unimarc.home.paymentmethods.adapter.PaymentMethodAdapter
import com.mimera.unimarc.home.paymentmethods.adapter.SwipeRemoveActionCallback
import com.mimera.unimarc.home.paymentmethods.adapter.SwipeRemoveActionListener
import com.mimera.unimarc.home.paymentmethods.data.PaymentMethod
import org.koin.core.parameter.parametersOf

class PaymentMethodsFragment :
    BaseFragment<PaymentMethodsFragmentBinding, PaymentMethodsContract.Presenter>(),
    PaymentMethodsContract.View,
    Listener,
    SwipeRemoveActionListener {

    /**
     * Only showDeleteOption writes this flag. It decides whether the toolbar home button means
     * close edit mode or falls through to the default handling.
     */
    private var editModeEnabled = false
    /**
     * Stays null until onCreateOptionsMenu runs. Because showDeleteOption uses a safe call,
     * calling it before the menu exists leaves the item's visibility unchanged.
     */
    private var editOption: MenuItem? = null

    override fun getLayout(): PaymentMethodsFragmentBinding =
        PaymentMethodsFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The returned instance is not kept here. The fragment itself goes in as the Koin
        // parameter, and the inherited presenter property is used from then on.
        getKoin().get<PaymentMethodsContract.Presenter>(parameters = { parametersOf(this) })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.edit_menu, menu)
        editOption = menu.findItem(R.id.menu_edit)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The edit item is always consumed. Home is consumed only in edit mode, and every other case
     * goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == R.id.menu_edit -> {
            presenter.onEditClicked()
            true
        }

        item.itemId == android.R.id.home && editModeEnabled -> {
            presenter.onCloseClicked()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun showLoading(show: Boolean) = loadingDialog.toggle(show)

    override fun showErrorDialog() {
        // Does nothing while the fragment has no context. Inside run the receiver is the Context,
        // so the qualified this is needed to reach the fragment's getString and showErrorMessage.
        context?.run {
            val message = this@PaymentMethodsFragment.getString(R.string.error_view_subtitle)
            this@PaymentMethodsFragment.showErrorMessage(message = message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(true) {
            title = getString(R.string.option_my_payment_methods)
        }

        binding.addNew.setOnClickListener {
            presenter.onAddNewClicked()
        }

        with(binding.list) {
            adapter = PaymentMethodAdapter(this@PaymentMethodsFragment)
            val icon = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            val icon1 = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.errorColor))
            // Only this fragment is registered as a swipe listener. Both directions are enabled,
            // and swiped maps them to presenter calls.
            val callback = SwipeRemoveActionCallback(
                backgroundRight = icon,
                // Labels are named by the side they are drawn on: a left swipe draws its text at
                // the right edge.
                textLeft = getString(R.string.delete_payment_dialog_positive),
                textRight = getString(R.string.delete_payment_mark_as_favorite_label),
                swipeRemoveActionListenerList = arrayListOf(this@PaymentMethodsFragment),
                swipeDirection = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                backgroundLeft = icon1,
                paddingOption = getDimensionAsPixels(R.dimen.margin_default).toFloat(),
                textSize = getDimensionAsPixels(R.dimen.text_default).toFloat(),
            )
            val itemTouchHelper = ItemTouchHelper(callback)
            // Here this is binding.list, because the code runs inside the with block.
            itemTouchHelper.attachToRecyclerView(this)
        }
    }

    /**
     * The safe cast makes this a no-op if the adapter is unset or is some other type.
     */
    override fun showPayments(items: List<PaymentMethod>) {
        (binding.list.adapter as? PaymentMethodAdapter)?.submitList(items)
    }

    /**
     * Called with true, this enters delete mode: it hides the edit item, shows the close icon and
     * sets the delete title. Called with false, it restores the menu icon and the list title. It
     * also sets editModeEnabled, which onOptionsItemSelected uses to treat home as close.
     */
    override fun showDeleteOption(show: Boolean) {
        editModeEnabled = show
        editOption?.isVisible = !show

        val icon = if (show) R.drawable.ic_close_menu else R.drawable.ic_menu
        changeToolbarIcon(icon)

        val title = if (show) {
            getString(R.string.delete_payment_dialog_title)
        } else {
            getString(R.string.option_my_payment_methods)
        }
        changeToolbarTitle(title)

        (binding.list.adapter as? PaymentMethodAdapter)?.enableDeleteMode(show)
    }

    override fun showConfirmationDialog(isDelete: Boolean) {
        val title = if (isDelete) {
            R.string.delete_payment_dialog_title
        } else {
            R.string.favorite_payment_dialog_title
        }

        val message = if (isDelete) {
            getString(R.string.delete_payment_dialog_message)
        } else {
            getString(R.string.favorite_payment_dialog_message)
        }

        val positive = if (isDelete) {
            R.string.delete_payment_dialog_positive
        } else {
            R.string.accept_label
        }

        // The comparison with true turns a null result into a negative answer, so closing without
        // a positive choice reports false to the presenter.
        showAlertDialog(
            title = title,
            message = message,
            cancelLabel = R.string.cancel_label,
            positiveLabel = positive,
            cancelable = false
        ) { positiveClicked, _ ->
            presenter.onConfirmationClosed(positive = positiveClicked == true)
        }
    }

    override fun goAddNew() {
        navigateToAddPaymentMethod()
    }

    override fun onDeleteClicked(item: PaymentMethod) = presenter.onDeletePayment(paymentMethod = item)

    override fun onFavoriteClicked(item: PaymentMethod) = presenter.onFavoritePayment(paymentMethod = item)

    /**
     * Any direction other than LEFT, including RIGHT, is treated as favorite.
     */
    override fun swiped(position: Int, direction: Int) = when (direction) {
        ItemTouchHelper.LEFT -> presenter.onDeleteItem(position)
        else -> presenter.onFavoriteItem(position)
    }

    override fun restoreItem(position: Int) {
        // Rebinding the row redraws an item that ItemTouchHelper has swiped away, returning it to
        // its place when the action is not carried out.
        binding.list.adapter?.notifyItemChanged(position)
    }
}
