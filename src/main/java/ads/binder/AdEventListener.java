/*
 * Binder callback interface for an ad's lifecycle events and its mute setting.
 */
package ads.binder;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
    void onAdLoaded();

    void onAdClicked();

    void onAdImpression();

    void onAdFailed();

    void setMuted(boolean isMuted);
}
