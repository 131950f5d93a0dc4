/*
 * Wraps the notifications list adapter in a sectioned adapter that adds header rows, using the
 * section header layout and binding each section's title into a header holder.
 */
package com.mimera.unimarc.home.notifications.adapter

import android.view.View
import com.mimera.core.util.view.sectionedadapter.Section
import com.mimera.core.util.view.sectionedadapter.SectionedAdapter
import com.mimera.unimarc.home.R

class NotificationSectionAdapter(
    baseAdapter: NotificationsAdapter,
    sections: MutableList<Section>
) : SectionedAdapter<NotificationViewHolder, SectionViewHolder>(
    R.layout.item_notification_section_layout,
    baseAdapter,
    sections
) {
    override fun getSectionViewHolder(view: View): SectionViewHolder {
        return SectionViewHolder(
            view
        )
    }

    /**
     * Headers show only the section title.
     */
    override fun bindSection(holder: SectionViewHolder, section: Section) {
        holder.title.text = section.title
    }
}
