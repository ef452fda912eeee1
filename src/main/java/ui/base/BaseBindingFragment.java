/*
 * Base fragment that builds its views from a subclass's view binding and passes activity and
 * permission results out to lists of callbacks. onCreateView asks createBinding for the binding,
 * applies the medium typeface to its root and stores it. onViewCreated then calls setupViews, and
 * onDestroyView drops the binding and the permission callbacks. The activity launcher is
 * registered in the constructor and the permission launcher in onCreate, so
 * registerPermissionCallback only works from onCreate onward.
 */
package ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ui.font.TypefaceUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Base Fragment class that inflates a view binding and forwards activity and permission results
 * to registered callbacks.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    private VB binding;

    private final ActivityResultLauncher<Intent> activityLauncher;

    private final ArrayList<ActivityResultCallback<ActivityResult>> activityResultCallbacks;

    private final ArrayList<ActivityResultCallback<Map<String, Boolean>>> permissionCallbacks;

    private ActivityResultLauncher<String[]> permissionLauncher;

    private final ExtraCallbacks extraCallbacks;

    public BaseBindingFragment() {
        // Launchers must be registered before the fragment is created, so this one is registered
        // at construction.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> BaseBindingFragment.notifyActivityResultCallbacks(BaseBindingFragment.this, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026ityResult(it) }\n        }");
        this.activityLauncher = launcher;
        this.activityResultCallbacks = new ArrayList<>();
        this.permissionCallbacks = new ArrayList<>();
        this.extraCallbacks = new ExtraCallbacks();
    }

    /**
     * Passes the same result to every registered callback in the order they were added.
     */
    private static final void notifyActivityResultCallbacks(BaseBindingFragment fragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Iterator<ActivityResultCallback<ActivityResult>> iterator = fragment.activityResultCallbacks.iterator();

        while (iterator.hasNext()) {
            ActivityResultCallback<ActivityResult> callback = iterator.next();
            callback.onActivityResult(result);
        }

    }

    /**
     * Same fan-out for permission results: a map from each requested permission to whether it was
     * granted.
     */
    private static final void notifyPermissionCallbacks(BaseBindingFragment fragment, Map results) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Iterator<ActivityResultCallback<Map<String, Boolean>>> iterator = fragment.permissionCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityResultCallback<Map<String, Boolean>> callback = iterator.next();
            callback.onActivityResult(results);
        }
    }

    public boolean shouldKeepBinding() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment holding on to the destroyed view hierarchy.
        binding = null;
        // setupViews registers its callbacks again with the next view, so one result runs each once.
        permissionCallbacks.clear();
    }

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A null binding makes onCreateView return null, leaving the fragment without a view.
        VB newBinding = createBinding(inflater, container);
        binding = newBinding;
        View v = null;
        if (newBinding != null) {
            v = newBinding.getRoot();
            if (v != null) {
                TypefaceUtil.applyMediumTypeface(v);
            }
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs once for every new view, including a view recreated after onDestroyView.
        setupViews();
    }

    protected final VB getBinding() {
        return binding;
    }

    public abstract void setupViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResultLauncher<String[]> launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> BaseBindingFragment.notifyPermissionCallbacks(BaseBindingFragment.this, result));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026esult(it) }\n            }");
        permissionLauncher = launcher;
    }

    /**
     * Adds the callback, then returns the shared permission launcher for the caller to launch with
     * its permission array. If called before onCreate it throws, but only after the callback has
     * already been added.
     */
    public final ActivityResultLauncher<String[]> registerPermissionCallback(ActivityResultCallback<Map<String, Boolean>> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        permissionCallbacks.add(callback);
        ActivityResultLauncher<String[]> launcher = permissionLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
        }
        return launcher;
    }

    public final class ExtraCallbacks {
    }
}
