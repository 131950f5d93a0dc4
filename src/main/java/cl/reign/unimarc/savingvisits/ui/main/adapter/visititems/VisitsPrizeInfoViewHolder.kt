package cl.reign.unimarc.savingvisits.ui.main.adapter.visititems

import cl.reign.unimarc.savingvisits.R
import cl.reign.unimarc.savingvisits.databinding.ItemVisitsPrizesInfoBinding

/**
 * Shown when there is no prize history; a tap opens the explanation of how prizes are won.
 */
class VisitsPrizeInfoViewHolder(
    private val binding: ItemVisitsPrizesInfoBinding
) : SectionViewHolder(binding.root) {

    override fun bind(section: Section, listener: Listener) {
        binding.message.setText(R.string.visits_prizes_info_message)
        binding.root.setOnClickListener {
            listener.onVisitsPrizeInfoClicked()
        }
    }
}
