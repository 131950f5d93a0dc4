/*
 * Pairs each error case with a fixed Spanish text, read through message.
 */
package enums

enum class NotrosError(val message: String) {
    AUTH_ERROR("Error de autentificación"),
    AUTH_ERROR_RETRY("Error de autentificación, intente nuevamente"),

    /**
     * NOT_CONNECTION and NOT_CONNECTED are separate cases with different texts.
     */
    NOT_CONNECTION("Sin conexión"),
    NOT_CONNECTED("Error de conexión"),
    NO_STORES("No se pudo obtener las sucursales"),
    NO_STORES_NEAR("No hay sucursales cerca")
}
