/*
 * A bottom dialog that shows the visits prize info layout. It only supplies the inflated binding,
 * and newInstance takes no arguments.
 */
package cl.reign.unimarc.savingvisits.ui.main.view

import cl.reign.unimarc.savingvisits.databinding.ItemVisitsPrizesInfoBinding
import com.mimera.core.util.view.BottomDialog

class VisitsPrizeInfoDialog : BottomDialog<ItemVisitsPrizesInfoBinding>() {

    companion object {
        fun newInstance() = VisitsPrizeInfoDialog()
    }

    override fun getLayout(): ItemVisitsPrizesInfoBinding =
        ItemVisitsPrizesInfoBinding.inflate(layoutInflater)

}
