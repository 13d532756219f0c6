package app.ads;

/** Called when an app-open ad is gone (dismissed, failed, or there was none), so the caller goes on. */
public interface DismissCallback {
    void invoke();
}
