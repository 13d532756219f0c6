// Stand-in for a Google Mobile Ads internal (play-services-ads, not served by any registry): the
// SDK's record of whether the user is at the unlocked screen, kept by app.receiver.MultiReceiver
// kind 7.
package app.network;

public class ScreenStateHolder {
    public volatile boolean userPresent;
}
