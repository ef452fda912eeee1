/*
 * Keeps at most one banner per page, found again by its tag: show adds it to the content frame or
 * just replaces its text, and hide removes it.
 */
package hint

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The permission hint: a banner at the top of the page telling why a permission is asked, shown
 * while the system permission prompt is open and removed when its result arrives.
 */
object NavigationHelper {

    private const val HINT_TAG = "permission_hint"

    fun showPermissionHint(activity: Activity?, message: String) {
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        // Looking up by tag first makes repeated calls reuse one banner instead of stacking new
        // ones.
        val hint = content.findViewWithTag<TextView>(HINT_TAG) ?: TextView(activity).also {
            it.tag = HINT_TAG
            it.setBackgroundColor(Color.parseColor("#E61F2430"))
            it.setTextColor(Color.WHITE)
            // 16 dp turned into pixels; at density 2.0 this is 32 px on each side.
            val padding = (16 * activity.resources.displayMetrics.density).toInt()
            it.setPadding(padding, padding, padding, padding)
            content.addView(it, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        }
        hint.text = message
    }

    fun hidePermissionHint(activity: Activity?) {
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        // With no banner present this does nothing.
        content.findViewWithTag<TextView>(HINT_TAG)?.let(content::removeView)
    }
}
