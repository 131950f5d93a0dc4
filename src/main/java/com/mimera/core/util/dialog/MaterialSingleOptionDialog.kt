/*
 * Shows a single-choice dialog that can't be cancelled. The first option starts selected, and
 * pressing save reports the chosen index.
 */
package com.mimera.core.util.dialog

import android.content.Context

class MaterialSingleOptionDialog(
    private val context: Context,
    private val options: Array<String>,
    private val title: Int,
    private val saveText: Int,
    private val onSave: (Int) -> Unit
) : SingleOptionDialog {

    fun show() {
        // Starts at 0 to match the preselected item, so saving without touching the list reports
        // index 0.
        var currentSelected = 0
        OptionsDialog(context)
            .setTitle(title)
            .setPositiveButton(saveText) { _, _ -> onSave(currentSelected) }
            .setSingleChoiceItems(options, 0) { _, i -> currentSelected = i }
            .show()
            .setCancelable(false)
    }
}
