/*
 * Holds the permission dialog's title and description texts and its two buttons, looked up once in
 * bind so callers reach them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code tq9_dialog_permission} layout.
 */
public final class Tq9DialogPermissionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView permissionTitleText;
    public final TextView permissionDescText;
    /**
     * Typed as plain View, so only click handling, not text, is reachable through these two.
     */
    public final View cancelButton;
    public final View confirmButton;

    private Tq9DialogPermissionBinding(FrameLayout rootView, TextView permissionTitleText, TextView permissionDescText, View cancelButton, View confirmButton) {
        this.rootView = rootView;
        this.permissionTitleText = permissionTitleText;
        this.permissionDescText = permissionDescText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static Tq9DialogPermissionBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so nothing is attached and the root's layout_ attributes are
        // not turned into LayoutParams.
        return bind(inflater.inflate(R.layout.tq9_dialog_permission, null, false));
    }

    public static Tq9DialogPermissionBinding bind(View rootView) {
        // No id is checked: a view absent from the layout becomes a null field, and setting text
        // or a listener on it then throws NullPointerException.
        return new Tq9DialogPermissionBinding((FrameLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.permission_title_text),
                ViewBindings.findChildViewById(rootView, R.id.permission_desc_text),
                ViewBindings.findChildViewById(rootView, R.id.cancel_button),
                ViewBindings.findChildViewById(rootView, R.id.confirm_button));
    }
}
