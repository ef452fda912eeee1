/*
 * Maps each screen and card of the app to a background resource id, chosen by a theme name stored
 * in private shared preferences. setTheme writes that name, and getThemeName reads it back with
 * "morning_rose" as the fallback. Every themed getter calls getThemeName afresh and returns the
 * cloud_rose resource only when the stored name equals "cloud_rose" exactly; otherwise it returns
 * the default-theme resource. Nothing is cached, so the preference file is the only shared state,
 * and a theme change reaches a screen only when it calls the getters again. Three getters return
 * fixed ids whatever the theme is.
 */
package app.theme;

import android.content.Context;
import android.content.SharedPreferences;

import com.template.example.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 单例管理类 - 主题背景资源映射表
 * 按当前主题返回各页面的背景资源 ID
 */
public final class ThemeBackgrounds {

    /**
     * Eagerly created single instance that callers reach as ThemeBackgrounds.INSTANCE. It has no
     * fields, so every thread that uses it shares only the preference file read below.
     */
    public static final ThemeBackgrounds INSTANCE = new ThemeBackgrounds();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private ThemeBackgrounds() {
    }

    /**
     * 获取当前主题名称
     */
    public String getThemeName(Context context) {
        // Opens the app-private preference file. The file name and key here must match the ones in
        // setTheme, or reads and writes would go to different stores. The first call for a file
        // loads it from disk and can block the calling thread; later calls reuse the loaded
        // instance. A null context throws NullPointerException here.
        SharedPreferences pref = context.getSharedPreferences("tq9_theme_pref", Context.MODE_PRIVATE);
        // An absent key yields "morning_rose", so a fresh install reports the default theme. The
        // stored string is not validated, so whatever setTheme wrote comes back unchanged.
        String theme = pref.getString("tq9_theme", "morning_rose");
        // Keeps the returned name non-null even if getString yields null, so callers can compare
        // or display it without a null check.
        return theme != null ? theme : "morning_rose";
    }

    /**
     * 设置主题
     */
    public void setTheme(Context context, String theme) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getThemeName call right after sees the new name. Any string is accepted: only
        // "cloud_rose" changes what the getters return, and any other value, including a
        // misspelling, behaves like the default theme. Per SharedPreferences.Editor, putString
        // with null removes the key, after which getThemeName reports "morning_rose".
        context.getSharedPreferences("tq9_theme_pref", Context.MODE_PRIVATE)
                .edit()
                .putString("tq9_theme", theme)
                .apply();
    }

    // ==================== 获取默认背景（主题无关）====================

    public int getDefaultBg() {
        // One fixed id for every theme, so it needs no context and no preference read.
        return R.mipmap.u_27_1z; // 所有主题共用
    }

    /**
     * Returns the same id whatever theme is stored. The themed rain-detail getters further down
     * switch with the theme; a screen follows the theme only if it uses those.
     */
    public int getRainFallbackBg(Context context) {
        return R.mipmap.r_1b2_q9;
    }

    /**
     * Fixed id regardless of theme, in contrast to getMinePageBg and the mine card getters below,
     * which switch on it.
     */
    public int getMineFallbackBg(Context context) {
        return R.mipmap.p_46_s_q9;
    }

    // ==================== 各页面背景（根据当前主题动态获取）====================

    /**
     * 首页背景
     */
    public int getHomePageBg(Context context) {
        // Every themed getter from here to the end has this shape: read the current name through
        // getThemeName, then choose between two ids. The preference is read on each call, so a
        // screen wanting the new look after setTheme must call the getter again and reapply the
        // result.
        String theme = getThemeName(context);
        // Intrinsics.areEqual is the Kotlin runtime's null-safe equals, and the match is exact and
        // case-sensitive. Example: a stored "morning_rose" is not equal and leads to the default
        // id below. A stored "cloud_rose" matches and returns the cloud_rose home page background.
        // "Cloud_Rose" or " cloud_rose" would fall through to the default.
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_home_page_bg;
        }
        // Any name other than "cloud_rose" lands here, whether it is "morning_rose", empty or
        // unknown. A third theme would need its own branch in each getter before this return.
        return R.mipmap.u_0a9_q9; // 默认主题
    }

    /**
     * 首页快捷卡片背景
     */
    public int getHomeQuickCardBg(Context context) {
        String theme = getThemeName(context);
        // Home cards make the same two-way choice as the home page, each with its own preference
        // read. If setTheme runs between calls, a page and its cards could resolve under different
        // themes.
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_home_quick_card_bg;
        }
        return R.mipmap.u_7h2_q9; // 默认主题
    }

    /**
     * 首页舒适度卡片背景
     */
    public int getHomeComfortCardBg(Context context) {
        // Same rule as the other home cards: only the exact "cloud_rose" name picks the cloud_rose
        // comfort card image.
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_home_comfort_card_bg;
        }
        return R.mipmap.u_2c7_q9; // 默认主题
    }

    /**
     * 首页逐小时卡片背景
     */
    public int getHomeHourlyCardBg(Context context) {
        // Hourly card on the home page; the micro page has its own hourly getter, with separate
        // ids for both themes.
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_home_hourly_card_bg;
        }
        return R.mipmap.u_6g3_q9; // 默认主题
    }

    /**
     * 首页天气卡片背景
     */
    public int getHomeWeatherCardBg(Context context) {
        // The home weather card resolves the same way; the default id is returned for every name
        // that is not "cloud_rose".
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_home_weather_card_bg;
        }
        return R.mipmap.u_1b8_q9; // 默认主题
    }

    /**
     * 首页节律卡片背景
     */
    public int getHomeRhythmCardBg(Context context) {
        // The rhythm card follows the same exact-match rule on the stored theme name.
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_home_rhythm_card_bg;
        }
        return R.mipmap.u_3d6_q9; // 默认主题
    }

    /**
     * 首页雨情卡片背景
     */
    public int getHomeRainCardBg(Context context) {
        // This rain card belongs to the home page and is independent of the rain detail getters
        // and getRainFallbackBg.
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_home_rain_card_bg;
        }
        return R.mipmap.u_4e5_q9; // 默认主题
    }

    /**
     * 首页寄语卡片背景
     */
    public int getHomeSayingCardBg(Context context) {
        // The saying card is the last of the home page cards and uses the same selection.
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_home_saying_card_bg;
        }
        return R.mipmap.u_5f4_q9; // 默认主题
    }

    /**
     * 生活页背景
     */
    public int getLifePageBg(Context context) {
        // The life page background and its four card getters below each repeat the theme lookup,
        // so they are consistent only if the theme does not change between calls.
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_life_page_bg;
        }
        return R.mipmap.l_extra_66_q9; // 默认主题
    }

    /**
     * 生活页城市卡片背景
     */
    public int getLifeCityCardBg(Context context) {
        // City card on the life page, distinct from the mine page city card and the city
        // management cards, each with its own ids.
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_life_city_card_bg;
        }
        return R.mipmap.l_g7q_q9; // 默认主题
    }

    /**
     * 生活页首页卡片背景
     */
    public int getLifeHomeCardBg(Context context) {
        // Life page home card; the default id differs from the life page background above.
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_life_home_card_bg;
        }
        return R.mipmap.l_extra_63_q9; // 默认主题
    }

    /**
     * 生活页照片卡片背景
     */
    public int getLifePhotoCardBg(Context context) {
        // Photo card on the life page, resolved the same way.
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_life_photo_card_bg;
        }
        return R.mipmap.l_u7f_q9; // 默认主题
    }

    /**
     * 生活页出行卡片背景
     */
    public int getLifeTravelCardBg(Context context) {
        // The life page travel card is separate from the travel detail getters further down.
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_life_travel_card_bg;
        }
        return R.mipmap.l_7h8_q9; // 默认主题
    }

    /**
     * 微观页背景
     */
    public int getMicroPageBg(Context context) {
        // The micro page background plus eight card getters below share the same cloud_rose versus
        // default switch.
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_micro_page_bg;
        }
        return R.mipmap.w_0a1_q9; // 默认主题
    }

    /**
     * 微观页全球卡片背景
     */
    public int getMicroGlobalCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_micro_global_card_bg;
        }
        // The global card default follows the same pattern; only the exact theme name matters.
        return R.mipmap.w_a1k_q9; // 默认主题
    }

    /**
     * 微观页历史卡片背景
     */
    public int getMicroHistoryCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_micro_history_card_bg;
        }
        // History card on the micro page, chosen by the same comparison.
        return R.mipmap.w_r4c_q9; // 默认主题
    }

    /**
     * 微观页逐小时卡片背景
     */
    public int getMicroHourlyCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_micro_hourly_card_bg;
        }
        // The micro hourly card has ids separate from the home hourly card.
        return R.mipmap.w_r8b_q9; // 默认主题
    }

    /**
     * 微观页指数卡片背景
     */
    public int getMicroIndexCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_micro_index_card_bg;
        }
        // Index card on the micro page, resolved the same way.
        return R.mipmap.w_c9n_q9; // 默认主题
    }

    /**
     * 微观页计划卡片背景
     */
    public int getMicroPlanCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_micro_plan_card_bg;
        }
        // Plan card on the micro page, resolved the same way.
        return R.mipmap.w_t6e_q9; // 默认主题
    }

    /**
     * 微观页降雨判断卡片背景
     */
    public int getMicroRainJudgeCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_micro_rain_judge_card_bg;
        }
        // The rain judge card's default id is distinct from the rain detail page ids.
        return R.mipmap.w_k1u_q9; // 默认主题
    }

    /**
     * 微观页七天预报卡片背景
     */
    public int getMicroSevenDayForecastCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_micro_seven_day_forecast_card_bg;
        }
        // Unlike its neighbours, this default id comes from R.drawable rather than R.mipmap. Both
        // are plain int resource ids, so a caller loading it through a drawable lookup handles it
        // the same way, but the id names a drawable resource.
        return R.drawable.tq9_morning_rose_micro_seven_day_forecast_card_bg; // 默认主题
    }

    /**
     * 我的页背景
     */
    public int getMinePageBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_mine_page_bg;
        }
        // The mine page background switches with the theme, while getMineFallbackBg above stays
        // fixed.
        return R.mipmap.p_45_r_q9; // 默认主题
    }

    /**
     * 我的页城市卡片背景
     */
    public int getMineCityCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_mine_city_card_bg;
        }
        // The mine city card default differs from the city management card default used later.
        return R.mipmap.p_13_t_q9; // 默认主题
    }

    /**
     * 我的页提醒卡片背景
     */
    public int getMineReminderCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_mine_reminder_card_bg;
        }
        // Under the default theme this id is also returned by getMinePrivacyCardBg, so the
        // reminder and privacy cards show the same image. Under cloud_rose each has its own
        // resource.
        return R.mipmap.p_14_u_q9; // 默认主题
    }

    /**
     * 我的页隐私卡片背景
     */
    public int getMinePrivacyCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_mine_privacy_card_bg;
        }
        // Same default id as the reminder card above; only the cloud_rose branch gives the privacy
        // card a separate image.
        return R.mipmap.p_14_u_q9; // 默认主题
    }

    /**
     * 我的页全部提醒卡片背景
     */
    public int getMineAllReminderCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_mine_all_reminder_card_bg;
        }
        // All-reminder card; its default id is separate from the single reminder card's.
        return R.mipmap.z_qd7_q; // 默认主题
    }

    /**
     * 我的页服务卡片背景
     */
    public int getMineServiceCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_mine_service_card_bg;
        }
        // The service card is the last of the mine page getters and follows the same rule.
        return R.mipmap.p_1c_c_q9; // 默认主题
    }

    /**
     * 降雨详情页背景
     */
    public int getRainDetailPageBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_rain_detail_page_bg;
        }
        // Themed rain detail page background. Pairing it with getRainFallbackBg is up to the
        // caller; this getter itself never returns the fallback id.
        return R.mipmap.r_0a1_q9; // 默认主题
    }

    /**
     * 降雨详情页时间卡片背景
     */
    public int getRainDetailTimeCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_rain_detail_time_card_bg;
        }
        // Time card on the rain detail page, chosen by the exact-match check.
        return R.mipmap.r_3d4_q9; // 默认主题
    }

    /**
     * 降雨详情页自定义卡片背景
     */
    public int getRainDetailCustomCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_rain_detail_custom_card_bg;
        }
        // Custom card on the rain detail page, resolved the same way.
        return R.mipmap.r_7h8_q9; // 默认主题
    }

    /**
     * 降雨详情页日程卡片背景
     */
    public int getRainDetailScheduleCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_rain_detail_schedule_card_bg;
        }
        // Schedule card on the rain detail page; the travel detail schedule card has its own
        // getter and ids.
        return R.mipmap.r_9j0_q9; // 默认主题
    }

    /**
     * 星象页黎明卡片背景
     */
    public int getStarDawnCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_star_dawn_card_bg;
        }
        // Star page getters are listed out of page-first order. Each one stands alone, so their
        // order has no effect.
        return R.mipmap.x_7h8_q9; // 默认主题
    }

    /**
     * 星象页月相周期卡片背景
     */
    public int getStarMoonCycleCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_star_moon_cycle_card_bg;
        }
        // Moon cycle card on the star page, separate from getMoonDetailCycleCardBg at the end.
        return R.mipmap.x_8i9_q9; // 默认主题
    }

    /**
     * 星象页夜空卡片背景
     */
    public int getStarNightSkyCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_star_night_sky_card_bg;
        }
        // Night sky card, resolved by the same comparison.
        return R.mipmap.x_b2c_q9; // 默认主题
    }

    /**
     * 星象页概览卡片背景
     */
    public int getStarOverviewCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_star_overview_card_bg;
        }
        // Overview card on the star page, resolved the same way.
        return R.mipmap.x_6g7_q9; // 默认主题
    }

    /**
     * 星象页背景
     */
    public int getStarPageBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_star_page_bg;
        }
        // Star page background; its cards are resolved by the neighbouring getters, not derived
        // from this id.
        return R.mipmap.x_0a1_q9; // 默认主题
    }

    /**
     * 星象页作息卡片背景
     */
    public int getStarRoutineCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_star_routine_card_bg;
        }
        // Routine card on the star page, same rule.
        return R.mipmap.x_9j0_q9; // 默认主题
    }

    /**
     * 星象页节气卡片背景
     */
    public int getStarSolarTermCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_star_solar_term_card_bg;
        }
        // Solar term card on the star page, same rule.
        return R.mipmap.x_a1b_q9; // 默认主题
    }

    /**
     * 星象页提示卡片背景
     */
    public int getStarTipsCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_star_tips_card_bg;
        }
        // Tips card is the last star page getter.
        return R.mipmap.x_c3d_q9; // 默认主题
    }

    /**
     * 晾晒指数详情页背景
     */
    public int getDryingDetailPageBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_drying_detail_page_bg;
        }
        // The drying detail page background and its three card getters below use the same two-way
        // choice.
        return R.mipmap.h_0m3_q9; // 默认主题
    }

    /**
     * 晾晒指数详情页时段卡片背景
     */
    public int getDryingDetailPeriodCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_drying_detail_period_card_bg;
        }
        // Period card on the drying detail page.
        return R.mipmap.h_0x3_q9; // 默认主题
    }

    /**
     * 晾晒指数详情页风险卡片背景
     */
    public int getDryingDetailRiskCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_drying_detail_risk_card_bg;
        }
        // Risk card on the drying detail page.
        return R.mipmap.h_9w2_q9; // 默认主题
    }

    /**
     * 晾晒指数详情页建议卡片背景
     */
    public int getDryingDetailSuggestCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_drying_detail_suggest_card_bg;
        }
        // Suggest card on the drying detail page.
        return R.mipmap.h_8v1_q9; // 默认主题
    }

    /**
     * 编辑笔记页面背景
     */
    public int getEditNotePageBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_edit_note_page_bg;
        }
        // Edit note page background; its default is a separate tq9_ resource, not the notes page
        // default.
        return R.mipmap.tq9_edit_note_page_bg; // 默认主题
    }

    /**
     * 编辑笔记卡片背景
     */
    public int getEditNoteCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_edit_note_card_bg;
        }
        // Edit note card; the notes page cards further down are resolved by different getters.
        return R.mipmap.tq9_edit_note_card_bg; // 默认主题
    }

    /**
     * 导览页背景
     */
    public int getGuidePageBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_guide_page_bg;
        }
        // Guide page background; the five section getters below each pick their own image.
        return R.mipmap.tq9_guide_page_bg; // 默认主题
    }

    /**
     * 日历导览背景
     */
    public int getGuideCalendarSectionBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_guide_calendar_section_bg;
        }
        // Calendar section of the guide; the default resource name orders its words differently
        // from the cloud_rose one, but the choice depends only on the theme check.
        return R.mipmap.tq9_guide_section_calendar_bg; // 默认主题
    }

    /**
     * 我的导览背景
     */
    public int getGuideMineSectionBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_guide_mine_section_bg;
        }
        // Mine section of the guide, same rule.
        return R.mipmap.tq9_guide_section_mine_bg; // 默认主题
    }

    /**
     * 生活导览背景
     */
    public int getGuideLifeSectionBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_guide_life_section_bg;
        }
        // The life section's default is the resource named tq9_guide_section_tool_bg, while
        // cloud_rose has a life-specific resource.
        return R.mipmap.tq9_guide_section_tool_bg; // 默认主题
    }

    /**
     * 星象导览背景
     */
    public int getGuideStarSectionBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_guide_star_section_bg;
        }
        // Star section of the guide, same rule.
        return R.mipmap.tq9_guide_section_star_bg; // 默认主题
    }

    /**
     * 天气导览背景
     */
    public int getGuideWeatherSectionBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_guide_weather_section_bg;
        }
        // Weather section of the guide, the last guide getter.
        return R.mipmap.tq9_guide_section_weather_bg; // 默认主题
    }

    /**
     * 城市管理页背景
     */
    public int getCityManagePageBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_city_manage_page_bg;
        }
        // City management page background; the per-city card getters below are separate.
        return R.mipmap.c_0a8_q9; // 默认主题
    }

    /**
     * 笔记主页背景
     */
    public int getNotesPageBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_notes_page_bg;
        }
        // Notes page background; its three cards are resolved by the getters after the city cards.
        return R.mipmap.a_l8p_71; // 默认主题
    }

    /**
     * Tab栏背景
     */
    public int getTabBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_tab_bg;
        }
        // Tab bar background, chosen by the same exact match on "cloud_rose".
        return R.mipmap.n_0p4_q9; // 默认主题
    }

    /**
     * 城市管理卡片背景
     */
    public int getCityManageGuangzhouCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_city_manage_guangzhou_card_bg;
        }
        // The Guangzhou, Beijing and Shanghai getters return one shared default id and differ only
        // under cloud_rose. A further city would need its own getter, since none takes a city
        // argument.
        return R.mipmap.c_2c6_q9; // 默认主题
    }

    /**
     * 城市管理卡片背景
     */
    public int getCityManageBeijingCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_city_manage_beijing_card_bg;
        }
        // Same default as the Guangzhou card; the cloud_rose branch returns a Beijing-specific
        // image.
        return R.mipmap.c_2c6_q9; // 默认主题
    }

    /**
     * 城市管理卡片背景
     */
    public int getCityManageShanghaiCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_city_manage_shanghai_card_bg;
        }
        // Same shared default again; the cloud_rose branch returns a Shanghai-specific image.
        return R.mipmap.c_2c6_q9; // 默认主题
    }

    /**
     * 笔记主页旅行卡片背景
     */
    public int getNotesTravelCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_notes_travel_card_bg;
        }
        // Travel card on the notes page, separate from the life page travel card and the travel
        // detail getters.
        return R.mipmap.f_t7w_48; // 默认主题
    }

    /**
     * 笔记主页星空卡片背景
     */
    public int getNotesStargazeCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_notes_stargaze_card_bg;
        }
        // Stargaze card on the notes page, same rule.
        return R.mipmap.e_s5k_35; // 默认主题
    }

    /**
     * 笔记主页首页卡片背景
     */
    public int getNotesHomeCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_notes_home_card_bg;
        }
        // Home card on the notes page, same rule.
        return R.mipmap.g_u9c_59; // 默认主题
    }

    /**
     * 出行详情页背景
     */
    public int getTravelDetailPageBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_travel_detail_page_bg;
        }
        // Travel detail page background and its three cards below, each with its own theme lookup.
        return R.mipmap.t_0a1_q9; // 默认主题
    }

    /**
     * 出行详情页通勤卡片背景
     */
    public int getTravelDetailCommuteCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_travel_detail_commute_card_bg;
        }
        // Commute card on the travel detail page.
        return R.mipmap.t_b2l_q9; // 默认主题
    }

    /**
     * 出行详情页穿搭卡片背景
     */
    public int getTravelDetailOutfitCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_travel_detail_outfit_card_bg;
        }
        // Outfit card on the travel detail page.
        return R.mipmap.t_a1k_q9; // 默认主题
    }

    /**
     * 出行详情页日程卡片背景
     */
    public int getTravelDetailScheduleCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_travel_detail_schedule_card_bg;
        }
        // Schedule card on the travel detail page; its ids are separate from the rain detail
        // schedule card.
        return R.mipmap.t_7h8_q9; // 默认主题
    }

    /**
     * 月亮详情页卡片与页面背景
     */
    public int getMoonDetailReadingCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_moon_detail_reading_card_bg;
        }
        // The Javadoc above covers all three moon detail getters. This one returns the reading
        // card image.
        return R.mipmap.m_4e5_q9; // 阅读卡片背景
    }

    /**
     * Cycle card for the moon detail page, chosen by the same exact-match check.
     */
    public int getMoonDetailCycleCardBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_moon_detail_cycle_card_bg;
        }
        return R.mipmap.m_5f6_q9; // 周期卡片背景
    }

    /**
     * Moon detail page background, the last getter. It follows the same rule: "cloud_rose" picks
     * the cloud_rose image, and any other stored name picks the default.
     */
    public int getMoonDetailPageBg(Context context) {
        String theme = getThemeName(context);
        if (Intrinsics.areEqual(theme, "cloud_rose")) {
            return R.mipmap.tq9_cloud_rose_moon_detail_page_bg;
        }
        return R.mipmap.m_0a1_q9; // 页面背景
    }

}
