/*
 * Builds the navigation action from the benefits club to benefit details, packing the chosen
 * Benefit into the arguments Bundle.
 */
package com.mimera.unimarc.home.benefitsclub

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.source.Benefit
import java.io.Serializable

class BenefitsClubFragmentDirections private constructor() {
  private data class ActionBenefitsClubFragmentToBenefitDetailsFragment(
    val benefit: Benefit
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_benefitsClubFragment_to_benefitDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Picks the Bundle method from the Benefit class at runtime: Parcelable is checked first,
        // then Serializable. If neither fits, getArguments throws instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(Benefit::class.java)) {
          result.putParcelable("benefit", this.benefit as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Benefit::class.java)) {
          result.putSerializable("benefit", this.benefit as Serializable)
        } else {
          throw UnsupportedOperationException(Benefit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The only public way to create the action: the data class stays private, and callers see it
     * as NavDirections.
     */
    fun actionBenefitsClubFragmentToBenefitDetailsFragment(benefit: Benefit): NavDirections =
        ActionBenefitsClubFragmentToBenefitDetailsFragment(benefit)
  }
}
