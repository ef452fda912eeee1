/*
 * Gives typed access to the views of the audit_fragment_assistant layout, whose root must be a
 * NestedScrollView. inflate inflates that layout without attaching it, adds it to the parent on
 * request, and hands it to bind. bind looks up 55 required children by id, in alphabetical order
 * of their id names, and builds the binding only when all of them are found; the first absent id
 * ends the search with a NullPointerException naming it. The root ends up held twice, as
 * rootScroll and scrollView. Every field is final and non-null once an instance exists.
 */
package app.ui.audit;

import app.widget.AutoSizeTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuditFragmentBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. bind passes the same cast view here and into
     * scrollView, so the two fields always refer to one object.
     */
    private final NestedScrollView rootScroll;

    /**
     * Comes from R.id.micro_city_text, the first lookup in bind. findChildViewById is generic, so
     * assigning its result to an AutoSizeTextView local inserts a cast; a view of another class
     * under this id throws ClassCastException in bind instead of returning null.
     */
    public final AutoSizeTextView cityText;

    /**
     * Comes from R.id.micro_forecast_after, lookup 2. Field names drop the micro_ prefix of their
     * ids, so search the layout XML for micro_forecast_after rather than forecast_after.
     */
    public final FrameLayout forecastAfter;

    /**
     * Comes from R.id.micro_forecast_card_background, lookup 3. Like every ImageView field here,
     * the layout must hold an ImageView or a subclass under this id, or bind fails on the cast.
     */
    public final ImageView forecastCardBackground;

    /**
     * Comes from R.id.micro_forecast_container, lookup 4. bind searches the whole subtree below
     * the root, so this container can sit at any depth, and the forecast frames found separately
     * need not be its direct children.
     */
    public final LinearLayout forecastContainer;

    /**
     * forecastFourth, forecastToday and forecastTomorrow are lookups 5, 6 and 7. They are declared
     * and looked up in alphabetical order of their ids (after, fourth, today, tomorrow), so their
     * order here carries no meaning about which day comes first.
     */
    public final FrameLayout forecastFourth;

    public final FrameLayout forecastToday;

    public final FrameLayout forecastTomorrow;

    /**
     * Comes from R.id.micro_global_card_background, lookup 8, and is the second ImageView found,
     * so the constructor receives it as imageView2.
     */
    public final ImageView globalCardBackground;

    /**
     * Comes from R.id.micro_global_summary_text, lookup 9. It is the first plain TextView found,
     * which is why its constructor argument carries no number.
     */
    public final TextView globalSummaryText;

    /**
     * historyCardBackground through historyTitleText are lookups 10 to 14, all taken from
     * micro_history_* ids in alphabetical order.
     */
    public final ImageView historyCardBackground;

    public final TextView historyRangeText;

    public final TextView historySummaryText;

    /**
     * historyTable is a LinearLayout (lookup 13), not a table widget; its declared type must match
     * the view in the layout, or bind throws ClassCastException.
     */
    public final LinearLayout historyTable;

    public final TextView historyTitleText;

    /**
     * hourlyCardBackground and hourlyContainer are lookups 15 and 16, the last ids before the
     * index block.
     */
    public final ImageView hourlyCardBackground;

    public final LinearLayout hourlyContainer;

    /**
     * The 14 index TextViews run from allergy to star. They fill lookups 17 to 20 and 23 to 32,
     * with indexCard and indexCardBackground at 21 and 22 in between.
     */
    public final TextView indexAllergyDesc;

    public final TextView indexAllergyStatus;

    public final TextView indexCarDesc;

    public final TextView indexCarStatus;

    /**
     * micro_index_card sorts after micro_index_car_status because '_' comes before 'd', which
     * places this FrameLayout between the car and dress pairs in both the fields and the lookup
     * order.
     */
    public final FrameLayout indexCard;

    public final ImageView indexCardBackground;

    public final TextView indexDressDesc;

    public final TextView indexDressStatus;

    public final TextView indexHumidityDesc;

    public final TextView indexHumidityStatus;

    public final TextView indexLightDesc;

    public final TextView indexLightStatus;

    public final TextView indexRunDesc;

    public final TextView indexRunStatus;

    public final TextView indexStarDesc;

    public final TextView indexStarStatus;

    /**
     * Comes from R.id.micro_page_background, lookup 33, and is the sixth ImageView, passed as
     * imageView6.
     */
    public final ImageView pageBackground;

    /**
     * Comes from R.id.micro_peak_alert_text, lookup 34. It is the 19th TextView, so the
     * constructor receives it as textView19.
     */
    public final TextView peakAlertText;

    /**
     * planCardBackground, planLevelText and the three plan cards are lookups 35 to 39. The cards
     * are FrameLayouts 6, 7 and 8, in the order light, moderate, severe.
     */
    public final ImageView planCardBackground;

    public final TextView planLevelText;

    public final FrameLayout planLightCard;

    public final FrameLayout planModerateCard;

    public final FrameLayout planSevereCard;

    /**
     * precipDurationText, precipLevelText, rain15minText and rainAdviceText are lookups 40 to 43.
     * micro_rain_15min_text sorts before micro_rain_advice_text because digits precede letters.
     */
    public final TextView precipDurationText;

    public final TextView precipLevelText;

    public final TextView rain15minText;

    public final TextView rainAdviceText;

    /**
     * Comes from R.id.micro_rain_judge_card_background, lookup 44, and is the eighth ImageView.
     */
    public final ImageView rainJudgeCardBackground;

    /**
     * Comes from R.id.micro_rain_level_text, lookup 45, the last rain id before the segments.
     */
    public final TextView rainLevelText;

    /**
     * rainSegment0 to rainSegment6 come from micro_rain_segment_0 to _6, lookups 46 to 52, and are
     * filled by constructor arguments textView26 to textView32 in that order. They are separate
     * fields, not an array, so code that picks a segment by number must map the index to a field
     * itself.
     */
    public final TextView rainSegment0;

    public final TextView rainSegment1;

    public final TextView rainSegment2;

    public final TextView rainSegment3;

    public final TextView rainSegment4;

    public final TextView rainSegment5;

    public final TextView rainSegment6;

    /**
     * Comes from R.id.micro_refresh_button, lookup 53, and is the ninth and last ImageView.
     */
    public final ImageView refreshButton;

    /**
     * Comes from R.id.micro_wind_level_text, lookup 54, and is the 33rd and last TextView.
     */
    public final TextView windLevelText;

    /**
     * Comes from R.id.page_container, the only id without the micro_ prefix. Because "page" sorts
     * after every "micro_" name, it is looked up last, at position 55.
     */
    public final LinearLayout pageContainer;

    /**
     * The same object as rootScroll: bind casts the root once and passes it as both the first and
     * the last constructor argument.
     */
    public final NestedScrollView scrollView;

    /**
     * Only bind calls this private constructor. Parameters match fields purely by position, and
     * many share a type (33 TextViews, 9 ImageViews, 8 FrameLayouts, 4 LinearLayouts), so swapping
     * two arguments of one type still compiles but binds the wrong views.
     */
    private AuditFragmentBinding(NestedScrollView nestedScrollView, AutoSizeTextView autoSizeTextView, FrameLayout frameLayout, ImageView imageView,
            LinearLayout linearLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, ImageView imageView2,
            TextView textView, ImageView imageView3, TextView textView2, TextView textView3, LinearLayout linearLayout2, TextView textView4,
            ImageView imageView4, LinearLayout linearLayout3, TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            FrameLayout frameLayout5, ImageView imageView5, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13,
            TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, ImageView imageView6,
            TextView textView19, ImageView imageView7, TextView textView20, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8,
            TextView textView21, TextView textView22, TextView textView23, TextView textView24, ImageView imageView8, TextView textView25,
            TextView textView26, TextView textView27, TextView textView28, TextView textView29, TextView textView30, TextView textView31,
            TextView textView32, ImageView imageView9, TextView textView33, LinearLayout linearLayout4, NestedScrollView nestedScrollView2) {
        // The root comes first; the remaining assignments follow bind's lookup order, which is
        // also the field declaration order.
        this.rootScroll = nestedScrollView;
        this.cityText = autoSizeTextView;
        this.forecastAfter = frameLayout;
        this.forecastCardBackground = imageView;
        this.forecastContainer = linearLayout;
        this.forecastFourth = frameLayout2;
        this.forecastToday = frameLayout3;
        this.forecastTomorrow = frameLayout4;
        this.globalCardBackground = imageView2;
        // The numbering counts views per type: textViewN is the Nth TextView found. For example,
        // textView5 is the fifth TextView and lookup 17, indexAllergyDesc.
        this.globalSummaryText = textView;
        this.historyCardBackground = imageView3;
        this.historyRangeText = textView2;
        this.historySummaryText = textView3;
        this.historyTable = linearLayout2;
        this.historyTitleText = textView4;
        this.hourlyCardBackground = imageView4;
        this.hourlyContainer = linearLayout3;
        this.indexAllergyDesc = textView5;
        this.indexAllergyStatus = textView6;
        this.indexCarDesc = textView7;
        this.indexCarStatus = textView8;
        // frameLayout5 is the fifth FrameLayout found, at lookup 21, after the four forecast
        // frames.
        this.indexCard = frameLayout5;
        this.indexCardBackground = imageView5;
        this.indexDressDesc = textView9;
        this.indexDressStatus = textView10;
        this.indexHumidityDesc = textView11;
        this.indexHumidityStatus = textView12;
        this.indexLightDesc = textView13;
        this.indexLightStatus = textView14;
        this.indexRunDesc = textView15;
        this.indexRunStatus = textView16;
        this.indexStarDesc = textView17;
        this.indexStarStatus = textView18;
        this.pageBackground = imageView6;
        this.peakAlertText = textView19;
        this.planCardBackground = imageView7;
        this.planLevelText = textView20;
        this.planLightCard = frameLayout6;
        this.planModerateCard = frameLayout7;
        this.planSevereCard = frameLayout8;
        this.precipDurationText = textView21;
        this.precipLevelText = textView22;
        this.rain15minText = textView23;
        this.rainAdviceText = textView24;
        this.rainJudgeCardBackground = imageView8;
        this.rainLevelText = textView25;
        // textView26 to textView32 fill rainSegment0 to rainSegment6 one for one; an off-by-one
        // here would shift every segment.
        this.rainSegment0 = textView26;
        this.rainSegment1 = textView27;
        this.rainSegment2 = textView28;
        this.rainSegment3 = textView29;
        this.rainSegment4 = textView30;
        this.rainSegment5 = textView31;
        this.rainSegment6 = textView32;
        this.refreshButton = imageView9;
        this.windLevelText = textView33;
        this.pageContainer = linearLayout4;
        // nestedScrollView2 receives the same root object as the first parameter.
        this.scrollView = nestedScrollView2;
    }

    /**
     * Checks each required child in a fixed order and returns a binding only when all 55 are
     * present. Each step is nested inside the previous null check, so the first missing id stops
     * the search; later ids are never looked up, and only that one id is reported.
     */
    public static AuditFragmentBinding bind(View view) {
        // id always holds the most recently tried id, so when the nesting falls through it still
        // names the view that was not found.
        int id;
        id = R.id.micro_city_text;
        // findChildViewById searches the children of view and their subtrees, not view itself, so
        // an id on the root would not be found here. It returns null when view is not a ViewGroup,
        // which makes this very first check fail.
        AutoSizeTextView autoSizeTextView = ViewBindings.findChildViewById(view, id);
        // Worked trace: if this child is missing, id is still R.id.micro_city_text, and control
        // goes straight to the throw at the end of the method.
        if (autoSizeTextView != null) {
            id = R.id.micro_forecast_after;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.micro_forecast_card_background;
                ImageView imageView = ViewBindings.findChildViewById(view, id);
                // Each passed check only proves the view exists; type mismatches have already
                // surfaced as ClassCastException at the assignment just before it.
                if (imageView != null) {
                    id = R.id.micro_forecast_container;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.micro_forecast_fourth;
                        FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, id);
                        if (frameLayout2 != null) {
                            id = R.id.micro_forecast_today;
                            FrameLayout frameLayout3 = ViewBindings.findChildViewById(view, id);
                            if (frameLayout3 != null) {
                                id = R.id.micro_forecast_tomorrow;
                                FrameLayout frameLayout4 = ViewBindings.findChildViewById(view, id);
                                // This is the last of the four forecast frames, lookup 7. The next
                                // id moves on to the global card.
                                if (frameLayout4 != null) {
                                    id = R.id.micro_global_card_background;
                                    ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                                    if (imageView2 != null) {
                                        id = R.id.micro_global_summary_text;
                                        TextView textView = ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = R.id.micro_history_card_background;
                                            ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                                            if (imageView3 != null) {
                                                id = R.id.micro_history_range_text;
                                                TextView textView2 = ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = R.id.micro_history_summary_text;
                                                    TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                    if (textView3 != null) {
                                                        id = R.id.micro_history_table;
                                                        LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                                                        // micro_history_table is lookup 13. If it were
                                                        // absent, the 12 earlier views would be found and
                                                        // then discarded, and the exception would name only
                                                        // micro_history_table.
                                                        if (linearLayout2 != null) {
                                                            id = R.id.micro_history_title_text;
                                                            TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                            if (textView4 != null) {
                                                                id = R.id.micro_hourly_card_background;
                                                                ImageView imageView4 = ViewBindings.findChildViewById(view, id);
                                                                if (imageView4 != null) {
                                                                    id = R.id.micro_hourly_container;
                                                                    LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                                                                    // Lookup 16. Everything from here to lookup 32
                                                                    // belongs to the index block.
                                                                    if (linearLayout3 != null) {
                                                                        id = R.id.micro_index_allergy_desc;
                                                                        TextView textView5 = ViewBindings.findChildViewById(view, id);
                                                                        if (textView5 != null) {
                                                                            id = R.id.micro_index_allergy_status;
                                                                            TextView textView6 = ViewBindings.findChildViewById(view, id);
                                                                            if (textView6 != null) {
                                                                                id = R.id.micro_index_car_desc;
                                                                                TextView textView7 = ViewBindings.findChildViewById(view, id);
                                                                                if (textView7 != null) {
                                                                                    id = R.id.micro_index_car_status;
                                                                                    TextView textView8 = ViewBindings.findChildViewById(view, id);
                                                                                    if (textView8 != null) {
                                                                                        id = R.id.micro_index_card;
                                                                                        // The FrameLayout type of this local drives an
                                                                                        // implicit cast of the generic result, so a view of
                                                                                        // another class under micro_index_card throws
                                                                                        // ClassCastException here instead of reaching the
                                                                                        // null check.
                                                                                        FrameLayout frameLayout5 = ViewBindings.findChildViewById(view, id);
                                                                                        if (frameLayout5 != null) {
                                                                                            id = R.id.micro_index_card_background;
                                                                                            ImageView imageView5 = ViewBindings.findChildViewById(view, id);
                                                                                            if (imageView5 != null) {
                                                                                                id = R.id.micro_index_dress_desc;
                                                                                                TextView textView9 = ViewBindings.findChildViewById(view, id);
                                                                                                if (textView9 != null) {
                                                                                                    id = R.id.micro_index_dress_status;
                                                                                                    TextView textView10 = ViewBindings.findChildViewById(view, id);
                                                                                                    if (textView10 != null) {
                                                                                                        id = R.id.micro_index_humidity_desc;
                                                                                                        TextView textView11 = ViewBindings.findChildViewById(view, id);
                                                                                                        if (textView11 != null) {
                                                                                                            id = R.id.micro_index_humidity_status;
                                                                                                            TextView textView12 = ViewBindings.findChildViewById(view, id);
                                                                                                            if (textView12 != null) {
                                                                                                                id = R.id.micro_index_light_desc;
                                                                                                                TextView textView13 = ViewBindings.findChildViewById(view, id);
                                                                                                                if (textView13 != null) {
                                                                                                                    id = R.id.micro_index_light_status;
                                                                                                                    TextView textView14 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textView14 != null) {
                                                                                                                        id = R.id.micro_index_run_desc;
                                                                                                                        TextView textView15 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textView15 != null) {
                                                                                                                            id = R.id.micro_index_run_status;
                                                                                                                            TextView textView16 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textView16 != null) {
                                                                                                                                id = R.id.micro_index_star_desc;
                                                                                                                                TextView textView17 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (textView17 != null) {
                                                                                                                                    id = R.id.micro_index_star_status;
                                                                                                                                    TextView textView18 = ViewBindings.findChildViewById(view, id);
                                                                                                                                    // The last of the 14 index TextViews; the following
                                                                                                                                    // ids move to the page background and the plan card.
                                                                                                                                    if (textView18 != null) {
                                                                                                                                        id = R.id.micro_page_background;
                                                                                                                                        ImageView imageView6 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (imageView6 != null) {
                                                                                                                                            id = R.id.micro_peak_alert_text;
                                                                                                                                            TextView textView19 = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (textView19 != null) {
                                                                                                                                                id = R.id.micro_plan_card_background;
                                                                                                                                                ImageView imageView7 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (imageView7 != null) {
                                                                                                                                                    id = R.id.micro_plan_level_text;
                                                                                                                                                    TextView textView20 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (textView20 != null) {
                                                                                                                                                        id = R.id.micro_plan_light_card;
                                                                                                                                                        FrameLayout frameLayout6 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (frameLayout6 != null) {
                                                                                                                                                            id = R.id.micro_plan_moderate_card;
                                                                                                                                                            FrameLayout frameLayout7 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (frameLayout7 != null) {
                                                                                                                                                                id = R.id.micro_plan_severe_card;
                                                                                                                                                                FrameLayout frameLayout8 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                // The third plan card, lookup 39. It is the eighth
                                                                                                                                                                // and last FrameLayout, matching frameLayout8 in the
                                                                                                                                                                // constructor.
                                                                                                                                                                if (frameLayout8 != null) {
                                                                                                                                                                    id = R.id.micro_precip_duration_text;
                                                                                                                                                                    TextView textView21 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (textView21 != null) {
                                                                                                                                                                        id = R.id.micro_precip_level_text;
                                                                                                                                                                        TextView textView22 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (textView22 != null) {
                                                                                                                                                                            id = R.id.micro_rain_15min_text;
                                                                                                                                                                            TextView textView23 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (textView23 != null) {
                                                                                                                                                                                id = R.id.micro_rain_advice_text;
                                                                                                                                                                                TextView textView24 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (textView24 != null) {
                                                                                                                                                                                    id = R.id.micro_rain_judge_card_background;
                                                                                                                                                                                    ImageView imageView8 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    // Lookup 44. ImageViews and TextViews alternate
                                                                                                                                                                                    // along this chain, and the numbered locals count
                                                                                                                                                                                    // each type on its own, so imageView8 is the eighth
                                                                                                                                                                                    // ImageView, not lookup 8.
                                                                                                                                                                                    if (imageView8 != null) {
                                                                                                                                                                                        id = R.id.micro_rain_level_text;
                                                                                                                                                                                        TextView textView25 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (textView25 != null) {
                                                                                                                                                                                            id = R.id.micro_rain_segment_0;
                                                                                                                                                                                            TextView textView26 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (textView26 != null) {
                                                                                                                                                                                                id = R.id.micro_rain_segment_1;
                                                                                                                                                                                                TextView textView27 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (textView27 != null) {
                                                                                                                                                                                                    id = R.id.micro_rain_segment_2;
                                                                                                                                                                                                    TextView textView28 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (textView28 != null) {
                                                                                                                                                                                                        id = R.id.micro_rain_segment_3;
                                                                                                                                                                                                        TextView textView29 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (textView29 != null) {
                                                                                                                                                                                                            id = R.id.micro_rain_segment_4;
                                                                                                                                                                                                            TextView textView30 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (textView30 != null) {
                                                                                                                                                                                                                id = R.id.micro_rain_segment_5;
                                                                                                                                                                                                                TextView textView31 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (textView31 != null) {
                                                                                                                                                                                                                    // A layout with only segments 0 to 5 gets this far
                                                                                                                                                                                                                    // and then throws with a message naming
                                                                                                                                                                                                                    // micro_rain_segment_6.
                                                                                                                                                                                                                    id = R.id.micro_rain_segment_6;
                                                                                                                                                                                                                    TextView textView32 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (textView32 != null) {
                                                                                                                                                                                                                        id = R.id.micro_refresh_button;
                                                                                                                                                                                                                        ImageView imageView9 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (imageView9 != null) {
                                                                                                                                                                                                                            id = R.id.micro_wind_level_text;
                                                                                                                                                                                                                            TextView textView33 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (textView33 != null) {
                                                                                                                                                                                                                                // page_container is looked up last because of its
                                                                                                                                                                                                                                // name, but in the same way as the others, anywhere
                                                                                                                                                                                                                                // below the root.
                                                                                                                                                                                                                                id = R.id.page_container;
                                                                                                                                                                                                                                LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                                // All 55 children have been found; only now is the
                                                                                                                                                                                                                                // root itself examined.
                                                                                                                                                                                                                                if (linearLayout4 != null) {
                                                                                                                                                                                                                                    // The cast of the root is unchecked, so a layout
                                                                                                                                                                                                                                    // whose root is not a NestedScrollView throws
                                                                                                                                                                                                                                    // ClassCastException here, even after every child
                                                                                                                                                                                                                                    // lookup has succeeded.
                                                                                                                                                                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                                                                                                                                                                                                                                    // The argument order must match the constructor
                                                                                                                                                                                                                                    // parameters exactly. The list reads as lookups 1 to
                                                                                                                                                                                                                                    // 55 between two copies of the root.
                                                                                                                                                                                                                                    return new AuditFragmentBinding(nestedScrollView, autoSizeTextView, frameLayout, imageView, linearLayout, frameLayout2, frameLayout3,
                                                                                                                                                                                                                                            frameLayout4, imageView2, textView, imageView3, textView2, textView3,
                                                                                                                                                                                                                                            linearLayout2, textView4, imageView4, linearLayout3, textView5, textView6,
                                                                                                                                                                                                                                            textView7, textView8, frameLayout5, imageView5, textView9, textView10,
                                                                                                                                                                                                                                            textView11, textView12, textView13, textView14, textView15, textView16,
                                                                                                                                                                                                                                            textView17, textView18, imageView6, textView19, imageView7, textView20,
                                                                                                                                                                                                                                            frameLayout6, frameLayout7, frameLayout8, textView21, textView22, textView23,
                                                                                                                                                                                                                                            textView24, imageView8, textView25, textView26, textView27, textView28,
                                                                                                                                                                                                                                            textView29, textView30, textView31, textView32, imageView9, textView33,
                                                                                                                                                                                                                                            linearLayout4, nestedScrollView);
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
        // Reached only when some lookup returned null. getResourceName gives the
        // package:type/entry form, so a missing forecast card background yields a message ending
        // in id/micro_forecast_card_background.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates and binds in one call. parent may be null only when attachToParent is false,
     * because attaching calls parent.addView.
     */
    public static AuditFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build the root's layout params
        // for the parent's type, and leaves the actual attaching to the explicit addView below.
        View view = inflater.inflate(R.layout.audit_fragment_assistant, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws for a missing view, the
            // view stays in parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootScroll;
    }
}
