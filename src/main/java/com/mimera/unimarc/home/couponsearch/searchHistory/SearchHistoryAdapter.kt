package com.mimera.unimarc.home.couponsearch.searchHistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.mimera.unimarc.home.databinding.SearchHistoryItemLayoutBinding

/**
 * One row per recent search, newest first as the list comes.
 */
class SearchHistoryAdapter(context: Context, searches: List<String>) :
    ArrayAdapter<String>(context, 0, searches) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { SearchHistoryItemLayoutBinding.bind(it) }
            ?: SearchHistoryItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.searchText.text = getItem(position)
        return binding.root
    }
}
