/*
 * Wraps the User Messaging Platform consent information for a context and exposes it to ad code
 * such as AppOpenAdLoader, which reads canRequestAds from the consentInformation field.
 * requestConsentUpdate refreshes the consent status, then shows the consent form if the platform
 * requires one, and the caller's listener is told when gathering ends. isPrivacyOptionsRequired
 * and showConsentFormIfRequired cover the privacy options form. Instances come from getInstance,
 * which delegates to the Companion object.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import checks.KotlinChecks;
import app.listeners.ConsentResultListener;
import app.util.AppUtils;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {
    public static final AppUtils Companion = new AppUtils(16, 0);
    public static volatile ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        ConsentInformation consentInformationOrThrow = UserMessagingPlatform.getConsentInformation(context);
        KotlinChecks.checkNotNullExpressionValue("getConsentInformation(...)", consentInformationOrThrow);
        this.consentInformation = consentInformationOrThrow;
    }

    /** The one ConsentManager of the process (created on first use). */
    public static ConsentManager getInstance(Context context) {
        // Delegates to Companion.getConsentManager; because the constructor is public, code that
        // constructs a ConsentManager directly gets a separate object.
        return Companion.getConsentManager(context);
    }

    // Shows the privacy options form; its outcome goes to the listener.
    public static void showConsentFormIfRequired(FragmentActivity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }

    public final void requestConsentUpdate(Activity activity, OnConsentGatheringCompleteListener consentUpdateListener) {
        KotlinChecks.checkNotNullParameter("activity", activity);
        // The parameters are built with no extra settings. The failure lambda ignores formError
        // and only reports completion, so the caller continues the same way after an error as
        // after a form.
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
        // On success the consent form shows if one is required; either way the listener hears the end.
        this.consentInformation.requestConsentInfoUpdate(activity, parameters,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        new ConsentResultListener(2, consentUpdateListener)),
                formError -> consentUpdateListener.onConsentGatheringComplete());
    }

    public final boolean isPrivacyOptionsRequired() {
        return this.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }
}
