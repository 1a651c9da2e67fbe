/*
 * Wraps WeChat SDK requests: login sends an authorization request, pay validates a server pay
 * response and sends either an in-app pay request or a mini-program launch, and shareWebpage sends
 * a link card to a chat. Each method builds its own IWXAPI with the same app id and checks first
 * that WeChat is installed, showing a toast and stopping if it is not. The results of these
 * requests come back asynchronously through the SDK, not as return values here.
 */
package com.valrevan.gps.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.PayResponse;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信工具类
 */
public class WeChatHelper {
    public static void login(Context context) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.tip_install_wx));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope; the state value is the same fixed string on every call.
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
    }


    public static boolean pay(Context context, PayResponse payResponse) {
        if (context == null || payResponse == null) {
            return false;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.tip_install_wx));
            return false;
        }
        // Either mini-program field alone selects the mini-program path, which then requires both
        // fields; for example, a username with an empty path picks the higher API level and later
        // fails with the params toast.
        boolean isMiniProgramRequest = !TextUtils.isEmpty(payResponse.getMiniprogramUsername())
                || !TextUtils.isEmpty(payResponse.getMiniprogramPath());

        // minimum WeChat API level for mini program launch / in-app pay
        int requiredApiLevel = isMiniProgramRequest
                ? 620756993
                : 570425345;

        if (api.getWXAppSupportAPI() < requiredApiLevel) {
            ToastUtils.showShort(StringUtils.getString(R.string.tip_wx_not_support_api));
            return false;
        }

        // An empty app id in the response is accepted; a non-empty one must equal the configured
        // id.
        if (!TextUtils.isEmpty(payResponse.getAppId()) && !"YOUR_WECHAT_APP_ID".equals(payResponse.getAppId())) {
            ToastUtils.showShort(StringUtils.getString(R.string.tip_wx_appid_mismatch));
            return false;
        }
        if (isMiniProgramRequest) {
            if (TextUtils.isEmpty(payResponse.getMiniprogramUsername()) || TextUtils.isEmpty(payResponse.getMiniprogramPath())) {
                ToastUtils.showShort(StringUtils.getString(R.string.tip_wx_miniprogram_params_error));
                return false;
            }

            WXLaunchMiniProgram.Req launchReq = new WXLaunchMiniProgram.Req();
            // The trade number goes into transaction so the SDK's response can be matched to this
            // order.
            launchReq.transaction = payResponse.getBusTradeNo();
            launchReq.userName = payResponse.getMiniprogramUsername();
            launchReq.path = payResponse.getMiniprogramPath();
            // Type 0 launches the released version of the mini-program.
            launchReq.miniprogramType = 0;

            boolean sent = api.sendReq(launchReq);

            if (!sent) {
                ToastUtils.showShort(StringUtils.getString(R.string.tip_wx_launch_failed));
            }
            // true only means the SDK dispatched the request, not that the payment succeeded.
            return sent;
        }

        PayReq req = new PayReq();
        req.transaction = payResponse.getBusTradeNo();
        req.appId = payResponse.getAppId();
        req.partnerId = payResponse.getPartnerId();
        req.prepayId = payResponse.getPrepayId();
        // packageValue is a fixed literal, and every other field is copied from the response as
        // given.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payResponse.getNonceStr();
        req.timeStamp = payResponse.getTimeStamp();
        req.sign = payResponse.getSign();

        boolean sent = api.sendReq(req);

        if (!sent) {
            ToastUtils.showShort(StringUtils.getString(R.string.tip_wx_pay_failed));
        }
        return sent;
    }


    /**
     * 微信分享
     */
    public static void shareWebpage(Context context, String url, String title, String description) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(StringUtils.getString(R.string.tip_install_wx));
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail comes from a bundled drawable on every share; url, title and description
        // are used as passed.
        msg.thumbData = ImageUtils.drawable2Bytes(ResourceUtils.getDrawable(2131231779));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // The session scene sends the card to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
