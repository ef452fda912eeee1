/*
 * Binds the main activity layout to typed view references. The inflate methods inflate the layout,
 * attach it to the parent only on request, and pass the root to bind. bind looks up each required
 * child by id and builds an immutable holder of the results. The root must itself be a
 * ConstraintLayout, and it is exposed both through getRoot and through the container field. If a
 * required child is absent, bind throws an exception that names the missing id, so no partly
 * filled binding is ever returned.
 */
package app.databinding2;

import app.view.widget.tab.TabRadioButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.template.example.R;

import app.view.navigation.NavigationLayout;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as container, because both come from the root
     * passed to bind.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout contentFrame;

    public final FrameLayout guideContainer;

    /**
     * This is not found by an id lookup: it is the root view cast to ConstraintLayout, so it
     * always equals rootView.
     */
    public final ConstraintLayout container;

    public final FrameLayout navigationHolder;

    public final NavigationLayout navigationView;

    public final TabRadioButton rbFirst;

    public final TabRadioButton rbFourth;

    public final TabRadioButton rbMine;

    public final TabRadioButton rbSecond;

    public final TabRadioButton rbThird;

    private ActivityMainBinding(ConstraintLayout rootView, FrameLayout contentFrame,
                                FrameLayout guideContainer, ConstraintLayout container, FrameLayout navigationHolder,
                                NavigationLayout navigationView, TabRadioButton rbFirst, TabRadioButton rbFourth,
                                TabRadioButton rbMine, TabRadioButton rbSecond, TabRadioButton rbThird) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.guideContainer = guideContainer;
        this.container = container;
        this.navigationHolder = navigationHolder;
        this.navigationView = navigationView;
        this.rbFirst = rbFirst;
        this.rbFourth = rbFourth;
        this.rbMine = rbMine;
        this.rbSecond = rbSecond;
        this.rbThird = rbThird;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is neither attached nor given layout params from a parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater is always told not to attach, so the addView below does the attaching. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.audit_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // A null lookup breaks out of this labeled block and leaves id holding the id that failed.
        // A full set of views returns from inside the block, so the code after it runs only on
        // failure.
        missingId: {
            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.guide_container;
            FrameLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
            if (guideContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, before any
            // binding is built.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.navigation_holder;
            FrameLayout navigationHolder = ViewBindings.findChildViewById(rootView, id);
            if (navigationHolder == null) {
                break missingId;
            }

            id = R.id.navigationView;
            NavigationLayout navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.rb_first;
            TabRadioButton rbFirst = ViewBindings.findChildViewById(rootView, id);
            if (rbFirst == null) {
                break missingId;
            }

            id = R.id.rb_fourth;
            TabRadioButton rbFourth = ViewBindings.findChildViewById(rootView, id);
            if (rbFourth == null) {
                break missingId;
            }

            id = R.id.rb_mine;
            TabRadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
            if (rbMine == null) {
                break missingId;
            }

            id = R.id.rb_second;
            TabRadioButton rbSecond = ViewBindings.findChildViewById(rootView, id);
            if (rbSecond == null) {
                break missingId;
            }

            id = R.id.rb_third;
            TabRadioButton rbThird = ViewBindings.findChildViewById(rootView, id);
            if (rbThird == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, contentFrame, guideContainer,
                    container, navigationHolder, navigationView, rbFirst, rbFourth, rbMine, rbSecond, rbThird);
        }
        // For example, if rb_mine is absent, id still holds R.id.rb_mine, and the message ends
        // with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
