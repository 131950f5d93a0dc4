/*
 * Lists visit states, which Gson maps to and from their SerializedName strings.
 */
package cl.reign.unimarc.savingvisits.data.remote.entity

import com.google.gson.annotations.SerializedName

enum class VisitState {
    @SerializedName("no_visits")
    NO_VISITS,
    @SerializedName("visited")
    VISITED
}
