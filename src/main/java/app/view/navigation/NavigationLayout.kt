package app.view.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * The bottom tab bar: a RadioGroup whose direct children are the tabs, so checking one unchecks
 * the others and the checked-change listener names the tab shown.
 */
class NavigationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs)
