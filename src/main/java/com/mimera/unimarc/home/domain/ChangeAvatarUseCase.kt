/*
 * Forwards the chosen image File to the user data source's updateAvatar and adapts its result with
 * toObservable to fit the UseCase contract.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UseCase
import io.reactivex.rxjava3.core.Observable
import java.io.File

/**
 * Use case class for changing the user avatar
 */
class ChangeAvatarUseCase(
    private val userDataSource: UserDataSource
) : UseCase<Unit, File>() {

    override fun run(params: File): Observable<Unit> = userDataSource.updateAvatar(params).toObservable()
}
