// Stand-in for the CommonTitleBar library.
package com.wuhenzhizao.titlebar.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

class CommonTitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val leftImageButton = ImageButton(context)
    private val rightTextView = TextView(context)

    /**
     * Ignores title-bar attributes, unlike CommonTitleBar, which builds its views from them.
     */
    init {
        leftImageButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        addView(leftImageButton)
        addView(rightTextView)
    }

    fun getLeftImageButton() = leftImageButton

    fun getRightTextView() = rightTextView
}
