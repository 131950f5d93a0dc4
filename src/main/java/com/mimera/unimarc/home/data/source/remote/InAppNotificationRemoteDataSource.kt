/*
 * Loads at most one active in-app modal from Contentful and decides whether to show it based on
 * the locally stored read history. getNotifications queries entries whose status is true, whose
 * date window contains the call time and whose format id matches. It keeps the lowest priority
 * value and maps the result to an InAppNotification. That notification then passes a filter
 * comparing its latest saved read date with today and with its window. All date helpers go through
 * parseZonedDate, so they compare device-zone calendar days.
 */
package com.mimera.unimarc.home.data.source.remote

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.QueryOperation
import com.mimera.core.extensions.getAssetType
import com.mimera.core.extensions.getFieldUrl
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.data.entity.InAppNotification
import com.mimera.unimarc.home.data.source.InAppNotificationDataSource
import com.mimera.unimarc.home.util.HomePreferences
import io.reactivex.rxjava3.core.Observable
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale
import kotlin.comparisons.compareValues

class InAppNotificationRemoteDataSource(
    private val contentfulClient: CDAClient,
    private val homePreferences: HomePreferences,
): InAppNotificationDataSource {

    override fun getNotifications(): Observable<List<InAppNotification>> {
        // The time and read history are captured when the method is called, not at subscription,
        // so a late subscriber filters against those earlier values.
        val currentTime = Date()
        val readNotifications = homePreferences.getReadNotifications()
        // The inner Contentful Observable is consumed with blockingFirst inside the callable, so
        // the query runs on whatever scheduler subscribes and its errors surface there.
        return Observable.fromCallable {
            return@fromCallable contentfulClient.observe(CDAEntry::class.java)
                .withContentType("inAppModal")
                .where("fields.status", "true")
                .where("fields.startDate", QueryOperation.IsEarlierOrAt, currentTime.toFormat())
                .where("fields.endDate", QueryOperation.IsLaterOrAt, currentTime.toFormat())
                .where("fields.idFormato", UnauthorizedInterceptor.FORMAT_ID_VALUE.toString())
                .orderBy("fields.priority")
                .limit(1)
            .all()
            .map {
                return@map it.items().toList().map { it as CDAEntry  }.map {
                    // The media field is cast directly to CDAAsset; if it is absent or not an
                    // asset, the cast throws and the returned Observable errors.
                    val assetId = (it.getField("media") as CDAAsset).id()
                    val title: String = it.getField("title")
                    val actionUrl = it.getField<String>("actionUrl")
                    val assetType = it.getAssetType("media").orEmpty()
                    val assetUrl = it.getFieldUrl("media").orEmpty()
                    val startDate = it.getField<String>("startDate").orEmpty()
                    val endDate = it.getField<String>("endDate").orEmpty()
                    val backEnabled = it.getField<String>("backEnabledAction")

                    InAppNotification(
                        assetId,
                        title,
                        actionUrl,
                        assetType,
                        assetUrl,
                        startDate,
                        endDate,
                        backEnabledAction = backEnabled
                    )
                }.filter {
                    // Check if notification is registered
                    if (readNotifications.isEmpty()) return@filter true

                    // Most recently saved entry first
                    val savedNotification = readNotifications.sortedWith { o1, o2 -> compareValues(o2.savedDate?.parseZonedDate(), o1.savedDate?.parseZonedDate()) }.firstOrNull { notification -> notification.id == it.id }
                        ?: return@filter true

                    // Read entries were sorted newest first by savedDate, with null dates last
                    // because compareValues ranks null lowest, so the match is the latest save for
                    // this id; no match keeps the notification.
                    val lastDate = savedNotification.savedDate
                    // A read notification shows again only on a later day strictly inside its
                    // window. For example, saved on day 3 of a day 1 to day 10 window and checked
                    // on day 5: not today, 3 before 10 and 3 after 1, so it shows. A null saved
                    // date hides it.
                    return@filter (lastDate != null && isDateNotToday(lastDate) &&
                            isDateEarlierInDaysOrAt(lastDate, it.endDate) &&
                            isDateLaterInDaysOrAtDate(lastDate, it.startDate)
                            )
                }
            }.blockingFirst()
        }
    }

    /**
     * Minute precision with a numeric offset such as -0300, used for both window bounds in the
     * query.
     */
    private fun Date.toFormat(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.getDefault()).format(this)

    private fun isDateNotToday(date: String) = run {
        val currentDate = LocalDateTime.now()
        // This is not wrapped in try, so an unparseable saved date throws out of the filter and
        // errors the Observable.
        val eventDate = date.parseZonedDate()
        eventDate.year != currentDate.year || eventDate.dayOfYear != currentDate.dayOfYear
    }

    /**
     * True only for a strictly earlier calendar day. Parse failures
     * return false, which hides the notification.
     */
    private fun isDateEarlierInDaysOrAt(date: String, dateToVerify: String) = try {
        val eventDate = date.parseZonedDate()
        val lessDate = dateToVerify.parseZonedDate()
        eventDate.toLocalDate().isBefore(lessDate.toLocalDate())
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        false
    }

    private fun isDateLaterInDaysOrAtDate(date: String, dateToVerify: String) = try {
        val eventDate = date.parseZonedDate()
        val greaterDate = dateToVerify.parseZonedDate()
        // True only when the saved day is strictly after the start day, so a save on the start day
        // itself hides the notification.
        eventDate.toLocalDate().isAfter(greaterDate.toLocalDate())
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        false
    }

    /**
     * ZonedDateTime.parse needs ISO-8601 text with an offset or zone; shifting to the device zone
     * makes toLocalDate and dayOfYear compare local calendar days.
     */
    private fun String.parseZonedDate() = ZonedDateTime.parse(this).withZoneSameInstant(
        ZonedDateTime.now().zone
    )
}
