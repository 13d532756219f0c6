package app.ads;

/**
 * What the reward dialog hands on to its countdown: the screen that opened it
 * (app.listeners.ActivityRewardCallback, kind 0 the main screen, any other kind the gaming screen).
 */
public interface RewardCallback {
}
