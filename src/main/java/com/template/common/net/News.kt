package com.template.common.net

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/** time is in seconds. */
@Parcelize
data class News(val uuid: String, val type: Int, val title: String, val source: String, val time: Long, val content: String) : Parcelable
