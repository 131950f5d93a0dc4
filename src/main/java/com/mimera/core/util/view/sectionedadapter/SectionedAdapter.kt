package com.mimera.core.util.view.sectionedadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the rows of baseAdapter with a header row, inflated from sectionLayout, before the item at
 * each section's firstPosition. Subclasses create and bind the header holders; the base adapter
 * keeps creating and binding its own rows. Changes to the base adapter refresh the whole list.
 */
abstract class SectionedAdapter<VH : RecyclerView.ViewHolder, SVH : RecyclerView.ViewHolder>(
    private val sectionLayout: Int,
    private val baseAdapter: RecyclerView.Adapter<VH>,
    sections: MutableList<Section>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sections by their position in this adapter, which counts the headers placed before them.
     */
    private val sectionsByPosition: Map<Int, Section> =
        sections.sortedBy { it.firstPosition }
            .mapIndexed { index, section -> section.firstPosition + index to section }
            .toMap()

    init {
        baseAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
        })
    }

    abstract fun getSectionViewHolder(view: View): SVH

    abstract fun bindSection(holder: SVH, section: Section)

    override fun getItemCount(): Int = baseAdapter.itemCount + sectionsByPosition.size

    override fun getItemViewType(position: Int): Int =
        if (sectionsByPosition.containsKey(position)) SECTION_TYPE
        else baseAdapter.getItemViewType(toBasePosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SECTION_TYPE) {
            getSectionViewHolder(LayoutInflater.from(parent.context).inflate(sectionLayout, parent, false))
        } else {
            baseAdapter.onCreateViewHolder(parent, viewType)
        }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = sectionsByPosition[position]
        if (section != null) {
            bindSection(holder as SVH, section)
        } else {
            baseAdapter.onBindViewHolder(holder as VH, toBasePosition(position))
        }
    }

    /**
     * Position in the base adapter of the row at position here: position less the headers before it.
     */
    private fun toBasePosition(position: Int): Int =
        position - sectionsByPosition.keys.count { it < position }

    companion object {
        private const val SECTION_TYPE = Int.MIN_VALUE
    }
}
