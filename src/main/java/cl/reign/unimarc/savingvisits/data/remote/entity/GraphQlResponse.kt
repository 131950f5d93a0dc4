/*
 * Wraps the GraphQL JSON reply; Gson reads only its data key into T.
 */
package cl.reign.unimarc.savingvisits.data.remote.entity

data class GraphQlResponse<out T>(val data: T)
