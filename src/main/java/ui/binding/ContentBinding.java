/*
 * Collects the views of one screen into final fields so that callers look each one up only once.
 * bind casts root to CoordinatorLayout, finds every other view by id within root, and builds
 * nested bindings for the navigation, the header sub-view and the settings panel. It then hands
 * everything to the constructor, which only stores what it receives.
 */
package ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import navigation.NavigationBinding;

import org.quanoro.android.musicfx.R;

public final class ContentBinding {
    public final MaterialTextView primeVideoApp;
    public final MaterialCardView infoCard;
    public final HorizontalScrollView appRow;
    public final MaterialTextView youtubeMusicApp;
    public final MaterialCardView promoCard;
    public final MaterialButton upgradeButton;
    public final MaterialTextView spotifyApp;
    public final ExtendedFloatingActionButton actionButton;
    public final MaterialTextView appleMusicApp;
    public final MaterialTextView deezerApp;
    public final NavigationBinding navigation;
    /**
     * rootLayout is the same object that bind received as root.
     */
    public final CoordinatorLayout rootLayout;
    public final NestedScrollView contentScroll;
    public final MaterialTextView libraryInfoClose;
    public final MaterialTextView tidalApp;
    public final MaterialTextView netflixApp;
    public final HeaderBinding header;
    public final MaterialToolbar toolbar;
    public final MaterialTextView hboApp;
    public final SettingsBinding settings;

    /**
     * Arguments are positional, and their order differs from the fields. Nine arguments are
     * MaterialTextView and two are MaterialCardView, so swapping any two of the same type still
     * compiles and binds the wrong view. bind passes its arguments in this same order.
     */
    public ContentBinding(CoordinatorLayout rootLayout, MaterialTextView primeVideoApp, MaterialTextView youtubeMusicApp,
            ExtendedFloatingActionButton actionButton, MaterialTextView spotifyApp, NavigationBinding navigation,
            HeaderBinding header, SettingsBinding settings, MaterialTextView appleMusicApp, MaterialCardView infoCard,
            HorizontalScrollView appRow, MaterialTextView deezerApp, MaterialCardView promoCard,
            MaterialTextView libraryInfoClose, NestedScrollView contentScroll, MaterialButton upgradeButton,
            MaterialTextView tidalApp, MaterialTextView netflixApp, MaterialToolbar toolbar,
            MaterialTextView hboApp) {
        this.rootLayout = rootLayout;
        this.primeVideoApp = primeVideoApp;
        this.youtubeMusicApp = youtubeMusicApp;
        this.actionButton = actionButton;
        this.spotifyApp = spotifyApp;
        this.navigation = navigation;
        this.header = header;
        this.settings = settings;
        this.appleMusicApp = appleMusicApp;
        this.infoCard = infoCard;
        this.appRow = appRow;
        this.deezerApp = deezerApp;
        this.promoCard = promoCard;
        this.libraryInfoClose = libraryInfoClose;
        this.contentScroll = contentScroll;
        this.upgradeButton = upgradeButton;
        this.tidalApp = tidalApp;
        this.netflixApp = netflixApp;
        this.toolbar = toolbar;
        this.hboApp = hboApp;
    }

    /** Binds the main screen (layout activity_main) whose root view is root. */
    public static ContentBinding bind(View root) {
        // findViewById is generic, so each call takes the type of the parameter it fills. A view
        // of another class under that id throws ClassCastException here, and an id missing from
        // root leaves a null field. NavigationBinding is given root itself, while the header and
        // settings bindings are given sub-views. SettingsBinding.bind casts its argument to
        // LinearLayout and calls findViewById on it, so R.id.settings_panel has to exist within
        // root as a LinearLayout.
        return new ContentBinding((CoordinatorLayout) root, root.findViewById(R.id.prime_video_app),
                root.findViewById(R.id.youtube_music_app), root.findViewById(R.id.action_button),
                root.findViewById(R.id.spotify_app), NavigationBinding.bind(root),
                HeaderBinding.bind(root.findViewById(R.id.header)),
                SettingsBinding.bind(root.findViewById(R.id.settings_panel)),
                root.findViewById(R.id.apple_music_app), root.findViewById(R.id.info_card),
                root.findViewById(R.id.app_row), root.findViewById(R.id.deezer_app),
                root.findViewById(R.id.promo_card), root.findViewById(R.id.library_info_close),
                root.findViewById(R.id.content_scroll), root.findViewById(R.id.upgrade_button),
                root.findViewById(R.id.tidal_app), root.findViewById(R.id.netflix_app),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.hbo_app));
    }
}
