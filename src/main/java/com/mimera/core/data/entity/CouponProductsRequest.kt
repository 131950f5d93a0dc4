/*
 * Builds a GraphQL query that asks for each coupon's id and products for one store format, and
 * wraps the query text in a request object.
 */
package com.mimera.core.data.entity

data class CouponProductsRequest(
    val query: String
) {
    companion object {

        val GRAPHQL_COUPON_PRODUCTS_QUERY =
            "query {\n" +
                    "  couponsCollection(formatId: %s) {\n" +
                    "    coupons {\n" +
                    "      _id\n" +
                    "      products {\n" +
                    "        productId\n" +
                    "        productName\n" +
                    "        items\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n"

        fun build(formatId: Int): CouponProductsRequest {
            // Any id other than 1, 4 or 5, including 0 or negative ids, maps to GENERIC; for
            // example, build(4) gives couponsCollection(formatId: Mayorista10).
            val formatIdStr = when(formatId) {
                1 -> "Unimarc"
                4 -> "Mayorista10"
                5 -> "Alvi"
                else -> "GENERIC"
            }
            // The chosen name fills the single %s as it is, without quotes.
            val query = String.format(GRAPHQL_COUPON_PRODUCTS_QUERY, formatIdStr)
            return CouponProductsRequest(query)
        }
    }
}
