/*
 * Draws a digit-only PIN field as a row of underlined slots, with a dash slot between the two
 * halves of the code. The code can also be filled from an SMS user-consent result, or from the
 * clipboard when the window regains focus. Both paths go through validateIsPin, which accepts only
 * digit strings exactly maxLength long. maxLength comes from the android:maxLength attribute and
 * sets how many slots onDraw lays out.
 */
package com.mimera.core.util.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.mimera.core.R
import com.mimera.core.extensions.changeInputType
import com.mimera.core.extensions.getDimensionFromResource
import com.mimera.core.extensions.log
import com.mimera.core.extensions.onlyNumbers
import com.mimera.core.util.SmsRetrieverReceiver

class PinEntryEditText : AppCompatEditText {

    companion object {
        const val XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android"
    }

    /**
     * This is the gap between slots, in dp until init scales it by density. A negative value makes
     * onDraw give each gap the same width as a slot.
     */
    private var space = 16f
    private var charSize = 0f
    private var lineSpacing = 8f
    private var enableDash = true
    /**
     * Setting maxLength also sets the slot count numChars and redraws.
     */
    var maxLength = 6
        set(value) {
            field = value
            numChars = value
            log("configuring value $numChars")
            invalidate()
        }
    private var numChars = 6
    private var clickListener: View.OnClickListener? = null
    private var lineStroke = 1f
    private var lineStrokeSelected = 2f
    private var linesPaint: Paint? = null
    /**
     * ColorStateList returns the first entry whose states match, so selected takes priority over
     * focused.
     */
    private var states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused))
    private var colors = intArrayOf(Color.GREEN, Color.BLACK, Color.GRAY)
    private var colorStates = ColorStateList(states, colors)
    private var smsVerificationReceiver: SmsRetrieverReceiver? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val density = context.resources.displayMetrics.density
        lineStroke *= density
        lineStrokeSelected *= density
        // This is a copy of the text paint, so the stroke and color changes made later do not
        // alter paint.
        linesPaint = Paint(paint)
        linesPaint!!.strokeWidth = lineStroke
        keyListener = DigitsKeyListener.getInstance("0123456789")
        isCursorVisible = false
        setTextIsSelectable(false)
        setTextSize(getDimensionFromResource(R.dimen.text_title))
        changeInputType(InputType.TYPE_CLASS_NUMBER)
        if (!isInEditMode) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(-16777216, outValue, true)
            val color = outValue.data
            // Outside edit mode, all three entries of colors are overwritten with the same
            // theme-resolved value.
            colors[0] = color
            colors[1] = color
            colors[2] = color
        }
        setBackgroundResource(0)
        space *= density
        lineSpacing *= density
        // The value is read from the android namespace and stays at the current 6 when the
        // attribute is absent.
        maxLength = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "maxLength", maxLength)
        numChars = maxLength
        // Clicks always move the cursor to the end and briefly show it before forwarding to the client listener
        super.setOnClickListener { view ->
            setSelection(text?.length ?: 0)
            isCursorVisible = true
            postDelayed({ isCursorVisible = false }, 1000L)
            clickListener?.onClick(view)
        }
    }

    /**
     * Starts SMS user consent, then registers a receiver for retrieved-SMS broadcasts from senders
     * holding SEND_PERMISSION. It returns the fragment's context, and unregisterSmsRetriever
     * removes the receiver from that same context.
     */
    fun registerSmsRetriever(fragment: Fragment): Context =
            fragment.requireContext().apply {
                listenSms()
                val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                smsVerificationReceiver = SmsRetrieverReceiver(fragment)
                registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            }

    fun listenSms() {
        // A null sender number lets a message from any sender be offered for consent.
        SmsRetriever.getClient(context).startSmsUserConsent(null)
    }

    fun unregisterSmsRetriever(fragment: Fragment) {
        fragment.requireContext().unregisterReceiver(smsVerificationReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with request code 2 and data is used. Its SMS text becomes the
        // PIN if validateIsPin accepts it.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.validateIsPin()
        }
    }

    private fun String.validateIsPin(): String {
        // The candidate is filled in only when it is all digits and exactly maxLength long, such
        // as "482913" for 6 slots. The string is returned either way, so callers can repeat the
        // check.
        val numbers = onlyNumbers()
        if (TextUtils.isDigitsOnly(numbers) && numbers.length == maxLength) {
            setText(numbers)
            setSelection(numbers.length)
        }
        return numbers
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            validateClipboard()
        }
    }

    private fun validateClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.primaryClip != null) {
            val pin = clipboard.primaryClip!!.getItemAt(0).coerceToText(context).toString().validateIsPin()
            // The clipboard is emptied after reading only when it held a matching PIN.
            if (TextUtils.isDigitsOnly(pin) && pin.length == maxLength) {
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
            }
        }
    }

    /**
     * The listener is only stored. The internal click listener from init calls it after handling
     * the cursor.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }

    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback?) {
        // Every call throws, so no selection action mode callback can be installed.
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    override fun onDraw(canvas: Canvas) {
        log("drawing $numChars")
        val totalSlots = numChars + if (enableDash) 1 else 0
        val availableWidth = width - paddingRight - paddingLeft
        // With a negative space, slots and gaps share the width equally, e.g. 260 px over 7 slots
        // gives 260 / 13 = 20. Otherwise, with width 300, space 16 and 7 slots, (300 - 96) / 7 ≈
        // 29.1.
        charSize = if (space < 0) {
            (availableWidth / (totalSlots * 2 - 1)).toFloat()
        } else {
            (availableWidth - space * (totalSlots - 1)) / totalSlots
        }
        var startX = paddingLeft.toFloat()
        val bottom = height - paddingBottom
        // With 6 digits, half is 3. Typing "1234" gives content "123-4", so the dash sits in slot
        // 3. "123" has no dash yet, because its length does not exceed half.
        val half = numChars / 2
        val source: CharSequence = text ?: ""
        // With the dash enabled, the digits are split in two halves joined by "-"
        val content: CharSequence = if (enableDash && source.length > half) "${source.subSequence(0, half)}-${source.subSequence(half, source.length)}" else source
        val textLength = content.length
        val widths = FloatArray(textLength)
        paint.getTextWidths(content, 0, textLength, widths)
        for (i in 0 until totalSlots) {
            // When the field is focused, the slot at index textLength, the next input position,
            // gets the selected color. For "123-4" that is slot 5.
            updateColorForLines(i == textLength)
            // The dash slot at index half gets no underline.
            if ((enableDash && i != half) || !enableDash) {
                canvas.drawLine(startX, bottom.toFloat(), startX + charSize, bottom.toFloat(), paint)
            }
            if (textLength > i) {
                val middle = charSize / 2
                // Every character is centred using its own width in content.
                canvas.drawText(content, i, i + 1, startX + middle - widths[i] / 2, bottom - lineSpacing, paint)
            }
            // Advances by one slot plus one gap. With a negative space, the gap equals charSize.
            startX += if (space < 0) charSize * 2 else space + charSize
        }
    }

    private fun getColorForState(vararg states: Int): Int {
        return colorStates.getColorForState(states, Color.GRAY)
    }

    /**
     * Changes only linesPaint. When focused, it uses the thicker stroke and the focused color, or
     * the selected color for the next slot. When unfocused, it uses the thin stroke and the
     * unfocused color.
     */
    private fun updateColorForLines(next: Boolean) {
        if (isFocused) {
            linesPaint!!.strokeWidth = lineStrokeSelected
            linesPaint!!.color = getColorForState(android.R.attr.state_focused)
            if (next) {
                linesPaint!!.color = getColorForState(android.R.attr.state_selected)
            }
        } else {
            linesPaint!!.strokeWidth = lineStroke
            linesPaint!!.color = getColorForState(-android.R.attr.state_focused)
        }
    }
}
