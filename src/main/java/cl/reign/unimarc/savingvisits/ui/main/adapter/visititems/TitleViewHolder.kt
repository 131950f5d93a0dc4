/*
 * Binds a title section by setting the holder's text from the section's title resource.
 */
package cl.reign.unimarc.savingvisits.ui.main.adapter.visititems

import cl.reign.unimarc.savingvisits.databinding.ItemPrizeTitleBinding

class TitleViewHolder(private val binding: ItemPrizeTitleBinding) : SectionViewHolder(binding.root) {
    override fun bind(section: Section, listener: Listener) {
        // The cast throws for any other Section subtype; the adapter only builds this holder for
        // Title items.
        binding.text.setText((section as Section.Title).title.resource)
    }
}
