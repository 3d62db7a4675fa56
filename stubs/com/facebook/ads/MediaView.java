// Stand-in for Facebook Audience Network: the native ad's media, shown as a solid placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the ad; the SDK's MediaView shows its image or video.
     */
    public void setNativeAd(NativeAd ad) {
        setBackgroundColor(Color.rgb(120, 144, 156));
    }
}
