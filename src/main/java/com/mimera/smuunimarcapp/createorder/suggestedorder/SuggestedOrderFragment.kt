/*
 * Shows the suggested products in a list, passes select-all changes to the presenter, and enables
 * one of two buttons depending on whether any product is checked. onCreate asks Koin for a
 * presenter and passes this fragment as its parameter. The presenter's lists arrive in
 * showProducts, which sets up the adapter on first use. Per-product check changes come back from
 * the adapter through Listener and end in toggleButtons.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.setupToolbar
import com.mimera.smuunimarcapp.createorder.databinding.SuggestedOrderFragmentBinding
import com.mimera.smuunimarcapp.createorder.suggestedorder.adapter.Listener
import com.mimera.smuunimarcapp.createorder.suggestedorder.adapter.ProductsAdapter
import com.mimera.smuunimarcapp.createorder.suggestedorder.util.Product
import org.koin.core.parameter.parametersOf

class SuggestedOrderFragment :
    BaseFragment<SuggestedOrderFragmentBinding, SuggestedOrderContract.Presenter>(),
    SuggestedOrderContract.View,
    Listener {

    private lateinit var suggestedAdapter: ProductsAdapter

    override fun getLayout(): SuggestedOrderFragmentBinding =
        SuggestedOrderFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter registers itself on this view when it is created
        getKoin().get<SuggestedOrderContract.Presenter> { parametersOf(this) }
    }

    override fun showProducts(products: List<Product>, generalSelect: Boolean?) {
        // The adapter is created only once and attached once per list view, so later calls reuse
        // it and do not add a second divider decoration.
        if (!::suggestedAdapter.isInitialized) {
            suggestedAdapter = ProductsAdapter(this)
        }
        if (binding.list.adapter == null) {
            binding.list.adapter = suggestedAdapter
            binding.list.addItemDecoration(DividerItemDecoration(binding.list.context, DividerItemDecoration.VERTICAL))
        }
        // toMutableList hands the adapter a new list rather than the caller's list. generalSelect
        // is passed through unchanged, so a null value keeps the per-product states.
        suggestedAdapter.submitList(products.toMutableList(), generalSelect)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true)

        // Each change of the switch makes the presenter send the whole list again with the new
        // state, so every product is set to checked or unchecked at once.
        binding.selectAll.setOnCheckedChangeListener { _, isChecked ->
            presenter.onSelectAllChecked(isChecked)
        }
    }

    override fun onProductCheckChanged(atLeastOneEnabled: Boolean) {
        toggleButtons(atLeastOneEnabled)
    }

    /**
     * Exactly one button is enabled at a time: continueBtn when at least one product is checked,
     * and continueNoSuggestedBtn when none is.
     */
    private fun toggleButtons(isAnySelected: Boolean) {
        binding.continueBtn.isEnabled = isAnySelected
        binding.continueNoSuggestedBtn.isEnabled = !isAnySelected
    }
}
