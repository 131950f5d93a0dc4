/*
 * Contract for notifications: fetch with optional forced refresh, mark ids read, and store a list.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.unimarc.home.data.Notification

import io.reactivex.rxjava3.core.Observable

interface NotificationDataSource {
    fun getNotifications(forceRefresh: Boolean): Observable<List<Notification>>

    fun markAsRead(id: List<String>): Observable<String>

    fun saveNotifications(notifications: List<Notification>)
}
