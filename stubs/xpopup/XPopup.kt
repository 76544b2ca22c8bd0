// Stand-in for the XPopup library.
package com.lxj.xpopup

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * This stub shows the popup in the activity's content with no animation, and tapping it dismisses
 * it.
 */
object XPopup {

    class Builder(context: Context) {

        fun asCustom(popup: BasePopupView) = popup
    }
}

open class BasePopupView(context: Context) : FrameLayout(context) {

    init {
        setBackgroundColor(0x80000000.toInt())
        setOnClickListener { dismiss() }
    }

    fun show() = (context as Activity).findViewById<ViewGroup>(android.R.id.content).addView(this)

    fun dismiss() = (parent as ViewGroup).removeView(this)
}
