/*
 * Sealed set of dialog requests: one singleton without data and two variants each carrying a
 * Promotion, so a when over it can be exhaustive.
 */
package cl.reign.unimarc.savingvisits.ui.main.entity

sealed class OpenDialog {

    object OpenVisitsPrizeInfo: OpenDialog()
    data class OpenPromotion(val promotion: Promotion): OpenDialog()
    data class OpenPromotionLegals(val promotion: Promotion): OpenDialog()

}
