// Stand-in for the Google Mobile Ads SDK's internal copy of Volley's text request (not served): its
// listeners, queue, sequence number, markers and cache flag. Requests are ordered by sequence
// number in the queue's priority queues.
package nettools;

import java.util.ArrayList;
import java.util.List;

import callbacks.ErrorCallback;
import net.RequestManager;

public class TextRequest implements Comparable<TextRequest> {
    public interface Listener {
        void onResponse(String response);
    }

    public final Listener listener;
    public final ErrorCallback errorListener;
    public final List<String> markers = new ArrayList<>();
    public RequestManager requestQueue;
    public int sequence;
    public boolean shouldCache = true;

    public TextRequest(Listener listener, ErrorCallback errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void addMarker(String tag) {
        markers.add(tag);
    }

    @Override
    public int compareTo(TextRequest other) {
        return Integer.compare(sequence, other.sequence);
    }
}
