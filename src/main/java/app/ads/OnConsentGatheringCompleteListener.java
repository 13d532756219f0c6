package app.ads;

/** Called when a consent update has finished, with or without a consent form. */
public interface OnConsentGatheringCompleteListener {
    void onConsentGatheringComplete();
}
