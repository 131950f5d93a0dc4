/*
 * Builds the navigation directions for leaving the my-info screen. One action carries a Type and
 * the old field value as Bundle arguments, while the other three carry only an action id. The
 * private constructor makes the companion factories the only way to create these objects.
 */
package com.mimera.unimarc.home.myInfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.myInfo.editfield.util.Type
import java.io.Serializable

class MyInfoFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same type and oldValue compare equal.
   */
  private data class ActionMyInfoFragmentToEditFieldFragment(
    val type: Type,
    val oldValue: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_myInfoFragment_to_editFieldFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check tests the declared Type class, not the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // This is only reached if Type is neither Parcelable nor Serializable, so the failure
          // appears when navigation asks for the arguments, not when the directions are built.
          throw UnsupportedOperationException(Type::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("oldValue", this.oldValue)
        return result
      }
  }

  companion object {
    fun actionMyInfoFragmentToEditFieldFragment(type: Type, oldValue: String): NavDirections =
        ActionMyInfoFragmentToEditFieldFragment(type, oldValue)

    fun actionEditProfileToAddressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editProfile_to_addressFragment)

    fun actionMyInfoFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myInfoFragment_to_changePasswordFragment)

    fun actionMyInfoFragmentToUsernameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myInfoFragment_to_usernameFragment)
  }
}
