/*
 * Error payload whose only content is one non-null ErrorBody.
 */
package com.mimera.core.data.entity

data class ApiError(val error: ErrorBody)
