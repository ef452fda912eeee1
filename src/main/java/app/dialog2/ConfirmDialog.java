/*
 * A modal confirm/cancel dialog built on a view binding: createBinding inflates the layout,
 * setupViews wires its two buttons, and onStart stretches the window to full screen and dims what
 * lies behind it. Cancel only dismisses the dialog, while confirm dismisses it and then runs the
 * callback given to the constructor.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import databinding.DialogConfirmBinding;

import app.dialog.BindingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialog extends BindingDialog<DialogConfirmBinding> {
   /**
    * Callback run once per confirm click, after the dialog is dismissed; the cancel path never
    * invokes it.
    */
   private final Function0<Unit> onConfirm;

   @Override
   protected void onCreate(Bundle bundle) {
      // Window features must be requested before any content is added, so this call stays ahead of
      // super.onCreate.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      super.onCreate(bundle);
   }

   private static final void onCancelClicked(ConfirmDialog dialog, View it) {
      dialog.dismiss();
   }

   /**
    * Dismissal comes before the callback, so the dialog is already closed even if the callback
    * throws or opens another dialog.
    */
   private static final void onConfirmClicked(ConfirmDialog dialog, View it) {
      dialog.dismiss();
      dialog.onConfirm.invoke();
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Full-screen window with a dimmed background
      Window window = this.getWindow();
      if (window != null) {
         // The window fills the screen.
         window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      }

      // getWindow is read again before each step, and each step is skipped on its own when no
      // window exists.
      window = this.getWindow();
      if (window != null) {
         // 0.45 darkens the content behind the dialog to 45% of full black, on a scale where 0
         // leaves it untouched and 1 makes it fully dark.
         window.setDimAmount(0.45F);
      }

      window = this.getWindow();
      if (window != null) {
         // Without FLAG_DIM_BEHIND, the dim amount set above has no effect.
         window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      }

   }

   @Override
   public void setupViews() {
      this.getBinding().cancel.setOnClickListener(view -> onCancelClicked(this, view));
      this.getBinding().confirm.setOnClickListener(view -> onConfirmClicked(this, view));
   }

   @Override
   public DialogConfirmBinding createBinding() {
      // Inflated with no parent view, so the layout root gets no layout params from a parent here.
      return DialogConfirmBinding.inflate(LayoutInflater.from(this.getContext()));
   }

   public ConfirmDialog(Context context, Function0<Unit> onConfirm) {
      super(context, 0, 2, null);
      this.onConfirm = onConfirm;
   }
}
