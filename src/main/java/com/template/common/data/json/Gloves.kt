/*
 * Parcelable record of six text fields, which Gson fills from gloves.json.
 */
package com.template.common.data.json

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Gloves(val name: String, val desc: String, val feature: String, val use: String, val type: String, val save: String) : Parcelable
