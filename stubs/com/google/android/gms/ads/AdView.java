// Stand-in for the Google Mobile Ads SDK (AdMob): a banner that, once loaded, shows a solid placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Calls no AdListener and never fails, unlike the SDK's banner.
        handler.postDelayed(() -> setBackgroundColor(Color.rgb(255, 193, 7)),
                AdRequest.LOAD_DELAY_MS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
