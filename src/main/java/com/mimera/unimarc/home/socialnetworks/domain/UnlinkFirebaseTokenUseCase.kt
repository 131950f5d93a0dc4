/*
 * Removes the account's provider link through the user data source and emits the updated user info
 * as an Observable. It takes no real input.
 */
package com.mimera.unimarc.home.socialnetworks.domain

import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UseCase
import io.reactivex.rxjava3.core.Observable

class UnlinkFirebaseTokenUseCase(
    private val userDataSource: UserDataSource
): UseCase<UserInfo, Unit>() {
    public override fun run(params: Unit): Observable<UserInfo> =
        userDataSource.unlinkFirebaseToken().toObservable()
}
