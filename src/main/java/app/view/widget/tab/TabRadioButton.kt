/*
 * Turns an AppCompat radio button into a tab; the init block runs after the superclass has read
 * the XML attributes, so it overrides any button drawable or gravity set there.
 */
package app.view.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * One tab of the bottom tab bar: a radio button without the radio circle, its text centred under
 * the tab's icon.
 */
class TabRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    init {
        buttonDrawable = null
        gravity = Gravity.CENTER
    }
}
