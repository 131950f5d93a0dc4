/*
 * Subscribes the current user to notifications with the injected credentials and emits the
 * returned UserInfo. The Unit parameter carries nothing.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.NotificationCredentials
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.source.UserDataSource

import io.reactivex.rxjava3.core.Observable

class SubscribeNotificationsUseCase(private val userRepository: UserDataSource, private val credentials: NotificationCredentials) : UseCase<UserInfo, Unit>() {
    override fun run(params: Unit): Observable<UserInfo> {
        // Missing credential fields are sent as empty strings rather than null.
        return userRepository.subscribeNotifications(
                userId = credentials.userId ?: "",
                channelId = credentials.channelId ?: "",
                appKey = credentials.appKey ?: ""
        ).toObservable()
    }
}
