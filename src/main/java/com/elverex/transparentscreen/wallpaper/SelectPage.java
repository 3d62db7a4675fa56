/*
 * Shows a screen with two buttons, each of which opens the system live wallpaper picker for one of
 * two wallpaper services (MyWallpaperService or MyMirrorWallpaperService), with an ad banner and a
 * native ad around them. Each button has its own interstitial that is preloaded in onCreate. When
 * that interstitial is loaded, the click only shows the ad, and the picker opens from the ad's
 * onAdClosed callback. Otherwise the picker opens at once and a fallback ad from another SDK is
 * shown. onDestroy releases the banner, the native ad and the mirror fallback interstitial.
 */
package com.elverex.transparentscreen.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * All ads and listeners are created once in onCreate and live as long as the activity, so every
 * click reuses the same preloaded ad objects instead of requesting new ones.
 */
public class SelectPage extends Activity {

    private static final String TAG = "MainActivity";

    private Button butn_trans_screen, butn_mirror_screen;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd_am_mirror;
    
    /**
     * Shared by both buttons; each click fades the pressed view from full opacity (1) to 20% (0.2)
     * as touch feedback.
     */
    private AlphaAnimation buttonClickeffect;
    private Typeface font_style;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView mAdView;
    AdRequest adRequest;

    private NativeAd nativeAd;
    AdChoicesView adChoicesView;
    private LinearLayout adView;
    private RelativeLayout nativeAdContainer;
    /**
     * Fallback for the mirror button only, shown when mirror's own interstitial has not loaded by
     * the time of the click.
     */
    InterstitialAd interstitialAd_fb_err_mirror;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd_am_trans;
    /**
     * Fallback for the transparent button, shown after the picker has been started when the
     * transparent interstitial isn't ready.
     */
    StartAppAd startAppAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The SDK is initialised before the StartAppAd below is constructed from this activity.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        setContentView(R.layout.select_pg);
        startAppAd= new StartAppAd(this);

        //===========Setting button onclick animation=====================
        buttonClickeffect = new AlphaAnimation(1F, .2F);

        //========================Font style===========================
        font_style = Typeface.createFromAsset(getAssets(), "fonts/GOTHICB.TTF");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //=======================Admob Banner and calling method to load fb native===========================
        mAdView = findViewById(R.id.admob_selectact_id);
        // A single request object is built and used for the banner; the interstitials each build
        // their own request inline.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only starts an asynchronous load; the native ad's views are added later, in its
        // onAdLoaded callback.
        showNativeAd();


        //=================================   TRANSPARENT  BUTTON AND LISTENERS AND ADMOB LISTENERS START HERE ===================

        butn_trans_screen = findViewById(R.id.btn_install_trans_id);
        butn_trans_screen.setTypeface(font_style);

//==================For admob int===============================

        mInterstitialAd_am_trans = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd_am_trans.setAdUnitId("YOUR_ADMOB_TRANS_INTERSTITIAL_ID");
        // Loading here, at screen creation, gives the ad time to finish so isLoaded() can already
        // be true on the first button press.
        mInterstitialAd_am_trans.loadAd(new AdRequest.Builder().build());

        mInterstitialAd_am_trans.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd_am_trans.loadAd(new AdRequest.Builder().build());
            }
        });

        //=============== Opens the live wallpaper picker once the Admob ad is closed ==========

        mInterstitialAd_am_trans.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int error) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            // The user sees the ad first and reaches the picker only after dismissing it, so this
            // callback opens the same picker as the click handler's direct path.
            @Override
            public void onAdClosed() {
                Intent i = new Intent();
                // ICE_CREAM_SANDWICH_MR1 is API 15, so from API 16 on the intent names the exact
                // service to preview; on 15 and below the generic chooser opens and the user must
                // find the wallpaper in the list.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    Log.e(TAG, "onClick: if");
                    i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    String p = MyWallpaperService.class.getPackage().getName();
                    String c = MyWallpaperService.class.getCanonicalName();
                    // The component is built from the service class's Java package and its fully
                    // qualified name, e.g. package "com.elverex.transparentscreen.wallpaper" plus
                    // "com.elverex.transparentscreen.wallpaper.MyWallpaperService".
                    i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(p, c));
                } else {
                    Log.e(TAG, "onClick: else ");
                    i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                }
                // Request code 0 is passed; this class does not override onActivityResult.
                startActivityForResult(i, 0);
                // The ad has just been consumed, so a fresh one is requested for the user's next
                // tap on this button.
                mInterstitialAd_am_trans.loadAd(new AdRequest.Builder().build());
            }
        });


        butn_trans_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.startAnimation(buttonClickeffect);
                Log.d("TAG", "The interstitial wasn't loaded yet.");

                // Two exclusive paths: a loaded ad is shown and the picker waits for onAdClosed;
                // otherwise the picker is launched right here.
                if (mInterstitialAd_am_trans.isLoaded()) {
                    mInterstitialAd_am_trans.show();
                } else {

                    Intent i = new Intent();
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        Log.e(TAG, "onClick: if");
                        i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        String p = MyWallpaperService.class.getPackage().getName();
                        String c = MyWallpaperService.class.getCanonicalName();
                        i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(p, c));
                    } else {
                        Log.e(TAG, "onClick: else ");
                        i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    }
                    // The picker starts first, so the user reaches it even if the fallback ad
                    // never appears.
                    startActivityForResult(i, 0);

                        if (!mInterstitialAd_am_trans.isLoaded()) {
                            Handler handler = new Handler();
                            // After 500 ms the fallback ad is shown, then loadAd() requests the
                            // next one, so a later click without an ad ready has one to show.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    startAppAd.showAd();
                                    startAppAd.loadAd();

                                }
                            }, 500);
                        }
                }
            }
        });

//        ============================MIRROR BUTTON AND LISTENERS AND ADMOB LISTENERS START HERE ===================

        butn_mirror_screen = findViewById(R.id.btn_install_mirror_id);
        butn_mirror_screen.setTypeface(font_style);
        //==================For admob int===============================

        mInterstitialAd_am_mirror = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd_am_mirror.setAdUnitId("YOUR_ADMOB_MIRROR_INTERSTITIAL_ID");
        // Preloaded for the same reason as the transparent interstitial, with its own ad unit so
        // the two buttons never share one ad object.
        mInterstitialAd_am_mirror.loadAd(new AdRequest.Builder().build());

        mInterstitialAd_am_mirror.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd_am_mirror.loadAd(new AdRequest.Builder().build());
            }
        });
        //=============== Opens the live wallpaper picker once the Admob ad is closed ==========

        mInterstitialAd_am_mirror.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int error) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            // Same flow as the transparent button's close handler, but the component points at
            // MyMirrorWallpaperService.
            @Override
            public void onAdClosed() {

                Intent i = new Intent();
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    Log.e(TAG, "onClick: if");
                    i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    String p = MyMirrorWallpaperService.class.getPackage().getName();
                    String c = MyMirrorWallpaperService.class.getCanonicalName();
                    i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(p, c));
                } else {
                    Log.e(TAG, "onClick: else ");
                    i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                }
                startActivityForResult(i, 0);
                // Reloads so the next mirror click can show an interstitial again.
                mInterstitialAd_am_mirror.loadAd(new AdRequest.Builder().build());

            }
        });

        //==================For FB interstitial===============================
        interstitialAd_fb_err_mirror = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        // Loaded up front because the mirror click only checks isAdLoaded() and never requests
        // this ad itself.
        interstitialAd_fb_err_mirror.loadAd();

        interstitialAd_fb_err_mirror.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });


        butn_mirror_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(buttonClickeffect);

                // If the ad is shown, the picker opens from onAdClosed above; the else branch
                // opens it directly.
                if (mInterstitialAd_am_mirror.isLoaded()) {
                    mInterstitialAd_am_mirror.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    Intent i = new Intent();
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        Log.e(TAG, "onClick: if");
                        i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        String p = MyMirrorWallpaperService.class.getPackage().getName();
                        String c = MyMirrorWallpaperService.class.getCanonicalName();
                        i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(p, c));
                    } else {
                        Log.e(TAG, "onClick: else ");
                        i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                    }
                    // As with the transparent button, the picker is started before any fallback ad
                    // is tried.
                    startActivityForResult(i, 0);
                if (!mInterstitialAd_am_mirror.isLoaded()) {
                    // The fallback is shown only if it already finished loading; otherwise the
                    // click opens just the picker with no ad.
                    if (interstitialAd_fb_err_mirror.isAdLoaded()) {
                        interstitialAd_fb_err_mirror.show();

                    }
                }
                }
            }
        });
    }


    /**
     * Creates a fresh NativeAd in the field, attaches the listener, and requests it; all view
     * building happens in onAdLoaded, so nothing is added to the layout if loading fails.
     */
    private void showNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }


            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks from any ad object other than the one currently in the field,
                // e.g. one replaced by a later call to this method.
                if (ad != nativeAd) {
                    return;
                }
                if (nativeAd != null) {
                    // Clears any earlier view registration before registerViewForInteraction below
                    // registers the container again.
                    nativeAd.unregisterView();
                }

                // Add the Ad view into the ad container.
                nativeAdContainer = findViewById(R.id.nativead_lay_id_2_select_pg);
                LayoutInflater inflater = LayoutInflater.from(SelectPage.this);
                // Inflated with attachToRoot false so the container's layout params are applied,
                // then added explicitly on the next line.
                adView = (LinearLayout) inflater.inflate(R.layout.custom_nativead, nativeAdContainer, false);
                nativeAdContainer.addView(adView);


                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Downloading and setting the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                // The icon is fetched asynchronously and set into the ImageView when the download
                // completes.
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and setting the cover image.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add adChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // The AdChoices view goes into its own container looked up from the activity
                // layout, not inside the inflated ad view.
                adChoicesView = new AdChoicesView(SelectPage.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The whole container is registered for impression tracking, but only the title
                // and call-to-action button respond to clicks.
                nativeAd.registerViewForInteraction(
                        nativeAdContainer, clickableViews);


            }

            @Override
            public void onAdClicked(Ad ad) {
               }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });


        // Request an ad
        nativeAd.loadAd();
    }


    /**
     * Ad objects are destroyed before super.onDestroy() so their resources are released while the
     * activity is still being torn down.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd_fb_err_mirror != null) {
            interstitialAd_fb_err_mirror.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }

        super.onDestroy();
    }
}
