/*
 * ViewPager adapter for a four-page intro guide. The constructor inflates every page up front from
 * parallel arrays of images, titles and subtitles, and only the last page shows the button that
 * leaves the guide. Pages live in mViewList, and the pager adds and removes those same view
 * objects as it scrolls.
 */
package com.valrevan.gps.module.login;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.module.main.MainActivity;
import com.valrevan.gps.persistence.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends PagerAdapter {
    private final List<View> mViewList = new ArrayList<>();
    private Activity mActivity;

    /**
     * images, bigText and smallText are read with the same index, so both text arrays need at
     * least as many entries as images.
     */
    private final int[] images = new int[]{
            R.drawable.icon_guide1,
            R.drawable.icon_guide2,
            R.drawable.icon_guide3,
            R.drawable.icon_guide4
    };

    private final String[] bigText = new String[]{
            "实时追踪",
            "轨迹回放",
            "地理围栏",
            "紧急求助"
    };

    private final String[] smallText = new String[]{
            "清楚TA在哪 ",
            "明白TA去过哪",
            "越界立即通知",
            "守护他的安全"
    };

    public GuideAdapter(Activity activity) {
        mActivity = activity;
        for (int i = 0; i < images.length; i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_guide, null);
            ImageView image = view.findViewById(R.id.iv_image);
            TextView bigTextView = view.findViewById(R.id.tv_info1);
            TextView smallTextView = view.findViewById(R.id.tv_info2);
            Button button = view.findViewById(R.id.bt_go);
            bigTextView.setText(bigText[i]);
            smallTextView.setText(smallText[i]);
            image.setImageResource(images[i]);
            // Every page except the last keeps its button invisible, still taking up layout space,
            // with no listener; with four images only index 3 gets jupToNext.
            if (i == 0) {
                button.setVisibility(View.INVISIBLE);
                button.setOnClickListener(null);
            } else if (i == images.length - 1) {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(v -> jupToNext());
            } else {
                button.setVisibility(View.INVISIBLE);
                button.setOnClickListener(null);
            }
            mViewList.add(view);
        }
    }

    void jupToNext() {
        // With no stored account token, empty or missing, the login screen opens; otherwise the
        // main screen does.
        if (StringUtils.isEmpty(PreferenceStore.INSTANCE.getString("account_token"))) {
            LoginActivity.Companion.startActivity(mActivity, null, null, null);
        } else {
            Intent intent = new Intent(mActivity, MainActivity.class);
            mActivity.startActivity(intent);
        }
        // The guide activity is finished only when it is an AppCompatActivity; otherwise it stays
        // on the back stack.
        if (mActivity instanceof AppCompatActivity) {
            mActivity.finish();
        }
        // Records that the guide has been seen, after navigation has already started.
        PreferenceStore.INSTANCE.putBoolean("guide_page_show", true);
    }

    @Override
    public int getCount() {
        return this.mViewList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached; it stays in mViewList so instantiateItem can reuse it.
        container.removeView(mViewList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
