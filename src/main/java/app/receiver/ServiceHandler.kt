package app.receiver

import android.app.Service
import android.os.Handler
import android.os.Looper

/**
 * The worker of SoundService and SoundServiceGaming, on their background HandlerThread. Each
 * start hands it the start id (arg1); the services keep only their foreground notification, so
 * there is no background work to do and the message ends here.
 */
class ServiceHandler(val service: Service, looper: Looper) : Handler(looper)
