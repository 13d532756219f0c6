/*
 * Receiving side of the IAdLoader descriptor, left abstract so that a subclass supplies the
 * AdLoader methods. c4 maps codes 1 to 5 onto those methods and reads each call's arguments from
 * data in the order the sender wrote them. Any result goes into reply after writeNoException.
 */
package ads.binder;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ha_2;
import com.google.android.gms.internal.ads.ia_2;

public abstract class AdLoaderStub extends ha_2 implements AdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean c4(int code, Parcel data, Parcel reply) {
        // An unknown code returns false and leaves reply untouched. Each of the five handled codes
        // returns true.
        switch (code) {
            case 1: {
                AdRequestParcel adRequest = (AdRequestParcel)ia_2.a(data, AdRequestParcel.CREATOR);
                ia_2.b(data);
                loadAd(adRequest);
                reply.writeNoException();
                break;
            }
            case 2: {
                String mediationAdapterClassName = getMediationAdapterClassName();
                reply.writeNoException();
                reply.writeString(mediationAdapterClassName);
                break;
            }
            // The boolean result travels as an int: 1 for true, 0 for false.
            case 3: {
                boolean isLoading = isLoading();
                reply.writeNoException();
                reply.writeInt(isLoading ? 1 : 0);
                break;
            }
            case 4: {
                String responseInfo = getResponseInfo();
                reply.writeNoException();
                reply.writeString(responseInfo);
                break;
            }
            // Code 5 reads the request first and the int second, so a sender has to write them in
            // that same order.
            case 5: {
                AdRequestParcel adRequest = (AdRequestParcel)ia_2.a(data, AdRequestParcel.CREATOR);
                int productId = data.readInt();
                ia_2.b(data);
                loadAds(adRequest, productId);
                reply.writeNoException();
                break;
            }
            default:
                return false;
        }
        return true;
    }
}
