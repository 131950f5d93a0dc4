/*
 * Hosts the address-search screen as the contract's view. On creation it asks Koin for a presenter
 * with itself as the parameter and discards the result, so it relies on the presenter registering
 * itself through setPresenter, as SearchPresenter's init does. Search-field callbacks are then
 * wired to that presenter, each prediction result rebuilds the list, and a chosen place opens the
 * branches destination with the bounds it receives.
 */
package com.mimera.unimarc.home.branch.search

import android.os.Bundle
import android.view.View
import com.mimera.core.application.BaseFragment
import com.mimera.core.data.entity.AddressPrediction
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.extensions.findNavController
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.showKeyboard
import com.mimera.unimarc.home.branch.search.adapter.PredictionsAdapter
import com.mimera.unimarc.home.databinding.SearchFragmentBinding
import org.koin.core.parameter.parametersOf

internal class SearchFragment : BaseFragment<SearchFragmentBinding, SearchContract.Presenter>(), SearchContract.View {

    override fun getLayout(): SearchFragmentBinding = SearchFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getKoin().get<SearchContract.Presenter> { parametersOf(this) }
        toggleNavigationView(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        toggleNavigationView(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchView.also {
            // The method references capture the presenter now, so setPresenter must already have
            // run by onCreate.
            it.textChangedListener = presenter::onQueryChanged
            it.onBackPressed = presenter::onBackPressed
            // Focus and keyboard come up together so the user can type immediately.
            it.setFocus()
        }
        showKeyboard()
    }

    override fun showPredictions(items: List<AddressPrediction>) {
        // A fresh adapter per result replaces the whole list, and taps go straight to the
        // presenter.
        binding.list.adapter = PredictionsAdapter(items, presenter::onPredictionClicked)
    }

    override fun goBack() {
        // When no NavController is found, this does nothing.
        findNavController()?.popBackStack()
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show)
    }

    override fun goToMap(position: PositionBounds) {
        navigate(SearchFragmentDirections.actionGlobalBranches(position))
    }

    private fun toggleNavigationView(show: Boolean) {
    }

}
