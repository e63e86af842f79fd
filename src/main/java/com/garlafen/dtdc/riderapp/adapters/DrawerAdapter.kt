/*
 * Feeds a drawer list from a fixed list of DrawerItem rows, reusing each row's view binding
 * through the row view's tag so that recycled rows skip inflation. For each position, getView
 * fills in the title, the icon, the count badge and the shared language subtitle.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.garlafen.dtdc.riderapp.databinding.DominoDrawerListItemBinding
import com.garlafen.dtdc.riderapp.models.DrawerItem

/**
 * Rows of the landing screen's drawer: icon, title and, when above zero, the item's count.
 * A non-empty languageTitle is shown under each title.
 */
class DrawerAdapter(
    private val context: Context,
    private val items: List<DrawerItem>,
    private val languageTitle: String
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): DrawerItem = items[position]

    override fun getItemId(position: Int): Long = items[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row carries its binding in its tag, which is set when the row is first
        // inflated below. Any other convertView, or none at all, leads to a fresh inflate.
        val binding = if (convertView?.tag is DominoDrawerListItemBinding) {
            convertView.tag as DominoDrawerListItemBinding
        } else {
            DominoDrawerListItemBinding.inflate(LayoutInflater.from(context), parent, false).also {
                it.root.tag = it
            }
        }
        val item = items[position]
        binding.tvDrawerTitle.text = item.title
        // Resource id 0 is not a valid drawable, so items with icon 0 leave the image view
        // untouched.
        if (item.icon != 0) binding.ivDrawerIcon.setImageResource(item.icon)
        binding.llDrawerCountHolder.visibility = if (item.count > 0) View.VISIBLE else View.GONE
        binding.tvDrawerCounts.text = item.count.toString()
        binding.tvDrawerLanguageTitle.visibility = if (languageTitle.isEmpty()) View.GONE else View.VISIBLE
        binding.tvDrawerLanguageTitle.text = languageTitle
        return binding.root
    }
}
