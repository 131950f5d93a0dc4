/*
 * Builds the navigation action that leads from the social networks screen to the success screen
 * and carries the chosen provider with it. The constructor is private, so callers get a
 * NavDirections only through the companion factory. The navigation component then reads the action
 * id and the argument bundle from that object.
 */
package com.mimera.unimarc.home.socialnetworks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cl.reign.smu.sso.ui.util.auth.Idp
import com.mimera.unimarc.home.R
import java.io.Serializable

class SocialNetworksFragmentDirections private constructor() {
    private data class ActionSocialNetworksFragmentToSuccessFragment(
        val idp: Idp
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_socialNetworksFragment_to_successFragment

        /**
         * Writes the provider under the key "idp", the same key SuccessFragmentArgs.fromBundle
         * reads. Parcelable is preferred when Idp implements both interfaces. An enum Idp always
         * passes the Serializable check, because java.lang.Enum implements Serializable.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Idp::class.java)) {
                    result.putParcelable("idp", this.idp as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Idp::class.java)) {
                    result.putSerializable("idp", this.idp as Serializable)
                } else {
                    throw UnsupportedOperationException(Idp::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionSocialNetworksFragmentToSuccessFragment(idp: Idp): NavDirections =
            ActionSocialNetworksFragmentToSuccessFragment(idp)
    }
}
