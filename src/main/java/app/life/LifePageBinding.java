/*
 * Turns an inflated life page into one object with a final, typed field per view, so page code can
 * update those views without repeating id searches. inflate creates the hierarchy and passes its
 * root to bind. bind runs fifty-nine id lookups from that root, takes the root itself as the
 * scroll view, and only then calls the private constructor. The constructor stores references and
 * nothing else, so every check lives in bind. A binding stays tied to the one hierarchy it was
 * built from.
 */
package app.life;

import app.widget.AutoSizeTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.template.example.R;

/**
 * Holds typed references to the views of R.layout.life_page. An instance exists only once every
 * required view was found, so none of the public fields is ever null. The root view must be a
 * NestedScrollView, and that one object is exposed both through getRoot() and through scrollView.
 */
public final class LifePageBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView rather than View so getRoot can narrow its return type, which Java
   * allows for an override.
   */
  private final NestedScrollView rootView;

  /**
   * All view fields are final and set once in the constructor. They keep pointing at this one
   * inflated hierarchy, so a new inflation needs a new binding from inflate or bind.
   */
  public final TextView blueHourCaptionText;

  /**
   * The blue hour caption and time are two separate required views, like warmLightCaptionText and
   * warmLightTimeText further down; a layout that drops either one makes bind throw.
   */
  public final TextView blueHourTimeText;

  public final TextView blueTipText;

  /**
   * The camp, commute, drive and hike groups share one shape: a card background, a status
   * background and a status text. Adding another such group means three more required views in
   * every place the constructor comment lists.
   */
  public final ImageView campCardBackground;

  public final ImageView campStatusBackground;

  public final TextView campStatusText;

  /**
   * The binding flattens the hierarchy: however the layout nests a view, its field is reached
   * directly, and moving a view elsewhere under the root keeps bind working as long as its id and
   * class stay the same.
   */
  public final ImageView cityCardBackground;

  /**
   * Only the first city row has a current badge, and only its name text is an AutoSizeTextView.
   * Rows 2 and 3 have neither, so the three rows are not interchangeable.
   */
  public final FrameLayout cityRow1CurrentBadge;

  public final ImageView cityRow1Icon;

  /**
   * The declared type must match the class used in the layout. A mismatch still compiles but fails
   * with ClassCastException inside bind. The same holds for cityText.
   */
  public final AutoSizeTextView cityRow1NameText;

  public final TextView cityRow1SummaryText;

  public final TextView cityRow1TempText;

  /**
   * Each city row is four named fields rather than an array, so code that fills rows by index must
   * map 1, 2 and 3 to these names itself.
   */
  public final ImageView cityRow2Icon;

  public final TextView cityRow2NameText;

  public final TextView cityRow2SummaryText;

  public final TextView cityRow2TempText;

  public final ImageView cityRow3Icon;

  public final TextView cityRow3NameText;

  public final TextView cityRow3SummaryText;

  public final TextView cityRow3TempText;

  public final AutoSizeTextView cityText;

  public final ImageView commuteCardBackground;

  public final ImageView commuteStatusBackground;

  public final TextView commuteStatusText;

  /**
   * dehumidifyText, dryingText, plantText, windowText and moonPhotoText are lone TextViews with no
   * background view of their own in this binding.
   */
  public final TextView dehumidifyText;

  public final ImageView driveCardBackground;

  public final ImageView driveStatusBackground;

  public final TextView driveStatusText;

  public final TextView dryingText;

  /**
   * Each of the morning, noon and evening tabs is a FrameLayout with its own background ImageView
   * and TextView. All nine ids are looked up separately and all are required.
   */
  public final FrameLayout eveningTab;

  public final ImageView eveningTabBackground;

  public final TextView eveningTabText;

  public final TextView goldenTipText;

  public final ImageView hikeCardBackground;

  public final ImageView hikeStatusBackground;

  public final TextView hikeStatusText;

  /**
   * homeCardBackground and photoCardBackground have no status views paired with them, unlike the
   * camp, commute, drive and hike cards.
   */
  public final ImageView homeCardBackground;

  public final TextView moonPhotoText;

  public final FrameLayout morningTab;

  public final ImageView morningTabBackground;

  public final TextView morningTabText;

  public final FrameLayout noonTab;

  public final ImageView noonTabBackground;

  public final TextView noonTabText;

  /**
   * Bound from life_page_background, a descendant of the root rather than the root's own
   * background.
   */
  public final ImageView pageBackground;

  public final ImageView photoCardBackground;

  public final TextView plantText;

  /**
   * Typed as ImageView, so the layout may use ImageView or a subclass such as ImageButton under
   * this id.
   */
  public final ImageView refreshButton;

  public final TextView toolSuggestionText;

  public final TextView toolboxDetailText;

  public final TextView toolboxSummaryText;

  /**
   * travelCard and travelTipCard are bound as whole containers besides the views inside them, so
   * visibility or a click listener can be set on a card at once.
   */
  public final FrameLayout travelCard;

  public final ImageView travelCardBackground;

  public final FrameLayout travelTipCard;

  public final TextView travelTipText;

  public final TextView warmLightCaptionText;

  public final TextView warmLightTimeText;

  public final TextView windowText;

  public final FrameLayout pageContainer;

  /**
   * This is the same object as rootView: bind casts the root and passes it for both parameters.
   */
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, which checks every view first. Parameters are
   * positional and many share the type TextView or ImageView, so swapping two of them here or in
   * the call in bind still compiles but binds the wrong view. When adding a view, keep the field,
   * the parameter, the assignment, the lookup and the argument in the same order.
   */
  private LifePageBinding(@NonNull NestedScrollView rootView, @NonNull TextView blueHourCaptionText,
      @NonNull TextView blueHourTimeText, @NonNull TextView blueTipText,
      @NonNull ImageView campCardBackground, @NonNull ImageView campStatusBackground,
      @NonNull TextView campStatusText, @NonNull ImageView cityCardBackground,
      @NonNull FrameLayout cityRow1CurrentBadge, @NonNull ImageView cityRow1Icon,
      @NonNull AutoSizeTextView cityRow1NameText, @NonNull TextView cityRow1SummaryText,
      @NonNull TextView cityRow1TempText, @NonNull ImageView cityRow2Icon,
      @NonNull TextView cityRow2NameText, @NonNull TextView cityRow2SummaryText,
      @NonNull TextView cityRow2TempText, @NonNull ImageView cityRow3Icon,
      @NonNull TextView cityRow3NameText, @NonNull TextView cityRow3SummaryText,
      @NonNull TextView cityRow3TempText, @NonNull AutoSizeTextView cityText,
      @NonNull ImageView commuteCardBackground, @NonNull ImageView commuteStatusBackground,
      @NonNull TextView commuteStatusText, @NonNull TextView dehumidifyText,
      @NonNull ImageView driveCardBackground, @NonNull ImageView driveStatusBackground,
      @NonNull TextView driveStatusText, @NonNull TextView dryingText,
      @NonNull FrameLayout eveningTab, @NonNull ImageView eveningTabBackground,
      @NonNull TextView eveningTabText, @NonNull TextView goldenTipText,
      @NonNull ImageView hikeCardBackground, @NonNull ImageView hikeStatusBackground,
      @NonNull TextView hikeStatusText, @NonNull ImageView homeCardBackground,
      @NonNull TextView moonPhotoText, @NonNull FrameLayout morningTab,
      @NonNull ImageView morningTabBackground, @NonNull TextView morningTabText,
      @NonNull FrameLayout noonTab, @NonNull ImageView noonTabBackground,
      @NonNull TextView noonTabText, @NonNull ImageView pageBackground,
      @NonNull ImageView photoCardBackground, @NonNull TextView plantText,
      @NonNull ImageView refreshButton, @NonNull TextView toolSuggestionText,
      @NonNull TextView toolboxDetailText, @NonNull TextView toolboxSummaryText,
      @NonNull FrameLayout travelCard, @NonNull ImageView travelCardBackground,
      @NonNull FrameLayout travelTipCard, @NonNull TextView travelTipText,
      @NonNull TextView warmLightCaptionText, @NonNull TextView warmLightTimeText,
      @NonNull TextView windowText, @NonNull FrameLayout pageContainer,
      @NonNull NestedScrollView scrollView) {
    // The body only stores references and performs no checks; non-null views come from bind, its
    // only caller.
    this.rootView = rootView;
    this.blueHourCaptionText = blueHourCaptionText;
    this.blueHourTimeText = blueHourTimeText;
    this.blueTipText = blueTipText;
    this.campCardBackground = campCardBackground;
    this.campStatusBackground = campStatusBackground;
    this.campStatusText = campStatusText;
    this.cityCardBackground = cityCardBackground;
    this.cityRow1CurrentBadge = cityRow1CurrentBadge;
    this.cityRow1Icon = cityRow1Icon;
    this.cityRow1NameText = cityRow1NameText;
    this.cityRow1SummaryText = cityRow1SummaryText;
    this.cityRow1TempText = cityRow1TempText;
    this.cityRow2Icon = cityRow2Icon;
    this.cityRow2NameText = cityRow2NameText;
    this.cityRow2SummaryText = cityRow2SummaryText;
    this.cityRow2TempText = cityRow2TempText;
    this.cityRow3Icon = cityRow3Icon;
    this.cityRow3NameText = cityRow3NameText;
    this.cityRow3SummaryText = cityRow3SummaryText;
    this.cityRow3TempText = cityRow3TempText;
    this.cityText = cityText;
    this.commuteCardBackground = commuteCardBackground;
    this.commuteStatusBackground = commuteStatusBackground;
    this.commuteStatusText = commuteStatusText;
    this.dehumidifyText = dehumidifyText;
    this.driveCardBackground = driveCardBackground;
    this.driveStatusBackground = driveStatusBackground;
    this.driveStatusText = driveStatusText;
    this.dryingText = dryingText;
    this.eveningTab = eveningTab;
    this.eveningTabBackground = eveningTabBackground;
    this.eveningTabText = eveningTabText;
    this.goldenTipText = goldenTipText;
    this.hikeCardBackground = hikeCardBackground;
    this.hikeStatusBackground = hikeStatusBackground;
    this.hikeStatusText = hikeStatusText;
    this.homeCardBackground = homeCardBackground;
    this.moonPhotoText = moonPhotoText;
    this.morningTab = morningTab;
    this.morningTabBackground = morningTabBackground;
    this.morningTabText = morningTabText;
    this.noonTab = noonTab;
    this.noonTabBackground = noonTabBackground;
    this.noonTabText = noonTabText;
    this.pageBackground = pageBackground;
    this.photoCardBackground = photoCardBackground;
    this.plantText = plantText;
    this.refreshButton = refreshButton;
    this.toolSuggestionText = toolSuggestionText;
    this.toolboxDetailText = toolboxDetailText;
    this.toolboxSummaryText = toolboxSummaryText;
    this.travelCard = travelCard;
    this.travelCardBackground = travelCardBackground;
    this.travelTipCard = travelTipCard;
    this.travelTipText = travelTipText;
    this.warmLightCaptionText = warmLightCaptionText;
    this.warmLightTimeText = warmLightTimeText;
    this.windowText = windowText;
    this.pageContainer = pageContainer;
    // Receives the same reference as rootView, and since both fields are final they can never
    // point at different views.
    this.scrollView = scrollView;
  }

  /**
   * Returns the NestedScrollView itself, the same object as scrollView, not pageContainer.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.life_page and binds it. parent may be null only when attachToParent is
   * false; with true and a null parent, the addView call throws NullPointerException.
   */
  @NonNull
  public static LifePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This always inflates unattached and attaches below, so the view handed to bind is the
    // layout's own root, not parent. With attachToRoot true, inflate would return parent instead.
    // A non-null parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.life_page, parent, false);
    // attachToParent is read only here; bind is not told whether the root was attached.
    if (attachToParent) {
      // addView appends the root after parent's existing children. With attachToParent false,
      // adding the root is left to the caller.
      parent.addView(root);
    }
    // bind runs after addView, so when a lookup fails the root is already inside parent as the
    // exception propagates.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of a life_page hierarchy: each id is searched among its
   * descendants, and rootView itself is cast to NestedScrollView. A missing view throws
   * NullPointerException naming the first missing id. A root of another type throws
   * ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static LifePageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves id holding the lookup that failed, and the code after the block reads it
    // to build the message. Reordering the lookups changes which id is reported when several are
    // missing.
    missingId: {
      // Lookups run in the ids' alphabetical order, not the screen's. If life_window_text and
      // life_blue_tip_text were both missing, the message would name life_blue_tip_text, the
      // earlier of the two.
      id = R.id.life_blue_hour_caption_text;
      // The result is cast to the local's type on assignment. A view with this id but of another
      // class therefore throws ClassCastException, not the missing-view error; the same applies to
      // every lookup below.
      TextView blueHourCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (blueHourCaptionText == null) {
        break missingId;
      }

      // Every lookup searches the hierarchy again from the root, so one bind performs fifty-nine
      // searches; bind once per inflation and reuse the fields.
      id = R.id.life_blue_hour_time_text;
      TextView blueHourTimeText = ViewBindings.findChildViewById(rootView, id);
      if (blueHourTimeText == null) {
        break missingId;
      }

      // If the same id appears more than once under the root, the search returns the first match
      // in depth-first child order and ignores the rest.
      id = R.id.life_blue_tip_text;
      TextView blueTipText = ViewBindings.findChildViewById(rootView, id);
      if (blueTipText == null) {
        break missingId;
      }

      id = R.id.life_camp_card_background;
      ImageView campCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (campCardBackground == null) {
        break missingId;
      }

      id = R.id.life_camp_status_background;
      ImageView campStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (campStatusBackground == null) {
        break missingId;
      }

      id = R.id.life_camp_status_text;
      TextView campStatusText = ViewBindings.findChildViewById(rootView, id);
      if (campStatusText == null) {
        break missingId;
      }

      id = R.id.life_city_card_background;
      ImageView cityCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cityCardBackground == null) {
        break missingId;
      }

      id = R.id.life_city_row_1_current_badge;
      // A subclass of FrameLayout under this id still binds, because the cast only needs the view
      // to be assignable to the local's type.
      FrameLayout cityRow1CurrentBadge = ViewBindings.findChildViewById(rootView, id);
      if (cityRow1CurrentBadge == null) {
        break missingId;
      }

      id = R.id.life_city_row_1_icon;
      ImageView cityRow1Icon = ViewBindings.findChildViewById(rootView, id);
      if (cityRow1Icon == null) {
        break missingId;
      }

      id = R.id.life_city_row_1_name_text;
      AutoSizeTextView cityRow1NameText = ViewBindings.findChildViewById(rootView, id);
      if (cityRow1NameText == null) {
        break missingId;
      }

      id = R.id.life_city_row_1_summary_text;
      TextView cityRow1SummaryText = ViewBindings.findChildViewById(rootView, id);
      if (cityRow1SummaryText == null) {
        break missingId;
      }

      id = R.id.life_city_row_1_temp_text;
      TextView cityRow1TempText = ViewBindings.findChildViewById(rootView, id);
      if (cityRow1TempText == null) {
        break missingId;
      }

      id = R.id.life_city_row_2_icon;
      ImageView cityRow2Icon = ViewBindings.findChildViewById(rootView, id);
      if (cityRow2Icon == null) {
        break missingId;
      }

      id = R.id.life_city_row_2_name_text;
      TextView cityRow2NameText = ViewBindings.findChildViewById(rootView, id);
      if (cityRow2NameText == null) {
        break missingId;
      }

      id = R.id.life_city_row_2_summary_text;
      TextView cityRow2SummaryText = ViewBindings.findChildViewById(rootView, id);
      if (cityRow2SummaryText == null) {
        break missingId;
      }

      id = R.id.life_city_row_2_temp_text;
      TextView cityRow2TempText = ViewBindings.findChildViewById(rootView, id);
      if (cityRow2TempText == null) {
        break missingId;
      }

      id = R.id.life_city_row_3_icon;
      ImageView cityRow3Icon = ViewBindings.findChildViewById(rootView, id);
      if (cityRow3Icon == null) {
        break missingId;
      }

      id = R.id.life_city_row_3_name_text;
      TextView cityRow3NameText = ViewBindings.findChildViewById(rootView, id);
      if (cityRow3NameText == null) {
        break missingId;
      }

      id = R.id.life_city_row_3_summary_text;
      TextView cityRow3SummaryText = ViewBindings.findChildViewById(rootView, id);
      if (cityRow3SummaryText == null) {
        break missingId;
      }

      id = R.id.life_city_row_3_temp_text;
      TextView cityRow3TempText = ViewBindings.findChildViewById(rootView, id);
      if (cityRow3TempText == null) {
        break missingId;
      }

      id = R.id.life_city_text;
      AutoSizeTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.life_commute_card_background;
      ImageView commuteCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (commuteCardBackground == null) {
        break missingId;
      }

      id = R.id.life_commute_status_background;
      ImageView commuteStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (commuteStatusBackground == null) {
        break missingId;
      }

      id = R.id.life_commute_status_text;
      TextView commuteStatusText = ViewBindings.findChildViewById(rootView, id);
      if (commuteStatusText == null) {
        break missingId;
      }

      id = R.id.life_dehumidify_text;
      TextView dehumidifyText = ViewBindings.findChildViewById(rootView, id);
      if (dehumidifyText == null) {
        break missingId;
      }

      id = R.id.life_drive_card_background;
      ImageView driveCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (driveCardBackground == null) {
        break missingId;
      }

      id = R.id.life_drive_status_background;
      ImageView driveStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (driveStatusBackground == null) {
        break missingId;
      }

      id = R.id.life_drive_status_text;
      TextView driveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (driveStatusText == null) {
        break missingId;
      }

      id = R.id.life_drying_text;
      TextView dryingText = ViewBindings.findChildViewById(rootView, id);
      if (dryingText == null) {
        break missingId;
      }

      // The tab lookups are spread through the sequence by alphabetical order, evening first and
      // noon last, not kept together per tab.
      id = R.id.life_evening_tab;
      FrameLayout eveningTab = ViewBindings.findChildViewById(rootView, id);
      if (eveningTab == null) {
        break missingId;
      }

      id = R.id.life_evening_tab_background;
      ImageView eveningTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (eveningTabBackground == null) {
        break missingId;
      }

      id = R.id.life_evening_tab_text;
      TextView eveningTabText = ViewBindings.findChildViewById(rootView, id);
      if (eveningTabText == null) {
        break missingId;
      }

      id = R.id.life_golden_tip_text;
      TextView goldenTipText = ViewBindings.findChildViewById(rootView, id);
      if (goldenTipText == null) {
        break missingId;
      }

      id = R.id.life_hike_card_background;
      ImageView hikeCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (hikeCardBackground == null) {
        break missingId;
      }

      id = R.id.life_hike_status_background;
      ImageView hikeStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (hikeStatusBackground == null) {
        break missingId;
      }

      id = R.id.life_hike_status_text;
      TextView hikeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (hikeStatusText == null) {
        break missingId;
      }

      id = R.id.life_home_card_background;
      ImageView homeCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeCardBackground == null) {
        break missingId;
      }

      id = R.id.life_moon_photo_text;
      TextView moonPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (moonPhotoText == null) {
        break missingId;
      }

      id = R.id.life_morning_tab;
      FrameLayout morningTab = ViewBindings.findChildViewById(rootView, id);
      if (morningTab == null) {
        break missingId;
      }

      id = R.id.life_morning_tab_background;
      ImageView morningTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (morningTabBackground == null) {
        break missingId;
      }

      id = R.id.life_morning_tab_text;
      TextView morningTabText = ViewBindings.findChildViewById(rootView, id);
      if (morningTabText == null) {
        break missingId;
      }

      id = R.id.life_noon_tab;
      FrameLayout noonTab = ViewBindings.findChildViewById(rootView, id);
      if (noonTab == null) {
        break missingId;
      }

      id = R.id.life_noon_tab_background;
      ImageView noonTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (noonTabBackground == null) {
        break missingId;
      }

      id = R.id.life_noon_tab_text;
      TextView noonTabText = ViewBindings.findChildViewById(rootView, id);
      if (noonTabText == null) {
        break missingId;
      }

      id = R.id.life_page_background;
      ImageView pageBackground = ViewBindings.findChildViewById(rootView, id);
      if (pageBackground == null) {
        break missingId;
      }

      id = R.id.life_photo_card_background;
      ImageView photoCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (photoCardBackground == null) {
        break missingId;
      }

      id = R.id.life_plant_text;
      TextView plantText = ViewBindings.findChildViewById(rootView, id);
      if (plantText == null) {
        break missingId;
      }

      id = R.id.life_refresh_button;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // tool_suggestion is looked up before toolbox because the underscore sorts before the letter
      // b.
      id = R.id.life_tool_suggestion_text;
      TextView toolSuggestionText = ViewBindings.findChildViewById(rootView, id);
      if (toolSuggestionText == null) {
        break missingId;
      }

      id = R.id.life_toolbox_detail_text;
      TextView toolboxDetailText = ViewBindings.findChildViewById(rootView, id);
      if (toolboxDetailText == null) {
        break missingId;
      }

      id = R.id.life_toolbox_summary_text;
      TextView toolboxSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (toolboxSummaryText == null) {
        break missingId;
      }

      // The card container and its background are separate ids; finding the container says nothing
      // about whether its background exists, which the next lookup checks.
      id = R.id.life_travel_card;
      FrameLayout travelCard = ViewBindings.findChildViewById(rootView, id);
      if (travelCard == null) {
        break missingId;
      }

      id = R.id.life_travel_card_background;
      ImageView travelCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (travelCardBackground == null) {
        break missingId;
      }

      id = R.id.life_travel_tip_card;
      FrameLayout travelTipCard = ViewBindings.findChildViewById(rootView, id);
      if (travelTipCard == null) {
        break missingId;
      }

      // Part of the travel tip card but looked up on its own from the root, so it need not be a
      // direct child of travelTipCard for bind to succeed.
      id = R.id.life_travel_tip_text;
      TextView travelTipText = ViewBindings.findChildViewById(rootView, id);
      if (travelTipText == null) {
        break missingId;
      }

      id = R.id.life_warm_light_caption_text;
      TextView warmLightCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (warmLightCaptionText == null) {
        break missingId;
      }

      id = R.id.life_warm_light_time_text;
      TextView warmLightTimeText = ViewBindings.findChildViewById(rootView, id);
      if (warmLightTimeText == null) {
        break missingId;
      }

      // life_window_text is the last life_ id; only page_container follows, since page_ sorts
      // after life_.
      id = R.id.life_window_text;
      TextView windowText = ViewBindings.findChildViewById(rootView, id);
      if (windowText == null) {
        break missingId;
      }

      // This is the only id here without the life_ prefix. It is still required and searched
      // within the same root.
      id = R.id.page_container;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // There is no lookup for the scroll view, because the root itself is it. The cast fails with
      // ClassCastException if the layout's root is changed to another class.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // Argument order must match the constructor's parameter order exactly, because adjacent
      // parameters often share a type.
      return new LifePageBinding((NestedScrollView) rootView, blueHourCaptionText,
          blueHourTimeText, blueTipText, campCardBackground, campStatusBackground, campStatusText,
          cityCardBackground, cityRow1CurrentBadge, cityRow1Icon, cityRow1NameText,
          cityRow1SummaryText, cityRow1TempText, cityRow2Icon, cityRow2NameText,
          cityRow2SummaryText, cityRow2TempText, cityRow3Icon, cityRow3NameText,
          cityRow3SummaryText, cityRow3TempText, cityText, commuteCardBackground,
          commuteStatusBackground, commuteStatusText, dehumidifyText, driveCardBackground,
          driveStatusBackground, driveStatusText, dryingText, eveningTab, eveningTabBackground,
          eveningTabText, goldenTipText, hikeCardBackground, hikeStatusBackground, hikeStatusText,
          homeCardBackground, moonPhotoText, morningTab, morningTabBackground, morningTabText,
          noonTab, noonTabBackground, noonTabText, pageBackground, photoCardBackground, plantText,
          refreshButton, toolSuggestionText, toolboxDetailText, toolboxSummaryText, travelCard,
          travelCardBackground, travelTipCard, travelTipText, warmLightCaptionText, warmLightTimeText,
          windowText, pageContainer, scrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound page.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
