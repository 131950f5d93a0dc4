/*
 * Displays the billing document as a PDF. On creation it gets its presenter from Koin, passing
 * itself as the parameter, and the presenter then drives showLoading, showErrorView and
 * showBillingDocument. Tapping the error view asks the presenter to retry.
 */
package com.mimera.unicard.billingDocument

import android.os.Bundle

import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.presentation.BaseView
import com.mimera.unicard.base.UniCardBaseFragment
import com.mimera.unicard.databinding.BillingDocumentFragmentBinding

import org.koin.core.parameter.parametersOf

class BillingDocumentFragment :
    UniCardBaseFragment<BillingDocumentFragmentBinding, BillingDocumentContract.Presenter>(),
    BillingDocumentContract.View {

    override fun getLayout() = BillingDocumentFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is the only injection parameter, so it becomes the presenter's view
        // argument; the returned presenter is not kept here.
        val view: BaseView<BillingDocumentContract.Presenter> = this
        val params = mutableListOf<Any?>()
        params.add(0, view)
        // The presenter registers itself on this view when it is created
        view.getKoin().get<BillingDocumentContract.Presenter> { parametersOf(*params.toTypedArray()) }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setErrorViewClickListener()
    }

    private fun setErrorViewClickListener() {
        binding.errorView.setOnClickListener {
            presenter.errorViewClicked()
        }
    }

    override fun showErrorView(show: Boolean) {
        binding.errorView.toggleVisibility(show)
        // The error view and the PDF view are always toggled opposite to each other.
        binding.pdfView.toggleVisibility(!show)
    }

    override fun showBillingDocument(decodedDocument: ByteArray) {
        // A failure reported through onError switches to the error view; if fromBytes returns
        // null, neither onError nor load runs.
        binding.pdfView.fromBytes(decodedDocument)
            ?.onError {
                showErrorView(true)
            }
            ?.load()
    }
}
