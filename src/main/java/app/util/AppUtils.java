/*
 * Gathers several library callbacks in one class whose kind field, set at construction, chooses
 * how selectModule compares module versions and what get returns. It also offers static helpers
 * for a squared 3D distance and a one-segment Path, an update prompt gated by a version code,
 * logging of profile-installer results, a list-preference summary, a cache wipe that then enqueues
 * a request on the same queue, and a lazily created shared ConsentManager. Several interface
 * methods simply return their argument or do nothing. PerfLogger fills sharedInstance while
 * holding the AppUtils class lock.
 */
package app.util;

import android.content.Context;
import android.graphics.Path;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.profileinstaller.ProfileInstaller;

import app.ads.ConsentManager;

import adsutil.Handlers;
import adsutil.ObjectSupplier;

import callbacks.ErrorCallback;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import com.google.android.gms.internal.ads.CallbackValue;
import com.google.android.gms.internal.ads.ValueCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import net.NetLog;
import net.RequestManager;

import nettools.DiskCache;
import nettools.TextRequest;

import org.quanoro.android.musicfx.R;

import provider.ValueProvider;

import requests.RequestQueues;

import transport.TransportValues;

import update.UpdateClickListener;

import values.ValueHolder;

public class AppUtils implements ProfileInstaller.DiagnosticsCallback, MenuPresenter.Callback, DynamiteModule.VersionPolicy, ValueCallback, Preference.SummaryProvider<Preference>, ObjectSupplier, ValueProvider {

    /**
     * Created lazily, with kind 0, by PerfLogger's constructor while it holds the AppUtils class
     * lock.
     */
    public static AppUtils sharedInstance;
    public static AppUtils alternateInstance;

    /**
     * Selects the branch taken in selectModule (23, 24 or any other value) and in get (18 or any
     * other value); only the constructors set it here.
     */
    public int kind;

    public AppUtils(int kind) {
        this.kind = kind;
    }

    public AppUtils() {
    }

    /**
     * Keeps kind when it is 4, 8, 9, 11, 13 or 16 and replaces any other value with 1, while extra
     * is ignored. For example, new AppUtils(5, 0) ends with kind 1, and new AppUtils(9, 0) keeps
     * kind 9.
     */
    public AppUtils(int kind, int extra) {
        this.kind = kind;
        if (kind != 4) {
            if (kind != 11) {
                if (kind != 13) {
                    if (kind != 16) {
                        if (kind != 8) {
                            if (kind != 9) {
                                init(1, null);
                                return;
                            } else {
                                init(9, null);
                                return;
                            }
                        } else {
                            init(8, null);
                            return;
                        }
                    } else {
                        init(16, null);
                        return;
                    }
                } else {
                    init(13, null);
                    return;
                }
            } else {
                init(11, null);
                return;
            }
        } else {
            init(4, null);
            return;
        }
    }

    /**
     * obj is ignored; only kind is stored.
     */
    private void init(int kind, Object obj) {
        this.kind = kind;
    }

    public AppUtils(int kind, Object obj) {
        init(kind, obj);
    }

    /**
     * Reads only indices 0 to 2, so both arrays need at least three elements and any later ones
     * are ignored. No square root is taken: for (0,0,0) and (1,2,2) the result is 1 + 4 + 4 = 9,
     * the square of distance 3, which still orders distances correctly.
     */
    public static double squaredDistance(double[] position1, double[] position2) {
        return (position1[2] - position2[2]) * (position1[2] - position2[2]) + ((position1[1] - position2[1]) * (position1[1] - position2[1]) + (position1[0] - position2[0]) * (position1[0] - position2[0]));
    }

    /**
     * Each call builds a new Path holding one straight segment from (x1, y1) to (x2, y2).
     */
    public static Path linePath(float x1, float y1, float x2, float y2) {
        Path p = new Path();
        p.moveTo(x1, y1);
        p.lineTo(x2, y2);
        return p;
    }

    // Prompts for an update when the given version code is above 330000049.
    public static void showUpdateDialog(Context context, String versionCode) {
        // Integer.parseInt throws NumberFormatException for a non-numeric or out-of-range string,
        // so callers must pass digits only. At or below the threshold nothing is shown.
        if (Integer.parseInt(versionCode) > 330000049) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(R.string.app_update_dialog_title);
            builder.setMessage(R.string.app_update_dialog_msg);
            // Not cancelable, so back presses and outside touches do not dismiss it, and the user
            // leaves through one of the two buttons. Their listeners are told apart by the 0 and 1
            // argument.
            builder.setCancelable(false);
            builder.setNegativeButton(R.string.app_update_dialog_cancel, new UpdateClickListener(context, 0));
            builder.setPositiveButton(R.string.app_update_dialog_ok, new UpdateClickListener(context, 1));
            builder.show();
        }
    }

    /**
     * For any kind other than 23 or 24, the local version is read first. The remote version is
     * then queried with false if a local one exists and with true if not. Both zero gives
     * selection 0. Otherwise the result is 1 when remote is at least local (taken as 0 when
     * absent), else -1. For example, local 3 and remote 5 give 1, local 5 and remote 3 give -1,
     * and local 4 and remote 4 give 1.
     */
    @Override
    public SelectionResult selectModule(Context context, String moduleId, IVersions provider) throws DynamiteModule.LoadingException {
        switch (this.kind) {
            default:
                SelectionResult comparison = new SelectionResult();
                int floor = 0;
                comparison.localVersion = provider.zza(context, moduleId);
                if (comparison.localVersion != 0) {
                    comparison.remoteVersion = provider.zzb(context, moduleId, false);
                } else {
                    int remote = provider.zzb(context, moduleId, true);
                    comparison.remoteVersion = remote;
                }
                if (comparison.localVersion != 0 || comparison.remoteVersion != 0) {
                    if (comparison.localVersion != 0) {
                        floor = comparison.localVersion;
                    }
                    if (comparison.remoteVersion >= floor) {
                        comparison.selection = 1;
                    } else {
                        comparison.selection = -1;
                    }
                } else {
                    comparison.selection = 0;
                }
                return comparison;
            // Queries the remote version first, with true. Any nonzero remote gives 1 without
            // reading the local version. Otherwise a nonzero local gives -1, and selection is not
            // assigned when both are zero.
            case 23:
                SelectionResult remoteFirst = new SelectionResult();
                int remoteVersion = provider.zzb(context, moduleId, true);
                remoteFirst.remoteVersion = remoteVersion;
                if (remoteVersion != 0) {
                    remoteFirst.selection = 1;
                } else if ((remoteFirst.localVersion = provider.zza(context, moduleId)) != 0) {
                    remoteFirst.selection = -1;
                }
                return remoteFirst;
            // Reads both versions up front, and both zero gives 0. Otherwise ties go to -1, unlike
            // the default case: local 5 and remote 5 give -1, local 0 and remote 7 give 1, and
            // local 3 and remote 0 give -1.
            case 24:
                SelectionResult localFirst = new SelectionResult();
                localFirst.localVersion = provider.zza(context, moduleId);
                int remoteVersionFound = provider.zzb(context, moduleId, true);
                localFirst.remoteVersion = remoteVersionFound;
                int localFloor = 0;
                if (localFirst.localVersion != 0) {
                    localFloor = localFirst.localVersion;
                } else if (remoteVersionFound == 0) {
                    localFirst.selection = 0;
                    return localFirst;
                }
                if (localFloor >= remoteVersionFound) {
                    localFirst.selection = -1;
                } else {
                    localFirst.selection = 1;
                }
                return localFirst;
        }
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public void reset() {
    }

    /**
     * Codes 6, 7 and 8 go to the error log with ex cast to Throwable, so for those codes ex must
     * be a Throwable or null. Other codes are debug-logged, and a code without a case, such as 9,
     * logs the empty message.
     */
    @Override
    public void onResultReceived(int code, Object ex) {
        String message = "";
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) ex);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    /**
     * This and the following wrap methods hand back their argument unchanged, and the setters
     * below ignore their flag.
     */
    public InputFilter[] filterInputs(InputFilter[] inputFilters) {
        return inputFilters;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public TransformationMethod wrapTransformation(TransformationMethod method) {
        return method;
    }

    public boolean isSupported() {
        return false;
    }

    public void setDeferred(boolean deferred) {
    }

    public void setTracing(boolean tracing) {
    }

    public void setVerbose(boolean verbose) {
    }

    public void setQuiet(boolean quiet) {
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    /**
     * Returning false reports the submenu event as not handled here.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closingAll) {
    }

    /**
     * The preference must be a ListPreference, or the cast throws ClassCastException. A null or
     * empty entry, as when no value is chosen, shows the not_set string; otherwise the selected
     * entry's label becomes the summary.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        if (TextUtils.isEmpty(listPreference.getEntry())) {
            return listPreference.getContext().getString(R.string.not_set);
        }
        return listPreference.getEntry();
    }

    /**
     * Kind 18 returns the one shared TransportValues object. Every other kind builds a new
     * ValueHolder(0) on each call, so callers never share those holders.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            default:
                return new ValueHolder(0);
            case 18:
                return TransportValues.shared;
        }
    }

    /**
     * Throws NullPointerException if Handlers.main is unset, rather than handing out null.
     */
    @Override
    public Object supply() {
        Handler handler = Handlers.main;
        java.util.Objects.requireNonNull(handler);
        return handler;
    }

    /**
     * Wipes the shared disk cache, then submits a new text request through the same queue and
     * routes it by shouldCache.
     */
    public void clearCache(Context context) {
        RequestManager queue = RequestQueues.obtain(context);
        DiskCache cache = (DiskCache) queue.cache;
        // Holding the cache's monitor makes the file deletion and the reset of entries and
        // totalSize one step, so code that locks the same cache never sees an index listing
        // removed files.
        synchronized (cache) {
            File rootDirectory = cache.rootSupplier.getRootDirectory();
            // listFiles returns null when the directory is missing or unreadable, and then only
            // the in-memory state is reset. Only top-level entries are deleted, and File.delete
            // removes a subdirectory only if it is already empty.
            File[] files = rootDirectory.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            cache.entries.clear();
            cache.totalSize = 0L;
            NetLog.debug("Cache cleared.");
        }
        // The success callback ignores the response, and failures go to ErrorCallback(4).
        TextRequest request = new TextRequest(response -> { }, new ErrorCallback(4));
        request.requestQueue = queue;
        // The request joins currentRequests under that set's lock before it gets its sequence
        // number. incrementAndGet gives each enqueued request a distinct, rising value.
        synchronized ((Set) queue.currentRequests) {
            ((Set) queue.currentRequests).add(request);
        }
        request.sequence = ((AtomicInteger) queue.sequenceGenerator).incrementAndGet();
        request.addMarker("add-to-queue");
        queue.onRequestQueued();
        // Requests that must not use the cache go straight to the network queue; the rest go to
        // the cache queue.
        if (!request.shouldCache) {
            ((PriorityBlockingQueue) queue.networkQueue).add(request);
        } else {
            ((PriorityBlockingQueue) queue.cacheQueue).add(request);
        }
    }

    /**
     * Creates the shared ConsentManager at most once, re-checking under the one class-wide lock. The
     * first caller's context is the one used.
     */
    public ConsentManager getConsentManager(Context context) {
        // Once the instance is stored, later calls return it from this unlocked read and skip the
        // lock.
        ConsentManager instance = ConsentManager.instance;
        if (instance == null) {
            synchronized (ConsentManager.class) {
                instance = ConsentManager.instance;
                if (instance == null) {
                    ConsentManager created = new ConsentManager(context);
                    ConsentManager.instance = created;
                    instance = created;
                }
            }
        }
        return instance;
    }

    @Override
    public void onValue(Object value) {
        CallbackValue callbackValue = (CallbackValue) value;
    }

}
