/*
 * Reads notifications cache-first and marks them read remotely, mirroring the results into local.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.core.extensions.doBefore
import com.mimera.unimarc.home.data.Notification

import io.reactivex.rxjava3.core.Observable

/**
 * Takes local before remote, unlike the other repositories.
 */
class NotificationRepository(
    private val local: NotificationDataSource,
    private val remote: NotificationDataSource
) : NotificationDataSource {

    /**
     * With forceRefresh true, every cached emission is dropped, leaving only the remote list,
     * which is saved locally.
     */
    override fun getNotifications(forceRefresh: Boolean): Observable<List<Notification>> =
        local.getNotifications(forceRefresh)
            .filter { it.isNotEmpty() && !forceRefresh }
            .concatWith(remote.getNotifications(forceRefresh).doBefore { saveNotifications(it); it })

    override fun saveNotifications(notifications: List<Notification>) =
        local.saveNotifications(notifications)

    /**
     * The caller gets the remote response; the stream from local.markAsRead is discarded.
     */
    override fun markAsRead(id: List<String>): Observable<String> =
        remote.markAsRead(id).doBefore {
            local.markAsRead(id)
            it
        }
}
