/*
 * Runs the add-payment-method screen. The fragment builds its presenter with itself as the view
 * and shows a loading dialog. It then renders the HTML the presenter supplies in a web view placed
 * inside rootView. The web view client sends the payment status back to the presenter, which calls
 * showFinishedView, and that swaps the web view for resultView. The loading dialog is hidden when
 * a payment form page finishes loading or when the finished view is shown.
 */
package com.mimera.unimarc.home.paymentmethods.addpaymentmethod

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.AddPaymentMethodFragmentBinding
import com.mimera.unimarc.home.paymentmethods.addpaymentmethod.util.AddPaymentClient
import org.koin.core.parameter.parametersOf

class AddPaymentMethodFragment :
    BaseFragment<AddPaymentMethodFragmentBinding, AddPaymentMethodContract.Presenter>(),
    AddPaymentMethodContract.View {

    override fun getLayout(): AddPaymentMethodFragmentBinding =
        AddPaymentMethodFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself on this view through setPresenter
        val params = arrayOf<Any?>().toMutableList()
        // The fragment is the first and only Koin parameter, and the presenter takes it as its
        // view.
        params.add(0, this)
        // The returned instance is not kept here, and later calls go through presenter instead.
        getKoin().get<AddPaymentMethodContract.Presenter>(null) { parametersOf(*params.toTypedArray()) }
        // Stays visible until a payment form page loads or a result is shown.
        loadingDialog.show(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(true) {
            setTitle(getString(R.string.option_add_payment_method))
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun goAddCC(url: String) = with(binding) {
        val webView = WebView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            settings.javaScriptEnabled = true
            settings.defaultTextEncodingName = "utf-8"
            webViewClient = AddPaymentClient(
                listener = { presenter.onResult(it) },
                onLoadedListener = { loadingDialog.hide() }
            )
            // The argument is HTML content, not an address: loadData renders it directly as UTF-8
            // text with no base URL.
            loadData(url, "text/html; charset=utf-8", null)
        }
        // Each call appends a new web view to rootView.
        rootView.addView(webView)
    }

    override fun showFinishedView(success: Boolean) {
        loadingDialog.hide()
        binding.resultView.apply {
            toggleVisibility(true)
            isSuccess = success
        }
        binding.rootView.apply {
            // Drops the web view so only resultView remains visible.
            removeAllViews()
            toggleVisibility(false)
        }
    }
}
