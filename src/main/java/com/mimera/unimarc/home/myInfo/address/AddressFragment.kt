/*
 * Hosts the address search screen. Text typed into the search bar goes to the presenter, and the
 * presenter's prediction results are shown as a clickable list. The presenter's responses also
 * drive the loading dialog and the navigation back to the profile. The presenter is obtained in
 * onCreate, so it exists before onViewCreated registers the text listener that calls it.
 */
package com.mimera.unimarc.home.myInfo.address

import android.os.Bundle
import android.view.View
import com.mimera.core.application.BaseFragment
import com.mimera.core.data.entity.AddressPrediction
import com.mimera.core.extensions.addTextListener
import com.mimera.core.extensions.navigateToMyInfo
import com.mimera.core.extensions.setupToolbar
import com.mimera.unimarc.home.databinding.AddressFragmentBinding
import com.mimera.unimarc.home.myInfo.address.adapter.AddressAdapter
import org.koin.core.parameter.parametersOf

class AddressFragment: BaseFragment<AddressFragmentBinding, AddressContract.Presenter>(), AddressContract.View {

    override fun getLayout(): AddressFragmentBinding =
        AddressFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter attaches itself to this view when Koin creates it
        getKoin().scopeRegistry.rootScope.get<AddressContract.Presenter> { parametersOf(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true)
        binding.searchBarInput.addTextListener(500) { presenter.queryChanged(it) }
    }

    override fun showResults(items: List<AddressPrediction>) {
        // Each result set gets a new adapter that replaces the previous one; if the list binding
        // is null, the results are dropped without being shown.
        binding.list?.adapter = AddressAdapter(items) { presenter.addressClicked(it) }
    }

    override fun goToEditProfile() {
        navigateToMyInfo(true)
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show, true)
    }
}
