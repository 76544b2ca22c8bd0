package com.template.common.manager

import android.content.Context

import com.google.gson.Gson
import com.template.common.data.json.Gloves

object JsonDataManager {

    /** The records of the bundled gloves.json, in its order. */
    fun getJsonGloves(context: Context): List<Gloves> =
        context.assets.open("gloves.json").reader().use { Gson().fromJson(it, Array<Gloves>::class.java).toList() }
}
