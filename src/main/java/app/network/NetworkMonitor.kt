package app.network

/**
 * The network monitor of the main screens. It is the target of MultiReceiver kind 5, registered
 * for the connectivity broadcast, which reports every change through connectivity().update();
 * the screen's observer (CoroutineFlowLambda 0 or 1) then runs EffectStateTask on the UI thread.
 */
class NetworkMonitor(private val observer: (Boolean, NetworkType?) -> Any?) {

    /** The connectivity state this monitor publishes. */
    fun connectivity(): NetworkMonitor = this

    /** Hands one connectivity report (online or not, and over which network) to the observer. */
    fun update(connected: Boolean, type: NetworkType?) {
        observer(connected, type)
    }
}
