// Stand-in for the StartApp SDK: set-up, which has nothing to set up here.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
