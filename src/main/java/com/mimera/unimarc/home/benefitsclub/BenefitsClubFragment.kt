/*
 * Screen listing club benefits. On create it asks Koin for a presenter built with this fragment as
 * its view. The presenter pushes benefits into showBenefits, and row clicks go back through the
 * presenter to goToDetails. Toolbar menu selections pop the navigation back stack.
 */
package com.mimera.unimarc.home.benefitsclub

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.findNavController
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.launchHome
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.setupToolbar
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.benefitsclub.adapter.BenefitsAdapter
import com.mimera.unimarc.home.data.source.Benefit
import com.mimera.unimarc.home.databinding.BenefitsClubFragmentBinding
import org.koin.core.parameter.parametersOf

class BenefitsClubFragment :
    BaseFragment<BenefitsClubFragmentBinding, BenefitsClubContract.Presenter>(), BenefitsClubContract.View {

    override fun getLayout() = BenefitsClubFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter attaches itself to this view when it is created
        val params = mutableListOf<Any>()
        // The fragment is the first Koin parameter, matching BenefitsClubPresenter, whose first
        // constructor argument is the view.
        params.add(0, this)
        getKoin().get<BenefitsClubContract.Presenter> { parametersOf(*params.toTypedArray()) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            setupNavigation = true,
            block = {
                title = getString(R.string.option_benefits_club)
            }
        )
        setHasOptionsMenu(true)
    }

    override fun showBenefits(benefits: List<Benefit>) {
        // The adapter is created on the first call and reused afterwards, so later lists are
        // diffed into the same adapter instead of replacing it.
        if (binding.list.adapter != null) {
            (binding.list.adapter as BenefitsAdapter).submitList(benefits)
        } else {
            binding.list.adapter = BenefitsAdapter(
                presenter::onBenefitClicked
            ).apply {
                submitList(benefits)
            }
        }
    }

    override fun goToDetails(benefit: Benefit) {
        navigate(
            BenefitsClubFragmentDirections
                .actionBenefitsClubFragmentToBenefitDetailsFragment(benefit)
        )
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        // When popBackStack returns false there is nothing to go back to, so the host activity
        // launches home and finishes itself. Every item is reported as handled.
        if (!findNavController().popBackStack()) {
            activity?.run {
                launchHome()
                finish()
            }
        }
        return true
    }
}
