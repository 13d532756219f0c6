// Stand-in for the Google Mobile Ads SDK's internal holder of its Volley request queue (not served):
// one queue for the process, with its disk cache in the app's cache directory under "volley".
package requests;

import android.content.Context;

import java.io.File;

import net.RequestManager;
import nettools.DiskCache;

public final class RequestQueues {
    private static RequestManager queue;

    public static synchronized RequestManager obtain(Context context) {
        if (queue == null) {
            File root = new File(context.getCacheDir(), "volley");
            queue = new RequestManager(new DiskCache(() -> root));
        }
        return queue;
    }
}
