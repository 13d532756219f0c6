package handlers

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.quanoro.audioenhancer.main.MainActivity

/** Consent information updated: the consent form, when one is required. */
class ConsentUpdateListener(val activity: MainActivity) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { }
    }
}
