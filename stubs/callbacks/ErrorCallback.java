// Stand-in for the Google Mobile Ads SDK's internal error listener of a Volley request (not served):
// an R8-merged listener class whose kind picks its case; app.util.AppUtils only creates one.
package callbacks;

public final class ErrorCallback {
    public ErrorCallback(int kind) {
    }
}
