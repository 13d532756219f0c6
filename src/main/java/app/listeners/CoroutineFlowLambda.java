/*
 * Acts as a two-argument function whose behavior is fixed by switchId. For ids 0 and 1, it takes a
 * Boolean and a NetworkType and posts an EffectStateTask, built from the boolean, the activity and
 * a mode of 0 or 1, to the receiving activity's UI thread. For any other id, it is a fold step
 * over a flow collector's context. There, first is a running count and second a context element.
 * The result is the updated count, or an exception when an emission comes from another coroutine.
 */
package app.listeners;

import app.network.NetworkType;

import com.quanoro.application.activity.MainActivity;
import com.quanoro.application.activity.MainGamingActivity;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class CoroutineFlowLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Read again inside cases 0 and 1 to pick the activity, so id 0 always reaches MainActivity
     * with mode 0 and id 1 always reaches MainGamingActivity with mode 1.
     */
    public final int switchId;
    public final Object receiver;

    /**
     * switchId fixes both the behaviour and the receiver type. 0 expects MainActivity, 1 expects
     * MainGamingActivity, and anything else expects a SafeCollector. A mismatched receiver fails with
     * ClassCastException when invoke runs.
     */
    public CoroutineFlowLambda(int switchId, Object receiver) {
        // Declares an arity of 2 to the Kotlin Lambda base, matching Function2.
        super(2);
        this.switchId = switchId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int id = this.switchId;
        switch (id) {
            case 0:
                boolean enabled = (Boolean) first;
                NetworkType networkType = (NetworkType) second;
                int target = this.switchId;
                switch (target) {
                    case 0: {
                        MainActivity activity = (MainActivity) this.receiver;
                        // runOnUiThread runs the task at once if the caller is already on the UI
                        // thread and otherwise posts it, so the invoking coroutine does not wait
                        // for the task.
                        activity.runOnUiThread(new EffectStateTask(enabled, activity, 0));
                        break;
                    }
                    default: {
                        MainGamingActivity activity = (MainGamingActivity) this.receiver;
                        activity.runOnUiThread(new EffectStateTask(enabled, activity, 1));
                        break;
                    }
                }
                return unit;
            case 1:
                boolean enabled2 = (Boolean) first;
                NetworkType networkType2 = (NetworkType) second;
                int target2 = this.switchId;
                switch (target2) {
                    case 0: {
                        MainActivity activity = (MainActivity) this.receiver;
                        activity.runOnUiThread(new EffectStateTask(enabled2, activity, 0));
                        break;
                    }
                    default: {
                        MainGamingActivity activity = (MainGamingActivity) this.receiver;
                        activity.runOnUiThread(new EffectStateTask(enabled2, activity, 1));
                        break;
                    }
                }
                return unit;
            default:
                // Counts matching context elements and rejects emissions from a job outside the collector's coroutine.
                int intValue = ((Number) first).intValue();
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) second;
                kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                // Looks up the element that the collector's own context holds under the same key,
                // or null if it holds none.
                kotlin.coroutines.CoroutineContext.Element previous = ((kotlinx.coroutines.flow.internal.SafeCollector) this.receiver).collectContext.get(key);
                if (key == Job.Key) {
                    Job job = (Job) previous;
                    Job newJob = (Job) element;
                    // Climbs from the emitting job through ScopeCoroutine jobs by their parent handle. It
                    // stops at the collector's job, at the first job that is not a ScopeCoroutine, or at
                    // null.
                    while (true) {
                        if (newJob == null) {
                            newJob = null;
                            break;
                        } else {
                            if (newJob == job || !(newJob instanceof kotlinx.coroutines.internal.ScopeCoroutine)) break;
                            kotlinx.coroutines.ChildHandle handle = ((JobSupport) newJob).getParentHandle$kotlinx_coroutines_core();
                            newJob = handle != null ? handle.getParent() : null;
                        }
                    }
                    // After the climb, newJob equals the collector's job only if the emitter runs
                    // in that job or in scope coroutines nested under it. Anything else throws.
                    if (newJob != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + newJob + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A matching null job adds nothing, while a matching real job counts as one
                    // element.
                    if (job != null) intValue++;
                } else {
                    // Any other element must be the very same instance. For example, a count of 2
                    // with an identical element becomes 3, but with a differing element it becomes
                    // Integer.MIN_VALUE.
                    intValue = element != previous ? Integer.MIN_VALUE : intValue + 1;
                }
                return Integer.valueOf(intValue);
        }
    }
}
