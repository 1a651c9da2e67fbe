/*
 * Holder for one banner page, keeping the root view and its banner_image image view.
 */
package com.valrevan.gps.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gps.R;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ViewGroup container;
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        // The inflated root must be a ViewGroup, or this cast throws ClassCastException.
        this.container = (ViewGroup) view;
        imageView = container.findViewById(R.id.banner_image);
    }
}
