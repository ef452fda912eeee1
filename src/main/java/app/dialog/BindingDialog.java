/*
 * Base dialog that takes its content from a view binding built by the subclass and drives its own
 * LifecycleRegistry, so lifecycle-aware observers can be tied to the dialog. onCreate moves the
 * registry to CREATED, stores the binding from createBinding and sets it as content, then applies
 * a medium typeface and sets window gravity, size and background. It then calls setupViews before
 * moving to STARTED. onStart moves the registry to RESUMED and onStop straight to DESTROYED.
 * Subclasses supply createBinding and setupViews and reach views through getBinding, which is
 * usable only from onCreate onward.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.ui.font.TypefaceUtil;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingDialog<T extends ViewBinding> extends Dialog implements LifecycleOwner {
  private final int gravity;
  private final LifecycleRegistry lifecycleRegistry;
  /**
   * Becomes true once cancel runs; a plain dismiss leaves it false.
   */
  private boolean canceled;

  protected T binding;

  @Override
  @NonNull
  public Lifecycle getLifecycle() {
    return lifecycleRegistry;
  }

  @NonNull
  protected final T getBinding() {
    // Reading before onCreate has assigned the binding throws
    // UninitializedPropertyAccessException, so the trailing return null is never reached.
    T t = binding;
    if (t != null) return t;
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    return null;
  }

  @NonNull
  public abstract T createBinding();

  protected final void setBinding(@NonNull T t) {
    binding = t;
  }

  public BindingDialog(@NonNull Context context, int gravity) {
    super(context);
    this.gravity = gravity;
    lifecycleRegistry = new LifecycleRegistry(this);
    lifecycleRegistry.setCurrentState(Lifecycle.State.INITIALIZED);
  }

  // Default-argument constructor: gravity falls back to center when bit 2 of the mask is set
  public BindingDialog(Context context, int gravity, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? Gravity.CENTER : gravity);
  }

  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    // The binding must be stored before setContentView, which reads its root through getBinding.
    setBinding(createBinding());
    setContentView(getBinding().getRoot());
    TypefaceUtil.applyMediumTypeface(getBinding().getRoot());
    // Touches outside the window do not close the dialog, while the back key still does because
    // the dialog stays cancelable.
    setCanceledOnTouchOutside(false);
    setCancelable(true);
    applyWindowParams();
    setupViews();
    lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
  }

  public abstract void setupViews();

  @CallSuper
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  protected void onStart() {
    super.onStart();
    lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
  }

  protected void onStop() {
    super.onStop();
    lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
  }

  @Override
  public final void cancel() {
    canceled = true;
    dismiss();
  }

  @CallSuper
  public void dismiss() {
    super.dismiss();
  }

  private void applyWindowParams() {
    Window window = getWindow();
    Intrinsics.checkNotNull(window);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.gravity = gravity;
    // Only bottom-anchored dialogs get this animation style; other gravities keep the window's
    // default animations.
    if (gravity == Gravity.BOTTOM) {
      window.setWindowAnimations(com.template.example.R.style.dialog_bottom_anim);
    }
    // A transparent window background lets the binding root draw its own shape. The window spans
    // the full width and wraps its content height, and setAttributes pushes the edited params back
    // to the window.
    Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.setBackgroundDrawable(drawable);
    window.setAttributes(lp);
  }
}
