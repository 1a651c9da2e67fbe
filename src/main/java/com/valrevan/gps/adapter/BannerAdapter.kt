/*
 * Shows one page per ad in the banner. Each page inflates content_banner and is stretched to fill
 * the pager, then Glide loads the ad's image field into the holder's image view.
 */
package com.valrevan.gps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.bean.AdData

/**
 * Banner pages that each show one ad's image, loaded from its URL.
 */
class BannerAdapter(data: List<AdData.Ad>?) :
    com.youth.banner.adapter.BannerAdapter<AdData.Ad, ImageHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.content_banner, parent, false)
        // The layout params are replaced after inflation, so each page fills its parent whatever
        // size the layout's root asks for.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder, data: AdData.Ad, position: Int, size: Int) {
        Glide.with(holder.imageView).load(data.image).into(holder.imageView)
    }
}
