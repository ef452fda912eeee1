/*
 * Installs one GestureDetector per target and feeds it every touch event. A single tap is
 * converted to page fractions and handed to the onClick of the last matching area. For example, a
 * tap at y 100 with scrollY 900, on content 2000 px tall starting at top 0, gives y = 0.5.
 */
package touch

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import hotspot.HotspotArea

/**
 * Turns taps on a scrolling page into clicks on tap areas. A tap is mapped to fractions of the
 * page (the target's first child, e.g. a NestedScrollView's content), scroll offset included.
 * Where areas overlap, the one listed last wins, as if it lay on top. Taps that a clickable child
 * takes never reach the layer, and drags still scroll the page.
 */
object HotspotLayer {

    fun bind(target: ViewGroup, areas: List<HotspotArea>) {
        val detector = GestureDetector(target.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val content = target.getChildAt(0) ?: return false
                val x = (e.x + target.scrollX - content.left) / content.width
                val y = (e.y + target.scrollY - content.top) / content.height
                val area = areas.lastOrNull { it.rect.contains(x, y) } ?: return false
                area.onClick()
                return true
            }
        })
        target.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            // Returning false lets the target handle the same event as well, so scrolling keeps
            // working. A later setOnTouchListener on the target would replace this listener.
            false
        }
    }
}
