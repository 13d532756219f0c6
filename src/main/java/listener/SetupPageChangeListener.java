/*
 * Keeps the setup screen's buttons in step with the pager. On each page selection it reads the
 * page count from the pager's adapter, shows secondView only after the first page, and sets
 * firstView's label to finish on the last page.
 */
package listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quanoro.audio2.activity.SetupActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.quanoro.android.musicfx.R;

/** Setup's buttons follow the page: no previous button on the first page, "Start" on the last. */
public final class SetupPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final SetupActivity activity;

    public SetupPageChangeListener(SetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ExtendedFloatingActionButton next = (ExtendedFloatingActionButton) activity.binding.firstView;
        // With three pages, last is 2, so selecting position 2 shows the finish label and
        // positions 0 and 1 show next.
        int last = ((ViewPager) activity.binding.thirdView).getAdapter().getCount() - 1;
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift on the
        // first page.
        activity.binding.secondView.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        next.setText(position == last ? R.string.audio2_finish : R.string.audio2_next);
    }
}
