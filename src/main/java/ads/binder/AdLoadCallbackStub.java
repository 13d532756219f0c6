/*
 * Receives the two load-result calls of the IAdLoadCallback descriptor and passes them on to a
 * LoadCallback, which is held together with a tag. c4 turns code 1 into onLoadSuccess, and turns
 * code 2 into onLoadFailure after reading a LoadResponse from in.
 */
package ads.binder;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ha_2;
import com.google.android.gms.internal.ads.ia_2;

import loading.LoadCallback;

public final class AdLoadCallbackStub extends ha_2 implements AdLoadCallback{
  public final LoadCallback loadListener;
  public final Object loadTag;

  public AdLoadCallbackStub(LoadCallback loadListener, Object loadTag) {
    super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    this.loadListener = loadListener;
    this.loadTag = loadTag;
  }

  /**
   * Any code other than 1 or 2 returns false and leaves out untouched. For a handled code,
   * writeNoException runs only after the callback has returned.
   */
  @Override
  public final boolean c4(int code, Parcel in, Parcel out) {
    switch(code) {
      case 1:
        onLoadSuccess();
        break;
      case 2:
        LoadResponse loadResponse = (LoadResponse)ia_2.a(in, LoadResponse.CREATOR);
        ia_2.b(in);
        onLoadFailure(loadResponse);
        break;
      default:
        return false;
    }
    out.writeNoException();
    return true;
  }

  @Override
  public final void onLoadFailure(LoadResponse loadResponse) {
    if(this.loadListener != null) {
      this.loadListener.onLoadFailed(loadResponse.toLoadError());
    }
  }

  /**
   * Success reaches the listener only when both the listener and the tag are non-null. With a null
   * tag the call is dropped without any signal.
   */
  @Override
  public final void onLoadSuccess() {
    LoadCallback listener = this.loadListener;
    if(listener != null) {
      Object tag = this.loadTag;
      if(tag != null) {
        listener.onLoaded(tag);
      }
    }
  }
}
