/*
 * Drives the social network linking screen. It lists every provider with the linked one marked,
 * and sends each tap down the unlink, already-connected or sign-in path. A returned sign-in token
 * becomes a link request. current holds the linked provider or null, and currentIdp remembers the
 * provider last tapped for the dialogs and the success message. After a successful link or unlink,
 * current is rebuilt from the returned user info and the list is redrawn.
 */
package com.mimera.unimarc.home.socialnetworks

import cl.reign.smu.sso.data.entities.toIdp
import cl.reign.smu.sso.ui.util.auth.Idp
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.extensions.getData
import com.mimera.core.extensions.isSuccess
import com.mimera.unimarc.home.socialnetworks.domain.LinkFirebaseTokenUseCase
import com.mimera.unimarc.home.socialnetworks.domain.UnlinkFirebaseTokenUseCase
import com.mimera.unimarc.home.socialnetworks.util.NetworkView
import com.mimera.unimarc.home.socialnetworks.util.SocialNetworkArgs

class SocialNetworksPresenter(
    private val view: SocialNetworksContract.View,
    private var current: SocialNetworkArgs?,
    private val linkFirebaseToken: LinkFirebaseTokenUseCase,
    private val unlinkFirebaseToken: UnlinkFirebaseTokenUseCase
): SocialNetworksContract.Presenter {

    /**
     * Set only when a tap picks a provider other than the linked one, and never cleared
     * afterwards.
     */
    private var currentIdp: Idp? = null

    init {
        view.setPresenter(this)
    }

    override fun subscribe() {}

    override fun onStarted() {
        // Example: if the account is linked to the second provider, there is one entry per Idp
        // value and only the second is flagged. With current null, no entry is flagged.
        val options = Idp.values().toList().map { NetworkView(it, current?.idp == it) }
        view.showOptions(options)
    }

    override fun onOptionClicked(idp: Idp) {
        // Tapping the linked provider offers to unlink it. Any other provider is stored first so
        // the later steps can use it.
        if(idp == current?.idp)
            view.showUnlinkMessageDialog(idp)
        else {
            currentIdp = idp
            // With any existing link the user must confirm before the sign-in flow starts.
            if(current != null) view.showAlreadyConnectedMessageDialog()
            else view.launchIdp(idp)
        }
    }

    override fun onUnlinkConfirmed(positive: Boolean) {
        if(positive) {
            view.showLoading(true)
            unlinkFirebaseToken(params = null) {
                view.showLoading(false)
                if(isSuccess()) updateInfo(getData(), false)
            }
        } else onStarted()
    }

    override fun onLinkConfirmed(positive: Boolean) {
        if(positive) currentIdp?.let { view.launchIdp(it) }
        else onStarted()
    }

    /**
     * A failed or cancelled sign-in, or one with no token, just redraws the list and sends no
     * request.
     */
    override fun onResult(success: Boolean, token: String?) {
        if(!success || token == null) onStarted()
        else {
            view.showLoading(true)
            linkFirebaseToken(token) {
                view.showLoading(false)
                if(isSuccess()) updateInfo(getData(), true)
            }
        }
    }

    private fun updateInfo(userInfo: UserInfo, isLink: Boolean) {
        // If the returned user info has no social network info, current becomes null and every
        // option shows as unlinked.
        current = userInfo.socialNetworkInfo?.let { SocialNetworkArgs(it.provider.toIdp(), it.displayName) }
        onStarted()
        if(isLink) currentIdp?.let { view.showLinkSuccessMessage(it) }
        else view.showUnlinkSuccessMessage()

    }

    override fun unsubscribe() {
        linkFirebaseToken.dispose()
        unlinkFirebaseToken.dispose()
    }
}
