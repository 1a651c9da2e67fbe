/*
 * Starts activities from a given context. It opens either WebActivity, with a customer-service
 * title and a fixed address in the "name" and "url" extras, or any activity class with an
 * otherwise empty intent.
 */
package com.valrevan.gps.util;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.module.web.WebActivity;

/**
 * Description : 跳页路由工具类
 */
public class JumpUtil {

    /**
     * 跳转到机器人页面
     */
    public static void jumpToRobot(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("name", StringUtils.getString(R.string.customer_service));
        intent.putExtra("url", "https://support-desk.example/im_client/?web_plugin_id=WEB_PLUGIN_ID");
        context.startActivity(intent);
    }

    /**
     * 通用的页面跳转
     */
    public static void jumpTo(Context context, Class<?> cls) {
        // No new-task flag is set, so the context is expected to be an Activity.
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
