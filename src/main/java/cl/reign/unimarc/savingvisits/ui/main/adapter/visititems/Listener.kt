/*
 * Interface that receives taps from section rows: a stamp, the joined card legals, the details
 * button and the prize info.
 */
package cl.reign.unimarc.savingvisits.ui.main.adapter.visititems

import cl.reign.unimarc.savingvisits.ui.main.entity.Stamp

interface Listener {
    fun onStampClicked(stamp: Stamp)
    fun onSeeCardLegalsClicked(legal: String)
    fun onDetailsClicked()
    fun onVisitsPrizeInfoClicked()
}
