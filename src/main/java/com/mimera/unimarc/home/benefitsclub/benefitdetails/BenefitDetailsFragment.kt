/*
 * Shows one benefit's image, title, description and action button, taking the benefit from the
 * navigation arguments. On creation it asks Koin for a presenter built from this view and that
 * benefit. The presenter then drives showDetails and openActionUrl, and the action button reports
 * taps back to it.
 */
package com.mimera.unimarc.home.benefitsclub.benefitdetails

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.openUrl
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.benefitsclub.util.BenefitImage
import com.mimera.unimarc.home.data.source.Benefit
import com.mimera.unimarc.home.data.source.getType
import com.mimera.unimarc.home.databinding.BenefitDetailsFragmentBinding
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class BenefitDetailsFragment : BaseFragment<BenefitDetailsFragmentBinding, BenefitDetailsContract.Presenter>(),
    BenefitDetailsContract.View {

    private val safeArgs: BenefitDetailsFragmentArgs by navArgs()
    /**
     * Resolved on first use, so the navigation arguments are read only after the fragment has
     * them.
     */
    private val benefit by lazy {
        safeArgs.benefit
    }

    override fun getLayout() = BenefitDetailsFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself on this view when it is created
        val view: BaseView<BenefitDetailsContract.Presenter> = this
        val params = mutableListOf<Any?>(benefit)
        // The view goes in at index 0, so Koin receives the parameters as (view, benefit). This
        // matches the order of BenefitDetailsPresenter's constructor.
        params.add(0, view)
        val component: KoinComponent = view
        component.getKoin().get<BenefitDetailsContract.Presenter> { parametersOf(*params.toTypedArray()) }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true) {
            // The toolbar title comes from the benefit's type text, with its first letter
            // capitalized.
            title = benefit.type.capitalize()
        }
    }

    override fun showDetails(benefit: Benefit) {
        binding.image.setState(object : BenefitImage.ViewState {
            override val image: String? = benefit.cover
            override val type: Benefit.Companion.Type = benefit.getType()
        })
        binding.title.text = benefit.title
        binding.description.text = "${benefit.description}\n"
        binding.actionButton.text = benefit.textAction
        // The tap goes to the presenter, which opens a URL only when the benefit has an attached
        // value.
        binding.actionButton.setOnClickListener {
            presenter.benefitActionClicked()
        }
    }

    override fun openActionUrl(url: String) { openUrl(url) }
}
