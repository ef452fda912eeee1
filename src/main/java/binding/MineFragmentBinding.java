/*
 * Ties the views of the audit_fragment_mine layout to typed fields so screen code can reach each
 * one without doing its own lookups. A caller either calls inflate, which inflates the layout and
 * may attach it, or calls bind on a view it already has, and both paths end in bind. bind looks up
 * every required child by resource id in a fixed order. It stops with a NullPointerException at
 * the first one that is absent, and only when all are found does it pass them to the private
 * constructor. The object holds no state beyond final references into that one hierarchy, so a new
 * hierarchy needs a new call to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.template.example.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code audit_fragment_mine} layout.
 */
public final class MineFragmentBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind fills it from the same object it casts into scrollView, and
     * the constructor is only called from bind, so this field and scrollView always refer to one
     * instance.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field below is final and set once by the constructor. bind throws before
     * construction if any lookup fails, so none of them is null on a built binding, which matches
     * the NonNull marks.
     */
    @NonNull
    public final FrameLayout aboutUsItem;

    /**
     * Although the name suggests a button, the type is FrameLayout, so only container and general
     * View methods are available on it, not Button ones.
     */
    @NonNull
    public final FrameLayout addNoteButton;

    @NonNull
    public final FrameLayout cacheClearButton;

    /**
     * The binding only holds this reference and sets no text, so any label here, and the size
     * string beside it, comes from caller code.
     */
    @NonNull
    public final TextView cacheClearText;

    @NonNull
    public final TextView cacheSizeText;

    @NonNull
    public final FrameLayout cityAddCard;

    @NonNull
    public final TextView cloudRoseStateText;

    @NonNull
    public final FrameLayout cloudRoseThemeCard;

    @NonNull
    public final FrameLayout guideCard;

    @NonNull
    public final FrameLayout localNoticeEntry;

    /**
     * Typed ImageView rather than a Switch or CompoundButton, so it has no checked state of its
     * own; code that reads or toggles this setting must keep the state elsewhere and change the
     * image itself.
     */
    @NonNull
    public final ImageView localNoticeSwitch;

    @NonNull
    public final FrameLayout locationCloseEntry;

    @NonNull
    public final TextView locationCloseText;

    @NonNull
    public final FrameLayout locationEnableEntry;

    @NonNull
    public final TextView locationEnableText;

    @NonNull
    public final TextView locationPermissionDescText;

    @NonNull
    public final ImageView mineCityCardBackground;

    @NonNull
    public final TextView mineCityCountText;

    /**
     * This is the only LinearLayout in the binding. As a ViewGroup it accepts views added at run
     * time, unlike the three fixed row fields below.
     */
    @NonNull
    public final LinearLayout mineCityListContainer;

    /**
     * A framework ScrollView found inside the NestedScrollView root. It is a separate scrolling
     * container from scrollView, so scrolling one does not move the other.
     */
    @NonNull
    public final ScrollView mineCityListScroll;

    /**
     * Exactly three city rows are bound by id, each a FrameLayout with its own name TextView. The
     * binding has no fields for rows beyond the third.
     */
    @NonNull
    public final FrameLayout mineCityRow1;

    /**
     * Only the first row has a badge field; rows two and three have none in this binding.
     */
    @NonNull
    public final FrameLayout mineCityRow1CurrentBadge;

    @NonNull
    public final TextView mineCityRow1Name;

    @NonNull
    public final FrameLayout mineCityRow2;

    @NonNull
    public final TextView mineCityRow2Name;

    @NonNull
    public final FrameLayout mineCityRow3;

    @NonNull
    public final TextView mineCityRow3Name;

    @NonNull
    public final TextView mineCitySectionCountText;

    @NonNull
    public final TextView mineLatestNoteSummaryText;

    @NonNull
    public final TextView mineLatestNoteTitleText;

    @NonNull
    public final ImageView mineNotesCardBackground;

    @NonNull
    public final TextView mineNoticeCountText;

    /**
     * One of several ImageView backgrounds. The binding assigns no drawable to any of them, so
     * what each shows comes from the layout or from caller code.
     */
    @NonNull
    public final ImageView minePageBackground;

    @NonNull
    public final ImageView minePrivacyCardBackground;

    @NonNull
    public final ImageView mineProfileCardBackground;

    @NonNull
    public final FrameLayout mineRecordItem;

    @NonNull
    public final TextView mineRecordText;

    @NonNull
    public final ImageView mineReminderCardBackground;

    @NonNull
    public final ImageView mineServiceCardBackground;

    @NonNull
    public final ImageView mineThemeCardBackground;

    @NonNull
    public final TextView mineUsageDaysText;

    @NonNull
    public final TextView morningRoseStateText;

    @NonNull
    public final FrameLayout morningRoseThemeCard;

    @NonNull
    public final FrameLayout noteLatestCard;

    @NonNull
    public final FrameLayout notesButton;

    /**
     * Like the rain, sky and solar switches, this is a plain ImageView. The binding links none of
     * them together, so any rule that this one governs the others must live in caller code.
     */
    @NonNull
    public final ImageView noticeMasterSwitch;

    @NonNull
    public final TextView noticePermissionDescText;

    @NonNull
    public final FrameLayout noticeRainEntry;

    @NonNull
    public final ImageView noticeRainSwitch;

    @NonNull
    public final FrameLayout noticeSkyEntry;

    @NonNull
    public final ImageView noticeSkySwitch;

    @NonNull
    public final FrameLayout noticeSolarEntry;

    @NonNull
    public final ImageView noticeSolarSwitch;

    /**
     * Found by id among the root's descendants, so it is a distinct view from the root
     * NestedScrollView.
     */
    @NonNull
    public final FrameLayout pageContainer;

    /**
     * Not looked up by id: bind fills it by casting the root view. Its place in the constructor's
     * parameter list, between pageContainer and privacyPolicyItem, must stay in step with the
     * argument list in bind.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout privacyPolicyItem;

    @NonNull
    public final FrameLayout problemFeedbackItem;

    @NonNull
    public final FrameLayout userAgreementItem;

    /**
     * Private, so bind is the only way to build a binding. Arguments are positional and many share
     * a type, so swapping two FrameLayout or TextView arguments here or in bind still compiles but
     * binds the wrong views. Adding or removing a field means changing the parameter list, the
     * assignments and the call in bind together.
     */
    private MineFragmentBinding(@NonNull NestedScrollView rootView,
                                @NonNull FrameLayout aboutUsItem,
                                @NonNull FrameLayout addNoteButton,
                                @NonNull FrameLayout cacheClearButton,
                                @NonNull TextView cacheClearText,
                                @NonNull TextView cacheSizeText,
                                @NonNull FrameLayout cityAddCard,
                                @NonNull TextView cloudRoseStateText,
                                @NonNull FrameLayout cloudRoseThemeCard,
                                @NonNull FrameLayout guideCard,
                                @NonNull FrameLayout localNoticeEntry,
                                @NonNull ImageView localNoticeSwitch,
                                @NonNull FrameLayout locationCloseEntry,
                                @NonNull TextView locationCloseText,
                                @NonNull FrameLayout locationEnableEntry,
                                @NonNull TextView locationEnableText,
                                @NonNull TextView locationPermissionDescText,
                                @NonNull ImageView mineCityCardBackground,
                                @NonNull TextView mineCityCountText,
                                @NonNull LinearLayout mineCityListContainer,
                                @NonNull ScrollView mineCityListScroll,
                                @NonNull FrameLayout mineCityRow1,
                                @NonNull FrameLayout mineCityRow1CurrentBadge,
                                @NonNull TextView mineCityRow1Name,
                                @NonNull FrameLayout mineCityRow2,
                                @NonNull TextView mineCityRow2Name,
                                @NonNull FrameLayout mineCityRow3,
                                @NonNull TextView mineCityRow3Name,
                                @NonNull TextView mineCitySectionCountText,
                                @NonNull TextView mineLatestNoteSummaryText,
                                @NonNull TextView mineLatestNoteTitleText,
                                @NonNull ImageView mineNotesCardBackground,
                                @NonNull TextView mineNoticeCountText,
                                @NonNull ImageView minePageBackground,
                                @NonNull ImageView minePrivacyCardBackground,
                                @NonNull ImageView mineProfileCardBackground,
                                @NonNull FrameLayout mineRecordItem,
                                @NonNull TextView mineRecordText,
                                @NonNull ImageView mineReminderCardBackground,
                                @NonNull ImageView mineServiceCardBackground,
                                @NonNull ImageView mineThemeCardBackground,
                                @NonNull TextView mineUsageDaysText,
                                @NonNull TextView morningRoseStateText,
                                @NonNull FrameLayout morningRoseThemeCard,
                                @NonNull FrameLayout noteLatestCard,
                                @NonNull FrameLayout notesButton,
                                @NonNull ImageView noticeMasterSwitch,
                                @NonNull TextView noticePermissionDescText,
                                @NonNull FrameLayout noticeRainEntry,
                                @NonNull ImageView noticeRainSwitch,
                                @NonNull FrameLayout noticeSkyEntry,
                                @NonNull ImageView noticeSkySwitch,
                                @NonNull FrameLayout noticeSolarEntry,
                                @NonNull ImageView noticeSolarSwitch,
                                @NonNull FrameLayout pageContainer,
                                @NonNull NestedScrollView scrollView,
                                @NonNull FrameLayout privacyPolicyItem,
                                @NonNull FrameLayout problemFeedbackItem,
                                @NonNull FrameLayout userAgreementItem) {
        // These are plain reference assignments: no view is checked or altered here, because bind
        // has already done every null check.
        this.rootView = rootView;
        this.aboutUsItem = aboutUsItem;
        this.addNoteButton = addNoteButton;
        this.cacheClearButton = cacheClearButton;
        this.cacheClearText = cacheClearText;
        this.cacheSizeText = cacheSizeText;
        this.cityAddCard = cityAddCard;
        this.cloudRoseStateText = cloudRoseStateText;
        this.cloudRoseThemeCard = cloudRoseThemeCard;
        this.guideCard = guideCard;
        this.localNoticeEntry = localNoticeEntry;
        this.localNoticeSwitch = localNoticeSwitch;
        this.locationCloseEntry = locationCloseEntry;
        this.locationCloseText = locationCloseText;
        this.locationEnableEntry = locationEnableEntry;
        this.locationEnableText = locationEnableText;
        this.locationPermissionDescText = locationPermissionDescText;
        this.mineCityCardBackground = mineCityCardBackground;
        this.mineCityCountText = mineCityCountText;
        this.mineCityListContainer = mineCityListContainer;
        this.mineCityListScroll = mineCityListScroll;
        this.mineCityRow1 = mineCityRow1;
        this.mineCityRow1CurrentBadge = mineCityRow1CurrentBadge;
        this.mineCityRow1Name = mineCityRow1Name;
        this.mineCityRow2 = mineCityRow2;
        this.mineCityRow2Name = mineCityRow2Name;
        this.mineCityRow3 = mineCityRow3;
        this.mineCityRow3Name = mineCityRow3Name;
        this.mineCitySectionCountText = mineCitySectionCountText;
        this.mineLatestNoteSummaryText = mineLatestNoteSummaryText;
        this.mineLatestNoteTitleText = mineLatestNoteTitleText;
        this.mineNotesCardBackground = mineNotesCardBackground;
        this.mineNoticeCountText = mineNoticeCountText;
        this.minePageBackground = minePageBackground;
        this.minePrivacyCardBackground = minePrivacyCardBackground;
        this.mineProfileCardBackground = mineProfileCardBackground;
        this.mineRecordItem = mineRecordItem;
        this.mineRecordText = mineRecordText;
        this.mineReminderCardBackground = mineReminderCardBackground;
        this.mineServiceCardBackground = mineServiceCardBackground;
        this.mineThemeCardBackground = mineThemeCardBackground;
        this.mineUsageDaysText = mineUsageDaysText;
        this.morningRoseStateText = morningRoseStateText;
        this.morningRoseThemeCard = morningRoseThemeCard;
        this.noteLatestCard = noteLatestCard;
        this.notesButton = notesButton;
        this.noticeMasterSwitch = noticeMasterSwitch;
        this.noticePermissionDescText = noticePermissionDescText;
        this.noticeRainEntry = noticeRainEntry;
        this.noticeRainSwitch = noticeRainSwitch;
        this.noticeSkyEntry = noticeSkyEntry;
        this.noticeSkySwitch = noticeSkySwitch;
        this.noticeSolarEntry = noticeSolarEntry;
        this.noticeSolarSwitch = noticeSolarSwitch;
        this.pageContainer = pageContainer;
        this.scrollView = scrollView;
        this.privacyPolicyItem = privacyPolicyItem;
        this.problemFeedbackItem = problemFeedbackItem;
        this.userAgreementItem = userAgreementItem;
    }

    /**
     * Returns the NestedScrollView at the top of the hierarchy that every other field points into.
     * Narrowing the return type from View lets callers use scroll methods without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws a NullPointerException after the layout has been inflated.
     */
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a non-null parent still
        // supplies layout params for the new root. The inflater then returns the layout's own root
        // rather than the parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.audit_fragment_mine, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so if an id is missing the exception is thrown after
            // the root is already in parent.
            parent.addView(root);
        }
        // All lookups happen inside bind, so a layout lacking any required id fails here at
        // creation rather than later when a field is used.
        return bind(root);
    }

    /**
     * Accepts a view whose subtree holds every required id; the view itself must be a
     * NestedScrollView, or the casts below throw ClassCastException. Lookups run one at a time and
     * stop at the first absent id, so no partly filled binding is ever returned.
     */
    @NonNull
    public static MineFragmentBinding bind(@NonNull View view) {
        // The single id variable is overwritten before each lookup, so when a check fails
        // missingId receives exactly the id that was not found. ViewBindings.findChildViewById
        // searches below the given view, not the view itself.
        int id = R.id.about_us_item;
        // The generic result is cast implicitly at this assignment, so a view with this id but of
        // another type throws ClassCastException here instead of returning null.
        FrameLayout aboutUsItem = ViewBindings.findChildViewById(view, id);
        if (aboutUsItem == null) {
            throw missingId(view, id);
        }
        id = R.id.add_note_button;
        FrameLayout addNoteButton = ViewBindings.findChildViewById(view, id);
        if (addNoteButton == null) {
            throw missingId(view, id);
        }
        id = R.id.cache_clear_button;
        FrameLayout cacheClearButton = ViewBindings.findChildViewById(view, id);
        if (cacheClearButton == null) {
            throw missingId(view, id);
        }
        id = R.id.cache_clear_text;
        TextView cacheClearText = ViewBindings.findChildViewById(view, id);
        if (cacheClearText == null) {
            throw missingId(view, id);
        }
        // Example: if the layout lacks cache_size_text, the four lookups before it succeed and
        // this one returns null. bind then throws with a message ending in id/cache_size_text, and
        // none of the later lookups run.
        id = R.id.cache_size_text;
        TextView cacheSizeText = ViewBindings.findChildViewById(view, id);
        if (cacheSizeText == null) {
            throw missingId(view, id);
        }
        id = R.id.city_add_card;
        FrameLayout cityAddCard = ViewBindings.findChildViewById(view, id);
        if (cityAddCard == null) {
            throw missingId(view, id);
        }
        id = R.id.cloud_rose_state_text;
        TextView cloudRoseStateText = ViewBindings.findChildViewById(view, id);
        if (cloudRoseStateText == null) {
            throw missingId(view, id);
        }
        id = R.id.cloud_rose_theme_card;
        FrameLayout cloudRoseThemeCard = ViewBindings.findChildViewById(view, id);
        if (cloudRoseThemeCard == null) {
            throw missingId(view, id);
        }
        id = R.id.guide_card;
        FrameLayout guideCard = ViewBindings.findChildViewById(view, id);
        if (guideCard == null) {
            throw missingId(view, id);
        }
        id = R.id.local_notice_entry;
        FrameLayout localNoticeEntry = ViewBindings.findChildViewById(view, id);
        if (localNoticeEntry == null) {
            throw missingId(view, id);
        }
        id = R.id.local_notice_switch;
        ImageView localNoticeSwitch = ViewBindings.findChildViewById(view, id);
        if (localNoticeSwitch == null) {
            throw missingId(view, id);
        }
        id = R.id.location_close_entry;
        FrameLayout locationCloseEntry = ViewBindings.findChildViewById(view, id);
        if (locationCloseEntry == null) {
            throw missingId(view, id);
        }
        id = R.id.location_close_text;
        TextView locationCloseText = ViewBindings.findChildViewById(view, id);
        if (locationCloseText == null) {
            throw missingId(view, id);
        }
        id = R.id.location_enable_entry;
        FrameLayout locationEnableEntry = ViewBindings.findChildViewById(view, id);
        if (locationEnableEntry == null) {
            throw missingId(view, id);
        }
        id = R.id.location_enable_text;
        TextView locationEnableText = ViewBindings.findChildViewById(view, id);
        if (locationEnableText == null) {
            throw missingId(view, id);
        }
        id = R.id.location_permission_desc_text;
        TextView locationPermissionDescText = ViewBindings.findChildViewById(view, id);
        if (locationPermissionDescText == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_city_card_background;
        ImageView mineCityCardBackground = ViewBindings.findChildViewById(view, id);
        if (mineCityCardBackground == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_city_count_text;
        TextView mineCityCountText = ViewBindings.findChildViewById(view, id);
        if (mineCityCountText == null) {
            throw missingId(view, id);
        }
        // This is the only lookup typed LinearLayout, and the next is the only ScrollView.
        // Changing either view's type in the layout means changing the field, the parameter and
        // this local together.
        id = R.id.mine_city_list_container;
        LinearLayout mineCityListContainer = ViewBindings.findChildViewById(view, id);
        if (mineCityListContainer == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_city_list_scroll;
        ScrollView mineCityListScroll = ViewBindings.findChildViewById(view, id);
        if (mineCityListScroll == null) {
            throw missingId(view, id);
        }
        // Each of the three row ids and each name id must exist in the layout at bind time,
        // whatever the caller later shows or hides.
        id = R.id.mine_city_row1;
        FrameLayout mineCityRow1 = ViewBindings.findChildViewById(view, id);
        if (mineCityRow1 == null) {
            throw missingId(view, id);
        }
        // The badge is looked up for row one only, so a badge placed in another row of the layout
        // would stay unbound.
        id = R.id.mine_city_row1_current_badge;
        FrameLayout mineCityRow1CurrentBadge = ViewBindings.findChildViewById(view, id);
        if (mineCityRow1CurrentBadge == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_city_row1_name;
        TextView mineCityRow1Name = ViewBindings.findChildViewById(view, id);
        if (mineCityRow1Name == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_city_row2;
        FrameLayout mineCityRow2 = ViewBindings.findChildViewById(view, id);
        if (mineCityRow2 == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_city_row2_name;
        TextView mineCityRow2Name = ViewBindings.findChildViewById(view, id);
        if (mineCityRow2Name == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_city_row3;
        FrameLayout mineCityRow3 = ViewBindings.findChildViewById(view, id);
        if (mineCityRow3 == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_city_row3_name;
        TextView mineCityRow3Name = ViewBindings.findChildViewById(view, id);
        if (mineCityRow3Name == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_city_section_count_text;
        TextView mineCitySectionCountText = ViewBindings.findChildViewById(view, id);
        if (mineCitySectionCountText == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_latest_note_summary_text;
        TextView mineLatestNoteSummaryText = ViewBindings.findChildViewById(view, id);
        if (mineLatestNoteSummaryText == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_latest_note_title_text;
        TextView mineLatestNoteTitleText = ViewBindings.findChildViewById(view, id);
        if (mineLatestNoteTitleText == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_notes_card_background;
        ImageView mineNotesCardBackground = ViewBindings.findChildViewById(view, id);
        if (mineNotesCardBackground == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_notice_count_text;
        TextView mineNoticeCountText = ViewBindings.findChildViewById(view, id);
        if (mineNoticeCountText == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_page_background;
        ImageView minePageBackground = ViewBindings.findChildViewById(view, id);
        if (minePageBackground == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_privacy_card_background;
        ImageView minePrivacyCardBackground = ViewBindings.findChildViewById(view, id);
        if (minePrivacyCardBackground == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_profile_card_background;
        ImageView mineProfileCardBackground = ViewBindings.findChildViewById(view, id);
        if (mineProfileCardBackground == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_record_item;
        FrameLayout mineRecordItem = ViewBindings.findChildViewById(view, id);
        if (mineRecordItem == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_record_text;
        TextView mineRecordText = ViewBindings.findChildViewById(view, id);
        if (mineRecordText == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_reminder_card_background;
        ImageView mineReminderCardBackground = ViewBindings.findChildViewById(view, id);
        if (mineReminderCardBackground == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_service_card_background;
        ImageView mineServiceCardBackground = ViewBindings.findChildViewById(view, id);
        if (mineServiceCardBackground == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_theme_card_background;
        ImageView mineThemeCardBackground = ViewBindings.findChildViewById(view, id);
        if (mineThemeCardBackground == null) {
            throw missingId(view, id);
        }
        id = R.id.mine_usage_days_text;
        TextView mineUsageDaysText = ViewBindings.findChildViewById(view, id);
        if (mineUsageDaysText == null) {
            throw missingId(view, id);
        }
        id = R.id.morning_rose_state_text;
        TextView morningRoseStateText = ViewBindings.findChildViewById(view, id);
        if (morningRoseStateText == null) {
            throw missingId(view, id);
        }
        id = R.id.morning_rose_theme_card;
        FrameLayout morningRoseThemeCard = ViewBindings.findChildViewById(view, id);
        if (morningRoseThemeCard == null) {
            throw missingId(view, id);
        }
        id = R.id.note_latest_card;
        FrameLayout noteLatestCard = ViewBindings.findChildViewById(view, id);
        if (noteLatestCard == null) {
            throw missingId(view, id);
        }
        id = R.id.notes_button;
        FrameLayout notesButton = ViewBindings.findChildViewById(view, id);
        if (notesButton == null) {
            throw missingId(view, id);
        }
        id = R.id.notice_master_switch;
        ImageView noticeMasterSwitch = ViewBindings.findChildViewById(view, id);
        if (noticeMasterSwitch == null) {
            throw missingId(view, id);
        }
        id = R.id.notice_permission_desc_text;
        TextView noticePermissionDescText = ViewBindings.findChildViewById(view, id);
        if (noticePermissionDescText == null) {
            throw missingId(view, id);
        }
        id = R.id.notice_rain_entry;
        FrameLayout noticeRainEntry = ViewBindings.findChildViewById(view, id);
        if (noticeRainEntry == null) {
            throw missingId(view, id);
        }
        id = R.id.notice_rain_switch;
        ImageView noticeRainSwitch = ViewBindings.findChildViewById(view, id);
        if (noticeRainSwitch == null) {
            throw missingId(view, id);
        }
        id = R.id.notice_sky_entry;
        FrameLayout noticeSkyEntry = ViewBindings.findChildViewById(view, id);
        if (noticeSkyEntry == null) {
            throw missingId(view, id);
        }
        id = R.id.notice_sky_switch;
        ImageView noticeSkySwitch = ViewBindings.findChildViewById(view, id);
        if (noticeSkySwitch == null) {
            throw missingId(view, id);
        }
        id = R.id.notice_solar_entry;
        FrameLayout noticeSolarEntry = ViewBindings.findChildViewById(view, id);
        if (noticeSolarEntry == null) {
            throw missingId(view, id);
        }
        id = R.id.notice_solar_switch;
        ImageView noticeSolarSwitch = ViewBindings.findChildViewById(view, id);
        if (noticeSolarSwitch == null) {
            throw missingId(view, id);
        }
        // This is the last lookup before the root cast. A ClassCastException on the next line
        // therefore means every id up to this point was present.
        id = R.id.page_container;
        FrameLayout pageContainer = ViewBindings.findChildViewById(view, id);
        if (pageContainer == null) {
            throw missingId(view, id);
        }
        // The root is cast rather than looked up, since findChildViewById starts below it and
        // would not return it. The constructor call casts the same view again, so scrollView and
        // rootView end up as one object.
        NestedScrollView scrollView = (NestedScrollView) view;
        // Lookups resume after the cast, so the three remaining items are still required and still
        // reported by missingId.
        id = R.id.privacy_policy_item;
        FrameLayout privacyPolicyItem = ViewBindings.findChildViewById(view, id);
        if (privacyPolicyItem == null) {
            throw missingId(view, id);
        }
        id = R.id.problem_feedback_item;
        FrameLayout problemFeedbackItem = ViewBindings.findChildViewById(view, id);
        if (problemFeedbackItem == null) {
            throw missingId(view, id);
        }
        // This is the last required id; reaching the constructor means every lookup succeeded.
        id = R.id.user_agreement_item;
        FrameLayout userAgreementItem = ViewBindings.findChildViewById(view, id);
        if (userAgreementItem == null) {
            throw missingId(view, id);
        }
        // The first argument repeats the cast above, which has already succeeded. Each argument
        // must line up one for one with the constructor's parameters.
        return new MineFragmentBinding(
                (NestedScrollView) view,
                aboutUsItem,
                addNoteButton,
                cacheClearButton,
                cacheClearText,
                cacheSizeText,
                cityAddCard,
                cloudRoseStateText,
                cloudRoseThemeCard,
                guideCard,
                localNoticeEntry,
                localNoticeSwitch,
                locationCloseEntry,
                locationCloseText,
                locationEnableEntry,
                locationEnableText,
                locationPermissionDescText,
                mineCityCardBackground,
                mineCityCountText,
                mineCityListContainer,
                mineCityListScroll,
                mineCityRow1,
                mineCityRow1CurrentBadge,
                mineCityRow1Name,
                mineCityRow2,
                mineCityRow2Name,
                mineCityRow3,
                mineCityRow3Name,
                mineCitySectionCountText,
                mineLatestNoteSummaryText,
                mineLatestNoteTitleText,
                mineNotesCardBackground,
                mineNoticeCountText,
                minePageBackground,
                minePrivacyCardBackground,
                mineProfileCardBackground,
                mineRecordItem,
                mineRecordText,
                mineReminderCardBackground,
                mineServiceCardBackground,
                mineThemeCardBackground,
                mineUsageDaysText,
                morningRoseStateText,
                morningRoseThemeCard,
                noteLatestCard,
                notesButton,
                noticeMasterSwitch,
                noticePermissionDescText,
                noticeRainEntry,
                noticeRainSwitch,
                noticeSkyEntry,
                noticeSkySwitch,
                noticeSolarEntry,
                noticeSolarSwitch,
                pageContainer,
                scrollView,
                privacyPolicyItem,
                problemFeedbackItem,
                userAgreementItem);
    }

    /**
     * Returns the exception instead of throwing it. Each call site throws it itself, which ends
     * that branch, so the code after each check only runs with a non-null view.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int viewId) {
        // getResourceName gives the full package:type/entry form, for example a name ending in
        // id/about_us_item, which reads better in a crash log than the raw integer id.
        String resourceName = view.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
