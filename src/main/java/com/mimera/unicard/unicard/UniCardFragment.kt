/*
 * Shows a card summary screen and connects its taps to a presenter through UniCardContract, whose
 * presenter calls back into the View methods here to fill the layout, switch the error state or
 * open WhatsApp. Each tap handler logs an analytics event via setOnClickEvent, except the error
 * view. The two advance areas open an AdvanceView dialog, the billing area navigates to the
 * billing document screen, and the contact and error views defer to the presenter. The WhatsApp
 * contact button's visibility combines the whatsAppEnabled navigation argument with the current
 * error state.
 */
package com.mimera.unicard.unicard

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.openUrl
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.showAlertDialog
import com.mimera.core.extensions.showErrorMessage
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unicard.R
import com.mimera.unicard.base.UniCardBaseFragment
import com.mimera.unicard.databinding.UnicardFragmentBinding
import com.mimera.unicard.unicard.domain.entity.AdvanceType
import com.mimera.unicard.unicard.domain.entity.UniCardPresentation
import com.mimera.unicard.unicard.view.AdvanceView
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class UniCardFragment :
    UniCardBaseFragment<UnicardFragmentBinding, UniCardContract.Presenter>(),
    UniCardContract.View {

    private val safeArgs: UniCardFragmentArgs by navArgs()

    override fun getLayout(): UnicardFragmentBinding = UnicardFragmentBinding.inflate(this.layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resolve the presenter from the root Koin scope, passing this view as its first parameter
        val params = mutableListOf<Any?>()
        params.add(0, this)
        (this as KoinComponent).getKoin().scopeRegistry.rootScope
            .get<UniCardContract.Presenter>(UniCardContract.Presenter::class, null) {
                parametersOf(*params.toTypedArray())
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setContactBtnBackgroundColor()
        setContactBtnClickListener()
        setAdvanceLayoutClickListener()
        setSuperAdvanceLayoutClickListener()
        setErrorViewClickListener()
    }

    //region setup view

    private fun setContactBtnBackgroundColor() {
        // Tints the contact button with a color resource ID, not a resolved color value.
        binding.contactBtn.changeColor(R.color.whatsAppColor)
    }

    private fun setContactBtnClickListener() {
        binding.contactBtn.setOnClickEvent(AnalyticsEvent.UNICARD_WSP_TAPPED) {
            presenter.contactClicked()
        }
    }

    private fun setAdvanceLayoutClickListener() {
        binding.advance.advanceLayoutContainer.setOnClickEvent(AnalyticsEvent.UNICARD_ADVANCE_TAPPED) {
            showAdvanceView(AdvanceType.NORMAL)
        }
    }

    /**
     * Adds the dialog to the child fragment manager without a tag, so it is tied to this
     * fragment's lifecycle.
     */
    private fun showAdvanceView(advanceType: AdvanceType) {
        AdvanceView.newInstance(advanceType)
            .show(childFragmentManager, null)
    }

    private fun setSuperAdvanceLayoutClickListener() {
        binding.superAdvanceLayout.superAdvanceLayoutContainer.setOnClickEvent(AnalyticsEvent.UNICARD_SUPER_ADVANCE_TAPPED) {
            showAdvanceView(AdvanceType.SUPER)
        }
    }

    private fun setErrorViewClickListener() {
        binding.errorView.setOnClickListener {
            presenter.errorViewClicked()
        }
    }

    /**
     * Unlike the listeners installed in onViewCreated, this one is set only when the presenter
     * calls it through the contract, so the billing area stays inert until then.
     */
    override fun setBillingDocumentLayoutClickListener() {
        binding.billingDocument.billingDocumentLayoutContainer.setOnClickEvent(AnalyticsEvent.UNICARD_ACCOUNT_STATE_TAPPED) {
            navigate(UniCardFragmentDirections.actionUniCardFragmentToBillingDocumentFragment())
        }
    }

    //endregion

    //region general

    override fun showErrorView(showError: Boolean) {
        // The error view and the content are shown or hidden as opposites, so exactly one of them
        // is visible.
        binding.errorView.toggleVisibility(showError)
        binding.content.toggleVisibility(!showError)
        binding.topBackground.toggleVisibility(!showError)

        // During an error the contact button is hidden whatever the navigation argument says;
        // otherwise whatsAppEnabled decides.
        if (showError) {
            showContactBtn(false)
        } else {
            showContactBtn(safeArgs.whatsAppEnabled)
        }
    }

    private fun showContactBtn(show: Boolean) {
        binding.contactBtn.toggleVisibility(show)
    }

    override fun askForWhatsAppConfirmation() {
        // If the fragment is detached, context is null and no dialog appears, so the presenter
        // never receives confirmationClicked.
        context?.apply {
            showAlertDialog(
                title = R.string.empty,
                message = getString(R.string.whatsapp_service_information),
                cancelLabel = R.string.cancel_label,
                positiveLabel = R.string.accept_label
            ) { accept, _ ->
                presenter.confirmationClicked(accept)
            }
        }
    }

    override fun showErrorDialog() {
        // Skips the message when detached, because getString would throw without a context.
        if (context != null) {
            showErrorMessage(getString(R.string.general_error))
        }
    }

    override fun openWhatsApp(number: String) {
        // The number is inserted as given, so any formatting it needs must already be applied
        // before this call.
        openUrl(String.format("https://wa.me/%s", number))
    }

    //endregion

    //region screen

    override fun showUniCard(uniCardPresentation: UniCardPresentation) {
        setLayout(uniCardPresentation)
    }

    /**
     * Writes every field of the presentation into the bound views, using placeholder strings for
     * null values, and then sets which optional sections are visible.
     */
    private fun setLayout(presentation: UniCardPresentation): UnicardFragmentBinding = binding.apply {
        unicardLayout.unicardNumber.text = presentation.cardNumber

        unicardLayout.apply {
            amountAvailableProgress.progress = presentation.percentageAmountUsed

            amountAvailable.text = format(presentation.amountAvailable)
            amountUsed.text = format(presentation.purchaseAmountUsed)
            totalAmount.text = format(presentation.purchaseAmountAvailable)
        }

        billingLayout.apply {
            // A null expiration date shows the empty-value placeholder instead of a blank field.
            dueDate.text = presentation.expirationDate ?: getString(R.string.empty_value)
            billed.text = format(presentation.amountBilled)
        }

        billingDocument.apply {
            // With a billing date, the text is see_detail_at formatted with that date; without
            // one, it is no_information_available.
            detailsPdf.text = presentation.billingDate?.let {
                getString(R.string.see_detail_at, it)
            } ?: getString(R.string.no_information_available)
        }

        advance.apply {
            advanceAvailable.text = format(presentation.cashAdvance)
        }

        superAdvanceLayout.apply {
            superAdvanceAvailable.text = format(presentation.cashSuperAdvance)
        }

        // A section is shown only when its raw amount string is longer than one character: null
        // counts as length 0 and is hidden, "5" has length 1 and is hidden, and "50" is shown.
        advance.advanceLayoutContainer.toggleVisibility((presentation.cashAdvance?.length ?: 0) > 1)
        superAdvanceLayout.superAdvanceLayoutContainer.toggleVisibility((presentation.cashSuperAdvance?.length ?: 0) > 1)
        billingDocument.billingDocumentLayoutContainer.toggleVisibility(presentation.existsDocument)
    }

    /**
     * Wraps a non-null amount in the money_format string, and returns the empty-value placeholder
     * for null so callers never show "null".
     */
    private fun format(value: String?): String {
        return value?.let {
            getString(R.string.money_format, it)
        } ?: run {
            getString(R.string.empty_value)
        }
    }

    //endregion

}
