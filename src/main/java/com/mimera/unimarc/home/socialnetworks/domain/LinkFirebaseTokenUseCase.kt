/*
 * Links the account to a provider by passing the sign-in token in params to the user data source,
 * and emits the updated user info as an Observable.
 */
package com.mimera.unimarc.home.socialnetworks.domain

import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.UseCase
import io.reactivex.rxjava3.core.Observable

class LinkFirebaseTokenUseCase(
    private val userDataSource: UserDataSource
): UseCase<UserInfo, String>() {
    public override fun run(params: String): Observable<UserInfo> =
        userDataSource.linkFirebaseToken(params).toObservable()
}
