/*
 * Shows the branch list and turns presenter calls into navigation. Navigation arguments supply the
 * user location and map bounds, which reach a presenter created through Koin in onCreate.
 * onViewCreated then wires the search bar to that presenter, and showBranches builds or refreshes
 * a single adapter whose rows call back into it.
 */
package com.mimera.unimarc.home.branch.list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mimera.core.application.BaseFragment
import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.extensions.mapsIntent
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.toLocation
import com.mimera.core.extensions.wazeIntent
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.branch.list.adapter.BranchAdapter
import com.mimera.unimarc.home.branch.util.OpenWithMaps
import com.mimera.unimarc.home.data.Branch
import com.mimera.unimarc.home.databinding.ListFragmentBinding
import org.koin.core.parameter.parametersOf

internal class ListFragment : BaseFragment<ListFragmentBinding, ListContract.Presenter>(),
    ListContract.View {

    override fun getLayout(): ListFragmentBinding =
        ListFragmentBinding.inflate(layoutInflater)

    private val safeArgs: ListFragmentArgs by navArgs()
    /**
     * Read once from the navigation arguments, on first use.
     */
    private val lastLocation: Position? by lazy { safeArgs.userLocation }
    private val mapPosition: PositionBounds? by lazy { safeArgs.bounds }
    /**
     * Kept on the fragment rather than the view, so it survives view recreation and is reattached
     * in onViewCreated.
     */
    private var adapter: BranchAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds the Koin parameters in the order fragment, location, bounds, and nulls are
        // allowed. The created presenter is not kept here.
        val params = arrayOf<Any?>(lastLocation, mapPosition).toMutableList()
        params.add(0, this)
        getKoin().get<ListContract.Presenter> { parametersOf(*params.toTypedArray()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter?.let { binding.list.setAdapter(it) }

        with(binding.searchBar) {
            // Bound references read presenter immediately, so it must already be set by this
            // point.
            setOnModeChangedListener(presenter::onMapModeClicked)
            setOnSearchClicked(presenter::onSearchClicked)
        }
    }

    override fun showBranches(branches: List<Branch>, location: Position?) {
        // submitList returns Unit, so the elvis branch runs only when no adapter exists yet. The
        // location is captured only at that first call, and later calls do not change it.
        adapter?.submitList(branches) ?: BranchAdapter(
            location?.toLocation(),
            presenter::onBranchClicked,
            presenter::onLocationRouteRequested
        ).let {
            it.submitList(branches)
            adapter = it
        }

        binding.list.setAdapter(adapter)
    }

    override fun goToDetails(
        branch: Branch,
        userPosition: Position?,
        position: PositionBounds?
    ) {
        navigate(
            ListFragmentDirections.actionGlobalDetails(
                branch,
                userPosition?.toLocation(),
                position
            )
        )
    }

    override fun goToSearch() {
        navigate(ListFragmentDirections.actionGlobalSearchFragment())
    }

    override fun goToMap(position: PositionBounds?) {
        navigate(ListFragmentDirections.actionGlobalBranches(position))
    }

    override fun showRouteOptions(lat: Double, lng: Double) {
        OpenWithMaps().apply {
            show(this@ListFragment.parentFragmentManager, "javaClass")
            setListener {
                // The mapsOption id opens a maps intent, and any other id opens a Waze intent.
                if (it == R.id.mapsOption)
                    mapsIntent(lat, lng)
                else
                    wazeIntent(lat, lng)

            }
        }
    }
}
