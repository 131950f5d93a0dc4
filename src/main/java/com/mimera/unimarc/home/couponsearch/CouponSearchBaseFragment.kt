/*
 * Base search screen that sends search-field text and back presses to its presenter and shows or
 * hides the result count, results container, no-results message and recent searches as the
 * presenter asks. setHistory must run before the toggles, because recent searches appear only when
 * the adapter has entries.
 */
package com.mimera.unimarc.home.couponsearch

import android.os.Bundle
import android.view.View
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.findNavController
import com.mimera.core.extensions.navigateToTosHome
import com.mimera.core.extensions.showKeyboard
import com.mimera.core.extensions.toggleVisibility
import com.mimera.unimarc.home.couponsearch.searchHistory.SearchHistoryAdapter
import com.mimera.unimarc.home.databinding.CouponSearchFragmentBinding

abstract class CouponSearchBaseFragment<P : CouponSearchBaseContract.Presenter>
    : BaseFragment<CouponSearchFragmentBinding, P>(),
    CouponSearchBaseContract.View<P> {

    /**
     * Result count label text, kept here so onViewCreated can restore it when the view is rebuilt;
     * subclasses replace it after each result update.
     */
    var countText: String = ""

    override fun getLayout(): CouponSearchFragmentBinding =
        CouponSearchFragmentBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchView.apply {
            textChangedListener = presenter::onSearch
            onBackPressed = presenter::onBackPressed
            setFocus()
        }
        showKeyboard()
        binding.resultCount.text = countText
    }

    override fun goToLegal(legal: String) {
        navigateToTosHome(legal)
    }

    private lateinit var searchesAdapter: SearchHistoryAdapter

    override fun setHistory(searchList: List<String>) {
        // Each call builds a new adapter, and the item listener below indexes into this same list.
        searchesAdapter = SearchHistoryAdapter(requireContext(), searchList)
        binding.searches.adapter = searchesAdapter
        binding.recentSearches.toggleVisibility(searchList.isNotEmpty())

        binding.searches.setOnItemClickListener { _, _, pos, _ ->
            binding.searchView.setText(searchList[pos])
        }
    }

    /**
     * Showing no-results hides recent searches. Hiding it shows them again when there is history.
     */
    override fun toggleNoResultsView(visible: Boolean) {
        binding.noResults.oopsNoneFiltered.toggleVisibility(visible)
        binding.recentSearches.toggleVisibility(
            !visible && (binding.searches.adapter?.count ?: 0) > 0
        )
    }

    override fun toggleVisibility(visible: Boolean) {
        binding.resultCount.toggleVisibility(visible)
        binding.filtered.toggleVisibility(visible)
        // Recent searches show only when results are hidden and history exists: with three saved
        // searches and results hidden they show; with results visible they are hidden.
        binding.recentSearches.toggleVisibility(
            !visible && (binding.searches.adapter?.count ?: 0) > 0
        )
    }

    override fun goBack() {
        findNavController()?.popBackStack()
    }
}
