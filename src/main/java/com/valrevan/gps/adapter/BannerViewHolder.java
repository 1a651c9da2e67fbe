/*
 * Caches the banner item's root, viewed as a ViewGroup, and the image view that BannerImageAdapter
 * fills.
 */
package com.valrevan.gps.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gps.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup container;
    public ImageView imageView;
    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        // The cast throws if the inflated root is not a ViewGroup.
        container = (ViewGroup) itemView;
        imageView = itemView.findViewById(R.id.banners);
    }
}
