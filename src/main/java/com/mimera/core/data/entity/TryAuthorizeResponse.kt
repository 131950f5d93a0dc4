package com.mimera.core.data.entity

/**
 * Models an authorization result and derives navigation decisions from behavior.flowId. Each
 * TryAuthorizeResponse helper delegates to a Flow predicate, and each predicate tests whether the
 * flow is one of a fixed set of Flow constants. Predicates overlap: LOGIN_DOCUMENTS_TOS satisfies
 * shouldAskForTos, shouldAskForDocuments and shouldShowLogin at once.
 */
data class TryAuthorizeResponse(
    val profile: Profile,
    val exists: Boolean,
    val formatIdLogged: List<String>,
    val alviRejected: Boolean?,
    val alviFirstBlock: Boolean?,
    val allowsRegistrationAlvi: Boolean?,
    val alviRequireMerchantFile: Boolean?,
    val behavior: Behavior
)

fun TryAuthorizeResponse.isForbidden(): Boolean = behavior.flowId.isForbidden()

fun TryAuthorizeResponse.shouldShowLogin(): Boolean = behavior.flowId.shouldShowLogin()

fun TryAuthorizeResponse.alreadyRegistered(): Boolean = behavior.flowId.alreadyRegistered()

fun TryAuthorizeResponse.shouldGoToForm(): Boolean = behavior.flowId.shouldGoToForm()

fun TryAuthorizeResponse.shouldAskForTos(): Boolean = behavior.flowId.shouldAskForTos()

fun TryAuthorizeResponse.shouldShowRejectedMessage(): Boolean = behavior.flowId.shouldShowRejectedMessage()

/**
 * Only BLOCKED counts here, while BLOCKED_BY_HOST is reported by shouldShowRejectedMessage.
 */
fun Flow.isForbidden(): Boolean = listOf(Flow.BLOCKED).contains(this)

fun Flow.shouldShowFullForm(): Boolean = Flow.REGISTER_DOCUMENTS == this

fun Flow.shouldShowPartialForm(): Boolean = Flow.REGISTER == this

/**
 * True for REGISTER_DOCUMENTS or REGISTER, and false for every LOGIN variant.
 */
fun Flow.shouldGoToForm(): Boolean = shouldShowFullForm() || shouldShowPartialForm()

fun Flow.alreadyRegistered(): Boolean = Flow.LOGIN == this

fun Flow.shouldAskForTos(): Boolean = listOf(Flow.LOGIN_TOS, Flow.LOGIN_DOCUMENTS_TOS).contains(this)

fun Flow.shouldAskForDocuments(): Boolean = listOf(Flow.LOGIN_DOCUMENTS, Flow.LOGIN_DOCUMENTS_TOS).contains(this)

fun Flow.shouldShowRejectedMessage(): Boolean = listOf(Flow.BLOCKED_BY_HOST).contains(this)

/**
 * LOGIN, LOGIN_TOS, LOGIN_DOCUMENTS and LOGIN_DOCUMENTS_TOS return true, and BLOCKED or REGISTER
 * return false.
 */
fun Flow.shouldShowLogin(): Boolean = shouldAskForTos() || this == Flow.LOGIN || shouldAskForDocuments()
