package app.network

/** The kind of the active network, as MultiReceiver kind 5 reports it. */
enum class NetworkType {
    Wifi,
    Cellular
}
