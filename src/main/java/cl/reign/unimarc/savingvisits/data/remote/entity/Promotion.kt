/*
 * A promotion attached to a stamp; expiredDate is nullable, so a promotion may have no expiry
 * date.
 */
package cl.reign.unimarc.savingvisits.data.remote.entity

import java.util.Date

data class Promotion(
    val id: String,
    val promotionId: String,
    val state: PromotionState,
    val isSurprise: Boolean,
    val expiredDate: Date?,
)
