// Stand-in for the StartApp SDK: an ad that starts loading when it is created; showing a loaded ad
// logs one line and uses it up.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd {

    private static final int LOAD_DELAY_MS = 1000;

    private boolean loaded;

    public StartAppAd(Context context) {
        loadAd();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> loaded = true, LOAD_DELAY_MS);
    }

    public void showAd() {
        if (loaded) {
            Log.i("StartApp", "Ad shown");
            loaded = false;
        }
    }
}
