// Stand-in for AgentWeb's AgentWeb (com.just.agentweb, not served here): puts an android WebView (JavaScript on) in the
// given parent, with a progress line in the indicator colour, the given clients, an error page (a layout shown
// over the page when it fails; a tap on it, or on its clickable view, reloads) and the JavaScript bridge calls
// the callers use.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public final class AgentWeb {
    public enum SecurityType {
        STRICT_CHECK
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public interface JsAccessEntrace {
        void quickCallJs(String method, String... params);
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    public interface IUrlLoader {
        void loadUrl(String url);
    }

    private final FrameLayout frame;
    private final WebView webView;
    private final int errorLayout;
    private final int errorClickViewId;
    private View errorView;
    final boolean interceptUnknownUrl;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        interceptUnknownUrl = builder.interceptUnknownUrl;
        errorLayout = builder.errorLayout;
        errorClickViewId = builder.errorClickViewId;
        WebViewClient viewClient = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        viewClient.agentWeb = this;
        webView.setWebViewClient(viewClient);
        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        if (builder.useIndicator) {
            ProgressBar line = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            line.setMax(100);
            line.setProgressTintList(android.content.res.ColorStateList.valueOf(builder.indicatorColor));
            int height = Math.max(1, Math.round(2 * activity.getResources().getDisplayMetrics().density));
            frame.addView(line, new FrameLayout.LayoutParams(-1, height));
            chromeClient.indicator = line;
        }
        webView.setWebChromeClient(chromeClient);
        builder.parent.addView(frame, builder.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    void showErrorPage() {
        // With no error layout set, a failed load shows nothing over the page in this stub. The
        // library falls back to its own built-in error page instead.
        if (errorLayout == 0) return;
        if (errorView == null) {
            errorView = View.inflate(frame.getContext(), errorLayout, null);
            View clickable = errorClickViewId != -1 ? errorView.findViewById(errorClickViewId) : null;
            (clickable != null ? clickable : errorView).setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            frame.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    /** Calls the page's function with the parameters as JavaScript strings. */
    public JsAccessEntrace getJsAccessEntrace() {
        return (method, params) -> {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                if (i > 0) js.append(',');
                js.append(params[i] == null ? "null" : JSONObject.quote(params[i]));
            }
            webView.evaluateJavascript(js.append(')').toString(), null);
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onDestroy() {
                if (frame.getParent() instanceof ViewGroup) ((ViewGroup) frame.getParent()).removeView(frame);
                webView.destroy();
            }
        };
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    /** The builder's steps, from with(...) to createAgentWeb(). */
    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean useIndicator;
        int indicatorColor;
        WebChromeClient webChromeClient;
        WebViewClient webViewClient;
        int errorLayout;
        int errorClickViewId = -1;
        SecurityType securityType;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            useIndicator = true;
            indicatorColor = color;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickViewId = clickViewId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** A built AgentWeb before its first page. */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does nothing here because the constructor has already set up and attached the WebView.
         * In the library, ready() is the setup step, and go() runs it first when it was skipped.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
