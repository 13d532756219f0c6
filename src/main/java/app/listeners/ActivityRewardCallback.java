/*
 * A RewardCallback that carries a ShakeBaseActivity and an int kind, both fixed at construction
 * and exposed as public final fields.
 */
package app.listeners;

import app.ads.RewardCallback;
import app.base.ShakeBaseActivity;

public final class ActivityRewardCallback implements RewardCallback {
    public final int kind;
    public final ShakeBaseActivity activity;

    public ActivityRewardCallback(ShakeBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
