/*
 * Collects the views of the gaming screen into final fields. bind casts root to CoordinatorLayout
 * and finds each other view by id within root. It builds the navigation binding from root itself
 * and the header and footer bindings from sub-views, then passes everything to the constructor,
 * which stores all of it except the root layout.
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

/**
 * Same shape as ContentBinding, except that game tiles and a nested footer binding (the effects
 * panel) replace the app tiles, rootLayout and settings. All fields are final.
 */
public final class SummaryBinding {
    /**
     * The six game tiles and libraryInfoClose are all MaterialTextView, and infoCard and promoCard
     * are both MaterialCardView. Swapping two arguments among them still compiles and binds the
     * wrong view.
     */
    public final MaterialTextView mobileLegendsGame;
    public final MaterialCardView infoCard;
    public final HorizontalScrollView gameRow;
    public final MaterialTextView pubgMobileGame;
    public final MaterialCardView promoCard;
    public final MaterialButton upgradeButton;
    public final ExtendedFloatingActionButton actionButton;
    public final MaterialTextView wildRiftGame;
    public final MaterialTextView codMobileGame;
    public final NavigationBinding navigation;
    public final MaterialTextView libraryInfoClose;
    public final MaterialTextView pubgNewStateGame;
    public final HeaderBinding header;
    public final MaterialToolbar toolbar;
    public final MaterialTextView asphaltGame;
    /**
     * footer is the FooterBinding built from the view found under R.id.gaming_panel.
     */
    public final FooterBinding footer;
    public final NestedScrollView contentScroll;

    // The root layout is accepted but not kept.
    public SummaryBinding(CoordinatorLayout rootLayout, MaterialTextView mobileLegendsGame, MaterialTextView pubgMobileGame,
            ExtendedFloatingActionButton actionButton, HorizontalScrollView gameRow, NavigationBinding navigation,
            HeaderBinding header, FooterBinding footer, MaterialTextView wildRiftGame, MaterialCardView infoCard,
            MaterialTextView codMobileGame, MaterialTextView libraryInfoClose, MaterialCardView promoCard,
            MaterialTextView pubgNewStateGame, MaterialTextView asphaltGame, NestedScrollView contentScroll,
            MaterialButton upgradeButton, MaterialToolbar toolbar) {
        // With rootLayout dropped, code that needs the screen's root has to keep the View it
        // passed to bind.
        this.mobileLegendsGame = mobileLegendsGame;
        this.pubgMobileGame = pubgMobileGame;
        this.actionButton = actionButton;
        this.gameRow = gameRow;
        this.navigation = navigation;
        this.header = header;
        this.footer = footer;
        this.wildRiftGame = wildRiftGame;
        this.infoCard = infoCard;
        this.codMobileGame = codMobileGame;
        this.libraryInfoClose = libraryInfoClose;
        this.promoCard = promoCard;
        this.pubgNewStateGame = pubgNewStateGame;
        this.asphaltGame = asphaltGame;
        this.contentScroll = contentScroll;
        this.upgradeButton = upgradeButton;
        this.toolbar = toolbar;
    }

    /** Binds the gaming screen (layout activity_main_gaming) whose root view is root. */
    public static SummaryBinding bind(View root) {
        // The cast still runs even though its result is not stored, so a root that is not a
        // CoordinatorLayout throws ClassCastException here. findViewById takes its type from the
        // parameter it fills. A view of another class under an id throws ClassCastException, and
        // an id missing from root leaves a null field.
        return new SummaryBinding((CoordinatorLayout) root, root.findViewById(R.id.mobile_legends_game),
                root.findViewById(R.id.pubg_mobile_game), root.findViewById(R.id.action_button),
                root.findViewById(R.id.game_row), NavigationBinding.bind(root),
                HeaderBinding.bind(root.findViewById(R.id.header)),
                FooterBinding.bind(root.findViewById(R.id.gaming_panel)),
                root.findViewById(R.id.wild_rift_game), root.findViewById(R.id.info_card),
                root.findViewById(R.id.cod_mobile_game), root.findViewById(R.id.library_info_close),
                root.findViewById(R.id.promo_card), root.findViewById(R.id.pubg_new_state_game),
                root.findViewById(R.id.asphalt_game), root.findViewById(R.id.content_scroll),
                root.findViewById(R.id.upgrade_button), root.findViewById(R.id.toolbar));
    }
}
