/*
 * Provides the navigation action from the send-PIN screen to PIN entry, bundling a
 * UniCardAuthorization under the key uniCardAuthorization.
 */
package com.mimera.unicard.sendPin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mimera.core.data.entity.UniCardAuthorization
import com.mimera.unicard.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to obtain the action.
 */
class SendPinFragmentDirections private constructor() {
  private data class ActionSendPinFragmentToEnterPinFragment(
    val uniCardAuthorization: UniCardAuthorization
  ) : NavDirections {
    /**
     * Identifies the navigation graph action that the controller follows.
     */
    override fun getActionId(): Int = R.id.action_sendPinFragment_to_enterPinFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable takes priority over Serializable, as in SendPinFragmentArgs, and a type with
      // neither interface makes this throw when the arguments are built.
      if (Parcelable::class.java.isAssignableFrom(UniCardAuthorization::class.java)) {
        result.putParcelable("uniCardAuthorization", this.uniCardAuthorization as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UniCardAuthorization::class.java)) {
        result.putSerializable("uniCardAuthorization", this.uniCardAuthorization as Serializable)
      } else {
        throw UnsupportedOperationException(UniCardAuthorization::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionSendPinFragmentToEnterPinFragment(uniCardAuthorization: UniCardAuthorization):
        NavDirections = ActionSendPinFragmentToEnterPinFragment(uniCardAuthorization)
  }
}
