/*
 * Fills BindingDialog's two hooks: createBinding inflates the permission layout from the dialog's
 * own context, and setupViews copies the constructor's title and message into it and wires both
 * buttons.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import databinding.Tq9DialogPermissionBinding;

import app.dialog.BindingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Explains why a permission is asked for before the system request. Confirm dismisses the dialog
 * and then runs onConfirm, which starts the request; cancel only dismisses it.
 */
public final class PermissionExplainDialog extends BindingDialog<Tq9DialogPermissionBinding> {
    private final String title;
    private final String message;
    /**
     * Invoked only from the confirm button; cancelling or dismissing the dialog any other way
     * never runs it.
     */
    private final Function0<Unit> onConfirm;

    public PermissionExplainDialog(Context context, String title, String message, Function0<Unit> onConfirm) {
        super(context, 0, 2, null);
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // A window feature must be requested before content is added, so this runs ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
    }

    @Override
    public Tq9DialogPermissionBinding createBinding() {
        return Tq9DialogPermissionBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void setupViews() {
        getBinding().permissionTitleText.setText(title);
        getBinding().permissionDescText.setText(message);
        getBinding().cancelButton.setOnClickListener(view -> dismiss());
        getBinding().confirmButton.setOnClickListener(view -> {
            // Dismissing first means the dialog is already closing when onConfirm runs, even if
            // onConfirm then throws.
            dismiss();
            onConfirm.invoke();
        });
    }
}
