/*
 * Wraps the inflated confirm dialog layout, holding its root and the cancel and confirm views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialog_confirm} layout: the cache-clear confirmation, its text fixed
 * in the layout.
 */
public final class DialogConfirmBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View cancel;
    public final View confirm;

    private DialogConfirmBinding(FrameLayout rootView, View cancel, View confirm) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes give no LayoutParams, and the caller
        // decides where the root goes.
        return bind(inflater.inflate(R.layout.dialog_confirm, null, false));
    }

    public static DialogConfirmBinding bind(View rootView) {
        // The root must be a FrameLayout or the cast throws; a missing button id leaves that field
        // null instead of throwing.
        return new DialogConfirmBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.cancel_button),
                ViewBindings.findChildViewById(rootView, R.id.confirm_button));
    }
}
