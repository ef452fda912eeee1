/*
 * Builds the "mine" settings page: it wires click handlers on the inflated binding, then redraws
 * summary counts, notice switches, location status, theme backgrounds and the city list from
 * CityStore, NoticeReminders, NoteRepository and ThemeBackgrounds. Nearly every action writes to
 * one of those stores and then calls the refresh methods, so views are redrawn from stored state
 * rather than edited in place. Permission requests go through a PermissionExplainDialog and then
 * one of two launchers registered in setupViews. The notification flow keeps the requested switch
 * in pendingNoticeKey until its callback runs. Cities can be selected, deleted or reordered by
 * drag and drop, and theme changes are passed to the hosting WeatherActivity when there is one.
 */
package app.mine;

import app.weather.ui.AlmanacHomePage;

import app.feedback.FeedbackActivity;

import app.about.AboutActivity;

import app.web.WebViewActivity;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.template.example.R;

import app.notes.NoteRepository;
import app.weather.home.WeatherActivity;
import app.permission.LocationPermissionChecker;
import app.theme.ThemeBackgrounds;
import app.dialog2.ConfirmDialog;
import app.ui.minecity.MineCityItemBinding;
import ui.base.BaseBindingFragment;
import binding.MineFragmentBinding;
import weather.city.CityStore;
import notice.NoticeReminders;
import model.City;
import model.Note;
import hint.NavigationHelper;
import util.ToastUtils;
import dialog.PermissionExplainDialog;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import cache.CacheUtils;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MineFragment extends BaseBindingFragment<MineFragmentBinding> {
    /**
     * Keys passed to NoticeReminders. The same strings pick the toast text in
     * getNoticeEnabledMessage and getNoticeDisabledMessage, where the rain key shares the default
     * branch.
     */
    private static final String KEY_RAIN_NOTICE = "rain_notice";

    private static final String KEY_SKY_NOTICE = "sky_notice";

    private static final String KEY_SOLAR_NOTICE = "solar_notice";

    /**
     * The master key drives both the master switch and the local-notice switch, and
     * countEnabledNotices leaves it out.
     */
    private static final String KEY_MASTER_NOTICE = "master_notice";

    /**
     * Theme names handed to ThemeBackgrounds.setTheme and compared in refreshRoseSelection to mark
     * which theme card reads as in use.
     */
    private static final String STYLE_MORNING = "morning_rose";

    private static final String STYLE_CLOUD = "cloud_rose";

    /**
     * Notice key that asked for notification permission. It is set just before the notification
     * launcher runs, read and cleared at the start of its callback, and cleared if the launch
     * throws, so only one request is tracked at a time.
     */
    private String pendingNoticeKey;

    /**
     * Assigned in setupViews. requestNotificationPermission and requestLocationPermission call
     * launch on these, so those paths assume setupViews has already run.
     */
    private ActivityResultLauncher<String[]> notificationPermissionLauncher;

    private ActivityResultLauncher<String[]> locationPermissionLauncher;

    @Override
    public MineFragmentBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return MineFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupViews() {
        // Results without POST_NOTIFICATIONS are ignored. Otherwise the grant is recorded in
        // CityStore and pendingNoticeKey is consumed, so a result that arrives with no pending key
        // only updates the stored state.
        notificationPermissionLauncher = registerPermissionCallback(result -> {
            if (!result.containsKey(Manifest.permission.POST_NOTIFICATIONS)) return;
            NavigationHelper.INSTANCE.hidePermissionHint(this.getActivity());
            boolean notificationGranted = Objects.equals(result.get(Manifest.permission.POST_NOTIFICATIONS), true);
            CityStore.INSTANCE.setPermissionState(Manifest.permission.POST_NOTIFICATIONS, notificationGranted);
            String noticeKey = pendingNoticeKey;
            pendingNoticeKey = null;
            // Even with the permission granted, the switch turns on only if canPostNotifications
            // also holds. Otherwise the else branch reports failure and redraws the switches back
            // to their stored state.
            if (notificationGranted && noticeKey != null && canPostNotifications()) {
                applyNoticeSetting(noticeKey, true);
                ToastUtils.show(getNoticeEnabledMessage(noticeKey));
            } else if (noticeKey != null) {
                ToastUtils.show("未开启通知权限，无法发送消息提醒");
                refreshNoticeSwitches();
            }
        });
        // Either fine or coarse location counts as granted, but the outcome is stored only under
        // the fine-location key, which is the key requestLocationPermission reads back. A grant
        // turns auto-location on and asks the host WeatherActivity to locate. A denial turns
        // auto-location off.
        locationPermissionLauncher = registerPermissionCallback(result -> {
            if (!result.containsKey(Manifest.permission.ACCESS_FINE_LOCATION)
                    && !result.containsKey(Manifest.permission.ACCESS_COARSE_LOCATION)) return;
            NavigationHelper.INSTANCE.hidePermissionHint(this.getActivity());
            boolean locationGranted = Objects.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION), true)
                    || Objects.equals(result.get(Manifest.permission.ACCESS_COARSE_LOCATION), true);
            CityStore.INSTANCE.setPermissionState(Manifest.permission.ACCESS_FINE_LOCATION, locationGranted);
            String message;
            if (locationGranted) {
                CityStore.INSTANCE.setAutoLocation(true);
                refreshLocationStatus();
                if (getActivity() instanceof WeatherActivity) {
                    ((WeatherActivity) getActivity()).locateAndRefreshWeather();
                }
                message = "已开启仅使用时定位";
            } else {
                CityStore.INSTANCE.setAutoLocation(false);
                refreshLocationStatus();
                message = "未开启定位权限，已关闭自动定位";
            }
            ToastUtils.show(message);
        });
        // The launchers are registered before this null check, so they exist even when there is no
        // binding to wire.
        MineFragmentBinding binding = getBinding();
        if (binding == null) return;
        refreshThemeBackgrounds(binding);
        // The add button and the latest-note card with no note both pass 8, so they open the same
        // destination. A stored note opens by its id instead.
        binding.addNoteButton.setOnClickListener(v -> AlmanacHomePage.Companion.start(requireContext(), 8));
        binding.guideCard.setOnClickListener(v -> AlmanacHomePage.Companion.start(requireContext(), 7));
        binding.noteLatestCard.setOnClickListener(v -> {
            Note latestNote = NoteRepository.INSTANCE.getFirstNote();
            if (latestNote == null) {
                AlmanacHomePage.Companion.start(requireContext(), 8);
            } else {
                AlmanacHomePage.Companion.startWithNote(requireContext(), latestNote.getId());
            }
        });
        binding.cityAddCard.setOnClickListener(v -> AlmanacHomePage.Companion.start(requireContext(), 1));
        binding.cacheClearButton.setOnClickListener(v -> onClearCacheClick());
        binding.notesButton.setOnClickListener(v -> AlmanacHomePage.Companion.start(requireContext(), 10));
        binding.mineRecordItem.setOnClickListener(v -> onIcpClick());
        binding.problemFeedbackItem.setOnClickListener(v -> onFeedbackClick());
        binding.privacyPolicyItem.setOnClickListener(v -> openPrivacyPolicy());
        binding.userAgreementItem.setOnClickListener(v -> openUserAgreement());
        binding.aboutUsItem.setOnClickListener(v -> openSubPage(v, AboutActivity.class));
        binding.noticeMasterSwitch.setOnClickListener(v -> onMasterNoticeClick());
        binding.localNoticeEntry.setOnClickListener(v -> onLocalNoticeClick());
        binding.locationEnableEntry.setOnClickListener(v -> onLocationClick());
        binding.locationCloseEntry.setOnClickListener(v -> onDisableLocationClick());
        binding.noticeRainEntry.setOnClickListener(v -> onRainNoticeClick());
        binding.noticeSkyEntry.setOnClickListener(v -> onSkyNoticeClick());
        binding.noticeSolarEntry.setOnClickListener(v -> onSolarNoticeClick());
        binding.morningRoseThemeCard.setOnClickListener(v -> onMorningRoseClick());
        binding.cloudRoseThemeCard.setOnClickListener(v -> onCloudRoseClick());
        // The first draw runs after all listeners are set: theme cards from the stored theme name,
        // then switches, location text and the summary.
        refreshRoseSelection(ThemeBackgrounds.INSTANCE.getThemeName(requireContext()));
        refreshNoticeSwitches();
        refreshLocationStatus();
        refreshMineSummary();
    }

    /**
     * Redraws everything read from the stores and from system permissions, since both can change
     * while the fragment is not visible, for example in system settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        MineFragmentBinding binding = getBinding();
        if (binding != null) refreshThemeBackgrounds(binding);
        refreshNoticeSwitches();
        refreshLocationStatus();
        refreshMineSummary();
    }

    /**
     * The clear runs only after ConfirmDialog calls back. The context is looked up again at that
     * point because the fragment may have been detached in the meantime. Any exception from
     * CacheUtils.clear shows the failure toast and leaves the texts unchanged.
     */
    private void onClearCacheClick() {
        new ConfirmDialog(requireContext(), () -> {
            Context context = getContext();
            if (context == null) return Unit.INSTANCE;
            try {
                CacheUtils.clear(context);
                MineFragmentBinding binding = getBinding();
                TextView tvCacheSize = binding != null ? binding.cacheSizeText : null;
                if (tvCacheSize != null) tvCacheSize.setText("0 MB");
                MineFragmentBinding binding1 = getBinding();
                TextView tvCacheClear = binding1 != null ? binding1.cacheClearText : null;
                if (tvCacheClear != null) tvCacheClear.setText("已清理");
                ToastUtils.show("缓存已清理");
            } catch (Exception error) {
                ToastUtils.show("缓存清理失败");
            }
            // Runs on success and failure alike. It recomputes cacheSizeText through
            // formatCacheSize, so the "0 MB" set above is replaced by whatever size CacheUtils
            // reports after the clear.
            refreshMineSummary();
            return Unit.INSTANCE;
        }).show();
    }

    /**
     * Reads the cities, the selected city and the notes fresh on every call, then fills the
     * counters, cache size, latest-note card and city list. It does nothing unless both a binding
     * and a context are present.
     */
    private void refreshMineSummary() {
        MineFragmentBinding binding = getBinding();
        if (binding == null) return;
        Context context = getContext();
        if (context == null) return;
        CityStore cityStore = CityStore.INSTANCE;
        List<City> cities = cityStore.getCities();
        String selectedKey = cityStore.getSelectedCity().getId();
        List<Note> notes = NoteRepository.INSTANCE.loadNotes();
        // The first entry of loadNotes is shown as the latest note. It is null when the list is
        // empty, which selects the placeholder texts.
        Note latestNote = CollectionsKt.firstOrNull(notes);
        // mineUsageDaysText is filled with the number of notes.
        binding.mineUsageDaysText.setText(String.valueOf(notes.size()));
        binding.mineCityCountText.setText(String.valueOf(cities.size()));
        // This count covers only the rain, sky and solar notices, never the master switch.
        binding.mineNoticeCountText.setText(String.valueOf(countEnabledNotices()));
        binding.mineCitySectionCountText.setText("(" + cities.size() + "个)");
        binding.cacheSizeText.setText(formatCacheSize(context));
        refreshLatestNoteSummary(binding, latestNote, notes.size());
        renderCityList(binding, cities, selectedKey);
    }

    /**
     * With no note, fixed placeholder texts are shown. Otherwise the title joins the formatted
     * creation date and the note title, and the summary joins city, weather and the total count;
     * with 3 notes it ends in "3条笔记".
     */
    private void refreshLatestNoteSummary(@NonNull MineFragmentBinding binding, Note latestNote, int noteCount) {
        if (latestNote == null) {
            binding.mineLatestNoteTitleText.setText("还没有星馆手记");
            binding.mineLatestNoteSummaryText.setText("点击新增，记录今天的真实气象感受");
        } else {
            binding.mineLatestNoteTitleText.setText(NoteRepository.INSTANCE.formatDate(latestNote.getCreatedAt()) + " · " + latestNote.getTitle());
            binding.mineLatestNoteSummaryText.setText(latestNote.getCityName() + " · " + latestNote.getWeather() + " · " + noteCount + "条笔记");
        }
    }

    /**
     * The switch images come from stored NoticeReminders state, not from the system permission, so
     * a switch can read as on while notifications are blocked. refreshLocationStatus describes
     * that case in text.
     */
    private void refreshNoticeSwitches() {
        MineFragmentBinding binding = getBinding();
        if (binding == null) return;
        boolean masterEnabled = NoticeReminders.instance.isNoticeEnabled(KEY_MASTER_NOTICE);
        setSwitchImage(binding.noticeMasterSwitch, masterEnabled);
        // The local-notice switch mirrors the master key because onLocalNoticeClick toggles that
        // same key.
        setSwitchImage(binding.localNoticeSwitch, masterEnabled);
        setSwitchImage(binding.noticeRainSwitch, NoticeReminders.instance.isNoticeEnabled(KEY_RAIN_NOTICE));
        setSwitchImage(binding.noticeSkySwitch, NoticeReminders.instance.isNoticeEnabled(KEY_SKY_NOTICE));
        setSwitchImage(binding.noticeSolarSwitch, NoticeReminders.instance.isNoticeEnabled(KEY_SOLAR_NOTICE));
    }

    /**
     * Location counts as enabled only when both the app flag and the system permission hold.
     * Example: with auto-location on but the permission revoked, the description says not
     * authorized and the enable label reads "仅使用时开启". With the permission held but auto-location
     * off, the description says authorized but off and the label reads "重新开启定位".
     */
    private void refreshLocationStatus() {
        Context context = getContext();
        if (context == null) return;
        boolean appAutoLocation = CityStore.INSTANCE.isAutoLocation();
        boolean systemPermissionAllowed = LocationPermissionChecker.instance.hasLocationPermission(context);
        boolean locationEnabled = appAutoLocation && systemPermissionAllowed;
        boolean notificationEnabled = canPostNotifications();
        boolean masterEnabled = NoticeReminders.instance.isNoticeEnabled(KEY_MASTER_NOTICE);
        MineFragmentBinding binding = getBinding();
        if (binding == null) return;
        binding.locationPermissionDescText.setText(locationEnabled
                ? "系统定位已授权，在使用时识别当前城市"
                : systemPermissionAllowed
                ? "系统定位已授权，当前已关闭自动定位"
                : "系统定位未授权，开启后用于识别当前城市");
        binding.locationEnableText.setText(locationEnabled ? "已开启定位" : appAutoLocation ? "仅使用时开启" : "重新开启定位");
        binding.locationCloseText.setText(appAutoLocation ? "永久关闭定位" : "已关闭定位");
        // Without the system notification check passing, the unauthorized text is shown whatever
        // the stored master key says.
        binding.noticePermissionDescText.setText(notificationEnabled && masterEnabled
                ? "系统通知已授权，本地提醒总开关已开启"
                : notificationEnabled
                ? "系统通知已授权，本地提醒总开关已关闭"
                : "系统通知未授权，开启后接收雨雪与节律提醒");
    }

    /**
     * A card shows the in-use mark only when style equals its constant. An unknown style leaves
     * both cards reading "点击切换".
     */
    private void refreshRoseSelection(String style) {
        MineFragmentBinding binding = getBinding();
        TextView tvMorning = binding != null ? binding.morningRoseStateText : null;
        if (tvMorning != null) tvMorning.setText(STYLE_MORNING.equals(style) ? "✓ 使用中" : "点击切换");
        MineFragmentBinding binding1 = getBinding();
        TextView tvCloud = binding1 != null ? binding1.cloudRoseStateText : null;
        if (tvCloud != null) tvCloud.setText(STYLE_CLOUD.equals(style) ? "✓ 使用中" : "点击切换");
    }

    private void onMasterNoticeClick() {
        toggleNotice(KEY_MASTER_NOTICE);
    }

    private void onLocalNoticeClick() {
        toggleNotice(KEY_MASTER_NOTICE);
    }

    private void onLocationClick() {
        requestLocationPermission();
    }

    private void onDisableLocationClick() {
        disableLocationAuto();
    }

    private void onRainNoticeClick() {
        toggleNotice(KEY_RAIN_NOTICE);
    }

    private void onSkyNoticeClick() {
        toggleNotice(KEY_SKY_NOTICE);
    }

    private void onSolarNoticeClick() {
        toggleNotice(KEY_SOLAR_NOTICE);
    }

    /**
     * Only the app flag is cleared and the system permission is left as it is, which is why the
     * toast points to settings.
     */
    private void disableLocationAuto() {
        CityStore.INSTANCE.setAutoLocation(false);
        refreshLocationStatus();
        ToastUtils.show("已关闭自动定位，系统权限可在设置中管理");
    }

    /**
     * There are three outcomes. If the permission is already held, auto-location turns on directly
     * with no dialog. If the stored fine-location state is 2 or more, only a settings toast is
     * shown. Otherwise an explanation dialog opens, and its confirm callback shows a hint and
     * launches a request for both fine and coarse location.
     */
    private void requestLocationPermission() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        if (LocationPermissionChecker.instance.hasLocationPermission(activity)) {
            // Recording the grant here keeps the state in CityStore in line with the system even
            // though the launcher is skipped.
            CityStore.INSTANCE.setPermissionState(Manifest.permission.ACCESS_FINE_LOCATION, true);
            CityStore.INSTANCE.setAutoLocation(true);
            refreshLocationStatus();
            if (getActivity() instanceof WeatherActivity) {
                ((WeatherActivity) getActivity()).locateAndRefreshWeather();
            }
            ToastUtils.show("已开启仅使用时定位");
            return;
        }
        if (CityStore.INSTANCE.getPermissionState(Manifest.permission.ACCESS_FINE_LOCATION) >= 2) {
            ToastUtils.show("定位权限已多次拒绝，请前往系统设置手动开启");
            return;
        }
        new PermissionExplainDialog(activity, "定位权限使用说明",
                "需要定位权限，用于识别当前城市并展示当地真实天气；仅在使用应用时获取，不做后台常驻定位。", () -> {
            try {
                NavigationHelper.INSTANCE.showPermissionHint(activity, "定位权限用于识别当前城市并展示当地真实天气，仅在使用应用时获取。");
                locationPermissionLauncher.launch(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                });
            } catch (Throwable requestError) {
                // The hint shown just before the launch is hidden again so it does not stay on
                // screen without a pending request.
                NavigationHelper.INSTANCE.hidePermissionHint(activity);
                ToastUtils.show("无法请求定位权限，请手动前往系统设置开启");
            }
            return Unit.INSTANCE;
        }).show();
    }

    /**
     * Returns false when the fragment has no context, so toggleNotice and the permission callback
     * treat a detached fragment as unable to notify.
     */
    private boolean canPostNotifications() {
        Context context = getContext();
        return context != null && NoticeReminders.instance.canPostNotifications(context);
    }

    private void onMorningRoseClick() {
        switchRoseStyle(STYLE_MORNING);
    }

    private void onCloudRoseClick() {
        switchRoseStyle(STYLE_CLOUD);
    }

    private void onIcpClick() {
        openIcpRecord();
    }

    private void onFeedbackClick() {
        startActivityOf(FeedbackActivity.class);
    }

    /**
     * Opens the site through a view intent. Any Throwable, such as no app handling that intent,
     * becomes a toast.
     */
    private void openIcpRecord() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")));
        } catch (Throwable openError) {
            ToastUtils.show("暂时无法打开备案网站");
        }
    }

    private void openSubPage(View v, @NonNull Class<?> target) {
        startActivityOf(target);
    }

    /**
     * Returns silently when detached, and failures to start the activity become a toast.
     */
    private void startActivityOf(@NonNull Class<?> target) {
        Context context = getContext();
        if (context == null) return;
        try {
            startActivity(new Intent(context, target));
        } catch (Throwable startError) {
            ToastUtils.show("暂时无法打开页面");
        }
    }

    private void openPrivacyPolicy() {
        openLegalPage(true);
    }

    private void openUserAgreement() {
        openLegalPage(false);
    }

    /**
     * A blank result from pickLegalUrl means none of the configured strings was an http or https
     * URL, so a toast is shown instead of the web page.
     */
    private void openLegalPage(boolean privacy) {
        Context context = getContext();
        if (context == null) return;
        String title = privacy ? "隐私政策" : "用户协议";
        String url = pickLegalUrl(context, privacy);
        if (StringsKt.isBlank(url)) {
            ToastUtils.show("暂时无法打开" + title);
            return;
        }
        WebViewActivity.Companion.start(context, url, title);
    }

    @NonNull
    private String pickLegalUrl(@NonNull Context context, boolean privacy) {
        String defaultUrl = StringsKt.trim(context.getString(privacy ? R.string.common_privacy_url : R.string.common_user_url)).toString();
        String xiaomiUrl = StringsKt.trim(context.getString(privacy ? R.string.xiaomi_privacy_url : R.string.xiaomi_user_url)).toString();
        String huaweiUrl = StringsKt.trim(context.getString(privacy ? R.string.huawei_privacy_url : R.string.huawei_user_url)).toString();
        // Lowercased with Locale.ROOT, so the case-sensitive contains checks below match however
        // the manufacturer is capitalised and whatever the device locale.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String preferred;
        if (StringsKt.contains(manufacturer, "huawei", false) || StringsKt.contains(manufacturer, "honor", false)) {
            preferred = huaweiUrl;
        } else if (StringsKt.contains(manufacturer, "xiaomi", false) || StringsKt.contains(manufacturer, "redmi", false) || StringsKt.contains(manufacturer, "poco", false)) {
            preferred = xiaomiUrl;
        } else {
            preferred = defaultUrl;
        }
        // The preferred URL can appear twice in this list, which only repeats one check.
        for (String value : CollectionsKt.listOf(preferred, defaultUrl, xiaomiUrl, huaweiUrl)) {
            if (isHttpUrl(value)) return value;
        }
        return "";
    }

    /**
     * Only the prefix is checked, case-sensitively. Whitespace was already trimmed in
     * pickLegalUrl.
     */
    private boolean isHttpUrl(String value) {
        return StringsKt.startsWith(value, "http://", false) || StringsKt.startsWith(value, "https://", false);
    }

    private void switchRoseStyle(String style) {
        Context context = getContext();
        if (context == null) return;
        // The theme is stored before the activity background and page backgrounds are redrawn, since the
        // backgrounds are read through ThemeBackgrounds.
        ThemeBackgrounds.INSTANCE.setTheme(context, style);
        if (getActivity() instanceof WeatherActivity) {
            ((WeatherActivity) getActivity()).applyBackground();
        }
        MineFragmentBinding binding = getBinding();
        if (binding != null) refreshThemeBackgrounds(binding);
        refreshRoseSelection(style);
        // Any style other than STYLE_CLOUD gets the morning-theme toast.
        ToastUtils.show(STYLE_CLOUD.equals(style) ? "已切换绯云玫瑰" : "已切换晨曦玫瑰");
    }

    /**
     * Every card background is read from ThemeBackgrounds with the root view's context, so a theme
     * change must be stored before this runs. The theme card uses getDefaultBg, which takes no
     * context and so does not follow the theme.
     */
    private void refreshThemeBackgrounds(@NonNull MineFragmentBinding binding) {
        Context context = binding.getRoot().getContext();
        binding.minePageBackground.setImageResource(ThemeBackgrounds.INSTANCE.getMinePageBg(context));
        binding.mineProfileCardBackground.setImageResource(ThemeBackgrounds.INSTANCE.getMineFallbackBg(context));
        binding.mineThemeCardBackground.setImageResource(ThemeBackgrounds.INSTANCE.getDefaultBg());
        binding.mineNotesCardBackground.setImageResource(ThemeBackgrounds.INSTANCE.getMineAllReminderCardBg(context));
        binding.mineReminderCardBackground.setImageResource(ThemeBackgrounds.INSTANCE.getMineReminderCardBg(context));
        binding.mineCityCardBackground.setImageResource(ThemeBackgrounds.INSTANCE.getMineCityCardBg(context));
        binding.minePrivacyCardBackground.setImageResource(ThemeBackgrounds.INSTANCE.getMinePrivacyCardBg(context));
        binding.mineServiceCardBackground.setImageResource(ThemeBackgrounds.INSTANCE.getMineServiceCardBg(context));
    }

    /**
     * Rebuilds the whole list on every call. Old rows are removed, then one inflated row per city
     * is added. Each row gets a selection background and badge, cycling icons, and click, delete,
     * long-press and drag listeners that capture that row's city.
     */
    private void renderCityList(@NonNull MineFragmentBinding binding, @NonNull List<City> cities, String selectedKey) {
        LinearLayout cityListContainer = binding.mineCityListContainer;
        LayoutInflater inflater = LayoutInflater.from(cityListContainer.getContext());
        int cityItemHeight = getResources().getDimensionPixelSize(R.dimen.dp50);
        int cityItemSpacing = getResources().getDimensionPixelSize(R.dimen.dp15);
        cityListContainer.removeAllViews();
        int index = 0;
        for (City city : cities) {
            MineCityItemBinding itemBinding = MineCityItemBinding.inflate(inflater, cityListContainer, false);
            // Every row gets the same fixed height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cityItemHeight);
            // Only the last row has no bottom margin, so spacing appears between rows but not
            // after the list. With a single city, that row's margin is 0.
            params.bottomMargin = index == CollectionsKt.getLastIndex(cities) ? 0 : cityItemSpacing;
            itemBinding.getRoot().setLayoutParams(params);
            boolean selected = Objects.equals(city.getId(), selectedKey);
            itemBinding.background.setImageResource(getCityBackground(selected));
            // Icons cycle with index % 3: rows 0, 3 and 6 share one pair, rows 1 and 4 another,
            // and rows 2 and 5 the third.
            itemBinding.dragIcon.setImageResource(getPrimaryCityIcon(index));
            itemBinding.deleteButton.setImageResource(getSecondaryCityIcon(index));
            // A trailing "市" is dropped for display only; the stored name keeps it.
            itemBinding.name.setText(StringsKt.removeSuffix(city.getName(), "市"));
            itemBinding.currentBadge.setVisibility(selected ? View.VISIBLE : View.GONE);
            // Selecting a city stores it as selected and as recent, asks the host WeatherActivity
            // to reload weather, then redraws this page so the current badge moves.
            itemBinding.getRoot().setOnClickListener(view -> {
                CityStore.INSTANCE.selectCity(city);
                CityStore.INSTANCE.addRecentCity(city);
                if (getActivity() instanceof WeatherActivity) {
                    ((WeatherActivity) getActivity()).refreshWeather();
                }
                refreshMineSummary();
                ToastUtils.show("已切换至" + StringsKt.removeSuffix(city.getName(), "市"));
            });
            itemBinding.deleteButton.setOnClickListener(view -> deleteCity(city));
            // Returning true consumes the long press, so no click follows it.
            itemBinding.getRoot().setOnLongClickListener(view -> {
                startCityDrag(itemBinding.getRoot(), city);
                return true;
            });
            itemBinding.getRoot().setOnDragListener((view, event) -> onCityDrag(city, view, event));
            cityListContainer.addView(itemBinding.getRoot());
            index++;
        }
    }

    /**
     * The city id goes into both the ClipData and the local state, but onCityDrag reads only the
     * local state. The source row is dimmed to 0.6 while the drag runs. If the drag fails to
     * start, the row is left as it is and a toast is shown.
     */
    private void startCityDrag(View view, City city) {
        ClipData clipData = ClipData.newPlainText("city", city.getId());
        boolean started = view.startDragAndDrop(clipData, new View.DragShadowBuilder(view), city.getId(), 0);
        if (started) {
            view.setAlpha(0.6f);
        } else {
            ToastUtils.show("暂时无法拖动城市");
        }
    }

    /**
     * Every row listens for drag events. Returning true for ACTION_DRAG_STARTED when the local
     * state is a String is what lets the rows receive the later drop and end events. A drop on a
     * row moves the dragged city to that row's position.
     */
    private boolean onCityDrag(City city, View view, @NonNull DragEvent event) {
        int action = event.getAction();
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            return event.getLocalState() instanceof String;
        }
        if (action == DragEvent.ACTION_DROP) {
            // the local state carries the dragged city's id
            Object localState = event.getLocalState();
            String draggedKey = localState instanceof String ? (String) localState : null;
            if (draggedKey == null) return true;
            reorderCity(draggedKey, city.getId());
            return true;
        }
        // Alpha is reset on every child because the drop may have rebuilt the list. Each row
        // receives this event, so the same reset runs once per row.
        if (action == DragEvent.ACTION_DRAG_ENDED) {
            MineFragmentBinding binding = getBinding();
            if (binding == null || binding.mineCityListContainer == null) return true;
            for (int i = 0; i < binding.mineCityListContainer.getChildCount(); i++) {
                binding.mineCityListContainer.getChildAt(i).setAlpha(1f);
            }
        }
        return true;
    }

    /**
     * Works on a mutable copy of the stored list and saves the result through saveOrder. Example
     * with [A, B, C, D]: dragging A onto C removes A to give [B, C, D]; since 0 < 2 it is inserted
     * at 2, giving [B, C, A, D], after the target. Dragging D onto B gives [A, B, C]; since 3 >= 1
     * it is inserted at 1, giving [A, D, B, C], before the target.
     */
    private void reorderCity(String draggedKey, String targetKey) {
        // Dropping a city on itself, or either id not being found, leaves the order and the store
        // untouched.
        if (Objects.equals(draggedKey, targetKey)) return;
        List<City> cities = CollectionsKt.toMutableList(CityStore.INSTANCE.getCities());
        int fromIndex = -1;
        int toIndex = -1;
        for (int i = 0; i < cities.size(); i++) {
            if (fromIndex < 0 && Objects.equals(cities.get(i).getId(), draggedKey)) fromIndex = i;
            if (toIndex < 0 && Objects.equals(cities.get(i).getId(), targetKey)) toIndex = i;
        }
        if (fromIndex < 0 || toIndex < 0) return;
        City draggedCity = cities.remove(fromIndex);
        int insertIndex = fromIndex >= toIndex ? RangesKt.coerceAtMost(toIndex, cities.size()) : toIndex;
        // coerceIn keeps the index within 0 through the size of the shortened list, the range that
        // List.add accepts.
        cities.add(RangesKt.coerceIn(insertIndex, 0, cities.size()), draggedCity);
        CityStore.INSTANCE.saveOrder(cities);
        refreshMineSummary();
        ToastUtils.show("城市顺序已调整");
    }

    /**
     * The last remaining city cannot be deleted. With one or zero cities stored, only the toast is
     * shown.
     */
    private void deleteCity(City city) {
        String message;
        if (CityStore.INSTANCE.getCities().size() <= 1) {
            message = "至少保留一个城市";
        } else {
            CityStore.INSTANCE.removeCity(city);
            if (getActivity() instanceof WeatherActivity) {
                ((WeatherActivity) getActivity()).refreshWeather();
            }
            refreshMineSummary();
            message = "已删除" + StringsKt.removeSuffix(city.getName(), "市");
        }
        ToastUtils.show(message);
    }

    /**
     * Turning a notice off never needs permission. Turning one on happens at once when
     * notifications can be posted. Otherwise, on Android 13 or later with POST_NOTIFICATIONS
     * missing, the request flow takes over and shows its own toasts. On older versions, or when
     * the permission is held but posting is still blocked, a toast points to system settings.
     */
    private void toggleNotice(String key) {
        String message;
        if (isNoticeEnabled(key)) {
            applyNoticeSetting(key, false);
            message = getNoticeDisabledMessage(key);
        } else if (canPostNotifications()) {
            applyNoticeSetting(key, true);
            message = getNoticeEnabledMessage(key);
        } else if (isNotificationPermissionMissing()) {
            requestNotificationPermission(key);
            return;
        } else {
            message = "请在系统设置中开启通知权限，才能发送消息提醒";
        }
        ToastUtils.show(message);
    }

    /**
     * Skips the dialog when the permission is missing and the stored state is 2 or more. The
     * confirm callback checks again because things may change while the dialog is open: it either
     * enables the notice directly, launches the request with pendingNoticeKey set, or falls back
     * to the settings toast.
     */
    private void requestNotificationPermission(String noticeKey) {
        if (isNotificationPermissionMissing() && CityStore.INSTANCE.getPermissionState(Manifest.permission.POST_NOTIFICATIONS) >= 2) {
            ToastUtils.show("通知权限已多次拒绝，请前往系统设置手动开启");
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        new PermissionExplainDialog(activity, "通知权限使用说明", "需要通知权限，用于短时雨雪、晨昏月相和节气提醒。", () -> {
            try {
                if (canPostNotifications()) {
                    applyNoticeSetting(noticeKey, true);
                    ToastUtils.show(getNoticeEnabledMessage(noticeKey));
                } else if (isNotificationPermissionMissing()) {
                    pendingNoticeKey = noticeKey;
                    NavigationHelper.INSTANCE.showPermissionHint(activity, "通知权限用于发送短时雨雪、晨昏月相和节气提醒，你可随时在系统设置关闭。");
                    notificationPermissionLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
                } else {
                    ToastUtils.show("请在系统设置中开启通知权限，才能发送消息提醒");
                }
            } catch (Throwable requestError) {
                // A failed launch clears the pending key and the hint, so a later result cannot
                // act on this request.
                pendingNoticeKey = null;
                NavigationHelper.INSTANCE.hidePermissionHint(activity);
                ToastUtils.show("无法请求通知权限，请手动前往系统设置开启");
            }
            return Unit.INSTANCE;
        }).show();
    }

    /**
     * The setting is written only when a context exists, but all three redraws always run. The
     * location text also reflects the master key, and the summary shows the notice count.
     */
    private void applyNoticeSetting(String key, boolean enabled) {
        Context context = getContext();
        if (context != null) NoticeReminders.instance.setNoticeEnabled(context, key, enabled);
        refreshNoticeSwitches();
        refreshLocationStatus();
        refreshMineSummary();
    }

    /**
     * Before Android 13 there is no runtime notification permission, so nothing is reported
     * missing. Without a context it is reported missing.
     */
    private boolean isNotificationPermissionMissing() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false;
        Context context = getContext();
        return context == null || context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
    }

    private void setSwitchImage(ImageView view, boolean enabled) {
        view.setImageResource(enabled ? R.mipmap.p_59_l_q9 : R.mipmap.p_58_k_q9);
    }

    private boolean isNoticeEnabled(String key) {
        return NoticeReminders.instance.isNoticeEnabled(key);
    }

    /**
     * Unknown keys fall through to the rain message here, and likewise in
     * getNoticeDisabledMessage.
     */
    @NonNull
    private String getNoticeEnabledMessage(@NonNull String key) {
        switch (key) {
            case KEY_MASTER_NOTICE:
                return "已开启所有本地推送通知";
            case KEY_SKY_NOTICE:
                return "已开启晨昏月相节律提醒";
            case KEY_SOLAR_NOTICE:
                return "已开启节气更替养生提醒";
            case KEY_RAIN_NOTICE:
            default:
                return "已开启短时雨雪预警提醒";
        }
    }

    @NonNull
    private String getNoticeDisabledMessage(@NonNull String key) {
        switch (key) {
            case KEY_MASTER_NOTICE:
                return "已关闭所有本地推送通知";
            case KEY_SKY_NOTICE:
                return "已关闭晨昏月相节律提醒";
            case KEY_SOLAR_NOTICE:
                return "已关闭节气更替养生提醒";
            case KEY_RAIN_NOTICE:
            default:
                return "已关闭短时雨雪预警提醒";
        }
    }

    /**
     * Counts only the rain, sky and solar notices, so the result ranges from 0 to 3.
     */
    private int countEnabledNotices() {
        List<String> keys = CollectionsKt.listOf(KEY_RAIN_NOTICE, KEY_SKY_NOTICE, KEY_SOLAR_NOTICE);
        int count = 0;
        for (String key : keys) {
            if (isNoticeEnabled(key)) count++;
        }
        return count;
    }

    /**
     * A failed size lookup counts as zero, and any size of zero or less shows as "0 MB".
     */
    @NonNull
    private String formatCacheSize(@NonNull Context context) {
        long bytes;
        try {
            bytes = CacheUtils.getSize(context);
        } catch (Throwable sizeError) {
            bytes = 0L;
        }
        if (bytes <= 0) return "0 MB";
        double megabytes = bytes / 1024.0 / 1024.0;
        // Example: 2,097,152 bytes shows as "2.0 MB". 52,428 bytes is about 0.05 MB, under 0.1, so
        // it shows as 51 KB after integer division. 500 bytes divides to 0 KB and is raised to 1
        // KB.
        if (megabytes >= 0.1) return String.format(Locale.CHINA, "%.1f MB", megabytes);
        return RangesKt.coerceAtLeast(bytes / 1024L, 1L) + " KB";
    }

    private int getCityBackground(boolean selected) {
        return selected ? R.mipmap.tq9_mine_city_current_background : R.mipmap.tq9_mine_city_normal_background;
    }

    /**
     * The index is taken modulo 3, so it picks one of three icons, and the default branch also
     * covers any other remainder.
     */
    private int getPrimaryCityIcon(int index) {
        switch (index % 3) {
            case 1:
                return R.mipmap.p_51_d_q9;
            case 2:
                return R.mipmap.p_52_e_q9;
            case 0:
            default:
                return R.mipmap.p_50_c_q9;
        }
    }

    private int getSecondaryCityIcon(int index) {
        switch (index % 3) {
            case 1:
                return R.mipmap.p_54_g_q9;
            case 2:
                return R.mipmap.p_55_h_q9;
            case 0:
            default:
                return R.mipmap.p_53_f_q9;
        }
    }
}
