/*
 * Adds typed setters and getters for six single-state entries on top of StateListDrawable. Each
 * setter forwards to addState, which registers the drawable with the parent and also records it in
 * a map keyed by the state array; the getters read from that map. The none state is an empty
 * array, and an empty state set matches any view state, so add it after the more specific states
 * or it will be matched first.
 */
package app.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.HashMap;

public class SelectorStateDrawable extends StateListDrawable {
    private static final int[] stateNone = new int[0];
    private static final int[] statePressed = new int[]{android.R.attr.state_pressed};
    private static final int[] stateChecked = new int[]{android.R.attr.state_checked};
    private static final int[] stateDisabled = new int[]{-android.R.attr.state_enabled};
    private static final int[] stateFocused = new int[]{android.R.attr.state_focused};
    private static final int[] stateSelected = new int[]{android.R.attr.state_selected};
    /**
     * Keys are int arrays, which compare by identity. Getters therefore only find entries added
     * with these static constants; an equal array passed to addState from elsewhere is stored but
     * never found by a getter.
     */
    private final HashMap<int[], Drawable> drawablesByState = new HashMap<>();

    public Drawable getCheckedDrawable() {
        return drawablesByState.get(stateChecked);
    }

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        super.addState(stateSet, drawable);
        // A null drawable still reaches the parent, but any earlier map entry for the same state
        // stays in place.
        if (drawable == null) {
            return;
        }
        drawablesByState.put(stateSet, drawable);
    }

    public Drawable getNoneDrawable() {
        return drawablesByState.get(stateNone);
    }

    public Drawable getDisabledDrawable() {
        return drawablesByState.get(stateDisabled);
    }

    public Drawable getFocusedDrawable() {
        return drawablesByState.get(stateFocused);
    }

    public Drawable getPressedDrawable() {
        return drawablesByState.get(statePressed);
    }

    public Drawable getSelectedDrawable() {
        return drawablesByState.get(stateSelected);
    }

    public void setCheckedDrawable(Drawable drawable) {
        addState(stateChecked, drawable);
    }

    public void setNoneDrawable(Drawable drawable) {
        addState(stateNone, drawable);
    }

    public void setDisabledDrawable(Drawable drawable) {
        addState(stateDisabled, drawable);
    }

    public void setFocusedDrawable(Drawable drawable) {
        addState(stateFocused, drawable);
    }

    public void setPressedDrawable(Drawable drawable) {
        addState(statePressed, drawable);
    }

    public void setSelectedDrawable(Drawable drawable) {
        addState(stateSelected, drawable);
    }
}
