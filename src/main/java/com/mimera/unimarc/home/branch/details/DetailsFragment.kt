/*
 * Shows one branch's details from navigation arguments, builds its presenter through Koin from
 * those arguments, and forwards the detail and search-bar taps to that presenter. The presenter
 * reaches back through showRouteOptions, goToMap and goToSearch, which open a chooser sheet for a
 * maps app or navigate to the branches map or the search screen.
 */
package com.mimera.unimarc.home.branch.details

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mimera.core.application.BaseFragment
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.extensions.mapsIntent
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.toPosition
import com.mimera.core.extensions.wazeIntent
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.branch.util.OpenWithMaps
import com.mimera.unimarc.home.databinding.DetailsFragmentBinding
import org.koin.core.parameter.parametersOf

internal class DetailsFragment: BaseFragment<DetailsFragmentBinding, DetailsContract.Presenter>(),
    DetailsContract.View{

    /**
     * Read from the fragment arguments, and the three lazy properties below each read it once on
     * first use, so they must not be touched before arguments are attached; onCreate is their
     * first reader.
     */
    private val safeArgs : DetailsFragmentArgs by navArgs()
    private val branch : com.mimera.unimarc.home.data.Branch by lazy {
        safeArgs.branch
    }
    private val lastLocation: Location? by lazy {
        safeArgs.lastLocation
    }
    private val position: PositionBounds? by lazy {
        safeArgs.bounds
    }

    override fun getLayout(): DetailsFragmentBinding = DetailsFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is resolved with this view as its first parameter
        val params = arrayOf<Any?>(branch, lastLocation?.toPosition(), position).toMutableList()
        params.add(0, this)
        getKoin().get<DetailsContract.Presenter> { parametersOf(*params.toTypedArray()) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lastLocation may be null here and is passed on unchanged.
        binding.details.setInfo(branch, lastLocation)
        binding.details.setOnLocationIconClicked {
            presenter.onLocationRouteRequested()
        }

        binding.searchBar.apply {
            // Both search-bar callbacks are bound as method references on the presenter in use
            // when onViewCreated runs.
            this.setOnModeChangedListener(presenter::onMapModeClicked)
            this.setOnSearchClicked(presenter::onSearchClicked)
        }
    }

    override fun showRouteOptions(lat: Double, lng: Double) {
        val maps = OpenWithMaps().apply {
            // This fragment's manager: inside apply, a bare fragmentManager is the sheet's own (null)
            show(this@DetailsFragment.parentFragmentManager, "javaClass")
        }
        // The sheet reports the id of the tapped option: mapsOption opens mapsIntent, and every
        // other id opens wazeIntent, both aimed at the same coordinates.
        maps.setListener { id ->
            when(id) {
                R.id.mapsOption -> maps.mapsIntent(lat, lng)
                else -> maps.wazeIntent(lat, lng)
            }
        }
    }

    /**
     * A null position is passed on as it is, since the bounds argument of the global branches
     * action is nullable.
     */
    override fun goToMap(position: PositionBounds?) {
        navigate(
            DetailsFragmentDirections
                .actionGlobalBranches(position)
        )
    }

    override fun goToSearch() {
        navigate(
            DetailsFragmentDirections
                .actionGlobalSearchFragment()
        )
    }
}
