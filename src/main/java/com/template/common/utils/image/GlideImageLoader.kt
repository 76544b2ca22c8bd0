/*
 * Wraps one ImageView and loads each given path into it with Glide, bound to that view's
 * lifecycle.
 */
package com.template.common.utils.image

import android.widget.ImageView

import com.bumptech.glide.Glide

class GlideImageLoader(private val imageView: ImageView) {

    fun loadImage(path: String?) {
        Glide.with(imageView).load(path).into(imageView)
    }

    companion object {
        fun create(imageView: ImageView) = GlideImageLoader(imageView)
    }
}
