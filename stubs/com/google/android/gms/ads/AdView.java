// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads,
// not served by any registry): a banner view. A load shows a plain grey placeholder marked "Ad" at
// the ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK's AdView keeps this id for its requests.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Makes no request: it posts a grey placeholder (full width and 50 dp without a size) where
     * the SDK would fetch an ad.
     */
    public void loadAd(AdRequest request) {
        boolean fail = AdDelivery.loadsFail();
        AdDelivery.post(() -> {
            if (fail) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdDelivery.noFill());
                }
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            boolean sized = adSize != null && adSize.getWidth() > 0;
            removeAllViews();
            addView(placeholder, new LayoutParams(
                    sized ? Math.round(adSize.getWidth() * density) : LayoutParams.MATCH_PARENT,
                    Math.round((sized ? adSize.getHeight() : 50) * density), Gravity.CENTER));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** A placeholder has no refresh or media to pause. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
