// Stand-in for a Google Mobile Ads internal (play-services-ads, not served by any registry): the
// SDK's shared receiver registry. One system receiver (app.receiver.MultiReceiver kind 6) hands
// each broadcast to the registered receivers whose filter has its action.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReceiverRegistry {
    public final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();
}
