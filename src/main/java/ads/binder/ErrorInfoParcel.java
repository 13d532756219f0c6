/*
 * Parcelable holding one error code. It is written as field 2 of a ParcelWriter object, and no
 * field 1 is written.
 */
package ads.binder;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import writer.ParcelWriter;

public final class ErrorInfoParcel extends BaseParcelable {
    public static final Parcelable.Creator<ErrorInfoParcel> CREATOR = new androidx.activity.result.a_2(18);

    public final int errorCode;

    public ErrorInfoParcel(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObject(dest, 20293);
        // The 4 in this header matches the single writeInt that follows.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.errorCode);
        ParcelWriter.finishObject(dest, start);
    }
}
