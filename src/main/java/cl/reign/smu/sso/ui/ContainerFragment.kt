/*
 * Hosts nested screens in a child fragment manager, inside a fixed layout with a top app bar and
 * an error view. The toolbar's up button and back presses go to the children first. If no child
 * handles them, the container pops its child stack, or pops itself when one entry is left. Each
 * back-stack change re-checks whether the up icon should show, and view model errors appear in the
 * error view.
 */
package cl.reign.smu.sso.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cl.reign.smu.sso.databinding.SsoContainerFragmentBinding
import cl.reign.smu.sso.extensions.getHomeAsUpIndicator
import cl.reign.smu.sso.ui.util.Error

abstract class ContainerFragment<VM : BaseViewModel> :
    BaseFragment<SsoContainerFragmentBinding, VM>(),
    FragmentManager.OnBackStackChangedListener {
    /**
     * A string resource id that is set as the toolbar title.
     */
    abstract fun getTitle(): Int

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SsoContainerFragmentBinding.inflate(
            inflater,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.topAppBar) {
            setTitle(this@ContainerFragment.getTitle())
            setNavigationOnClickListener {
                this@ContainerFragment.onBackPressed()
            }
        }
        viewModel.showError.observeEvent { showError(it) }
        // Registered for each view and removed in onDestroyView before the binding is cleared,
        // because onBackStackChanged writes to the binding.
        childFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // any stops at the first child that consumes the press; if none does, this container goes
        // back, and the press is always reported as handled.
        if (childFragmentManager.fragments.any { it is BaseFragment<*, *> && it.onBackPressed() }.not()) {
            goBack()
        }
        return true
    }

    override fun onBackStackChanged() {
        // Only the last fragment in the child list is checked; with no children, the up indicator
        // is shown.
        binding.topAppBar.navigationIcon =
            if ((childFragmentManager.fragments.lastOrNull() as? BaseFragment<*, *>)?.shouldHideBackButton() == true) null else getHomeAsUpIndicator()
    }

    private fun goBack() {
        // With two or more entries, popping the child stack reveals the previous nested screen;
        // with one or none, the container itself is popped from its parent.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    private fun showError(error: Error) =
        binding.errorView.show(error.message, error.type)
}
