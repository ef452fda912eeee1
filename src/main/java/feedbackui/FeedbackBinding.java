/*
 * Holds only the inflated root of the feedback layout; its child views are not looked up here.
 */
package feedbackui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code activity_help_and_feedback_lib} layout. FeedbackActivity finds its
 * views by id, so only the root is bound here.
 */
public final class FeedbackBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FeedbackBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_help_and_feedback_lib, null, false));
    }

    public static FeedbackBinding bind(View rootView) {
        // No ids are checked, so bind fails only when the root is not a FrameLayout, where the
        // cast throws ClassCastException.
        return new FeedbackBinding((FrameLayout) rootView);
    }
}
