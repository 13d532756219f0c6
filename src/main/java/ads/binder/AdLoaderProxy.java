/*
 * Sending side of the ad loader. loadAd writes the request into a fresh Parcel and sends it as
 * code 1, which is the code AdLoaderStub.c4 handles as loadAd.
 */
package ads.binder;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ga_2;
import com.google.android.gms.internal.ads.ia_2;

public final class AdLoaderProxy extends ga_2 implements AdLoader {
    public AdLoaderProxy(IBinder binder, String interfaceDescriptor, int methodOffset) {
        super(binder, interfaceDescriptor, methodOffset);

    }

    @Override
    public final void loadAd(AdRequestParcel adRequest) {
        Parcel parcel = e0();
        ia_2.c(parcel, adRequest);
        f3(parcel, 1);
    }
}
