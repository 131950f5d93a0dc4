/*
 * Lists the three providers a SocialNetworkInfo can name as its source.
 */
package cl.reign.smu.sso.data.entities

enum class SocialNetwork { GOOGLE, FACEBOOK, APPLE }
