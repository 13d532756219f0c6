// Stand-in for the Google Mobile Ads SDK's internal error listener of a Volley request (not served):
// one listener class for several cases, picked by its kind; app.util.AppUtils only creates one.
package callbacks;

public final class ErrorCallback {
    public ErrorCallback(int kind) {
    }
}
