/*
 * Data class holding a card's images, stamps, start and end dates, legal texts and a nullable
 * visit link.
 */
package cl.reign.unimarc.savingvisits.ui.main.entity

import java.util.Date

data class CardInfo(
    val id: String,
    val title: String,
    val imagesInfo: ImagesInfo,
    val cover: String,
    val stamps: List<Stamp>,
    val startDate: Date,
    val endDate: Date,
    val legals: List<CharSequence>,
    val scheduleVisitLink: String?
)
