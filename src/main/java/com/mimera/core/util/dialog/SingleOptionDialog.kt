/*
 * Marker interface with no members, implemented by the single-option dialog.
 */
package com.mimera.core.util.dialog

interface SingleOptionDialog
