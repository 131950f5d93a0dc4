/*
 * A MaterialButton that always uses the outlined button style attribute. Whenever its enabled
 * state is set, it recolors its stroke and its text together from one of two color state lists.
 */
package cl.reign.smu.sso.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import cl.reign.smu.sso.R
import com.google.android.material.button.MaterialButton

internal class OutlinedButton : MaterialButton {

    /**
     * The incoming defStyleAttr is ignored and the outlined style attribute is passed instead, as
     * in the other two constructors.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, R.attr.materialButtonOutlinedStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        R.attr.materialButtonOutlinedStyle,
    )

    constructor(context: Context) : super(context, null, R.attr.materialButtonOutlinedStyle)

    @SuppressLint("PrivateResource")
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // A single color state list feeds both the stroke and the text, so they always switch
        // together. For example, setEnabled(false) applies the disabled stroke list to both.
        val tintColor = ContextCompat.getColorStateList(
            context,
            if (enabled) R.color.sso_outlined_button_stroke_color
            else R.color.sso_outlined_button_disabled_stroke_color
        )
        strokeColor = tintColor
        setTextColor(tintColor)
    }

}
