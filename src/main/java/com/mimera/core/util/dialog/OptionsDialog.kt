/*
 * A Material alert dialog builder under its own name, adding no behaviour.
 */
package com.mimera.core.util.dialog

import android.content.Context

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class OptionsDialog(context: Context) : MaterialAlertDialogBuilder(context)
