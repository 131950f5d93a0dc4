/*
 * Shows terms Legal entries in a bottom sheet dialog. onCreateView inflates the layout and keeps
 * its binding. onViewCreated attaches the adapter, stretches the list to screen height and
 * configures the sheet. setLegals goes straight to the lazily created adapter, so it works before
 * the view exists.
 */
package cl.reign.smu.sso.ui.register.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.R
import cl.reign.smu.sso.databinding.TosModalBottomSheetContentBinding
import cl.reign.smu.sso.ui.register.data.entities.Legal
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TosModalBottomSheet : BottomSheetDialogFragment() {

    private val adapter by lazy { TosAdapter() }
    private lateinit var binding: TosModalBottomSheetContentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = TosModalBottomSheetContentBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.legalList.adapter = adapter

        // Makes the list at least as tall as the screen, so the sheet opens tall even with few
        // entries.
        binding.legalList.minimumHeight = resources.displayMetrics.heightPixels

        setSheetBehavior()
    }

    fun setLegals(legals: List<Legal>) {
        adapter.submitList(legals)
    }

    private fun setSheetBehavior() {
        val bottomSheetTopPadding =
            resources.getDimensionPixelSize(R.dimen.sso_terms_modal_top_padding)

        (this.dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_COLLAPSED
            isFitToContents = true
            // Collapsed height is the screen height minus the top padding, so on a 2000 px screen
            // with 100 px padding the sheet peeks at 1900 px, leaving a gap at the top.
            peekHeight = resources.displayMetrics.heightPixels - bottomSheetTopPadding
            // Keeps every behavior property across state restoration.
            saveFlags = BottomSheetBehavior.SAVE_ALL
        }
    }

    companion object {
        const val TAG = "TosModalBottomSheet"
    }
}
