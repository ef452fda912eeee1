/*
 * Binds the audit_fragment_tool layout to typed view references. inflate builds the view tree from
 * the layout and passes its root to bind, which looks up each required child by its resource ID
 * and stops at the first one it cannot find. When every lookup succeeds, bind hands all the
 * references to the private constructor, which only stores them in public final fields plus the
 * root returned by getRoot, so callers reach views directly instead of repeating lookups. bind
 * needs a root that is a NestedScrollView containing every listed ID. That outer scroll view is
 * exposed twice, as root and as scrollView.
 */
package app.ui.binding;

import app.widget.AutoSizeTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Once an instance exists, every public field is non-null, because bind returns only after each
 * lookup has passed its null check, so code reading these fields needs no null guards. The object
 * holds references to views, not copies, so it stays tied to the tree it was bound from, and
 * keeping it alive keeps those views reachable.
 */
public final class AuditFragmentToolBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. bind passes the same NestedScrollView for this and
     * for scrollView, so both refer to one object and a change made through either is seen through
     * the other.
     */
    private final NestedScrollView root;

    /**
     * Found through R.id.page_container, the only ID in bind without a star_ or tq9_star_ prefix.
     * It is also the first lookup bind makes, ahead of the cast of the root.
     */
    public final FrameLayout pageContainer;

    /**
     * Not looked up by ID: bind fills it by casting the view it was given, so it is the root
     * itself rather than a descendant.
     */
    public final NestedScrollView scrollView;

    /**
     * Typed as the app's AutoSizeTextView rather than TextView, so the element behind
     * R.id.star_city_text must be that class or a subclass for bind to succeed.
     */
    public final AutoSizeTextView cityText;

    public final TextView cycleWeatherText;

    /**
     * The ImageView fields named as backgrounds each come from their own star_ ID. bind checks
     * only that each one exists and is an ImageView, not what it displays.
     */
    public final ImageView dawnCardBackground;

    /**
     * If the layout lacks R.id.star_dawn_period, bind stops at that lookup and throws, so no
     * instance exists to hold this field.
     */
    public final TextView dawnPeriod;

    public final TextView dawnStartTime;

    public final TextView dayPeriod;

    public final TextView daylightSummary;

    public final TextView dryingDesc;

    public final TextView dryingTime;

    public final TextView duskEndTime;

    public final TextView duskPeriod;

    /**
     * One of two distinct moon icon ImageViews, the other being overviewMoonIcon, each from its
     * own ID. bind requires both, so a layout keeping only one fails with the missing one's name.
     */
    public final ImageView headerMoonIcon;

    public final TextView lunarDate;

    public final TextView moonBrightness;

    public final ImageView moonCycleCardBackground;

    /**
     * Typed as LinearLayout so callers get its container methods without casting.
     */
    public final LinearLayout moonCycleContainer;

    /**
     * A HorizontalScrollView of its own, distinct from the NestedScrollView root. It is found by
     * ID like any child, while the root is obtained by a cast.
     */
    public final HorizontalScrollView moonCycleScroll;

    public final TextView moonName;

    public final TextView nextPhaseText;

    public final TextView nightPeriod;

    public final ImageView nightSkyCardBackground;

    public final TextView outdoorDesc;

    public final TextView outdoorTime;

    public final TextView overviewAlert;

    public final ImageView overviewCardBackground;

    public final ImageView overviewMoonIcon;

    public final TextView overviewSummary;

    /**
     * star_page_background is a separate ID from page_container, and bind searches for and
     * requires both.
     */
    public final ImageView pageBackground;

    public final ImageView refreshIcon;

    public final ImageView routineCardBackground;

    public final TextView skyAdviceText;

    public final TextView skyRiskText;

    /**
     * Like every TextView field here, it accepts any TextView subclass that the layout places
     * under its ID, since the only type check is the assignment of the lookup result.
     */
    public final TextView skyScore;

    public final TextView skyStatus;

    public final TextView skySummary;

    public final TextView sleepDesc;

    public final TextView sleepTime;

    public final TextView solarTermAdvice;

    public final FrameLayout solarTermAdviceCard;

    /**
     * One of three FrameLayout fields, with pageContainer and solarTermAdviceCard. bind looks it
     * up by R.id.star_solar_term_card only after star_solar_term_advice_card, so a layout missing
     * both reports the advice card.
     */
    public final FrameLayout solarTermCard;

    public final ImageView solarTermCardBackground;

    public final TextView solarTermName;

    public final TextView solarTermWeather;

    public final TextView sunriseTime;

    public final TextView sunsetTime;

    /**
     * Declared, and filled by bind, in the order tipOne, tipThree, tipTwo. That order matters when
     * matching constructor arguments, because these three TextView slots could be swapped without
     * any compile error.
     */
    public final TextView tipOne;

    public final TextView tipThree;

    public final TextView tipTwo;

    public final ImageView tipsCardBackground;

    public final TextView ventDesc;

    public final TextView ventTime;

    /**
     * The three star icons come from IDs with the tq9_star_sky_rating_ prefix instead of star_.
     * They are looked up last, in the order one, three, two.
     */
    public final ImageView starOneIcon;

    public final ImageView starThreeIcon;

    public final ImageView starTwoIcon;

    /**
     * Private, so bind is the only way to create an instance. It stores each argument unchanged
     * and performs no checks, relying on bind to have rejected missing views first. Arguments are
     * matched purely by position, and most share the TextView or ImageView type, so reordering
     * either this list or the call in bind can wire a field to the wrong view without a compile
     * error.
     */
    private AuditFragmentToolBinding(
            NestedScrollView root,
            FrameLayout pageContainer,
            NestedScrollView scrollView,
            AutoSizeTextView cityText,
            TextView cycleWeatherText,
            ImageView dawnCardBackground,
            TextView dawnPeriod,
            TextView dawnStartTime,
            TextView dayPeriod,
            TextView daylightSummary,
            TextView dryingDesc,
            TextView dryingTime,
            TextView duskEndTime,
            TextView duskPeriod,
            ImageView headerMoonIcon,
            TextView lunarDate,
            TextView moonBrightness,
            ImageView moonCycleCardBackground,
            LinearLayout moonCycleContainer,
            HorizontalScrollView moonCycleScroll,
            TextView moonName,
            TextView nextPhaseText,
            TextView nightPeriod,
            ImageView nightSkyCardBackground,
            TextView outdoorDesc,
            TextView outdoorTime,
            TextView overviewAlert,
            ImageView overviewCardBackground,
            ImageView overviewMoonIcon,
            TextView overviewSummary,
            ImageView pageBackground,
            ImageView refreshIcon,
            ImageView routineCardBackground,
            TextView skyAdviceText,
            TextView skyRiskText,
            TextView skyScore,
            TextView skyStatus,
            TextView skySummary,
            TextView sleepDesc,
            TextView sleepTime,
            TextView solarTermAdvice,
            FrameLayout solarTermAdviceCard,
            FrameLayout solarTermCard,
            ImageView solarTermCardBackground,
            TextView solarTermName,
            TextView solarTermWeather,
            TextView sunriseTime,
            TextView sunsetTime,
            TextView tipOne,
            TextView tipThree,
            TextView tipTwo,
            ImageView tipsCardBackground,
            TextView ventDesc,
            TextView ventTime,
            ImageView starOneIcon,
            ImageView starThreeIcon,
            ImageView starTwoIcon
    ) {
        // Receives the same object as scrollView, since bind passes its cast root in both the
        // first and third argument positions.
        this.root = root;
        this.pageContainer = pageContainer;
        this.scrollView = scrollView;
        this.cityText = cityText;
        this.cycleWeatherText = cycleWeatherText;
        this.dawnCardBackground = dawnCardBackground;
        this.dawnPeriod = dawnPeriod;
        this.dawnStartTime = dawnStartTime;
        this.dayPeriod = dayPeriod;
        this.daylightSummary = daylightSummary;
        this.dryingDesc = dryingDesc;
        this.dryingTime = dryingTime;
        this.duskEndTime = duskEndTime;
        this.duskPeriod = duskPeriod;
        this.headerMoonIcon = headerMoonIcon;
        this.lunarDate = lunarDate;
        this.moonBrightness = moonBrightness;
        this.moonCycleCardBackground = moonCycleCardBackground;
        this.moonCycleContainer = moonCycleContainer;
        this.moonCycleScroll = moonCycleScroll;
        this.moonName = moonName;
        this.nextPhaseText = nextPhaseText;
        this.nightPeriod = nightPeriod;
        this.nightSkyCardBackground = nightSkyCardBackground;
        this.outdoorDesc = outdoorDesc;
        this.outdoorTime = outdoorTime;
        this.overviewAlert = overviewAlert;
        this.overviewCardBackground = overviewCardBackground;
        this.overviewMoonIcon = overviewMoonIcon;
        this.overviewSummary = overviewSummary;
        this.pageBackground = pageBackground;
        this.refreshIcon = refreshIcon;
        this.routineCardBackground = routineCardBackground;
        this.skyAdviceText = skyAdviceText;
        this.skyRiskText = skyRiskText;
        this.skyScore = skyScore;
        this.skyStatus = skyStatus;
        this.skySummary = skySummary;
        this.sleepDesc = sleepDesc;
        this.sleepTime = sleepTime;
        this.solarTermAdvice = solarTermAdvice;
        this.solarTermAdviceCard = solarTermAdviceCard;
        this.solarTermCard = solarTermCard;
        this.solarTermCardBackground = solarTermCardBackground;
        this.solarTermName = solarTermName;
        this.solarTermWeather = solarTermWeather;
        this.sunriseTime = sunriseTime;
        this.sunsetTime = sunsetTime;
        this.tipOne = tipOne;
        this.tipThree = tipThree;
        this.tipTwo = tipTwo;
        this.tipsCardBackground = tipsCardBackground;
        this.ventDesc = ventDesc;
        this.ventTime = ventTime;
        this.starOneIcon = starOneIcon;
        this.starThreeIcon = starThreeIcon;
        this.starTwoIcon = starTwoIcon;
    }

    /**
     * Resolves every required child of view in one fixed sequence and returns a binding only when
     * all of them are present. On the first missing one it skips the rest and throws. The shared
     * variable id is assigned just before each lookup, so after a failed null check it still names
     * the view that was not found. For example, if star_dawn_period is absent, dawnPeriod is null
     * and its nested branch is skipped. The error then names that ID, and later IDs such as
     * star_dawn_start_time are never searched.
     */
    public static AuditFragmentToolBinding bind(View view) {
        // Stored in a variable rather than passed inline so that the exception after the nested
        // checks can report which ID failed. A view with no page_container fails here, before the
        // root's type is ever checked.
        int id = R.id.page_container;
        // A null result passes the type check and is caught by the check below. Only a non-null view of
        // another class fails here, with ClassCastException instead of the missing-view error.
        FrameLayout pageContainer = ViewBindings.findChildViewById(view, id);
        // Every following lookup is nested inside the previous null check. Control therefore
        // reaches the constructor only through an unbroken chain of successful finds, and drops to
        // the throw at the end as soon as one fails.
        if (pageContainer != null) {
            // The root itself must be a NestedScrollView. A view of any other class throws
            // ClassCastException here instead of the missing-view error, and only after
            // page_container was found. The cast checks nothing about children, so it succeeds
            // even if later IDs are missing.
            NestedScrollView scrollView = (NestedScrollView) view;
            // From here on each ID carries the star_ prefix, and the lookups run in the same
            // sequence as the fields are declared, which makes a failing ID easy to place against
            // the field list.
            id = R.id.star_city_text;
            // As with findViewById, when several descendants share one ID the first one found in
            // the traversal is returned, so a duplicated ID binds to that one view only and raises
            // no error.
            AutoSizeTextView cityText = ViewBindings.findChildViewById(view, id);
            if (cityText != null) {
                id = R.id.star_cycle_weather_text;
                // Each step repeats one pattern: assign id, search for it, and continue only on a
                // non-null result. To add a view, insert one more such step at the matching
                // position and one more constructor argument in the same place.
                TextView cycleWeatherText = ViewBindings.findChildViewById(view, id);
                if (cycleWeatherText != null) {
                    // A failure at any depth leaves the views found so far unused. Nothing has
                    // been stored in fields yet, so no partly filled binding can escape.
                    id = R.id.star_dawn_card_background;
                    ImageView dawnCardBackground = ViewBindings.findChildViewById(view, id);
                    if (dawnCardBackground != null) {
                        id = R.id.star_dawn_period;
                        TextView dawnPeriod = ViewBindings.findChildViewById(view, id);
                        if (dawnPeriod != null) {
                            id = R.id.star_dawn_start_time;
                            TextView dawnStartTime = ViewBindings.findChildViewById(view, id);
                            if (dawnStartTime != null) {
                                id = R.id.star_day_period;
                                TextView dayPeriod = ViewBindings.findChildViewById(view, id);
                                if (dayPeriod != null) {
                                    id = R.id.star_daylight_summary;
                                    TextView daylightSummary = ViewBindings.findChildViewById(view, id);
                                    if (daylightSummary != null) {
                                        id = R.id.star_drying_desc;
                                        TextView dryingDesc = ViewBindings.findChildViewById(view, id);
                                        if (dryingDesc != null) {
                                            id = R.id.star_drying_time;
                                            TextView dryingTime = ViewBindings.findChildViewById(view, id);
                                            if (dryingTime != null) {
                                                id = R.id.star_dusk_end_time;
                                                TextView duskEndTime = ViewBindings.findChildViewById(view, id);
                                                if (duskEndTime != null) {
                                                    id = R.id.star_dusk_period;
                                                    TextView duskPeriod = ViewBindings.findChildViewById(view, id);
                                                    if (duskPeriod != null) {
                                                        id = R.id.star_header_moon_icon;
                                                        ImageView headerMoonIcon = ViewBindings.findChildViewById(view, id);
                                                        if (headerMoonIcon != null) {
                                                            id = R.id.star_lunar_date;
                                                            TextView lunarDate = ViewBindings.findChildViewById(view, id);
                                                            if (lunarDate != null) {
                                                                id = R.id.star_moon_brightness;
                                                                TextView moonBrightness = ViewBindings.findChildViewById(view, id);
                                                                if (moonBrightness != null) {
                                                                    id = R.id.star_moon_cycle_card_background;
                                                                    ImageView moonCycleCardBackground = ViewBindings.findChildViewById(view, id);
                                                                    if (moonCycleCardBackground != null) {
                                                                        id = R.id.star_moon_cycle_container;
                                                                        LinearLayout moonCycleContainer = ViewBindings.findChildViewById(view, id);
                                                                        if (moonCycleContainer != null) {
                                                                            id = R.id.star_moon_cycle_scroll;
                                                                            // The container and this scroll view are found
                                                                            // independently by ID. bind does not check that one
                                                                            // sits inside the other, only that both exist under
                                                                            // the root.
                                                                            HorizontalScrollView moonCycleScroll = ViewBindings.findChildViewById(view, id);
                                                                            if (moonCycleScroll != null) {
                                                                                id = R.id.star_moon_name;
                                                                                TextView moonName = ViewBindings.findChildViewById(view, id);
                                                                                if (moonName != null) {
                                                                                    id = R.id.star_next_phase_text;
                                                                                    TextView nextPhaseText = ViewBindings.findChildViewById(view, id);
                                                                                    if (nextPhaseText != null) {
                                                                                        id = R.id.star_night_period;
                                                                                        TextView nightPeriod = ViewBindings.findChildViewById(view, id);
                                                                                        if (nightPeriod != null) {
                                                                                            id = R.id.star_night_sky_card_background;
                                                                                            ImageView nightSkyCardBackground = ViewBindings.findChildViewById(view, id);
                                                                                            if (nightSkyCardBackground != null) {
                                                                                            id = R.id.star_outdoor_desc;
                                                                                            TextView outdoorDesc = ViewBindings.findChildViewById(view, id);
                                                                                            if (outdoorDesc != null) {
                                                                                            id = R.id.star_outdoor_time;
                                                                                            TextView outdoorTime = ViewBindings.findChildViewById(view, id);
                                                                                            if (outdoorTime != null) {
                                                                                            id = R.id.star_overview_alert;
                                                                                            TextView overviewAlert = ViewBindings.findChildViewById(view, id);
                                                                                            if (overviewAlert != null) {
                                                                                            id = R.id.star_overview_card_background;
                                                                                            ImageView overviewCardBackground = ViewBindings.findChildViewById(view, id);
                                                                                            if (overviewCardBackground != null) {
                                                                                            id = R.id.star_overview_moon_icon;
                                                                                            ImageView overviewMoonIcon = ViewBindings.findChildViewById(view, id);
                                                                                            if (overviewMoonIcon != null) {
                                                                                            id = R.id.star_overview_summary;
                                                                                            TextView overviewSummary = ViewBindings.findChildViewById(view, id);
                                                                                            if (overviewSummary != null) {
                                                                                            id = R.id.star_page_background;
                                                                                            ImageView pageBackground = ViewBindings.findChildViewById(view, id);
                                                                                            if (pageBackground != null) {
                                                                                            id = R.id.star_refresh_icon;
                                                                                            ImageView refreshIcon = ViewBindings.findChildViewById(view, id);
                                                                                            if (refreshIcon != null) {
                                                                                            id = R.id.star_routine_card_background;
                                                                                            ImageView routineCardBackground = ViewBindings.findChildViewById(view, id);
                                                                                            if (routineCardBackground != null) {
                                                                                            id = R.id.star_sky_advice_text;
                                                                                            TextView skyAdviceText = ViewBindings.findChildViewById(view, id);
                                                                                            if (skyAdviceText != null) {
                                                                                            id = R.id.star_sky_risk_text;
                                                                                            TextView skyRiskText = ViewBindings.findChildViewById(view, id);
                                                                                            if (skyRiskText != null) {
                                                                                            id = R.id.star_sky_score;
                                                                                            TextView skyScore = ViewBindings.findChildViewById(view, id);
                                                                                            if (skyScore != null) {
                                                                                            id = R.id.star_sky_status;
                                                                                            TextView skyStatus = ViewBindings.findChildViewById(view, id);
                                                                                            if (skyStatus != null) {
                                                                                            id = R.id.star_sky_summary;
                                                                                            TextView skySummary = ViewBindings.findChildViewById(view, id);
                                                                                            if (skySummary != null) {
                                                                                            id = R.id.star_sleep_desc;
                                                                                            TextView sleepDesc = ViewBindings.findChildViewById(view, id);
                                                                                            if (sleepDesc != null) {
                                                                                            id = R.id.star_sleep_time;
                                                                                            TextView sleepTime = ViewBindings.findChildViewById(view, id);
                                                                                            if (sleepTime != null) {
                                                                                            id = R.id.star_solar_term_advice;
                                                                                            TextView solarTermAdvice = ViewBindings.findChildViewById(view, id);
                                                                                            if (solarTermAdvice != null) {
                                                                                            id = R.id.star_solar_term_advice_card;
                                                                                            FrameLayout solarTermAdviceCard = ViewBindings.findChildViewById(view, id);
                                                                                            if (solarTermAdviceCard != null) {
                                                                                            id = R.id.star_solar_term_card;
                                                                                            FrameLayout solarTermCard = ViewBindings.findChildViewById(view, id);
                                                                                            if (solarTermCard != null) {
                                                                                            id = R.id.star_solar_term_card_background;
                                                                                            ImageView solarTermCardBackground = ViewBindings.findChildViewById(view, id);
                                                                                            if (solarTermCardBackground != null) {
                                                                                            id = R.id.star_solar_term_name;
                                                                                            TextView solarTermName = ViewBindings.findChildViewById(view, id);
                                                                                            if (solarTermName != null) {
                                                                                            id = R.id.star_solar_term_weather;
                                                                                            TextView solarTermWeather = ViewBindings.findChildViewById(view, id);
                                                                                            if (solarTermWeather != null) {
                                                                                            id = R.id.star_sunrise_time;
                                                                                            TextView sunriseTime = ViewBindings.findChildViewById(view, id);
                                                                                            if (sunriseTime != null) {
                                                                                            id = R.id.star_sunset_time;
                                                                                            TextView sunsetTime = ViewBindings.findChildViewById(view, id);
                                                                                            if (sunsetTime != null) {
                                                                                            // The tip views are searched in the order one,
                                                                                            // three, two, following the declared field order
                                                                                            // rather than numeric order. A missing
                                                                                            // star_tip_three is therefore reported before
                                                                                            // star_tip_two is ever looked up.
                                                                                            id = R.id.star_tip_one;
                                                                                            TextView tipOne = ViewBindings.findChildViewById(view, id);
                                                                                            if (tipOne != null) {
                                                                                            id = R.id.star_tip_three;
                                                                                            TextView tipThree = ViewBindings.findChildViewById(view, id);
                                                                                            if (tipThree != null) {
                                                                                            id = R.id.star_tip_two;
                                                                                            TextView tipTwo = ViewBindings.findChildViewById(view, id);
                                                                                            if (tipTwo != null) {
                                                                                            id = R.id.star_tips_card_background;
                                                                                            ImageView tipsCardBackground = ViewBindings.findChildViewById(view, id);
                                                                                            if (tipsCardBackground != null) {
                                                                                            id = R.id.star_vent_desc;
                                                                                            TextView ventDesc = ViewBindings.findChildViewById(view, id);
                                                                                            if (ventDesc != null) {
                                                                                            id = R.id.star_vent_time;
                                                                                            TextView ventTime = ViewBindings.findChildViewById(view, id);
                                                                                            if (ventTime != null) {
                                                                                            // The last three lookups switch to the
                                                                                            // tq9_star_sky_rating_ prefix. Because they come
                                                                                            // last, their absence is reported only when every
                                                                                            // star_ ID before them was found.
                                                                                            id = R.id.tq9_star_sky_rating_star_one;
                                                                                            ImageView starOneIcon = ViewBindings.findChildViewById(view, id);
                                                                                            if (starOneIcon != null) {
                                                                                            id = R.id.tq9_star_sky_rating_star_three;
                                                                                            ImageView starThreeIcon = ViewBindings.findChildViewById(view, id);
                                                                                            if (starThreeIcon != null) {
                                                                                            id = R.id.tq9_star_sky_rating_star_two;
                                                                                            ImageView starTwoIcon = ViewBindings.findChildViewById(view, id);
                                                                                            // This is the innermost check: only when
                                                                                            // tq9_star_sky_rating_star_two is found does control
                                                                                            // reach the constructor.
                                                                                            if (starTwoIcon != null) {
                                                                                            // scrollView is passed twice, first as root and
                                                                                            // again as the scrollView field, so both point to
                                                                                            // the cast root. The remaining arguments follow
                                                                                            // constructor order exactly, and reaching this call
                                                                                            // means none of them is null.
                                                                                            return new AuditFragmentToolBinding(
                                                                                            scrollView,
                                                                                            pageContainer,
                                                                                            scrollView,
                                                                                            cityText,
                                                                                            cycleWeatherText,
                                                                                            dawnCardBackground,
                                                                                            dawnPeriod,
                                                                                            dawnStartTime,
                                                                                            dayPeriod,
                                                                                            daylightSummary,
                                                                                            dryingDesc,
                                                                                            dryingTime,
                                                                                            duskEndTime,
                                                                                            duskPeriod,
                                                                                            headerMoonIcon,
                                                                                            lunarDate,
                                                                                            moonBrightness,
                                                                                            moonCycleCardBackground,
                                                                                            moonCycleContainer,
                                                                                            moonCycleScroll,
                                                                                            moonName,
                                                                                            nextPhaseText,
                                                                                            nightPeriod,
                                                                                            nightSkyCardBackground,
                                                                                            outdoorDesc,
                                                                                            outdoorTime,
                                                                                            overviewAlert,
                                                                                            overviewCardBackground,
                                                                                            overviewMoonIcon,
                                                                                            overviewSummary,
                                                                                            pageBackground,
                                                                                            refreshIcon,
                                                                                            routineCardBackground,
                                                                                            skyAdviceText,
                                                                                            skyRiskText,
                                                                                            skyScore,
                                                                                            skyStatus,
                                                                                            skySummary,
                                                                                            sleepDesc,
                                                                                            sleepTime,
                                                                                            solarTermAdvice,
                                                                                            solarTermAdviceCard,
                                                                                            solarTermCard,
                                                                                            solarTermCardBackground,
                                                                                            solarTermName,
                                                                                            solarTermWeather,
                                                                                            sunriseTime,
                                                                                            sunsetTime,
                                                                                            tipOne,
                                                                                            tipThree,
                                                                                            tipTwo,
                                                                                            tipsCardBackground,
                                                                                            ventDesc,
                                                                                            ventTime,
                                                                                            starOneIcon,
                                                                                            starThreeIcon,
                                                                                            starTwoIcon
                                                                                            );
                                                                                            }}}}}}}}}}
                                                                                            }}}}}}}}}}
                                                                                            }}}}}}}}}}
                                                                                            }}}}}}}}}}
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some null check failed, and id still holds that lookup's ID.
        // getResourceName turns the number into the resource's full name in package:id/entry form,
        // so the message identifies the missing view by name, such as star_sunset_time, rather
        // than by number.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing NullPointerException instead of returning null means callers never receive a
        // partial binding. They must supply a root whose tree contains every ID listed above, or
        // catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates audit_fragment_tool and binds it in one call. The attachToParent flag only decides
     * whether the new root is added to parent, while parent is always offered to the inflater so
     * layout parameters can be derived from it. With attachToParent true, parent must be non-null,
     * since addView is then called on it directly.
     */
    public static AuditFragmentToolBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false stops the inflater from attaching, so it returns the layout's own root
        // rather than parent, and bind receives the NestedScrollView it casts. With true here, the
        // returned view would be parent instead. A null parent is accepted, but then the root's
        // layout parameters are not derived from any parent.
        View view = inflater.inflate(R.layout.audit_fragment_tool, parent, false);
        // With false, the returned binding's root has no parent, and adding it anywhere is left to
        // the caller.
        if (attachToParent) {
            // The view joins parent before bind checks its children. If bind then throws, the view
            // stays attached to parent and no binding is returned.
            parent.addView(view);
        }
        // Validates and wraps the inflated tree. A layout missing any required ID makes this call
        // throw the exception from bind.
        return bind(view);
    }

    /**
     * Returns the NestedScrollView passed to bind, the same object as the public scrollView field,
     * so callers may use either. For an instance made by inflate, this is the inflated layout
     * root.
     */
    @Override
    public NestedScrollView getRoot() {
        // A plain field read with no lookup, so repeated calls return the same object.
        return root;
    }
}
