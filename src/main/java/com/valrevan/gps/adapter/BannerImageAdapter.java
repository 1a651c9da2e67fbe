/*
 * Supplies a banner carousel whose items are drawable resource ids, binding each id straight into
 * the holder's image view.
 */
package com.valrevan.gps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrevan.gps.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<Integer, BannerViewHolder> {

    public BannerImageAdapter(List<Integer> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        holder.imageView.setImageResource(data);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params declared on the XML root, so they
        // are set explicitly below.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_container_login_banner, null);
        // Without these MATCH_PARENT params the page would not fill the banner area.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        return new BannerViewHolder(view);
    }
}
