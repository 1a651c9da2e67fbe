/*
 * Exposes methods to JavaScript running in a WebView through @JavascriptInterface. One hands a URL
 * to whichever external app handles it, and one opens a WeChat mini program through the WeChat
 * open SDK. Both start their target with the Context given to the constructor.
 */
package com.valrevan.gps.module.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LklJsInterface {
    private Context context;

    public LklJsInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void closeWindow() {
    }

    /**
     * 通过外部应用（如支付宝）打开指定链接
     *
     * @param url 要打开的链接
     */
    @JavascriptInterface
    public void jumpAlipay(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri uri = Uri.parse(url);
        // Needed because the stored Context may not be an Activity, and starting an activity from
        // a non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        // Throws ActivityNotFoundException when no installed app accepts the URI.
        context.startActivity(intent);
    }

    /**
     * 微信小程序
     *
     * @param id           小程序原始id
     * @param path         小程序页面路径
     * @param extData      未使用
     * @param programType  拉起的小程序类型：正式版、开发版或体验版
     */
    @JavascriptInterface
    public void jumpWxApplet(String id, String path, String extData, int programType) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // Without WeChat installed, a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showLong(StringUtils.getString(R.string.not_install_wx));
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id; // 填小程序原始id
        req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = programType;// 可选打开 开发版，体验版和正式版,WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_TEST
        api.sendReq(req);
    }
}
