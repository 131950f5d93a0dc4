/*
 * Drives the address search: each query goes to the place predictions use case, and successful
 * results are passed to the view. A clicked prediction is saved as the user's address, and the
 * outcome is recorded on the shared Profile before navigating back.
 */
package com.mimera.unimarc.home.myInfo.address

import com.mimera.core.data.entity.AddressInfo
import com.mimera.core.data.entity.AddressPrediction
import com.mimera.core.domain.GetPlacePredictionsUseCase
import com.mimera.core.domain.SetUserInfoUseCase
import com.mimera.core.extensions.data
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.myInfo.editfield.util.Type

class AddressPresenter(private val view: AddressContract.View,
                       private val getPlacePredictions: GetPlacePredictionsUseCase,
                       private val setUserInfoUseCase: SetUserInfoUseCase,
                       private var profile: Profile): AddressContract.Presenter {
    init {
        view.presenter = this
    }

    override fun queryChanged(query: String) {
        getPlacePredictions.invoke(query) {
            // Failed lookups are ignored, so the previous results stay on screen.
            if (isSuccess)
                view.showResults(data)
        }
    }

    override fun addressClicked(address: AddressPrediction) {
        view.showLoading(true)
        setUserInfoUseCase.invoke(
            SetUserInfoUseCase.Params(
                address = AddressInfo(
                    address.id,
                    null,
                    null,
                    profile.address?.id
                )
            )
        ) {
            view.showLoading(false)
            // On failure the stored address is kept; on success only the first returned address is
            // stored, or null if the list is empty or missing.
            if (isSuccess) profile.address = data.addresses?.getOrNull(0)
            profile.currentType = Type.ADDRESS
            profile.isError = !isSuccess
            // Navigation happens whether or not the save succeeded, and isError carries the
            // outcome.
            view.goToEditProfile()
        }
    }

    override fun subscribe() {}

    override fun unsubscribe() {}
}
