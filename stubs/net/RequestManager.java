// Stand-in for the Google Mobile Ads SDK's internal copy of Volley's request queue (not served): its
// disk cache, the set of current requests, the sequence counter and the cache and network queues,
// as app.util.AppUtils.clearCache fills them. No dispatcher thread takes requests off the queues
// (nothing in the app starts one).
package net;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import nettools.DiskCache;

public class RequestManager {
    public final DiskCache cache;
    public final Set<Object> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final PriorityBlockingQueue<Object> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Object> networkQueue = new PriorityBlockingQueue<>();

    public RequestManager(DiskCache cache) {
        this.cache = cache;
    }

    // Tells the queue's event listeners that a request was queued; none are registered here.
    public void onRequestQueued() {
    }
}
