/*
 * Response body whose single codeDelivery field nests a Delivery record.
 */
package cl.reign.smu.sso.ui.register.data.remote.entities

data class RegisterResponse(
    val codeDelivery: Delivery
)
