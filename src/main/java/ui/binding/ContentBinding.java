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

/**
 * Holds the views of one screen plus the nested navigation, header and settings bindings. Every
 * field is final and is assigned once, in the constructor.
 */
public final class ContentBinding {
    public final MaterialTextView captionText;
    public final MaterialCardView infoCard;
    public final HorizontalScrollView tagScroller;
    public final MaterialTextView priceText;
    public final MaterialCardView promoCard;
    public final MaterialButton primaryButton;
    public final MaterialTextView counterText;
    public final ExtendedFloatingActionButton actionButton;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;
    public final NavigationBinding navigation;
    public final CoordinatorLayout rootLayout;
    public final NestedScrollView contentScroll;
    public final MaterialTextView noteText;
    public final MaterialTextView footerText;
    public final MaterialTextView statusText;
    public final HeaderBinding header;
    public final MaterialToolbar toolbar;
    public final MaterialTextView subtitleText;
    public final SettingsBinding settings;

    /**
     * Parameters arrive in a different order from the field declarations. Nine of them are
     * MaterialTextView and two are MaterialCardView, so passing two of them in swapped positions
     * still compiles and binds the wrong view.
     */
    public ContentBinding(CoordinatorLayout rootLayout, MaterialTextView captionText, MaterialTextView priceText,
            ExtendedFloatingActionButton actionButton, MaterialTextView counterText, NavigationBinding navigation,
            HeaderBinding header, SettingsBinding settings, MaterialTextView titleText, MaterialCardView infoCard,
            HorizontalScrollView tagScroller, MaterialTextView descriptionText, MaterialCardView promoCard,
            MaterialTextView noteText, NestedScrollView contentScroll, MaterialButton primaryButton,
            MaterialTextView footerText, MaterialTextView statusText, MaterialToolbar toolbar,
            MaterialTextView subtitleText) {
        // No argument is checked, so a null view is stored as null.
        this.rootLayout = rootLayout;
        this.captionText = captionText;
        this.priceText = priceText;
        this.actionButton = actionButton;
        this.counterText = counterText;
        this.navigation = navigation;
        this.header = header;
        this.settings = settings;
        this.titleText = titleText;
        this.infoCard = infoCard;
        this.tagScroller = tagScroller;
        this.descriptionText = descriptionText;
        this.promoCard = promoCard;
        this.noteText = noteText;
        this.contentScroll = contentScroll;
        this.primaryButton = primaryButton;
        this.footerText = footerText;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }

    /** Binds the main screen (layout activity_main) whose root view is root. */
    public static ContentBinding bind(View root) {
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
