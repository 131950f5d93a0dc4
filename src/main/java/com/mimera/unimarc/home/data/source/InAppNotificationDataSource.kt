/*
 * Contract for fetching the in-app notifications list as an Observable.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.unimarc.home.data.entity.InAppNotification

import io.reactivex.rxjava3.core.Observable

interface InAppNotificationDataSource {
    fun getNotifications(): Observable<List<InAppNotification>>
}
