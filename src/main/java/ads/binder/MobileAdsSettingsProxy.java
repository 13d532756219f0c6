/*
 * Sending side of the IMobileAdsSettingManager descriptor. Each method builds a Parcel from e0,
 * writes its arguments into it and sends it under a fixed code that MobileAdsSettingsStub.c4
 * decodes. For example, start uses 1, initialize uses 6 and setPluginName uses 18. Changing a code
 * or the order of written arguments on one side requires the same change on the other.
 */
package ads.binder;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ga_2;
import com.google.android.gms.internal.ads.ia_2;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.nj;
import com.google.android.gms.internal.ads.sj;

import wrapper.ObjectHandle;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingsProxy extends ga_2 implements MobileAdsSettings {
    public MobileAdsSettingsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 0);
    }

    @Override
    public final void addInitializationCallback(sj callback) {
        Parcel parcel = e0();
        ia_2.e(parcel, callback);
        f3(parcel, 12);
    }

    @Override
    public final List getInitializationStatuses() {
        // This is the only method here that reads a reply. The Parcel that T2 hands back is read
        // as a typed list, matching the stub's writeTypedList for code 13, and is recycled after
        // reading.
        Parcel parcel = T2(e0(), 13);
        ArrayList statuses = parcel.createTypedArrayList(nj.CREATOR);
        parcel.recycle();
        return statuses;
    }

    // The plugin name argument is not sent; null is written in its place.
    @Override
    public final void initialize(ObjectHandle objectWrapper, String pluginName) {
        Parcel parcel = e0();
        parcel.writeString(null);
        // The handle is written after the string, which is the order the stub reads for code 6.
        ia_2.e(parcel, objectWrapper);
        f3(parcel, 6);
    }

    @Override
    public final void setAppSettings(SettingsParcel settingsParcel) {
        Parcel parcel = e0();
        ia_2.c(parcel, settingsParcel);
        f3(parcel, 14);
    }

    @Override
    public final void setEventListener(kl eventListener) {
        Parcel parcel = e0();
        ia_2.e(parcel, eventListener);
        f3(parcel, 11);
    }

    @Override
    public final void setPluginName(String pluginName) {
        Parcel parcel = e0();
        parcel.writeString(pluginName);
        f3(parcel, 18);
    }

    @Override
    public final void start() {
        f3(e0(), 1);
    }
}
