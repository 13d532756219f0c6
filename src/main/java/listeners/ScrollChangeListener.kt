package listeners

import android.view.View
import com.quanoro.audio2.activity.MainActivity

/** The audio2 main screen's scroll (kind 0): the About button shrinks while scrolling down, extends going up. */
class ScrollChangeListener(private val activity: MainActivity, private val kind: Int) : View.OnScrollChangeListener {

    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY > oldScrollY) {
            activity.binding.fab.shrink()
        } else if (scrollY < oldScrollY) {
            activity.binding.fab.extend()
        }
    }
}
