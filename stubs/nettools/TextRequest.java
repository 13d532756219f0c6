// Stand-in for the Google Mobile Ads SDK's internal copy of Volley's text request (not served): its
// queue, sequence number and cache flag; the listeners and markers are taken, not kept. Requests are
// ordered by sequence number in the queue's priority queues.
package nettools;

import callbacks.ErrorCallback;
import net.RequestManager;

public class TextRequest implements Comparable<TextRequest> {
    public interface Listener {
        void onResponse(String response);
    }

    public RequestManager requestQueue;
    public int sequence;
    public boolean shouldCache = true;

    public TextRequest(Listener listener, ErrorCallback errorListener) {
    }

    public void addMarker(String tag) {
    }

    @Override
    public int compareTo(TextRequest other) {
        return Integer.compare(sequence, other.sequence);
    }
}
