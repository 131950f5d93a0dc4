/*
 * EnabledResponse declares no fields, so an instance of it holds no data.
 */
package com.mimera.core.data.entity

class EnabledResponse
