/*
 * The four values a Promotion's state property can take.
 */
package cl.reign.unimarc.savingvisits.ui.main.entity

enum class PromotionState {
    UNACTIVATED,
    ACTIVATED,
    PENDING,
    USED
}
