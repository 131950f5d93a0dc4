/*
 * Sealed root of the event types, so a when over its subtypes can be exhaustive.
 */
package cl.reign.smu.sso

sealed class SsoEvent
