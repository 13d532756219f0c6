/*
 * Immutable ad-request value that AdLoaderProxy.loadAd sends and that AdLoaderStub reads back
 * through CREATOR. The constructor keeps each of its twenty-five arguments, putting an empty
 * Bundle or list in place of a null extras, customExtras or testDeviceIds. equals and hashCode
 * work from the stored values, and writeToParcel writes them out as numbered fields. The
 * constructor's parameter order matches the field ids: the nth argument is written as field n, so
 * the 19th, targetingInfo, goes out as field 19.
 */
package ads.binder;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import bundles.BundleChecks;
import checks.ObjectChecks;
import parcel.BaseParcelable;
import writer.ParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdRequestParcel extends BaseParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new androidx.activity.result.a_2(24);

    public final int contentFlags;
    /**
     * Raw List, written with writeStringList as field 5. neighborList and testDeviceIds are sent
     * the same way.
     */
    public final List keywordList;
    public final boolean emptyFlag;
    public final String adUnitName;
    public final Location location;
    public final int versionOption;
    public final List testDeviceIds;
    /**
     * Of the three Bundles, only this one keeps a null argument as null.
     */
    public final Bundle pluginExtras;
    public final String requestId;
    public final String orientation;
    public final List neighborList;
    public final TargetingInfo targetingInfo;
    public final boolean overrideFlag;
    public final boolean testMode;
    public final int mediationTag;
    public final int maxAdSize;
    public final Bundle customExtras;
    public final Bundle extras;
    public final int requestFlags;
    public final int versionCode;
    public final String contentUrl;
    public final String adString;
    public final long timestampMillis;
    public final String locationProvider;
    public final PublisherParams publisherParams;
    /**
     * Each reference is stored as passed, so later changes to a caller's List or Bundle show
     * through these final fields. For example, a null testDeviceIds becomes a new empty ArrayList,
     * so that field is never null, while keywordList and neighborList can be.
     */
    public AdRequestParcel(int versionCode, long timestampMillis, Bundle extras, int contentFlags, List keywordList, boolean testMode, int maxAdSize, boolean overrideFlag, String requestId, PublisherParams publisherParams, Location location, String locationProvider, Bundle customExtras, Bundle pluginExtras, List neighborList, String adString, String contentUrl, boolean emptyFlag, TargetingInfo targetingInfo, int versionOption, String orientation, List testDeviceIds, int mediationTag, String adUnitName, int requestFlags) {
        this.versionCode = versionCode;
        this.timestampMillis = timestampMillis;
        // After these null checks, extras and customExtras are never null, so writeToParcel always
        // has a Bundle to write for fields 3 and 13.
        this.extras = extras == null ? new Bundle() : extras;
        this.contentFlags = contentFlags;
        this.keywordList = keywordList;
        this.testMode = testMode;
        this.maxAdSize = maxAdSize;
        this.overrideFlag = overrideFlag;
        this.requestId = requestId;
        this.publisherParams = publisherParams;
        this.location = location;
        this.locationProvider = locationProvider;
        this.customExtras = customExtras == null ? new Bundle() : customExtras;
        this.pluginExtras = pluginExtras;
        this.neighborList = neighborList;
        this.adString = adString;
        this.contentUrl = contentUrl;
        this.emptyFlag = emptyFlag;
        this.targetingInfo = targetingInfo;
        this.versionOption = versionOption;
        this.orientation = orientation;
        this.testDeviceIds = testDeviceIds == null ? new ArrayList<>() : testDeviceIds;
        this.mediationTag = mediationTag;
        this.adUnitName = adUnitName;
        this.requestFlags = requestFlags;
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof test makes null and every other type unequal. timestampMillis takes part
        // in the comparison, so two otherwise identical requests built at different times are
        // unequal.
        if(!(obj instanceof AdRequestParcel)) return false;
        AdRequestParcel that = (AdRequestParcel) obj;
        return this.versionCode == that.versionCode && this.timestampMillis == that.timestampMillis && BundleChecks.bundlesEqual(this.extras, that.extras) && this.contentFlags == that.contentFlags && ObjectChecks.areEqual(this.keywordList, that.keywordList) && this.testMode == that.testMode && this.maxAdSize == that.maxAdSize && this.overrideFlag == that.overrideFlag && ObjectChecks.areEqual(this.requestId, that.requestId) && ObjectChecks.areEqual(this.publisherParams, that.publisherParams) && ObjectChecks.areEqual(this.location, that.location) && ObjectChecks.areEqual(this.locationProvider, that.locationProvider) && BundleChecks.bundlesEqual(this.customExtras, that.customExtras) && BundleChecks.bundlesEqual(this.pluginExtras, that.pluginExtras) && ObjectChecks.areEqual(this.neighborList, that.neighborList) && ObjectChecks.areEqual(this.adString, that.adString) && ObjectChecks.areEqual(this.contentUrl, that.contentUrl) && this.emptyFlag == that.emptyFlag && this.versionOption == that.versionOption && ObjectChecks.areEqual(this.orientation, that.orientation) && ObjectChecks.areEqual(this.testDeviceIds, that.testDeviceIds) && this.mediationTag == that.mediationTag && ObjectChecks.areEqual(this.adUnitName, that.adUnitName) && this.requestFlags == that.requestFlags;
    }

    /**
     * This leaves out targetingInfo, just as equals does. Add a field to both or to neither, so
     * that equal objects keep equal hashes. The three Bundles are left out too: equals compares
     * them by content, but a Bundle's own hash goes by identity.
     */
    @Override
    public final int hashCode() {
        // Arrays.hashCode boxes the primitives and combines the twenty-one entries in order.
        // Reordering this array changes every hash, although equality is not affected.
        return Arrays.hashCode(new Object[]{this.versionCode, this.timestampMillis, this.contentFlags, this.keywordList, this.testMode, this.maxAdSize, this.overrideFlag, this.requestId, this.publisherParams, this.location, this.locationProvider, this.neighborList, this.adString, this.contentUrl, this.emptyFlag, this.versionOption, this.orientation, this.testDeviceIds, this.mediationTag, this.adUnitName, this.requestFlags});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field write has to lie between beginObject and finishObject. finishObject takes
        // back the start value that beginObject returned.
        int start = ParcelWriter.beginObject(dest, 20293);
        // Each fixed-size field gets a header with its id and a size: 4 beside each writeInt, 8
        // beside the single writeLong at field 2. The value follows directly after the header.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        ParcelWriter.writeHeader(dest, 2, 8);
        dest.writeLong(this.timestampMillis);
        ParcelWriter.writeBundle(dest, 3, this.extras);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.contentFlags);
        ParcelWriter.writeStringList(dest, 5, this.keywordList);
        ParcelWriter.writeHeader(dest, 6, 4);
        // Booleans go out as the int 1 or 0, as they also do at fields 8 and 18.
        dest.writeInt(this.testMode ? 1 : 0);
        ParcelWriter.writeHeader(dest, 7, 4);
        dest.writeInt(this.maxAdSize);
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(this.overrideFlag ? 1 : 0);
        // Strings, string lists, Bundles and parcelables use writer calls that take the field id
        // themselves, with no separate header.
        ParcelWriter.writeString(dest, 9, this.requestId);
        // The flags argument is passed on to the nested parcelables at fields 10, 11 and 19.
        ParcelWriter.writeParcelable(dest, 10, this.publisherParams, flags);
        ParcelWriter.writeParcelable(dest, 11, this.location, flags);
        ParcelWriter.writeString(dest, 12, this.locationProvider);
        ParcelWriter.writeBundle(dest, 13, this.customExtras);
        ParcelWriter.writeBundle(dest, 14, this.pluginExtras);
        ParcelWriter.writeStringList(dest, 15, this.neighborList);
        ParcelWriter.writeString(dest, 16, this.adString);
        ParcelWriter.writeString(dest, 17, this.contentUrl);
        ParcelWriter.writeHeader(dest, 18, 4);
        dest.writeInt(this.emptyFlag ? 1 : 0);
        // targetingInfo is written as field 19 even though equality leaves it out, so two requests
        // that are equal can still differ here.
        ParcelWriter.writeParcelable(dest, 19, this.targetingInfo, flags);
        ParcelWriter.writeHeader(dest, 20, 4);
        dest.writeInt(this.versionOption);
        ParcelWriter.writeString(dest, 21, this.orientation);
        ParcelWriter.writeStringList(dest, 22, this.testDeviceIds);
        ParcelWriter.writeHeader(dest, 23, 4);
        dest.writeInt(this.mediationTag);
        ParcelWriter.writeString(dest, 24, this.adUnitName);
        ParcelWriter.writeHeader(dest, 25, 4);
        // Field 25 is the last one. A new field would take id 26 and has to be written before
        // finishObject.
        dest.writeInt(this.requestFlags);
        ParcelWriter.finishObject(dest, start);
    }
}
