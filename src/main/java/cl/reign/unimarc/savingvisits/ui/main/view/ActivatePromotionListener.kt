/*
 * These are the callbacks a parent fragment implements to receive PromotionDialog's activate and
 * see-legals taps.
 */
package cl.reign.unimarc.savingvisits.ui.main.view

import cl.reign.unimarc.savingvisits.ui.main.entity.Promotion

interface ActivatePromotionListener {
    fun onActivate(promotion: Promotion)
    fun onSeeLegalsClicked(promotion: Promotion)
}
