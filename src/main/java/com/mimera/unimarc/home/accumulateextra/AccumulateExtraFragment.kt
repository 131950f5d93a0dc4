/*
 * Shows the extra-accumulation offers in a list and opens the terms screen with an offer's legal
 * text when it is tapped. The presenter is created through Koin in onCreate and hands offers to
 * the adapter in showHighlightButtons.
 */
package com.mimera.unimarc.home.accumulateextra

import android.os.Bundle
import android.view.View
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.navigateToTosHome
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.accumulateextra.adapter.AccumulateExtraAdapter
import com.mimera.unimarc.home.data.AccumulateOffer
import com.mimera.unimarc.home.databinding.AccumulateExtraFragmentBinding
import org.koin.core.parameter.parametersOf

class AccumulateExtraFragment : BaseFragment<AccumulateExtraFragmentBinding,
        AccumulateExtraContract.Presenter>(), AccumulateExtraContract.View {
    /**
     * The click lambda reads presenter only when an item is tapped, so the presenter must have
     * registered itself by then.
     */
    val adapter = AccumulateExtraAdapter {
        presenter.onLegalClicked(it)
    }

    override fun getLayout(): AccumulateExtraFragmentBinding {
        return AccumulateExtraFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // An adapter that is already attached to the list is not replaced.
            if (accumulateOffers.adapter == null) {
                accumulateOffers.adapter = adapter
            }
        }

        setupToolbar(true) {
            title = getString(R.string.option_accumulate_extra)
        }
    }

    override fun showHighlightButtons(offers: List<AccumulateOffer>) {
        // Replaces the list contents with the given offers.
        adapter.submitList(offers)
    }

    override fun showLegals(legals: String) {
        // Passes the joined legal text to the terms-of-service navigation.
        navigateToTosHome(legals)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself with this view when Koin creates it
        val view: BaseView<AccumulateExtraContract.Presenter> = this
        // The view goes in first, matching a presenter constructor whose first argument is the
        // view; the returned instance is not kept here.
        val params = arrayOf<Any>().toMutableList()
        params.add(0, view)
        view.getKoin().get<AccumulateExtraContract.Presenter> {
            parametersOf(*params.toTypedArray())
        }
    }
}
