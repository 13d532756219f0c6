package navigation;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.quanoro.android.musicfx.R;

/**
 * Holds the switch bar of the main and the gaming screen: power, headset mode and (main screen
 * only) equalizer. Every field is final and set only in the constructor.
 */
public final class NavigationBinding {
    public final SwitchMaterial powerSwitch;
    public final SwitchMaterial headsetModeSwitch;
    /** Null on the gaming screen, which has no equalizer. */
    public final SwitchMaterial equalizerSwitch;

    public NavigationBinding(SwitchMaterial powerSwitch, SwitchMaterial headsetModeSwitch,
            SwitchMaterial equalizerSwitch) {
        this.powerSwitch = powerSwitch;
        this.headsetModeSwitch = headsetModeSwitch;
        this.equalizerSwitch = equalizerSwitch;
    }

    /** Binds the switches found under root (R.id.power_switch, headset_mode_switch, equalizer_switch). */
    public static NavigationBinding bind(View root) {
        return new NavigationBinding(root.findViewById(R.id.power_switch),
                root.findViewById(R.id.headset_mode_switch), root.findViewById(R.id.equalizer_switch));
    }
}
