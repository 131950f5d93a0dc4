/*
 * Drives the my-info screen. subscribe loads merged user info, copies it into the shared Profile
 * and sets the warning icons, social-network mode and edit permission on the view. Field clicks
 * and warning-icon clicks then act on that Profile. Editing stays allowed until a load marks the
 * profile as not editable; from then on, every field except the password ignores clicks.
 * unsubscribe disposes the use case.
 */
package com.mimera.unimarc.home.myInfo

import com.mimera.core.data.UserPreferences
import com.mimera.core.domain.GetUserInfoUseCase
import com.mimera.core.extensions.getData
import com.mimera.core.extensions.getError
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.data.Profile
import com.mimera.unimarc.home.myInfo.editfield.util.Type
import java.util.Date

class MyInfoPresenter(
        private val view: MyInfoContract.View,
        private val getUserInfoUseCase: GetUserInfoUseCase,
        private val preferences: UserPreferences,
        private var profile: Profile
) : MyInfoContract.Presenter {

	/**
	 * Starts true and is only ever set to false in subscribe; nothing here sets it back to true.
	 */
	private var edits = true
	private var notified = false
	private var emailExpDate : Date? = null

	init {
		// Registers this presenter with the view before any other view call.
		view.presenter = this
        notified = preferences.notifiedEmailVerification
        emailExpDate = profile.emailPending?.expireAt
	}

	override fun onFieldClicked(type: Type) {
		when (type) {
			Type.NAME -> editIfPossible { view.goToEditName() }
			Type.ADDRESS -> editIfPossible { view.goToEditAddress() }
			Type.PASS -> { view.goToEditPassword() }
			// Email opens the editor with an empty old value, whereas phone passes the current
			// number.
			Type.EMAIL -> editIfPossible { view.goToEditField("", type) }
			Type.PHONE -> editIfPossible { view.goToEditField(profile.phone, type) }
			Type.ADDRESS_COMPLEMENT -> {
                // If the profile has no address, a click here does nothing even when editing is
                // allowed; a null apartment is passed as "".
                profile.address?.let { address ->
                    editIfPossible { view.goToEditField(address.apartment ?: "", type) }
                }
            }
			else -> {}
		}
	}

	private fun editIfPossible(editBlock: () -> Unit) {
		if (edits){
			editBlock()
		}
	}

	override fun subscribe() {
		view.showLoading(true)
		// The callback runs with the result as its receiver, which is why isSuccess, getData and
		// getError need no qualifier.
		getUserInfoUseCase(GetUserInfoUseCase.Params(merged = true)) {
			when(isSuccess()){
				true ->{
					// UserInfo has its own profile member, which would hide the Profile field inside run.
					val profile = this@MyInfoPresenter.profile
					getData().run {
						view.setUserData(this)
                        profile.updateInfo(this)

						// For example, a null email on an email registration shows the
						// not-registered message and icon, while a present but unvalidated email
						// shows the verify warning.
						if (profile.email == null && profile.isEmailRegistration){
							view.showEmailNoRegisteredMessage()
							view.showEmailNoRegisteredIcon(true)
						} else if (profile.email != null && !profile.emailValidated){
							view.showVerifyEmailWarningIcon(true)
						} else {
							view.showEmailNoRegisteredIcon(false)
						}

						view.showVerifyPhoneWarningIcon(!profile.phoneValidated)

						//Social network mode for users not registered by email
						if (!profile.isEmailRegistration){
							// Falls back to "email" when registrationType is null.
							view.modeSocialNetwork(profile.registrationType?: "email")
						}

						// profileEditable is nullable; only an explicit false locks editing, while
						// null or true leave it unchanged.
						if(profileEditable == false) {
							edits = false
                            view.removePencils()
						}

						// A pending currentType is reported once and then cleared, so a later
						// subscribe does not show the same error or success again.
						if (profile.currentType != null){
							if (profile.isError){
								view.showError(profile.currentType!!)
							} else {
                                view.showSuccess(profile.name ?: "", profile.currentType!!)
							}
							profile.currentType = null
						}
					}
				}
				false ->{
					getError().printStackTrace()
				}
			}
			// Runs after both branches, so the loading indicator stops whether the load succeeded
			// or failed.
			view.showLoading(false)
		}
	}

	override fun unsubscribe() {
		getUserInfoUseCase.dispose()
	}

	override fun onWarningIconClicked() {
        // With no email, this repeats the not-registered message; otherwise it asks the user to
        // verify the stored address.
        when (profile.email) {
            null -> { view.showEmailNoRegisteredMessage() }
            else -> { view.showVerifyEmailMessage(profile.email!!) }
        }
	}

	override fun onWarningPhoneIconClicked() {
		view.showVerifyPhoneMessage(profile.phone)
	}
}
