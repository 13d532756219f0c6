/*
 * Resolves every view of an inflated screen once, at construction, into final fields, so callers
 * reach each view without repeated lookups. The static bind wraps the private constructor:
 * top-level views are found from the root, and each part's container is passed to a nested class
 * that finds its own views with the same find helper. A required view that is absent makes
 * construction fail at once with a NullPointerException naming the resource, so no field is ever
 * left null.
 */
package databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import org.quanoro.android.musicfx.R;

/**
 * The views of the audio2 main screen (layout activity_main_audio2). Its three parts layout_mode,
 * layout_one and layout_two hold views of the same id (speaker, headset, gaming), so each part
 * looks its views up inside itself.
 */
public final class ActivityMainBinding {
    public final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final ExtendedFloatingActionButton fab;
    public final NestedScrollView scroll;
    public final View musicApps;
    public final View libraryInfoArea;
    public final View libraryInfo;
    public final View ytmusic;
    public final View spotify;
    public final View applemusic;
    public final View deezer;
    public final View tidal;
    public final LayoutMode layoutMode;
    public final LayoutOne layoutOne;
    public final LayoutTwo layoutTwo;

    private ActivityMainBinding(View root) {
        // The cast is unchecked until runtime: a root of any other view class fails here with
        // ClassCastException.
        rootView = (CoordinatorLayout) root;
        toolbar = find(root, R.id.toolbar);
        fab = find(root, R.id.fab);
        scroll = find(root, R.id.scroll);
        musicApps = find(root, R.id.music_apps);
        libraryInfoArea = find(root, R.id.library_info_area);
        libraryInfo = find(root, R.id.library_info);
        ytmusic = find(root, R.id.ytmusic);
        spotify = find(root, R.id.spotify);
        applemusic = find(root, R.id.applemusic);
        deezer = find(root, R.id.deezer);
        tidal = find(root, R.id.tidal);
        // Each part's container is found from the root first; the nested constructor then searches
        // only inside it, so a shared id such as speaker resolves to that part's own copy instead
        // of whichever match a search from the root would reach first.
        layoutMode = new LayoutMode(find(root, R.id.layout_mode));
        layoutOne = new LayoutOne(find(root, R.id.layout_one));
        layoutTwo = new LayoutTwo(find(root, R.id.layout_two));
    }

    /**
     * No inflation happens here: the caller passes a view already inflated from the layout, and
     * every lookup runs on it immediately.
     */
    public static ActivityMainBinding bind(View view) {
        return new ActivityMainBinding(view);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** The view with this id inside parent; a missing one fails with its resource name. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View parent, int id) {
        // findViewById checks the parent itself and then its descendants, so the search never
        // leaves the subtree passed in.
        View view = parent.findViewById(id);
        if (view == null) {
            // The message carries the full resource name, for example a missing R.id.fab reports
            // the package, the type id and the name fab, which is easier to trace than a raw
            // integer.
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        // Through erasure the cast to T is only checked at the caller's assignment, so a view of
        // the wrong class surfaces there as a ClassCastException, not inside this method.
        return (T) view;
    }

    /** The power, equalizer and headset-mode switches. */
    public static final class LayoutMode {
        public final View root;
        public final SwitchMaterial power;
        public final SwitchMaterial equalizer;
        public final SwitchMaterial headsetMode;

        /**
         * root is the layout_mode container; all three switches must be inside it.
         */
        LayoutMode(View root) {
            this.root = root;
            power = find(root, R.id.power);
            equalizer = find(root, R.id.equalizer);
            headsetMode = find(root, R.id.headset_mode);
        }
    }

    /** The overview: the selected mode and the buttons that open the editor, and the ad slot. */
    public static final class LayoutOne {
        public final View root;
        public final TextView checkedModeName;
        public final View speaker;
        public final View headset;
        public final View gaming;
        public final View adviewLayout;

        /**
         * speaker, headset and gaming are resolved within layout_one only, so they are distinct
         * objects from the views of the same ids held by LayoutTwo.
         */
        LayoutOne(View root) {
            this.root = root;
            checkedModeName = find(root, R.id.checked_mode_name);
            speaker = find(root, R.id.speaker);
            headset = find(root, R.id.headset);
            gaming = find(root, R.id.gaming);
            adviewLayout = find(root, R.id.adview_layout);
        }
    }

    /** The editor: profiles, equalizer bands and presets, effects, headset options, save and reset. */
    public static final class LayoutTwo {
        public final View root;
        public final View speaker;
        public final View headset;
        public final View gaming;
        public final View closeEditMode;
        public final Slider mySeekBar0;
        public final Slider mySeekBar1;
        public final Slider mySeekBar2;
        public final Slider mySeekBar3;
        public final Slider mySeekBar4;
        public final MaterialTextView centerFreq0;
        public final MaterialTextView centerFreq1;
        public final MaterialTextView centerFreq2;
        public final MaterialTextView centerFreq3;
        public final MaterialTextView centerFreq4;
        public final Spinner spinner;
        public final SwitchMaterial bass;
        public final SwitchMaterial treble;
        public final SwitchMaterial virtualization;
        public final SwitchMaterial volume;
        public final SwitchMaterial dnd;
        public final SwitchMaterial agc;
        public final SwitchMaterial aec;
        public final SwitchMaterial ns;
        public final Slider bassSeek;
        public final Slider trebleSeek;
        public final Slider virtualizationSeek;
        public final Slider volumeSeek;
        public final View equalizerBtn;
        public final View saveBtn;
        public final View resetBtn;
        public final View equalizerArea;
        public final View headsetSettingsArea;

        /**
         * This part holds the largest set of required views; any one of them missing from
         * layout_two aborts the whole bind, not just this part.
         */
        LayoutTwo(View root) {
            this.root = root;
            // These repeat LayoutOne's ids; searching within this part's root keeps the two sets
            // apart.
            speaker = find(root, R.id.speaker);
            headset = find(root, R.id.headset);
            gaming = find(root, R.id.gaming);
            closeEditMode = find(root, R.id.close_edit_mode);
            mySeekBar0 = find(root, R.id.my_seek_bar0);
            mySeekBar1 = find(root, R.id.my_seek_bar1);
            mySeekBar2 = find(root, R.id.my_seek_bar2);
            mySeekBar3 = find(root, R.id.my_seek_bar3);
            mySeekBar4 = find(root, R.id.my_seek_bar4);
            centerFreq0 = find(root, R.id.center_freq0);
            centerFreq1 = find(root, R.id.center_freq1);
            centerFreq2 = find(root, R.id.center_freq2);
            centerFreq3 = find(root, R.id.center_freq3);
            centerFreq4 = find(root, R.id.center_freq4);
            // Typed as the plain Spinner, so any Spinner subclass in the layout also passes the
            // cast.
            spinner = find(root, R.id.spinner);
            bass = find(root, R.id.bass);
            treble = find(root, R.id.treble);
            virtualization = find(root, R.id.virtualization);
            volume = find(root, R.id.volume);
            dnd = find(root, R.id.dnd);
            agc = find(root, R.id.agc);
            aec = find(root, R.id.aec);
            ns = find(root, R.id.ns);
            bassSeek = find(root, R.id.bass_seek);
            trebleSeek = find(root, R.id.treble_seek);
            virtualizationSeek = find(root, R.id.virtualization_seek);
            volumeSeek = find(root, R.id.volume_seek);
            equalizerBtn = find(root, R.id.equalizer_btn);
            saveBtn = find(root, R.id.save_btn);
            resetBtn = find(root, R.id.reset_btn);
            // The two areas are kept as plain View, since callers only need them as containers,
            // for example to show or hide.
            equalizerArea = find(root, R.id.equalizer_area);
            headsetSettingsArea = find(root, R.id.headset_settings_area);
        }
    }
}
