/*
 * Builds a white ListView that shows each item's toString text and sits at the bottom of a
 * BasePopupView. setOnItemSelected stores a single listener, and each call replaces the one
 * before.
 */
package com.syrifen.template.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.ListView

import com.lxj.xpopup.BasePopupView

/** The items at the bottom of the screen; tapping one hands it to the listener and closes. */
class SimpleListDialog(context: Context, items: List<Any>) : BasePopupView(context) {

    /**
     * Stays null until setOnItemSelected is called, so a tap before that only dismisses the popup.
     */
    private var onItemSelected: ((Int, Any) -> Unit)? = null

    init {
        val list = ListView(context)
        list.setBackgroundColor(Color.WHITE)
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        list.setOnItemClickListener { _, _, position, _ ->
            onItemSelected?.invoke(position, items[position])
            dismiss()
        }
        // These are FrameLayout params, so Gravity.BOTTOM pins the list to the foot of the popup
        // and leaves the rest of the dimmed background exposed.
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setOnItemSelected(listener: (position: Int, item: Any) -> Unit) {
        onItemSelected = listener
    }
}
