/*
 * Banner adapter whose items are drawable resource ids. Each page inflates the content_banner
 * layout, sized to fill the banner, and shows its id in an ImageHolder's image view.
 */
package com.valrevan.gps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrevan.gps.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<Integer, ImageHolder> {

    public ImageAdapter(List<Integer> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        //这里的data就是你传入的泛型data
        //当然也可以通过位置获取数据
        holder.imageView.setImageResource(data);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params from the XML root are not applied; the
        // next line sets them to fill the banner.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_banner, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageHolder(view);
    }
}
