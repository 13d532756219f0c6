/*
 * Receiving side of the IMobileAdsSettingManager descriptor, left abstract so that a subclass
 * supplies the MobileAdsSettings methods. c4 maps codes 1 to 18 onto those methods. Each case
 * reads its arguments from data in the sender's order, calls ia_2.b on data, calls the handler,
 * and only then writes writeNoException and any result to reply. A handler that throws therefore
 * never reaches writeNoException.
 */
package ads.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ha_2;
import com.google.android.gms.internal.ads.ia_2;
import com.google.android.gms.internal.ads.jl;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.qj;
import com.google.android.gms.internal.ads.sj;

import wrapper.ObjectHandle;
import wrapper.ObjectHandleStub;

import java.util.List;

public abstract class MobileAdsSettingsStub extends ha_2 implements MobileAdsSettings {
    public MobileAdsSettingsStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean c4(int code, Parcel data, Parcel reply) {
        // An unknown code returns false and leaves reply untouched. Each of the eighteen handled
        // codes returns true.
        switch (code) {
            case 1: {
                start();
                reply.writeNoException();
                break;
            }
            case 2: {
                float scale = data.readFloat();
                ia_2.b(data);
                setVolume(scale);
                reply.writeNoException();
                break;
            }
            case 3: {
                String version = data.readString();
                ia_2.b(data);
                updateSettings(version);
                reply.writeNoException();
                break;
            }
            case 4: {
                // Any nonzero int reads as true. The getter at code 8 writes back exactly 1 or 0.
                boolean muted = data.readInt() != 0;
                ia_2.b(data);
                setMuted(muted);
                reply.writeNoException();
                break;
            }
            case 5: {
                // Code 5 reads the binder before the string, while code 6 reads the string before
                // the binder. Each order has to match what its sender wrote, and
                // MobileAdsSettingsProxy.initialize writes the string first.
                ObjectHandle context = ObjectHandleStub.fromBinder(data.readStrongBinder());
                String productId = data.readString();
                ia_2.b(data);
                showWithContext(context, productId);
                reply.writeNoException();
                break;
            }
            case 6: {
                String adUnitId = data.readString();
                ObjectHandle context = ObjectHandleStub.fromBinder(data.readStrongBinder());
                ia_2.b(data);
                initialize(context, adUnitId);
                reply.writeNoException();
                break;
            }
            // Code 7 answers with a float, the counterpart of the float that code 2 reads.
            case 7: {
                float scale = getVolume();
                reply.writeNoException();
                reply.writeFloat(scale);
                break;
            }
            case 8: {
                boolean muted = isMuted();
                reply.writeNoException();
                reply.writeInt(muted ? 1 : 0);
                break;
            }
            case 9: {
                String version = getVersion();
                reply.writeNoException();
                reply.writeString(version);
                break;
            }
            case 10: {
                String url = data.readString();
                ia_2.b(data);
                registerAdapter(url);
                reply.writeNoException();
                break;
            }
            case 11: {
                kl listener = jl.d4(data.readStrongBinder());
                ia_2.b(data);
                setEventListener(listener);
                reply.writeNoException();
                break;
            }
            case 12: {
                // A null binder leaves callback null, and the handler receives null. If
                // queryLocalInterface finds a local sj under the descriptor, as it does when the
                // binder lives in this process, that object is used directly. Otherwise the binder
                // is wrapped in a qj with the same descriptor.
                sj callback = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface initializationCallback = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    callback = initializationCallback instanceof sj
                            ? (sj)initializationCallback
                            : new qj(binder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", 0);
                }
                ia_2.b(data);
                addInitializationCallback(callback);
                reply.writeNoException();
                break;
            }
            case 13: {
                List statuses = getInitializationStatuses();
                reply.writeNoException();
                // writeTypedList sends the statuses in order. The proxy reads them with
                // createTypedArrayList, so both sides have to agree on the element type.
                reply.writeTypedList(statuses);
                break;
            }
            case 14: {
                // Code 14 pairs with MobileAdsSettingsProxy.setAppSettings, which writes the
                // SettingsParcel as the only argument.
                SettingsParcel settings = (SettingsParcel)ia_2.a(data, SettingsParcel.CREATOR);
                ia_2.b(data);
                setAppSettings(settings);
                reply.writeNoException();
                break;
            }
            case 15: {
                disableInitialization();
                reply.writeNoException();
                break;
            }
            case 16: {
                // This uses the same null and local-object handling as code 12, with
                // AdInspectorClosedListenerProxy wrapping a binder that has no local listener.
                AdInspectorClosedListener closedListener = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface listener = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    closedListener = listener instanceof AdInspectorClosedListener
                            ? (AdInspectorClosedListener)listener
                            : new AdInspectorClosedListenerProxy(binder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", 0);
                }
                ia_2.b(data);
                openAdInspector(closedListener);
                reply.writeNoException();
                break;
            }
            case 17: {
                boolean enabled = data.readInt() != 0;
                ia_2.b(data);
                setFeatureEnabled(enabled);
                reply.writeNoException();
                break;
            }
            case 18: {
                String pluginName = data.readString();
                ia_2.b(data);
                setPluginName(pluginName);
                reply.writeNoException();
                break;
            }
            default:
                return false;
        }
        return true;
    }
}
