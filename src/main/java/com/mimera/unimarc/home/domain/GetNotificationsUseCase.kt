/*
 * Turns the user's inbox messages into home Notification items, newest first. Messages are
 * requested with false passed to getNotifications. Each message's id, subject, rich content, send
 * date and read flag are copied, and the image URL is left null.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.Notification
import io.reactivex.rxjava3.core.Observable

class GetNotificationsUseCase(
    private val repository: UserDataSource
) : UseCase<List<Notification>, Unit?>() {

    override fun run(params: Unit?): Observable<List<Notification>> {
        return repository.getNotifications(false).map {
            return@map it.map { iterator ->
                Notification(
                    id = iterator.inboxMessageId,
                    imgUrl = null,
                    description = iterator.content.messageDetails.richContent,
                    title = iterator.content.messagePreview.subject,
                    dateCreated = iterator.sendDate,
                    isRead = iterator.isRead
                )
            }.sortedWith(Comparator { p0, p1 ->
                when {
                    // A later dateCreated returns -1, so it sorts ahead: for times 200 and 100,
                    // the message at 200 comes first.
                    p0.dateCreated.time > p1.dateCreated.time -> -1
                    p0.dateCreated.time == p1.dateCreated.time -> 0
                    p0.dateCreated.time > p1.dateCreated.time -> 0
                    else -> 1
                }
            })
        }
    }
}
