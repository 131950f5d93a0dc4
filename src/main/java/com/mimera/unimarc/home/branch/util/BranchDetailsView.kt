/*
 * A branch summary row that inflates one of two layouts, chosen by the `isNearest` styled
 * attribute, and then fills in its fields through `setInfo`. The `isNearest` flag is read once in
 * `init` and decides which layout exists. Later it also controls whether `setInfo` hides the
 * divider and writes the address. The "how to arrive" button is wired only in nearest mode, and it
 * calls `indicationsListener` on each click.
 */
package com.mimera.unimarc.home.branch.util

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.inflate
import com.mimera.core.extensions.obtainStyledAttributes
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.setSelectableBackground
import com.mimera.core.extensions.toPosition
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.view.Button
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.Branch
import com.mimera.unimarc.home.data.DaySchedule
import com.mimera.unimarc.home.util.extension.distanceTo
import com.mimera.unimarc.home.util.extension.formatDistance
import com.mimera.unimarc.home.util.extension.isOpened
import java.util.Date
import java.util.Locale

class BranchDetailsView(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    // region Variables
    private var isNearest = false
    /**
     * Looked up on every access, so it only resolves after `init` has inflated a layout that
     * contains `R.id.name`.
     */
    val name: TextView
        get() = findViewById(R.id.name)
    private val indications: Button
        get() = findViewById(R.id.indications)
    /**
     * Re-evaluated on each read, so a view that stays alive past midnight still matches the
     * current day.
     */
    private val today: String
        get() = todayString

    /**
     * `%tA` with a Spanish locale gives the full weekday name in Spanish, for example "lunes".
     * `setInfo` compares this name against each schedule's `day` field.
     */
    private val todayString: String
        get() = String.format(Locale("es", "ES"), "%tA", Date().time)

    /**
     * Read when the click happens, not when it is wired, so it can be assigned after construction.
     * It is never called unless `isNearest` is true.
     */
    var indicationsListener: ( () -> Unit )? = null
    // endregion

    init {
        // The layout must be inflated inside this block, before `name` or `indications` are read,
        // because both are found by id in the inflated children.
        obtainStyledAttributes(attrs, R.styleable.BranchDetailsView) {
            isNearest = getBoolean(R.styleable.BranchDetailsView_isNearest, false)

            inflate(
                if (isNearest) R.layout.branch_details_nearest_layout else R.layout.branch_details_layout,
                this@BranchDetailsView
            )

            if (isNearest) {
                name.setTextColor(getColorFromResources(R.color.couponTitle))

                // Logs the analytics event and then forwards the click to whatever listener is set
                // at that moment.
                indications.setOnClickEvent(AnalyticsEvent.STORES_HOW_TO_ARRIVE_TAPPED) {
                    indicationsListener?.invoke()
                }
            }
        }

        setSelectableBackground()

        orientation = LinearLayout.VERTICAL
    }

    // region Custom Methods
    fun setInfo(
        branch: Branch,
        location: Location?,
        showDivider: Boolean = true
    ) {
        var schedule: DaySchedule? = null

        // The nearest layout never shows a divider; the regular layout shows one unless the caller
        // passes `showDivider = false`.
        if (!showDivider || isNearest) {
            findViewById<View>(R.id.divider).toggleVisibility(false)
        }

        // Matches the day name ignoring case and takes the first match. If `schedule` is null or
        // no day matches, the hours field falls back to the no-info label.
        schedule = branch.schedule?.firstOrNull { it.day.equals(today, true) }

        name.text = branch.name

        findViewById<TextView>(R.id.hours).text =
            if (schedule != null) {
                if (schedule.isOpened()) context.getString(R.string.branch_opened_until_label, schedule.closeTime)
                else context.getString(R.string.branch_closed_label)
            } else context.getString(R.string.branch_no_info_label)

        // Without a location, a single space is passed as the format argument, so the label shows
        // with an empty distance.
        findViewById<TextView>(R.id.distance).text =
            context.getString(R.string.branch_distance_from_you, location?.let {
                branch.distanceTo(it.toPosition()).formatDistance()
            } ?: " ")

        if (isNearest) findViewById<TextView>(R.id.address).text = branch.address
    }
    // endregion
}
