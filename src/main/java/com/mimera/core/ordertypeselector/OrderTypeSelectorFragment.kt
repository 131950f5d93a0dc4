/*
 * Shows delivery options in a bottom dialog and passes each click on to the presenter, which
 * answers through showOptions, navigateTo or goCallSupport. The presenter's constructor sets the
 * lateinit presenter field, so the presenter must exist before onResume calls subscribe.
 */
package com.mimera.core.ordertypeselector

import com.mimera.core.data.DeliveryOption
import com.mimera.core.databinding.OrderTypeSelectorFragmentBinding
import com.mimera.core.extensions.openDial
import com.mimera.core.extensions.openUrl
import com.mimera.core.ordertypeselector.util.OptionsAdapter
import com.mimera.core.util.adapter.LayoutAdapter
import com.mimera.core.util.view.BottomDialog
import org.koin.core.Koin

open class OrderTypeSelectorFragment :
    BottomDialog<OrderTypeSelectorFragmentBinding>(),
    OrderTypeSelectorContract.View,
    LayoutAdapter.ItemListener<DeliveryOption> {

    override lateinit var presenter: OrderTypeSelectorContract.Presenter

    /**
     * Built lazily because binding.items only exists once the layout has been inflated.
     */
    private val adapter by lazy {
        OptionsAdapter(
            binding.items,
            this
        )
    }

    override fun getKoin(): Koin = super<OrderTypeSelectorContract.View>.getKoin()

    override fun getLayout(): OrderTypeSelectorFragmentBinding =
        OrderTypeSelectorFragmentBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

    override fun showOptions(options: List<DeliveryOption>) {
        adapter.setItems(options)
    }

    override fun navigateTo(url: String, couponParams: String) {
        // The coupon parameters are put in place of the {DATAPRODUCT} placeholder just before the
        // URL is opened.
        openUrl(url.replace("{DATAPRODUCT}", couponParams))
    }

    override fun goCallSupport() {
        openDial("5550100200")
        dismiss()
    }

    override fun onClick(item: DeliveryOption) {
        presenter.onItemClicked(item)
    }
}
