/*
 * Loads images into an ImageView through Glide and does nothing when the view is null. An empty
 * URL or a failed load shows a fallback resource instead.
 */
package com.meltelor.jangkauan.jkd.jkd_base.imageloader

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.meltelor.jangkauan.R

object ImageLoader {

    fun loadImage(imageUrl: String?, imageView: ImageView?, errorResId: Int) {
        if (imageView == null) {
            return
        }
        // A null or empty URL sets the error resource at once, with no Glide request; otherwise
        // the image is center-cropped and cross-faded over 300 ms.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setImageResource(errorResId)
        } else {
            Glide.with(imageView)
                .load(imageUrl)
                .centerCrop()
                .error(errorResId)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(imageView)
        }
    }

    fun loadImage(imageUrl: String?, view: ImageView?) {
        if (view == null) {
            return
        }
        // Unlike the other overload, an empty URL still goes to Glide, which shows the grey color
        // resource as both placeholder and error.
        Glide.with(view)
            .load(imageUrl)
            .placeholder(R.color.color_E9E9E9)
            .error(R.color.color_E9E9E9)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(view)
    }


}
