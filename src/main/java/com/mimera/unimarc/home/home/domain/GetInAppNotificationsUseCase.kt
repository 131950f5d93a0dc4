/*
 * Exposes the in-app notification list as a use case that takes no parameters. It passes the data
 * source's Observable through without transforming it.
 */
package com.mimera.unimarc.home.home.domain

import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.entity.InAppNotification
import com.mimera.unimarc.home.data.source.InAppNotificationDataSource
import io.reactivex.rxjava3.core.Observable

class GetInAppNotificationsUseCase(private val repository: InAppNotificationDataSource) :
    UseCase<List<InAppNotification>, Unit>() {

    override fun run(params: Unit): Observable<List<InAppNotification>> {
        return repository.getNotifications()
    }
}
