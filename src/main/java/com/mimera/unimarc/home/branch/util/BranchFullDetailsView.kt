/*
 * A scrolling detail screen for one branch. It reuses an embedded `BranchDetailsView` for the
 * name, hours and distance, and adds the full address plus one row per scheduled day. `setInfo`
 * rebuilds all of this each time it is called. The location icon's click handler is attached
 * inside `setInfo` and reads the callback stored by `setOnLocationIconClicked` at click time, so
 * the two calls can happen in either order.
 */
package com.mimera.unimarc.home.branch.util

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.widget.ScrollView
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.layoutInflater
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.data.Branch
import com.mimera.unimarc.home.databinding.BranchFullDetailsLayoutBinding
import com.mimera.unimarc.home.databinding.ItemScheduleDayLayoutBinding
import com.mimera.unimarc.home.util.extension.isClosedAllDay

class BranchFullDetailsView(
    context: Context?,
    attrs: AttributeSet?
) : ScrollView(context, attrs) {

    // region Variables
    private val binding: BranchFullDetailsLayoutBinding
    private var listener: ( (Branch) -> Unit )? = null
    // endregion

    init {
        // The binding is inflated with this ScrollView as parent, so its views belong to this view
        // from construction on.
        binding = BranchFullDetailsLayoutBinding.inflate(layoutInflater, this)

        binding.branchDetails.name.setTextColor(getColorFromResources(R.color.couponTitle))
    }

    // region Custom Methods
    fun setInfo(branch: Branch, location: Location?) {
        // Passing `false` hides the embedded view's divider.
        binding.branchDetails.setInfo(branch, location, false)

        binding.address.text = "${branch.address}, ${branch.commune}, ${branch.region}"

        // Clearing the old rows keeps repeated `setInfo` calls from stacking rows from earlier
        // branches. A null schedule leaves the list empty.
        binding.schedule.removeAllViews()

        branch.schedule?.let { schedule ->
            schedule.forEach { daySchedule ->
                val itemBinding = ItemScheduleDayLayoutBinding.inflate(layoutInflater)

                itemBinding.dayName.text = daySchedule.day.uppercase()

                // A day closed all day shows the closed label; any other day shows its open and
                // close times through the format string.
                itemBinding.hours.text =
                    if (daySchedule.isClosedAllDay()) context.getString(R.string.branch_closed_label) else
                        context.getString(R.string.branch_day_schedule_label, daySchedule.openTime, daySchedule.closeTime)

                binding.schedule.addView(itemBinding.root)
            }
        }

        // Re-registered on every `setInfo`, so the click always reports the branch passed in the
        // latest call.
        binding.locationIcon.setOnClickEvent(AnalyticsEvent.STORES_HOW_TO_ARRIVE_TAPPED) { listener?.invoke(branch) }
    }

    fun setOnLocationIconClicked(l: (Branch) -> Unit) {
        listener = l
    }

    fun changeVisibility(show: Boolean) {
        toggleVisibility(show)
    }

    // endregion
}
