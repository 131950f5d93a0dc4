/*
 * Shows the saving-visits screen. It fills a list from the view model's sections flow, toggles a
 * loading dialog and shows an optional schedule button. It also opens the prize-info, promotion
 * and legals dialogs on request. Clicks from the list adapter and from the dialogs go to the view
 * model or to navigation, and the view model's flows then update the screen. The binding exists
 * only from onCreateView to onDestroyView, so each view access uses a null-safe call.
 */
package cl.reign.unimarc.savingvisits.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import cl.reign.unimarc.savingvisits.R
import cl.reign.unimarc.savingvisits.databinding.VisitsMainFragmentBinding
import cl.reign.unimarc.savingvisits.ui.main.adapter.visititems.Listener
import cl.reign.unimarc.savingvisits.ui.main.adapter.visititems.VisitItemsAdapter
import cl.reign.unimarc.savingvisits.ui.main.entity.OpenDialog
import cl.reign.unimarc.savingvisits.ui.main.entity.Promotion
import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp
import cl.reign.unimarc.savingvisits.ui.main.view.ActivatePromotionListener
import cl.reign.unimarc.savingvisits.ui.main.view.LegalsDialog
import cl.reign.unimarc.savingvisits.ui.main.view.PromotionDialog
import cl.reign.unimarc.savingvisits.ui.main.view.VisitsPrizeInfoDialog

import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.navigateToTosHome
import com.mimera.core.extensions.openUrl
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.showSnackbar
import com.mimera.core.util.view.BottomDialog
import com.mimera.core.util.view.CustomLoadingDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the adapter, promotion-dialog and bottom-dialog callbacks so that the list and the
 * dialogs report straight back to this fragment.
 */
class MainFragment : Fragment(), Listener, ActivatePromotionListener, BottomDialog.OnDismissListener {
    private var binding: VisitsMainFragmentBinding? = null

    /**
     * Created on first use in onViewCreated, with this fragment passed in as the adapter's click
     * Listener.
     */
    private val adapter: VisitItemsAdapter by lazy { VisitItemsAdapter(this) }
    private var promotionDialog: PromotionDialog? = null
    private val viewModel by viewModel<MainViewModel>()
    private var legalsDialog: LegalsDialog? = null
    /**
     * Lazy because requireContext() needs an attached fragment, so the dialog is built at the
     * first showLoading emission.
     */
    private val loadingDialog by lazy { CustomLoadingDialog(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayoutCompat = VisitsMainFragmentBinding.inflate(layoutInflater).also {
        // Kept so that onViewCreated and the collectors can reach the views, and nulled in
        // onDestroyView.
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(true) {
            setTitle(getString(R.string.saving_visits_title))
        }

        binding?.sections?.adapter = adapter

        // Collection is suspended while the view lifecycle is below resumed, so list updates and
        // loading toggles apply only to a resumed screen; the coroutine is cancelled with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.sections.collect {
                adapter.submitList(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.showLoading.collect {
                loadingDialog.toggle(it)
            }
        }

        // Runs from started rather than resumed, so the button state is set before the screen
        // resumes.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.scheduleUrl.collect { scheduleUrl ->
                binding?.scheduleButtonWrapper?.isVisible = scheduleUrl != null

                // A null url only hides the wrapper, and the previous click listener stays on the
                // button.
                scheduleUrl?.let { url ->
                    binding?.scheduleButton?.setOnClickListener { openUrl(url) }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.openDialog.collect { openDialog ->
                when (openDialog) {
                    is OpenDialog.OpenVisitsPrizeInfo -> {
                        // Every dialog here is shown with the same empty tag, so tags cannot tell
                        // them apart.
                        VisitsPrizeInfoDialog.newInstance()
                            .show(childFragmentManager, "")
                    }
                    // Reuse an open dialog if there is one, otherwise show a new one
                    is OpenDialog.OpenPromotion -> promotionDialog?.updateInfo(
                        promotion = openDialog.promotion
                    ) ?: PromotionDialog.newInstance(
                        promotion = openDialog.promotion
                    ).also {
                        // The reference lets the next promotion request update this dialog instead
                        // of stacking a second one, until onDismiss clears it.
                        promotionDialog = it
                    }.show(childFragmentManager, "")

                    is OpenDialog.OpenPromotionLegals -> legalsDialog?.updateInfo(
                        promotion = openDialog.promotion
                    ) ?: LegalsDialog.newInstance(
                        promotion = openDialog.promotion
                    ).also {
                        legalsDialog = it
                    }.show(childFragmentManager, "")
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The error appears as a snackbar inside the promotion dialog, and an emission with no
            // dialog reference held is dropped.
            viewModel.showActivationError.collect {
                promotionDialog?.let { dialog ->
                    dialog.showSnackbar(
                        message = getString(R.string.promotion_activation_error_message),
                        view = dialog.snackBarAnchor
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. The fragment can outlive them.
        binding = null
    }

    override fun onDetailsClicked() {
        navigate(MainFragmentDirections.actionMainFragmentToDetailsFragment())
    }

    /**
     * The legal text from the card goes straight to the terms screen.
     */
    override fun onSeeCardLegalsClicked(legal: String) {
        navigateToTosHome(legal)
    }

    override fun onStampClicked(stamp: Stamp) {
        viewModel.onStampClicked(stamp)
    }

    override fun onVisitsPrizeInfoClicked() {
        viewModel.onVisitsPrizeInfoClicked()
    }

    override fun onActivate(promotion: Promotion) {
        viewModel.onActivatePromotionClicked(promotion)
    }

    override fun onSeeLegalsClicked(promotion: Promotion) {
        viewModel.onSeePromotionLegalsClicked(promotion)
    }

    /**
     * Clears the reference of the dialog that closed, so the next open request for it creates a
     * fresh dialog while the other one, still showing, is kept.
     */
    override fun onDismiss() {
        // The `!= true` test also drops a reference whose inner dialog is null, so both a closed
        // dialog and one without a dialog count as not showing.
        if (promotionDialog?.dialog?.isShowing != true) promotionDialog = null
        if (legalsDialog?.dialog?.isShowing != true) legalsDialog = null
    }
}
