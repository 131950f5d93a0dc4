/*
 * One stamp's state, surprise flag, and nullable regular and surprise promotions.
 */
package cl.reign.unimarc.savingvisits.ui.main.entity

data class Stamp(
    val state: StampState,
    val isSurprise: Boolean,
    val promotion: Promotion?,
    val surprise: Promotion?
)
