/*
 * Lists promotion states, which Gson reads and writes as the strings in their SerializedName
 * annotations.
 */
package cl.reign.unimarc.savingvisits.data.remote.entity

import com.google.gson.annotations.SerializedName

enum class PromotionState {
    @SerializedName("no_assigned")
    UNASSIGNED,
    @SerializedName("assigned")
    ASSIGNED,
    @SerializedName("activated")
    ACTIVATED,
    @SerializedName("used")
    USED
}
