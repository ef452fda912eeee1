/*
 * Builds a typed holder of references to the views of the audit_fragment_home layout, so callers
 * can reach each view through a field instead of searching by id. The inflate method builds the
 * view tree from the layout and passes its root to bind. The bind method looks up every required
 * child by id, in a fixed order, and either builds the holder or throws at the first id it cannot
 * find. The root must be a NestedScrollView: it is cast, not looked up, and it is stored twice, as
 * rootView and as rootScroll.
 */
package app.databinding;

import app.widget.AutoSizeTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.template.example.R;

/**
 * Holds one final field per required view, and every field is set once in the private constructor,
 * so an instance can only come out of bind, directly or through inflate, and all of its fields are
 * non-null.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind stores the same object in rootScroll.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below holds the view whose id in the layout matches the field name in snake
   * case, for example cityEntry for city_entry; the declared type is the type the lookup in bind
   * assigns it to.
   */
  @NonNull
  public final FrameLayout cityEntry;

  @NonNull
  public final LinearLayout dryingEntry;

  @NonNull
  public final TextView homeAirText;

  /**
   * Unlike the other text fields this is an AutoSizeTextView from the app's own widget package, so
   * the view with id home_city_text must be of that type or a subclass, or bind fails with a cast
   * error instead of the missing-view exception.
   */
  @NonNull
  public final AutoSizeTextView homeCityText;

  @NonNull
  public final FrameLayout homeComfortCard;

  @NonNull
  public final TextView homeDateText;

  @NonNull
  public final TextView homeDayLengthText;

  @NonNull
  public final ImageView homeDryingIcon;

  @NonNull
  public final TextView homeDryingResultText;

  @NonNull
  public final TextView homeFeelsText;

  @NonNull
  public final FrameLayout homeHourlyCard;

  /**
   * Held as a LinearLayout, so callers can add or remove its children through this field; what it
   * holds at runtime is decided by code that uses the binding.
   */
  @NonNull
  public final LinearLayout homeHourlyContainer;

  @NonNull
  public final TextView homeHumidityText;

  @NonNull
  public final TextView homeMoonDescText;

  @NonNull
  public final ImageView homeMoonEntryIcon;

  @NonNull
  public final ImageView homeMoonIcon;

  @NonNull
  public final TextView homePressureText;

  @NonNull
  public final FrameLayout homeQuickCard;

  @NonNull
  public final TextView homeRain15minText;

  @NonNull
  public final TextView homeRainActionText;

  @NonNull
  public final TextView homeRainAdviceText;

  @NonNull
  public final FrameLayout homeRainCard;

  @NonNull
  public final TextView homeRainEndText;

  @NonNull
  public final TextView homeRainLevelText;

  @NonNull
  public final TextView homeRainPeriodText;

  @NonNull
  public final ImageView homeRainReminderIcon;

  @NonNull
  public final TextView homeRainReminderResultText;

  @NonNull
  public final TextView homeRainStartText;

  @NonNull
  public final TextView homeRainStatusText;

  @NonNull
  public final TextView homeRainSummaryText;

  /**
   * The view with id home_refresh, held as an ImageView; any click behaviour is attached by the
   * code that uses the binding.
   */
  @NonNull
  public final ImageView homeRefresh;

  @NonNull
  public final FrameLayout homeRhythmCard;

  @NonNull
  public final FrameLayout homeSayingCard;

  @NonNull
  public final TextView homeSayingText;

  @NonNull
  public final TextView homeScoreDescText;

  /**
   * One of five separate star ImageViews, homeScoreStar1 to homeScoreStar5, bound to
   * home_score_star_1 to home_score_star_5; code that wants to treat them as a row has to collect
   * the five fields itself.
   */
  @NonNull
  public final ImageView homeScoreStar1;

  @NonNull
  public final ImageView homeScoreStar2;

  @NonNull
  public final ImageView homeScoreStar3;

  @NonNull
  public final ImageView homeScoreStar4;

  @NonNull
  public final ImageView homeScoreStar5;

  @NonNull
  public final TextView homeScoreText;

  @NonNull
  public final TextView homeSunriseText;

  @NonNull
  public final TextView homeSunsetText;

  @NonNull
  public final TextView homeTempText;

  @NonNull
  public final ImageView homeTravelIcon;

  @NonNull
  public final TextView homeTravelResultText;

  @NonNull
  public final TextView homeWarningText;

  @NonNull
  public final FrameLayout homeWeatherCard;

  @NonNull
  public final ImageView homeWeatherIcon;

  @NonNull
  public final TextView homeWindText;

  @NonNull
  public final LinearLayout moonEntry;

  @NonNull
  public final LinearLayout pageContainer;

  /**
   * Not found by id: bind fills it by casting the root view, so it is always the same instance as
   * rootView and getRoot.
   */
  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final LinearLayout rainEntry;

  @NonNull
  public final LinearLayout travelEntry;

  /**
   * Private, so bind is the only caller; the parameters take the views in the same order as the
   * argument list in bind, and because many neighbouring parameters share a type (for example
   * several TextViews in a row), swapping two arguments would still compile and would bind a field
   * to the wrong view.
   */
  private HomeFragmentBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout cityEntry,
      @NonNull LinearLayout dryingEntry, @NonNull TextView homeAirText,
      @NonNull AutoSizeTextView homeCityText, @NonNull FrameLayout homeComfortCard,
      @NonNull TextView homeDateText, @NonNull TextView homeDayLengthText,
      @NonNull ImageView homeDryingIcon, @NonNull TextView homeDryingResultText,
      @NonNull TextView homeFeelsText, @NonNull FrameLayout homeHourlyCard,
      @NonNull LinearLayout homeHourlyContainer, @NonNull TextView homeHumidityText,
      @NonNull TextView homeMoonDescText, @NonNull ImageView homeMoonEntryIcon,
      @NonNull ImageView homeMoonIcon, @NonNull TextView homePressureText,
      @NonNull FrameLayout homeQuickCard, @NonNull TextView homeRain15minText,
      @NonNull TextView homeRainActionText, @NonNull TextView homeRainAdviceText,
      @NonNull FrameLayout homeRainCard,
      @NonNull TextView homeRainEndText, @NonNull TextView homeRainLevelText,
      @NonNull TextView homeRainPeriodText, @NonNull ImageView homeRainReminderIcon,
      @NonNull TextView homeRainReminderResultText, @NonNull TextView homeRainStartText,
      @NonNull TextView homeRainStatusText, @NonNull TextView homeRainSummaryText,
      @NonNull ImageView homeRefresh,
      @NonNull FrameLayout homeRhythmCard, @NonNull FrameLayout homeSayingCard,
      @NonNull TextView homeSayingText, @NonNull TextView homeScoreDescText,
      @NonNull ImageView homeScoreStar1, @NonNull ImageView homeScoreStar2,
      @NonNull ImageView homeScoreStar3, @NonNull ImageView homeScoreStar4,
      @NonNull ImageView homeScoreStar5, @NonNull TextView homeScoreText,
      @NonNull TextView homeSunriseText, @NonNull TextView homeSunsetText,
      @NonNull TextView homeTempText,
      @NonNull ImageView homeTravelIcon, @NonNull TextView homeTravelResultText,
      @NonNull TextView homeWarningText, @NonNull FrameLayout homeWeatherCard,
      @NonNull ImageView homeWeatherIcon,
      @NonNull TextView homeWindText, @NonNull LinearLayout moonEntry,
      @NonNull LinearLayout pageContainer, @NonNull NestedScrollView rootScroll,
      @NonNull LinearLayout rainEntry, @NonNull LinearLayout travelEntry) {
    // Plain field assignments with no checks; the non-null promise rests entirely on bind having
    // tested each lookup before calling.
    this.rootView = rootView;
    this.cityEntry = cityEntry;
    this.dryingEntry = dryingEntry;
    this.homeAirText = homeAirText;
    this.homeCityText = homeCityText;
    this.homeComfortCard = homeComfortCard;
    this.homeDateText = homeDateText;
    this.homeDayLengthText = homeDayLengthText;
    this.homeDryingIcon = homeDryingIcon;
    this.homeDryingResultText = homeDryingResultText;
    this.homeFeelsText = homeFeelsText;
    this.homeHourlyCard = homeHourlyCard;
    this.homeHourlyContainer = homeHourlyContainer;
    this.homeHumidityText = homeHumidityText;
    this.homeMoonDescText = homeMoonDescText;
    this.homeMoonEntryIcon = homeMoonEntryIcon;
    this.homeMoonIcon = homeMoonIcon;
    this.homePressureText = homePressureText;
    this.homeQuickCard = homeQuickCard;
    this.homeRain15minText = homeRain15minText;
    this.homeRainActionText = homeRainActionText;
    this.homeRainAdviceText = homeRainAdviceText;
    this.homeRainCard = homeRainCard;
    this.homeRainEndText = homeRainEndText;
    this.homeRainLevelText = homeRainLevelText;
    this.homeRainPeriodText = homeRainPeriodText;
    this.homeRainReminderIcon = homeRainReminderIcon;
    this.homeRainReminderResultText = homeRainReminderResultText;
    this.homeRainStartText = homeRainStartText;
    this.homeRainStatusText = homeRainStatusText;
    this.homeRainSummaryText = homeRainSummaryText;
    this.homeRefresh = homeRefresh;
    this.homeRhythmCard = homeRhythmCard;
    this.homeSayingCard = homeSayingCard;
    this.homeSayingText = homeSayingText;
    this.homeScoreDescText = homeScoreDescText;
    this.homeScoreStar1 = homeScoreStar1;
    this.homeScoreStar2 = homeScoreStar2;
    this.homeScoreStar3 = homeScoreStar3;
    this.homeScoreStar4 = homeScoreStar4;
    this.homeScoreStar5 = homeScoreStar5;
    this.homeScoreText = homeScoreText;
    this.homeSunriseText = homeSunriseText;
    this.homeSunsetText = homeSunsetText;
    this.homeTempText = homeTempText;
    this.homeTravelIcon = homeTravelIcon;
    this.homeTravelResultText = homeTravelResultText;
    this.homeWarningText = homeWarningText;
    this.homeWeatherCard = homeWeatherCard;
    this.homeWeatherIcon = homeWeatherIcon;
    this.homeWindText = homeWindText;
    this.moonEntry = moonEntry;
    this.pageContainer = pageContainer;
    this.rootScroll = rootScroll;
    this.rainEntry = rainEntry;
    this.travelEntry = travelEntry;
  }

  /**
   * Meets the ViewBinding contract by returning the root typed as NestedScrollView, so callers
   * such as a fragment returning its content view need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The same object as rootScroll, since bind passes the casted root for both.
    return rootView;
  }

  /**
   * Creates a new view tree from the layout and binds it; parent may be null only when
   * attachToParent is false, because the true branch calls addView on it.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params for the root
    // from the parent without adding it, so the attach step stays under the control of the flag
    // below.
    View root = inflater.inflate(R.layout.audit_fragment_home, parent, false);
    if (attachToParent) {
      // Appends the new root as the last child of parent; this happens before bind runs, so if
      // bind then throws, the root is already attached.
      parent.addView(root);
    }
    // Every view found here comes from the tree just inflated, so a missing id means the layout
    // itself lacks that view.
    return bind(root);
  }

  /**
   * Binds an existing tree, such as one inflated elsewhere; rootView must be a NestedScrollView
   * containing every required id, and the method either returns a fully filled binding or throws.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed; each step sets it just before its lookup.
    int id;
    // Labeled block used as a single exit for failures: any break jumps past the return to the
    // error code after the block, so there is one error path instead of one throw per view.
    missingId: {
      id = R.id.city_entry;
      // ViewBindings.findChildViewById returns null when no view with this id is found; a null
      // ends the block and skips every later lookup, so at most one missing id is reported per
      // call even if several are absent.
      FrameLayout cityEntry = ViewBindings.findChildViewById(rootView, id);
      if (cityEntry == null) {
        break missingId;
      }

      // Same pattern for each view: set id, look up, break on null; the order of these steps sets
      // which missing view is reported first, for example if both drying_entry and home_air_text
      // are absent, the error names drying_entry.
      id = R.id.drying_entry;
      LinearLayout dryingEntry = ViewBindings.findChildViewById(rootView, id);
      if (dryingEntry == null) {
        break missingId;
      }

      id = R.id.home_air_text;
      TextView homeAirText = ViewBindings.findChildViewById(rootView, id);
      if (homeAirText == null) {
        break missingId;
      }

      id = R.id.home_city_text;
      // The lookup's result is assigned to an AutoSizeTextView, so a plain TextView with this id
      // would raise a ClassCastException here rather than the missing-view exception below.
      AutoSizeTextView homeCityText = ViewBindings.findChildViewById(rootView, id);
      if (homeCityText == null) {
        break missingId;
      }

      id = R.id.home_comfort_card;
      FrameLayout homeComfortCard = ViewBindings.findChildViewById(rootView, id);
      if (homeComfortCard == null) {
        break missingId;
      }

      id = R.id.home_date_text;
      TextView homeDateText = ViewBindings.findChildViewById(rootView, id);
      if (homeDateText == null) {
        break missingId;
      }

      id = R.id.home_day_length_text;
      TextView homeDayLengthText = ViewBindings.findChildViewById(rootView, id);
      if (homeDayLengthText == null) {
        break missingId;
      }

      id = R.id.home_drying_icon;
      ImageView homeDryingIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeDryingIcon == null) {
        break missingId;
      }

      id = R.id.home_drying_result_text;
      TextView homeDryingResultText = ViewBindings.findChildViewById(rootView, id);
      if (homeDryingResultText == null) {
        break missingId;
      }

      id = R.id.home_feels_text;
      TextView homeFeelsText = ViewBindings.findChildViewById(rootView, id);
      if (homeFeelsText == null) {
        break missingId;
      }

      id = R.id.home_hourly_card;
      FrameLayout homeHourlyCard = ViewBindings.findChildViewById(rootView, id);
      if (homeHourlyCard == null) {
        break missingId;
      }

      id = R.id.home_hourly_container;
      // A LinearLayout lookup like this one only type-checks at the assignment; a null still
      // counts as missing, but a view of another class fails with a cast error.
      LinearLayout homeHourlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeHourlyContainer == null) {
        break missingId;
      }

      id = R.id.home_humidity_text;
      TextView homeHumidityText = ViewBindings.findChildViewById(rootView, id);
      if (homeHumidityText == null) {
        break missingId;
      }

      id = R.id.home_moon_desc_text;
      TextView homeMoonDescText = ViewBindings.findChildViewById(rootView, id);
      if (homeMoonDescText == null) {
        break missingId;
      }

      id = R.id.home_moon_entry_icon;
      ImageView homeMoonEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeMoonEntryIcon == null) {
        break missingId;
      }

      id = R.id.home_moon_icon;
      ImageView homeMoonIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeMoonIcon == null) {
        break missingId;
      }

      id = R.id.home_pressure_text;
      TextView homePressureText = ViewBindings.findChildViewById(rootView, id);
      if (homePressureText == null) {
        break missingId;
      }

      id = R.id.home_quick_card;
      FrameLayout homeQuickCard = ViewBindings.findChildViewById(rootView, id);
      if (homeQuickCard == null) {
        break missingId;
      }

      id = R.id.home_rain_15min_text;
      TextView homeRain15minText = ViewBindings.findChildViewById(rootView, id);
      if (homeRain15minText == null) {
        break missingId;
      }

      id = R.id.home_rain_action_text;
      TextView homeRainActionText = ViewBindings.findChildViewById(rootView, id);
      if (homeRainActionText == null) {
        break missingId;
      }

      id = R.id.home_rain_advice_text;
      TextView homeRainAdviceText = ViewBindings.findChildViewById(rootView, id);
      if (homeRainAdviceText == null) {
        break missingId;
      }

      id = R.id.home_rain_card;
      FrameLayout homeRainCard = ViewBindings.findChildViewById(rootView, id);
      if (homeRainCard == null) {
        break missingId;
      }

      id = R.id.home_rain_end_text;
      TextView homeRainEndText = ViewBindings.findChildViewById(rootView, id);
      if (homeRainEndText == null) {
        break missingId;
      }

      id = R.id.home_rain_level_text;
      TextView homeRainLevelText = ViewBindings.findChildViewById(rootView, id);
      if (homeRainLevelText == null) {
        break missingId;
      }

      id = R.id.home_rain_period_text;
      TextView homeRainPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (homeRainPeriodText == null) {
        break missingId;
      }

      id = R.id.home_rain_reminder_icon;
      ImageView homeRainReminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeRainReminderIcon == null) {
        break missingId;
      }

      id = R.id.home_rain_reminder_result_text;
      TextView homeRainReminderResultText = ViewBindings.findChildViewById(rootView, id);
      if (homeRainReminderResultText == null) {
        break missingId;
      }

      id = R.id.home_rain_start_text;
      TextView homeRainStartText = ViewBindings.findChildViewById(rootView, id);
      if (homeRainStartText == null) {
        break missingId;
      }

      id = R.id.home_rain_status_text;
      TextView homeRainStatusText = ViewBindings.findChildViewById(rootView, id);
      if (homeRainStatusText == null) {
        break missingId;
      }

      id = R.id.home_rain_summary_text;
      TextView homeRainSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (homeRainSummaryText == null) {
        break missingId;
      }

      // A required view like all others here: a layout without home_refresh makes bind throw
      // rather than leave this field null.
      id = R.id.home_refresh;
      ImageView homeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeRefresh == null) {
        break missingId;
      }

      id = R.id.home_rhythm_card;
      FrameLayout homeRhythmCard = ViewBindings.findChildViewById(rootView, id);
      if (homeRhythmCard == null) {
        break missingId;
      }

      id = R.id.home_saying_card;
      FrameLayout homeSayingCard = ViewBindings.findChildViewById(rootView, id);
      if (homeSayingCard == null) {
        break missingId;
      }

      id = R.id.home_saying_text;
      TextView homeSayingText = ViewBindings.findChildViewById(rootView, id);
      if (homeSayingText == null) {
        break missingId;
      }

      id = R.id.home_score_desc_text;
      TextView homeScoreDescText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreDescText == null) {
        break missingId;
      }

      // The five star lookups run in order 1 to 5; if several are absent, only the lowest-numbered
      // one is named in the exception.
      id = R.id.home_score_star_1;
      ImageView homeScoreStar1 = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreStar1 == null) {
        break missingId;
      }

      id = R.id.home_score_star_2;
      ImageView homeScoreStar2 = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreStar2 == null) {
        break missingId;
      }

      id = R.id.home_score_star_3;
      ImageView homeScoreStar3 = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreStar3 == null) {
        break missingId;
      }

      id = R.id.home_score_star_4;
      ImageView homeScoreStar4 = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreStar4 == null) {
        break missingId;
      }

      id = R.id.home_score_star_5;
      ImageView homeScoreStar5 = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreStar5 == null) {
        break missingId;
      }

      id = R.id.home_score_text;
      TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = R.id.home_sunrise_text;
      TextView homeSunriseText = ViewBindings.findChildViewById(rootView, id);
      if (homeSunriseText == null) {
        break missingId;
      }

      id = R.id.home_sunset_text;
      TextView homeSunsetText = ViewBindings.findChildViewById(rootView, id);
      if (homeSunsetText == null) {
        break missingId;
      }

      id = R.id.home_temp_text;
      TextView homeTempText = ViewBindings.findChildViewById(rootView, id);
      if (homeTempText == null) {
        break missingId;
      }

      id = R.id.home_travel_icon;
      ImageView homeTravelIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeTravelIcon == null) {
        break missingId;
      }

      id = R.id.home_travel_result_text;
      TextView homeTravelResultText = ViewBindings.findChildViewById(rootView, id);
      if (homeTravelResultText == null) {
        break missingId;
      }

      id = R.id.home_warning_text;
      TextView homeWarningText = ViewBindings.findChildViewById(rootView, id);
      if (homeWarningText == null) {
        break missingId;
      }

      id = R.id.home_weather_card;
      FrameLayout homeWeatherCard = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherCard == null) {
        break missingId;
      }

      id = R.id.home_weather_icon;
      ImageView homeWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeWeatherIcon == null) {
        break missingId;
      }

      id = R.id.home_wind_text;
      TextView homeWindText = ViewBindings.findChildViewById(rootView, id);
      if (homeWindText == null) {
        break missingId;
      }

      id = R.id.moon_entry;
      LinearLayout moonEntry = ViewBindings.findChildViewById(rootView, id);
      if (moonEntry == null) {
        break missingId;
      }

      id = R.id.page_container;
      LinearLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // No lookup and no null check for this field: the root itself is cast, so a root of another
      // type fails here with a ClassCastException, and the cast at the constructor call would fail
      // the same way.
      NestedScrollView rootScroll = (NestedScrollView) rootView;

      // Lookups carry on after the cast; the order of steps here matches the constructor's
      // parameter order, with rootScroll between pageContainer and rainEntry.
      id = R.id.rain_entry;
      LinearLayout rainEntry = ViewBindings.findChildViewById(rootView, id);
      if (rainEntry == null) {
        break missingId;
      }

      // Last required view; reaching the return below means every lookup in the block found a
      // non-null view.
      id = R.id.travel_entry;
      LinearLayout travelEntry = ViewBindings.findChildViewById(rootView, id);
      if (travelEntry == null) {
        break missingId;
      }

      // The root is cast again and passed as rootView, while rootScroll holds the earlier cast of
      // the same object, so the two fields are the same instance.
      return new HomeFragmentBinding((NestedScrollView) rootView, cityEntry, dryingEntry,
          homeAirText, homeCityText, homeComfortCard, homeDateText,
          homeDayLengthText, homeDryingIcon, homeDryingResultText, homeFeelsText,
          homeHourlyCard, homeHourlyContainer, homeHumidityText, homeMoonDescText,
          homeMoonEntryIcon, homeMoonIcon, homePressureText, homeQuickCard,
          homeRain15minText, homeRainActionText, homeRainAdviceText, homeRainCard,
          homeRainEndText, homeRainLevelText, homeRainPeriodText, homeRainReminderIcon,
          homeRainReminderResultText, homeRainStartText, homeRainStatusText,
          homeRainSummaryText, homeRefresh, homeRhythmCard, homeSayingCard, homeSayingText,
          homeScoreDescText, homeScoreStar1, homeScoreStar2, homeScoreStar3,
          homeScoreStar4, homeScoreStar5, homeScoreText, homeSunriseText, homeSunsetText,
          homeTempText, homeTravelIcon, homeTravelResultText, homeWarningText,
          homeWeatherCard, homeWeatherIcon,
          homeWindText, moonEntry, pageContainer, rootScroll, rainEntry, travelEntry);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // resource name, in package:type/entry form, so the message names the view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, for example a missing
    // travel_entry yields a message ending in id/travel_entry; callers that want to handle a
    // missing view have to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
