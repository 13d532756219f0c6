/*
 * Routes each incoming broadcast to one of several handlers, chosen by the integer kind fixed at
 * construction, and applies it to a single untyped target that the handler casts to the type it
 * needs. Some kinds update state the target holds: switch listeners on an activity, a connectivity
 * flag, a user-present flag, or a network type code. Others forward the event to a callback or a
 * registry of other receivers. Kind 10 reduces the active network to a small integer code before
 * reporting it, and every unlisted kind is handled as the measurement runtime's app receiver.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import app.listeners.GamingSwitchListener
import app.listeners.NotificationPolicyToggleListener
import app.listeners.ToggleCheckListener
import app.network.ScreenStateHolder
import broadcast.ReceiverRegistry
import com.quanoro.application.activity.MainActivity
import com.quanoro.application.activity.MainGamingActivity
import com.google.android.gms.internal.ads.BroadcastListener
import com.google.android.gms.internal.ads.DisplayInfoCallback
import com.google.android.gms.internal.ads.NetworkTypeObserver
import com.google.android.gms.internal.ads.CodedBroadcastListener
import com.google.android.gms.internal.measurement.FlagsLoader
import measurement.MeasurementFlags
import measurement.MeasurementRuntime
import app.network.NetworkMonitor
import app.network.NetworkType
import androidx.core.util.Consumer
import tasks.MeasurementTask

/**
 * A broadcast receiver that performs different actions based on the provided 'kind' parameter.
 * It dynamically handles various broadcast events and executes the appropriate logic.
 *
 * @property kind An integer representing the type of action to perform when a broadcast is received.
 */
class MultiReceiver(private val kind: Int, private val target: Any) : BroadcastReceiver() {

    /**
     * Same as the primary constructor with the arguments swapped, so either order builds an
     * identical receiver.
     */
    constructor(target: Any, kind: Int) : this(kind, target)

    /**
     * Kind 11 has no branch of its own, so a receiver built this way always lands in the else
     * branch that handles measurement intents.
     */
    constructor(runtime: MeasurementRuntime) : this(11, runtime)

    /**
     * Precondition: the target must be of the type the chosen kind casts it to, or the cast throws
     * a ClassCastException here. Kinds 3, 4, 7 and 10 also assume a non-null intent, while kinds
     * 0, 8 and 9 ignore the intent entirely.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 -> {
                (target as Runnable).run()
            }

            1 -> {
                // A null intent is dropped without calling the consumer.
                if (intent != null)
                    (target as Consumer<Intent>).accept(intent)
            }

            //Headset broadcast receiver
            3 -> {
                // A missing "state" extra reads as -1, so only a plug-in (state 1) rewires the
                // switches; unplug (0) or an absent extra leaves the current listeners in place.
                if (intent!!.action == AudioManager.ACTION_HEADSET_PLUG) {
                    val state = intent.getIntExtra("state", -1)
                    if (state == 1) {
                        (target as MainActivity).binding.settings.volumeSwitch.setOnCheckedChangeListener(
                            ToggleCheckListener(
                                target,
                                9
                            )
                        )
                        // The cast above already smart-casts target to MainActivity, so no second
                        // cast is needed.
                        target.binding.settings.dndSwitch.setOnCheckedChangeListener(
                            NotificationPolicyToggleListener(
                                target,
                                context,
                                0
                            )
                        )
                    }
                }
            }

            //Headset receiver
            4 -> {
                // Mirrors kind 3 for the gaming activity, using the footer switches and different
                // mode arguments: 8 and 1 here, against 9 and 0 there.
                if (intent!!.action == AudioManager.ACTION_HEADSET_PLUG) {
                    val state = intent.getIntExtra("state", -1)
                    if (state == 1) {
                        (target as MainGamingActivity).binding.run {
                            footer.volumeSwitch.setOnCheckedChangeListener(
                                GamingSwitchListener(
                                    target,
                                    8
                                )
                            )
                            footer.dndSwitch.setOnCheckedChangeListener(
                                NotificationPolicyToggleListener(
                                    target,
                                    context,
                                    1
                                )
                            )
                        }
                    }
                }
            }

            //Internet availability
            5 -> {
                // Only a null active network counts as offline; isConnected is not checked, and
                // any non-Wi-Fi type, Ethernet included, is reported as Cellular.
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo

                if (networkInfo != null) {
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        (target as NetworkMonitor).connectivity().update(true, NetworkType.Wifi)
                    } else {
                        (target as NetworkMonitor).connectivity().update(true, NetworkType.Cellular)
                    }
                } else {
                    (target as NetworkMonitor).connectivity().update(false, null)
                }
            }

            //Broadcast receiver
            6 -> {
                val registry = target as ReceiverRegistry
                // The lock is held for both the scan and the dispatch, so every matched receiver
                // runs inside it.
                synchronized(registry) {
                    val matches = ArrayList<BroadcastReceiver?>()

                    // find all matching receivers first
                    for ((key, value) in registry.receivers.entries) {
                        // Intent is dereferenced only inside the loop, so with an empty registry a
                        // null intent never reaches this point.
                        if (value.hasAction(intent!!.action)) {
                            matches.add(key)
                        }
                    }

                    // dispatch to matching receivers only
                    matches.indices.forEach {
                        matches[it]!!.onReceive(
                            context,
                            intent
                        )
                    }
                }
            }

            //Screen state receiver
            7 -> {
                // Actions other than these two leave userPresent unchanged.
                if (intent!!.action == Intent.ACTION_USER_PRESENT) {
                    (target as ScreenStateHolder).userPresent = true
                } else if (intent.action == Intent.ACTION_SCREEN_OFF) {
                    (target as ScreenStateHolder).userPresent = false
                }
            }

            8 -> {
                (target as BroadcastListener).onBroadcast()
            }

            // The code passed is always 3, whatever the intent carries.
            9 -> {
                (target as CodedBroadcastListener).onBroadcast(3)
            }

            // Produces a code from 0 to 9 and hands it to NetworkTypeObserver. Example: Wi-Fi
            // gives 2, and a mobile network on LTE gives 5, which may then take the SDK 31 path
            // below.
            10 -> {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                // Classify the active network
                val networkType = run networkType@{
                    // Without a connectivity service the code is 0, the same value as a
                    // SecurityException from the query.
                    if (connectivityManager == null) {
                        return@networkType 0
                    }
                    val networkInfo: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@networkType 0
                    }
                    // Code 1 stands for no active network or one that is not connected.
                    if (networkInfo == null || !networkInfo.isConnected) {
                        return@networkType 1
                    }
                    // Non-mobile types map directly; Bluetooth, dummy and any unlisted type all
                    // give 8.
                    when (networkInfo.type) {
                        ConnectivityManager.TYPE_WIFI -> return@networkType 2
                        ConnectivityManager.TYPE_WIMAX -> return@networkType 5
                        ConnectivityManager.TYPE_ETHERNET -> return@networkType 7
                        ConnectivityManager.TYPE_BLUETOOTH -> return@networkType 8
                        ConnectivityManager.TYPE_DUMMY -> return@networkType 8
                        // Mobile subtypes split into GPRS and EDGE as 3, the listed CDMA, EVDO,
                        // HSPA and UMTS family as 4, LTE as 5, IWLAN as 2 (same as Wi-Fi), NR as 9
                        // or 0, and any other subtype as 6.
                        ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> when (networkInfo.subtype) {
                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> return@networkType 3
                            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_TD_SCDMA, TelephonyManager.NETWORK_TYPE_UMTS -> return@networkType 4
                            TelephonyManager.NETWORK_TYPE_LTE -> return@networkType 5
                            TelephonyManager.NETWORK_TYPE_IWLAN -> return@networkType 2

                            TelephonyManager.NETWORK_TYPE_NR -> {
                                val sdkInt = android.os.Build.VERSION.SDK_INT
                                // NR yields 9 only when SDK_INT is at least 29, and 0 otherwise.
                                if (sdkInt >= android.os.Build.VERSION_CODES.Q) return@networkType 9
                                return@networkType 0
                            }

                            else -> return@networkType 6
                        }

                        else -> return@networkType 8
                    }
                }
                // Only a value of 5 with SDK_INT at least 31 enters this block. Every path in it
                // returns, so the final updateNetworkType call is not reached from here, and each failure
                // reports 5.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && networkType == 5) {
                    // If looking up the telephony service throws, 5 is reported at once and
                    // nothing else runs.
                    val telephonyManager = try {
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    } catch (ignored: RuntimeException) {
                        NetworkTypeObserver.updateNetworkType(5, target as NetworkTypeObserver)
                        return
                    }
                    telephonyManager!!
                    try {
                        // A RuntimeException from registering or unregistering skips the return
                        // below and falls through to report 5.
                        val callback = DisplayInfoCallback(target as NetworkTypeObserver)
                        telephonyManager.registerTelephonyCallback(
                            context.mainExecutor,
                            callback
                        )
                        // The callback is unregistered right after registration; on this path
                        // NetworkTypeObserver.updateNetworkType is not called here.
                        telephonyManager.unregisterTelephonyCallback(callback)
                        return
                    } catch (ignored: RuntimeException) {
                    }
                    // Reached only when registerTelephonyCallback or unregisterTelephonyCallback
                    // threw.
                    NetworkTypeObserver.updateNetworkType(5, target as NetworkTypeObserver)
                    return
                }
                // Every other code, including 5 when SDK_INT is below 31, is reported unchanged.
                NetworkTypeObserver.updateNetworkType(networkType, target as NetworkTypeObserver)
            }
            else -> {
                // Kind 2, kind 11 and any other unlisted kind come here, and each treats the
                // target as a MeasurementRuntime.
                when (intent) {
                    null -> {
                        val logger = (target as MeasurementRuntime).logger
                        // ensureInitialized is called on the logger or worker before each use, on
                        // every path of this branch.
                        MeasurementRuntime.ensureInitialized(logger)
                        logger.warning.log("App receiver called with null intent")
                    }

                    else -> {
                        val action = intent.action
                        if (action == null) {
                            val logger = (target as MeasurementRuntime).logger
                            MeasurementRuntime.ensureInitialized(logger)
                            // A non-null intent with no action is logged as a warning and
                            // otherwise ignored.
                            logger.warning.log("App receiver called with null action")
                            return
                        } else if (
                            action == "com.google.android.gms.measurement.TRIGGERS_AVAILABLE"
                        ) {
                            val runtime = target as MeasurementRuntime
                            // Flags are loaded before the trigger flag is read, so the check below
                            // sees loaded values.
                            FlagsLoader.load()
                            // The task is posted only when the triggers flag is enabled, checked
                            // with a null argument.
                            if (runtime.config.isEnabled(null, MeasurementFlags.TRIGGERS_FLAG)) {
                                val logger = runtime.logger
                                MeasurementRuntime.ensureInitialized(logger)
                                logger.info.log("App receiver notified triggers are available")
                                val worker = runtime.worker
                                MeasurementRuntime.ensureInitialized(worker)
                                // The worker runs the task, built with code 2 and the runtime,
                                // later rather than on the receiver's thread.
                                worker.post(MeasurementTask(2, runtime))
                                return
                            }
                            // With the flag off, the broadcast is dropped without a log entry.
                            return
                        } else {
                            val logger = (target as MeasurementRuntime).logger
                            MeasurementRuntime.ensureInitialized(logger)
                            // Any action other than the triggers action is logged as unknown and
                            // otherwise ignored.
                            logger.warning.log("App receiver called with unknown action")
                            return
                        }
                    }
                }
            }
        }
    }
}
