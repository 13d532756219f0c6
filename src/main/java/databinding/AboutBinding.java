/*
 * Holds the views of the about screen as plain public, non-final fields with no constructor or
 * lookup of its own, so every field stays null until a caller assigns it; code reading the
 * optional views has to check them for null before use.
 */
package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** The views of layout activity_about that AboutActivity uses; the optional ones may be null. */
public final class AboutBinding {
    public CoordinatorLayout root;
    public MaterialButton bugReport;
    public ShapeableImageView facebook;
    public ShapeableImageView instagram;
    public MaterialTextView textVersionCode;
    public MaterialTextView textVersionName;
    public ShapeableImageView threads;
    public ShapeableImageView whatsapp;
    public MaterialCardView whatsappQr;
    public ShapeableImageView x;
    public ShapeableImageView youtube;
}
