package listeners;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** The consent update failed: ads go on without an updated consent state. Shared by the MusicFX and AudioEnhancer screens. */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public static final ConsentFailureListener instance = new ConsentFailureListener();

    private ConsentFailureListener() {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("Consent", error.getErrorCode() + ": " + error.getMessage());
    }
}
