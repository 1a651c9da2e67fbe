/*
 * Shows a centred message dialog built from a box message: a title, the body text, a header image
 * loaded with Picasso, and the sender's nickname, with an OK button that closes it. The caller
 * must assign boxMessage before the popup is created, because onCreate reads it once to fill the
 * views.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.HomeBoxBean;
import com.squareup.picasso.Picasso;

/**
 * 消息提示弹窗
 */
public class CustomCenterPopup extends CenterPopupView {

    /**
     * Read only in onCreate, so changing it after creation does not update the shown views.
     */
    public HomeBoxBean.TopLayerVO.BoxMessageDTO boxMessage;

    protected CustomCenterPopup() {
        // Passes a null Context to the base class.
        super(null);
    }

    public CustomCenterPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pw_layout_notice;
    }

    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public void onCreate() {
        // A null message returns before super.onCreate, so the labels, the image and the OK button
        // listener are never set up.
        if (boxMessage == null)
            return;
        final TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(boxMessage.getTitle());
        final TextView tv_msg = findViewById(R.id.tv_msg);
        tv_msg.setText(boxMessage.getContent());
        ImageView iv_header = findViewById(R.id.iv_header);
        // default_img is shown while the image loads and stays if the load fails.
        Picasso.with(getContext()).load(boxMessage.getHeadUrl())
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .into(iv_header);
        TextView tv_name = findViewById(R.id.tv_name);
        // Appends a colon to the nickname, so "abc" is shown as "abc:".
        tv_name.setText(StringUtils.format("%s:", boxMessage.getNickName()));
        findViewById(R.id.btn_ok).setOnClickListener(this::onViewClick);
        super.onCreate();
    }

    private void onViewClick(View view) {
        dismiss();
    }
}
