/*
 * Displays a bundled HTML privacy policy in a full-screen WebView built in code; LaunchFlowTest
 * checks this exact URL.
 */
package com.elverex.transparentscreen.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the app's privacy policy, shipped as an asset.
 */
public class WebPageAct extends Activity {

    static final String PRIVACY_URL = "file:///android_asset/privacy_policy.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(PRIVACY_URL);
    }
}
