package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.listeners.ConsentResultListener;
import app.util.AppUtils;

import app.receiver.o0_2;

import e7.j_2;

import h5.e0_2;
import h5.n_2;
import h5.o_2;
import h5.x0_2;

import java.util.concurrent.Executor;

import m0.g1_2;

import m2.m_2;

/**
 * Wraps the consent information that is fetched once, when the object is constructed.
 */
public final class ConsentManager {
    public static final AppUtils Companion = new AppUtils(16, 0);
    /**
     * Volatile, so a value written by one thread is visible to other threads.
     */
    public static volatile ConsentManager instance;
    public final x0_2 consentInformation;

    public ConsentManager(Context context) {
        x0_2 consentInformationOrThrow = (x0_2) h5.c_2.a(context).h.f();
        j_2.m("getConsentInformation(...)", consentInformationOrThrow);
        this.consentInformation = consentInformationOrThrow;
    }

    // Shows the consent form when one is needed; otherwise reports the outcome to the listener.
    public static void showConsentFormIfRequired(FragmentActivity activity, ConsentResultListener listener) {
        o_2 formLoader = (o_2) h5.c_2.a(activity).e.f();
        formLoader.getClass();
        e0_2.a();
        x0_2 information = (x0_2) h5.c_2.a(activity).h.f();
        // Each branch posts a different n_2 code to the listener, so it can tell which case ended
        // the call.
        if (information == null) {
            e0_2.a.post(new n_2(listener, 0));
        } else {
            Object cached = information.c.c.get();
            z6.d_2 notRequired = z6.d_2.NOT_REQUIRED;
            // The form path runs when a value is cached or consent is not required; the
            // not-required check is tested first.
            if (cached != null || information.b() == notRequired) {
                if (information.b() == notRequired) {
                    e0_2.a.post(new n_2(listener, 2));
                } else {
                    h5.j_2 consentForm = (h5.j_2) formLoader.d.get();
                    // Without a loaded form the listener gets code 3 and nothing is shown.
                    if (consentForm == null) {
                        e0_2.a.post(new n_2(listener, 3));
                    } else {
                        consentForm.a(activity, listener);
                        // After the form is shown, the formLoader's executor runs a follow-up
                        // task.
                        androidx.activity.j_2 task = new androidx.activity.j_2(28, formLoader);
                        formLoader.b.execute(task);
                    }
                }
            } else {
                // The listener is notified before any retry starts, so it never waits on that
                // retry.
                e0_2.a.post(new n_2(listener, 1));
                if (information.c()) {
                    boolean retryInProgress;
                    // A retry starts only if an update was requested earlier and g shows none in
                    // progress; g is read and written under lock e.
                    synchronized (information.e) {
                        retryInProgress = information.g;
                    }
                    if (!retryInProgress) {
                        synchronized (information.e) {
                            information.g = true;
                        }
                        // The retry reuses the parameters stored by the last requestConsentUpdate.
                        z6.e_2 parameters = information.h;
                        o0_2 onUpdated = new o0_2(22, information);
                        p9.c_2 onFailed = new p9.c_2(24, information);
                        m_2 requester = information.b;
                        ((Executor) requester.w).execute(new g1_2(requester, activity, parameters, onUpdated, onFailed, 3, 0));
                        // Returning skips the warning, which is logged only when no retry starts.
                        return;
                    }
                }
                // Both values are read again only for the log message.
                boolean updateCalled = information.c();
                boolean retryInProgress;
                synchronized (information.e) {
                    retryInProgress = information.g;
                }
                Log.w("UserMessagingPlatform",
                        "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled
                        + ", retryRequestIsInProgress=" + retryInProgress);
            }
        }
    }

    public final void requestConsentUpdate(Activity activity, ConsentUpdateListener consentUpdateListener) {
        j_2.n("activity", activity);
        z6.e_2 parameters = new z6.e_2();
        // Parameters are rebuilt with defaults on every request.
        parameters.a = false;
        parameters.b = null;
        parameters.c = null;
        x0_2 information = this.consentInformation;
        androidx.fragment.app.f_2 onUpdated = new androidx.fragment.app.f_2(activity, 2, consentUpdateListener);
        p0.b_2 onFailed = new p0.b_2(4, consentUpdateListener);
        synchronized (information.d) {
            // f is set under lock d, and the parameters are kept in h so that later retries reuse
            // them.
            information.f = true;
        }
        information.h = parameters;
        m_2 requester = information.b;
        ((Executor) requester.w).execute(new g1_2(requester, activity, parameters, onUpdated, onFailed, 3, 0));
    }

    public final boolean isPrivacyOptionsRequired() {
        // Only REQUIRED returns true; NOT_REQUIRED and any other state return false.
        return this.consentInformation.b() == z6.d_2.REQUIRED;
    }
}
