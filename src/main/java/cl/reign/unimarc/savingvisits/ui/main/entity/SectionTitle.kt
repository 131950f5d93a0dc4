/*
 * Maps each section to the Android string resource ID for its title.
 */
package cl.reign.unimarc.savingvisits.ui.main.entity

import cl.reign.unimarc.savingvisits.R

enum class SectionTitle(val resource: Int) {

    PENDING(R.string.section_prizes_pending_title),
    PREVIOUS(R.string.section_prizes_previous_title)

}
