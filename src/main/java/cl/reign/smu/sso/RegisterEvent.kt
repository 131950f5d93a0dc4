/*
 * Defines registration events: the form step that loaded, contact conflicts, code checks and final
 * success.
 */
package cl.reign.smu.sso

sealed class RegisterEvent : SsoEvent() {
    data class OnStepLoaded(val step: Step) : RegisterEvent()
    /**
     * Carries which contact kind, phone or email, the event is about.
     */
    data class OnContactExist(val contact: Contact) : RegisterEvent()
    object OnEnterCode : RegisterEvent()
    object OnCodeExpired : RegisterEvent()
    object OnCodeError : RegisterEvent()
    object OnRegisterSuccess : RegisterEvent()

    enum class Contact { Phone, Email }
    enum class Step { PersonalInfo, ContactInfo, Password }
}
