/*
 * Applies one kind of user-info change per run, chosen by the first non-null of name, phone and
 * address, with a general info update as the fallback. The phone and address paths block on their
 * write and then on a user-info reload, so the emitted UserInfo comes fresh from the data source.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.AddressInfo
import com.mimera.core.data.entity.SetUserInfoRequest
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.data.source.UserDataSource

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class SetUserInfoUseCase(
        private val userRepository: UserDataSource
) : UseCase<UserInfo, SetUserInfoUseCase.Params>() {

    override fun run(params: Params): Observable<UserInfo> {
        // Only one branch runs. Params(phone = p, address = a) updates the phone and ignores the
        // address, and a non-null name skips every other field. The fallback is reached only when
        // name, phone and address are all null, so the name it sends is always null.
        val call: Single<UserInfo> =
            params.name?.let { userRepository.updateName(params.name) }
                ?: params.phone?.let {
                    Single.fromCallable {
                        userRepository.setUserPhone(
                                SetUserInfoRequest(
                                        phone = params.phone
                                )
                        ).blockingGet()

                        userRepository.getUserInfo().blockingFirst()
                    }
                }
                ?: params.address?.let {
                    // Runs lazily on subscription. A failure in the write or the reload is
                    // rethrown by the blocking call and becomes the stream's error.
                    Single.fromCallable {
                        // Addresses with an id are edited, new ones are created
                        val recallDeliveryAddress = if(it.id == null) null else userRepository.editAddress(it)

                        (recallDeliveryAddress
                                ?: userRepository.createAddress(it)).blockingGet()

                        userRepository.getUserInfo().blockingFirst()
                    }
                }
                ?: userRepository.setUserInfo(
                        SetUserInfoRequest(
                                name = params.name,
                                email = params.email,
                                null,
                                null,
                                wholesalerCategory = params.wholesalerCategory
                        )
                )

        return call.toObservable()
    }

    class Params(
            val name: String? = null,
            val email: String? = null,
            val phone: String? = null,
            val address: AddressInfo? = null,
            val wholesalerCategory: String? = null
    )
}
