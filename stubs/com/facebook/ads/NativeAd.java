// Stand-in for Facebook Audience Network: a native ad that loads a test ad's fields after a simulated
// delay; its images are solid placeholders and a tap on a registered view counts as an ad click.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {

    public static class Image {
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.postDelayed(() -> listener.onAdLoaded(this), LOAD_DELAY_MS);
    }

    public String getAdTitle() {
        return "Test Ad";
    }

    public String getAdSocialContext() {
        return "Sponsored";
    }

    public String getAdBody() {
        return "This is a test ad.";
    }

    public String getAdCallToAction() {
        return "Install Now";
    }

    public Image getAdIcon() {
        return new Image();
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        view.setImageDrawable(new ColorDrawable(Color.rgb(66, 103, 178)));
    }

    /**
     * Ignores container and never calls onLoggingImpression, which the SDK reports once the ad is
     * seen.
     */
    public void registerViewForInteraction(View container, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
    }

    /**
     * Leaves the click listeners in place; the SDK stops handling the views' clicks.
     */
    public void unregisterView() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
