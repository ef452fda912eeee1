/*
 * Gives the travel page typed access to its views: inflate creates the layout and passes its root
 * to bind, which looks up eighteen ids in a fixed order and builds a binding only when all are
 * found. The root must be a NestedScrollView and is what getRoot returns. A missing view stops the
 * lookups and throws NullPointerException naming that id, so a binding never holds a null field.
 */
package app.travel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.template.example.R;

/**
 * View binding for the travel detail page: verdict, score pill and stars over the hero background,
 * then the time-slot, outfit and commute cards.
 */
public final class TravelBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView so getRoot can return that type; there is no separate public field
     * for the scroll view.
     */
    private final NestedScrollView rootView;
    public final ImageView backIcon;
    public final ImageView background;
    public final ImageView commuteCardBackground;
    public final TextView commuteText;
    public final ImageView heroBackground;
    public final ImageView outfitCardBackground;
    public final TextView outfitText;
    public final TextView periodText;
    public final TextView rainJudgeText;
    public final ImageView scheduleCardBackground;
    /**
     * scorePill is the FrameLayout container and scoreText a separate view inside the page; each
     * is looked up from the root on its own and both are required.
     */
    public final FrameLayout scorePill;
    public final TextView scoreText;
    /**
     * The five stars are separate fields, not an array, so code that sets them by a count must map
     * 1 to 5 onto star1 to star5 itself.
     */
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final TextView stateTitle;

    /**
     * Private, so instances come only from bind. The eighteen parameters are positional and many
     * adjacent ones are ImageViews, such as star1 to star5, so swapping two still compiles but
     * binds the wrong view; keep field, parameter, lookup and argument in the same order.
     */
    private TravelBinding(NestedScrollView rootView, ImageView backIcon, ImageView background, ImageView commuteCardBackground, TextView commuteText, ImageView heroBackground, ImageView outfitCardBackground, TextView outfitText, TextView periodText, TextView rainJudgeText, ImageView scheduleCardBackground, FrameLayout scorePill, TextView scoreText, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView stateTitle) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.background = background;
        this.commuteCardBackground = commuteCardBackground;
        this.commuteText = commuteText;
        this.heroBackground = heroBackground;
        this.outfitCardBackground = outfitCardBackground;
        this.outfitText = outfitText;
        this.periodText = periodText;
        this.rainJudgeText = rainJudgeText;
        this.scheduleCardBackground = scheduleCardBackground;
        this.scorePill = scorePill;
        this.scoreText = scoreText;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.stateTitle = stateTitle;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static TravelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.travel, parent, false);
        // The root is added only after inflating unattached; a null parent with attachToParent
        // true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a lookup fails the root is already inside parent when the
        // exception propagates.
        return bind(root);
    }

    public static TravelBinding bind(View rootView) {
        int id;
        // A break leaves id at the lookup that failed, so the message names the first missing view
        // in this sequence, not every missing one.
        missingId: {
            id = R.id.travel_back_icon;
            // The generic result is cast to the local's type, so a view of an unrelated class
            // under this id throws ClassCastException rather than the missing-view error.
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) break missingId;
            id = R.id.travel_background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) break missingId;
            id = R.id.travel_commute_card_background;
            ImageView commuteCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (commuteCardBackground == null) break missingId;
            id = R.id.travel_commute_text;
            TextView commuteText = ViewBindings.findChildViewById(rootView, id);
            if (commuteText == null) break missingId;
            id = R.id.travel_hero_background;
            ImageView heroBackground = ViewBindings.findChildViewById(rootView, id);
            if (heroBackground == null) break missingId;
            id = R.id.travel_outfit_card_background;
            ImageView outfitCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (outfitCardBackground == null) break missingId;
            id = R.id.travel_outfit_text;
            TextView outfitText = ViewBindings.findChildViewById(rootView, id);
            if (outfitText == null) break missingId;
            id = R.id.travel_period_text;
            TextView periodText = ViewBindings.findChildViewById(rootView, id);
            if (periodText == null) break missingId;
            id = R.id.travel_rain_judge_text;
            TextView rainJudgeText = ViewBindings.findChildViewById(rootView, id);
            if (rainJudgeText == null) break missingId;
            id = R.id.travel_schedule_card_background;
            ImageView scheduleCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (scheduleCardBackground == null) break missingId;
            id = R.id.travel_score_pill;
            FrameLayout scorePill = ViewBindings.findChildViewById(rootView, id);
            if (scorePill == null) break missingId;
            id = R.id.travel_score_text;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) break missingId;
            id = R.id.travel_star_1;
            ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) break missingId;
            id = R.id.travel_star_2;
            ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) break missingId;
            id = R.id.travel_star_3;
            ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) break missingId;
            id = R.id.travel_star_4;
            ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) break missingId;
            id = R.id.travel_star_5;
            ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) break missingId;
            id = R.id.travel_state_title;
            TextView stateTitle = ViewBindings.findChildViewById(rootView, id);
            if (stateTitle == null) break missingId;
            // The root cast runs only after all eighteen lookups succeed, so a root of the wrong
            // type is reported only once no view is missing.
            return new TravelBinding((NestedScrollView) rootView, backIcon, background, commuteCardBackground, commuteText, heroBackground, outfitCardBackground, outfitText, periodText, rainJudgeText, scheduleCardBackground, scorePill, scoreText, star1, star2, star3, star4, star5, stateTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
