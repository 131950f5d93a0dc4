/*
 * Marks notifications as read by sending only their ids to the user data source and returns the
 * resulting String as an Observable.
 */
package com.mimera.unimarc.home.notifications.domain

import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.Notification
import io.reactivex.rxjava3.core.Observable

class MarkNotificationAsReadUseCase(private val repository: UserDataSource) :
    UseCase<String, List<Notification>>() {
    override fun run(params: List<Notification>): Observable<String> {
        val notificationIds = params.map { it.id }
        return repository.updateNotifications(notificationIds).toObservable()
    }
}
