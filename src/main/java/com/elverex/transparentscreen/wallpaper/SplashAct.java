/*
 * Shows the splash layout, then after two seconds on the main thread starts SelectPage and
 * finishes itself so Back does not return to it.
 */
package com.elverex.transparentscreen.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Shows the app's name briefly, then opens SelectPage.
 */
public class SplashAct extends Activity {

    /**
     * LaunchFlowTest idles the looper for exactly this long.
     */
    private static final int SPLASH_TIME_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_act);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(SplashAct.this, SelectPage.class));
                finish();
            }
        }, SPLASH_TIME_MS);
    }
}
