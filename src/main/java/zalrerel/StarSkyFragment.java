/*
 * Fills the star-sky page from a WeatherReport. setupViews applies theme backgrounds and registers
 * starListener, onResume re-themes and binds the cached report, and onDestroyView unregisters.
 * bindStarData derives the day forecast and the sunrise-based times and fills the overview and
 * dawn cards. It then calls bindMoonCycle, bindDetails, bindSolarTerm and bindSummary with the
 * same Calendar instant. bindSolarTerm ends by posting scheduleLayoutAdjust, whose
 * appliedExtraHeight state lets repeated binds apply only height changes.
 */
package zalrerel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.template.example.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.alert.PrecipitationAlert;
import app.almanac.AlmanacAdvisor;
import ui.base.BaseBindingFragment;
import app.ui.binding.AuditFragmentToolBinding;
import daily.DailyForecast;
import hourly.HourlyForecast;
import itembinding.MoonCycleItemBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import index.LifeIndexInfo;
import lunar.MoonInfo;
import moon.MoonPhase;
import report.WeatherReport;
import stars.StarResources;
import app.theme.ThemeBackgrounds;
import warning.WeatherWarning;
import app.weather3.WeatherRepository;

/**
 * Star-sky page. It binds the latest weather report and re-binds whenever WeatherRepository
 * publishes a new one.
 */
public final class StarSkyFragment extends BaseBindingFragment<AuditFragmentToolBinding> {

    /**
     * Extra solar-term card height, in px, already added to the page container, the page
     * background and the lower top margins. Layout adjustments apply only the difference from this
     * value, so re-binding never stacks heights.
     */
    private int appliedExtraHeight;

    /**
     * One instance is kept in a field so onDestroyView removes exactly the object that setupViews
     * added.
     */
    private final Function1<WeatherReport, Unit> starListener = new StarListener();

    // 天气数据更新时刷新星空页
    private final class StarListener extends Lambda<Unit> implements Function1<WeatherReport, Unit> {

        /**
         * Arity 1 tells the Kotlin Lambda base class that this is a one-argument function.
         */
        StarListener() {
            super(1);
        }

        @Override
        public Unit invoke(WeatherReport report) {

            // A null report is ignored, so the page keeps whatever it last showed.
            if (report != null) {
                bindStarData(report);
            }
            // A Function1 returning Unit must hand the Unit object back to its Kotlin callers.
            return Unit.INSTANCE;
        }
    }

    @Override
    public AuditFragmentToolBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent false returns the root unattached; container only supplies its layout
        // params.
        return AuditFragmentToolBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupViews() {
        // Zeroed before any bind so the first height adjustment on this view applies its full
        // extra height.
        appliedExtraHeight = 0;

        AuditFragmentToolBinding starBinding = getBinding();

        if (starBinding != null) {
            applyThemeBackgrounds(starBinding);
        }

        // Paired with removeListener in onDestroyView. The listener is inner, so it holds the
        // fragment until removed.
        WeatherRepository.addListener(starListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        AuditFragmentToolBinding starBinding = getBinding();

        // Backgrounds are fetched from ThemeBackgrounds again on each resume, so the page shows
        // whatever it returns for the current context.
        if (starBinding != null) {
            applyThemeBackgrounds(starBinding);
        }

        // Rebinds from the cached report on every resume, not only when the repository notifies.
        WeatherReport report = WeatherRepository.currentReport();

        // Null before any report exists; the page then keeps its layout defaults until the
        // listener delivers one.
        if (report != null) {
            bindStarData(report);
        }
    }

    @Override
    public void onDestroyView() {
        // appliedExtraHeight is reset because the next view is inflated with the XML base heights. A
        // stale value would make the first delta wrong.
        WeatherRepository.removeListener(starListener);
        appliedExtraHeight = 0;
        super.onDestroyView();
    }

    /**
     * Reads the day's data once and distributes it. buildDayForecast supplies the moon, rain,
     * travel, comfort, mood and score values, the first daily entry supplies sunrise and sunset,
     * and AlmanacAdvisor formats every derived time from minute counts.
     */
    private void bindStarData(WeatherReport report) {

        AuditFragmentToolBinding starBinding = getBinding();

        // The listener can fire while no view exists.
        if (starBinding == null) {
            return;
        }

        AlmanacAdvisor almanacAdvisor = AlmanacAdvisor.INSTANCE;
        LifeIndexInfo dayForecast = almanacAdvisor.buildDayForecast(report);
        // Taken once per bind and passed to every sub-bind, so the lunar date, brightness, moon
        // strip and solar terms all describe the same instant in the default time zone.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Null when the report has no daily entries, which sends both sun times to the fallback
        // below.
        DailyForecast today = CollectionsKt.firstOrNull(report.getDaily());
        // Missing or blank sunrise and sunset become "--:--". If parseClockMinutes then yields
        // null, all four derived times stay "--:--".
        String sunriseTime = orDefaultTime(today != null ? today.getSunrise() : null);
        String sunsetTime = orDefaultTime(today != null ? today.getSunset() : null);
        Integer sunriseMinutes = almanacAdvisor.parseClockMinutes(sunriseTime);
        Integer sunsetMinutes = almanacAdvisor.parseClockMinutes(sunsetTime);

        // Fixed offsets around sunrise and sunset. For sunrise 06:00 and sunset 18:00 this gives
        // dawn 05:20, day 06:20, dusk 17:20 and dusk end 18:30. Each falls back to "--:--" on its
        // own when formatMinutes returns null.
        String dawnStart = "--:--";
        if (sunriseMinutes != null) {
            String formatted = almanacAdvisor.formatMinutes(sunriseMinutes - 40);
            if (formatted != null) {
                dawnStart = formatted;
            }
        }

        String dayStart = "--:--";
        if (sunriseMinutes != null) {
            String formatted = almanacAdvisor.formatMinutes(sunriseMinutes + 20);
            if (formatted != null) {
                dayStart = formatted;
            }
        }

        String duskStart = "--:--";
        if (sunsetMinutes != null) {
            String formatted = almanacAdvisor.formatMinutes(sunsetMinutes - 40);
            if (formatted != null) {
                duskStart = formatted;
            }
        }
        String duskEnd = "--:--";

        if (sunsetMinutes != null) {
            String formatted = almanacAdvisor.formatMinutes(sunsetMinutes + 30);
            if (formatted != null) {
                duskEnd = formatted;
            }
        }

        // Drops a trailing "市" from the city name only when it is present.
        starBinding.cityText.setText(StringsKt.removeSuffix(report.getLocation().getName(), "市"));

        StarResources starResources = StarResources.INSTANCE;
        // The overview shows the large art and the header the gold art of the same phase, and the
        // phase name serves as the content description of both.
        starBinding.overviewMoonIcon.setImageResource(starResources.overviewIcon(dayForecast.getMoon().getPhase()));
        starBinding.overviewMoonIcon.setContentDescription(dayForecast.getMoon().getPhaseName());
        starBinding.headerMoonIcon.setImageResource(starResources.phaseIcon(dayForecast.getMoon().getPhase()));
        starBinding.headerMoonIcon.setContentDescription(dayForecast.getMoon().getPhaseName());
        starBinding.moonName.setText(dayForecast.getMoon().getPhaseName());
        starBinding.lunarDate.setText(starResources.lunarDate(calendar));
        starBinding.moonBrightness.setText(starResources.moonBrightnessText(calendar));
        // The text is 今日天色, then the duration AlmanacAdvisor formats from the two clock strings, a
        // middle dot and the current weather text.
        starBinding.daylightSummary.setText("今日天色" + almanacAdvisor.formatDaylightDuration(sunriseTime, sunsetTime) + " · " + report.getCurrent().getWeather());
        // The saying depends on both the phase and the Mood chosen for the day.
        starBinding.overviewSummary.setText(almanacAdvisor.phaseMoodText(dayForecast.getMoon().getPhase(), dayForecast.getMood()));
        WeatherWarning warningNotice = CollectionsKt.firstOrNull(report.getWarnings());
        String alertText = warningNotice != null ? warningNotice.getText() : null;

        // The first warning's text wins. When there is none, or it is blank, the observing advice
        // is shown instead.
        if (alertText == null || StringsKt.isBlank(alertText)) {
            alertText = dayForecast.getRain().getAdvice();
        }
        starBinding.overviewAlert.setText(alertText);
        starBinding.dawnStartTime.setText(dawnStart);
        starBinding.sunriseTime.setText(sunriseTime);
        starBinding.sunsetTime.setText(sunsetTime);
        starBinding.duskEndTime.setText(duskEnd);
        // With sunrise 06:00 and sunset 18:00 these read 05:20 - 06:20, 06:20 - 17:20 and 17:20 -
        // 18:30, and the night line reads 18:30 - 次日05:20.
        starBinding.dawnPeriod.setText(dawnStart + " - " + dayStart + "（日出前后）");
        starBinding.dayPeriod.setText(dayStart + " - " + duskStart + "（日照时段）");
        starBinding.duskPeriod.setText(duskStart + " - " + duskEnd + "（日落前后）");
        // The night spans to the next morning, reusing today's dawn time.
        starBinding.nightPeriod.setText(duskEnd + " - 次日" + dawnStart);

        // bindDetails receives sunriseMinutes, which may be null, and then uses a fixed wake time.
        bindMoonCycle(starBinding, dayForecast, calendar);
        bindDetails(starBinding, report, dayForecast, sunriseMinutes);
        bindSolarTerm(starBinding, report, dayForecast, calendar);
        bindSummary(starBinding, report, dayForecast, calendar);
        starBinding.tipOne.setText(dayForecast.getMoon().getTip());
        starBinding.tipTwo.setText(dayForecast.getTravel().getTipText());
        starBinding.tipThree.setText(dayForecast.getComfort().getDescription());
    }

    /**
     * Fills the horizontal phase strip, then the next-phase line and the cycle sentence, and
     * finally scrolls the strip to the current phase. The strip shows only this cycle's entries;
     * the list for 30 days later is used just to find the next phase.
     */
    private void bindMoonCycle(AuditFragmentToolBinding starBinding, LifeIndexInfo dayForecast, Calendar calendar) {

        // Rebuilt from scratch on each bind. removeAllViews keeps repeated binds from duplicating
        // items.
        List<Pair<MoonPhase, Calendar>> cycles = AlmanacAdvisor.INSTANCE.moonPhaseTimes(calendar);
        LinearLayout cycleContainer = starBinding.moonCycleContainer;
        LayoutInflater moonInflater = LayoutInflater.from(cycleContainer.getContext());
        // A short month/day label without leading zeros for each item's date.
        SimpleDateFormat monthDay = new SimpleDateFormat("M/d", Locale.CHINA);
        cycleContainer.removeAllViews();

        for (Pair<MoonPhase, Calendar> cycle : cycles) {
            MoonPhase phase = cycle.component1();
            Calendar cycleDate = cycle.component2();
            // Inflated unattached so the item is filled completely before addView puts it into the
            // strip.
            MoonCycleItemBinding itemBinding = MoonCycleItemBinding.inflate(moonInflater, cycleContainer, false);
            // An item is highlighted by phase equality, so every entry with the current phase is
            // highlighted.
            boolean selected = phase == dayForecast.getMoon().getPhase();
            // The shown name comes from the entry's own date through buildMoonInfo with an empty
            // second argument, while the icon and the highlight use the entry's phase.
            MoonInfo itemMoon = AlmanacAdvisor.INSTANCE.buildMoonInfo(cycleDate, "");
            itemBinding.getRoot().setBackgroundResource(
                    selected ? R.mipmap.x_f2h_q9 : R.mipmap.x_d0f_q9
            );
            itemBinding.moonIcon.setImageResource(selected ? StarResources.INSTANCE.phaseIcon(phase) : StarResources.INSTANCE.phaseIconDim(phase));
            itemBinding.moonIcon.setContentDescription(itemMoon.getPhaseName());
            // A trailing 月 is dropped, so 满月 shows as 满; names without it are unchanged.
            itemBinding.phaseText.setText(StringsKt.removeSuffix(itemMoon.getPhaseName(), "月"));
            itemBinding.dateText.setText(monthDay.format(cycleDate.getTime()));
            // Phase and date text share one color: gold when the item is selected, the hint color
            // otherwise.
            int textColor = ContextCompat.getColor(cycleContainer.getContext(), selected ? R.color.tq9_moon_gold : R.color.tq9_text_hint);
            itemBinding.phaseText.setTextColor(textColor);
            itemBinding.dateText.setTextColor(textColor);
            cycleContainer.addView(itemBinding.getRoot());
        }

        // Adds the phases around 30 days later, so a next phase exists even when this cycle has
        // none left.
        Calendar nextMonthCalendar = (Calendar) calendar.clone();
        // 30 days is a little over the 29.53-day synodic month, so this list reaches into the
        // following cycle.
        nextMonthCalendar.add(Calendar.DAY_OF_YEAR, 30);
        List<Pair<MoonPhase, Calendar>> nextCycles = AlmanacAdvisor.INSTANCE.moonPhaseTimes(nextMonthCalendar);
        Pair<MoonPhase, Calendar> nextPhase = null;

        // Takes the first candidate, in list order, that lies strictly after now and differs from
        // the current phase.
        for (Pair<MoonPhase, Calendar> candidate : CollectionsKt.plus(cycles, nextCycles)) {
            // after is strict, so an entry dated exactly now is not taken. Entries with the
            // current phase are passed over even when they lie ahead.
            if (candidate.getSecond().after(calendar) && candidate.getFirst() != dayForecast.getMoon().getPhase()) {
                nextPhase = candidate;
                break;
            }
        }

        // The phase name comes from the candidate's date through buildMoonInfo. Without a
        // candidate, a fixed waiting text is shown instead.
        starBinding.nextPhaseText.setText(nextPhase != null
                ? "预计"
                + new SimpleDateFormat("M月d日", Locale.CHINA).format(nextPhase.getSecond().getTime())
                + "进入"
                + AlmanacAdvisor.INSTANCE.buildMoonInfo(nextPhase.getSecond(), "").getPhaseName()
                + "阶段"
                : "下一月相日期待更新");
        // The current weather is read through dayForecast.getWeatherReport(), as this method
        // receives no report.
        starBinding.cycleWeatherText.setText("当前"
                + dayForecast.getMoon().getPhaseName()
                + "，"
                + dayForecast.getMoon().getTip()
                + " 今日"
                + dayForecast.getWeatherReport().getCurrent().getWeather()
                + "，"
                + dayForecast.getRain().getAdvice()
                + "。");

        // This is the index of the first entry with the current phase, or -1 when there is none.
        // -1 is coerced to 0, so the strip scrolls to its start.
        int selectedIndex = 0;
        boolean found = false;
        // For example, with entries in the order NEW, FIRST_QUARTER, FULL and today FULL, the loop
        // stops with selectedIndex 2.
        for (Pair<MoonPhase, Calendar> item : cycles) {
            if (item.getFirst() == dayForecast.getMoon().getPhase()) {
                found = true;
                break;
            }
            selectedIndex += 1;
        }

        if (!found) {
            selectedIndex = -1;
        }

        final int targetIndex = RangesKt.coerceAtLeast(selectedIndex, 0);
        // Posted so the scroll runs after the newly added items are laid out. It assumes each item
        // is dp70 wide. For example, index 3 scrolls to 3 × dp70.
        starBinding.moonCycleScroll.post(() -> {
            int itemWidth = getResources().getDimensionPixelSize(R.dimen.dp70);
            starBinding.moonCycleScroll.scrollTo(RangesKt.coerceAtLeast(targetIndex * itemWidth, 0), 0);
        });
    }

    /**
     * The ventilation, outdoor and drying rows all show the same window, the longest dry and cool
     * run of hours. The sleep row is derived from sunrise instead.
     */
    private void bindDetails(AuditFragmentToolBinding starBinding, WeatherReport report, LifeIndexInfo dayForecast, Integer sunriseMinutes) {

        List<HourlyForecast> windowHours = findLongestDryRun(report.getHourly());
        // collectionSizeOrDefault returns the list's size here, so the capacity matches; the 10
        // applies only to non-collection iterables.
        List<String> hours = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(windowHours, 10));

        for (HourlyForecast hourly : windowHours) {
            hours.add(hourly.getTime());
        }

        String window = buildTimeRange(hours);
        String humidity = report.getCurrent().getHumidity();

        // A blank humidity or wind direction shows as "--".
        if (StringsKt.isBlank(humidity)) {
            humidity = "--";
        }
        String windDir = report.getCurrent().getWindDirection();

        if (StringsKt.isBlank(windDir)) {
            windDir = "--";
        }
        // For example, window 14:00-17:00, direction 东南风, level 3 and humidity 60 give
        // 14:00-17:00（东南风3级 · 湿度60%）.
        starBinding.ventTime.setText(window + "（" + windDir + report.getCurrent().getWindLevel() + "级 · 湿度" + humidity + "%）");
        // An empty window still shows "暂无适宜时段" in the time fields, from buildTimeRange.
        starBinding.ventDesc.setText(windowHours.isEmpty()
                ? "当前缺少稳定无雨窗口，建议关闭门窗并留意天气更新。"
                : "优先选择无雨时段通风；当前湿度" + humidity + "%，湿度偏高时适当缩短开窗时间。");
        starBinding.outdoorTime.setText(window + "（舒适" + dayForecast.getScore() + "分 · " + dayForecast.getRain().getLabel() + " · " + dayForecast.getMoon().getPhaseName() + "）");
        starBinding.outdoorDesc.setText(dayForecast.getTravel().getOutdoorText());
        starBinding.dryingTime.setText(window + "（" + dayForecast.getRain().getLabel() + " · " + dayForecast.getComfort().getTime() + "）");
        starBinding.dryingDesc.setText(dayForecast.getComfort().getDescription());

        // 日出前半小时起床，倒推 8 小时睡眠；无日出时间时按 6:30 计
        int wakeMinutes = sunriseMinutes != null ? sunriseMinutes - 30 : 6 * 60 + 30;
        // With sunrise 06:00 (360), wake is 330, which is 05:30, and sleepStart is 330 - 480 =
        // -150. So formatMinutes receives values below zero whenever waking precedes 08:00. Unlike
        // the dawn and dusk times, these results are concatenated with no --:-- fallback.
        int sleepStart = wakeMinutes - 8 * 60;

        starBinding.sleepTime.setText(AlmanacAdvisor.INSTANCE.formatMinutes(sleepStart)
                + " - "
                + AlmanacAdvisor.INSTANCE.formatMinutes(wakeMinutes)
                + "（建议睡眠8小时）");
        // The sleep row reuses the same phase-and-mood saying as the overview summary.
        starBinding.sleepDesc.setText(AlmanacAdvisor.INSTANCE.phaseMoodText(dayForecast.getMoon().getPhase(), dayForecast.getMood()));
    }

    // 找出无降水且气温低于 40 的最长连续小时段；无法解析的温度按 0 计
    private List<HourlyForecast> findLongestDryRun(List<HourlyForecast> hours) {
        // An empty input returns an empty list.
        List<HourlyForecast> best = CollectionsKt.emptyList();
        List<HourlyForecast> current = new ArrayList<>();

        // For example, 晴, 多云, 小雨, 晴, 晴, 晴 gives a run of 2 closed by the rain, then a run of 3
        // that is still open when the loop ends and is returned by the final comparison.
        for (HourlyForecast hour : hours) {
            boolean rainy = isRainy(hour.getWeather());
            boolean cool = false;

            if (!rainy) {
                // A value such as 25.5, or an empty string, does not parse as an Int, so it counts
                // as 0 and keeps the run open.
                Integer tempValue = StringsKt.toIntOrNull(hour.getTemperature());
                // Temperature is compared as a plain integer. Any hour without rain at or above 40
                // ends the run.
                cool = (tempValue != null ? tempValue : 0) < 40;
            }

            if (!rainy && cool) {
                current.add(hour);
            } else {
                // Strict ">" keeps the earlier run on ties.
                if (current.size() > best.size()) {
                    // A copy is stored, so best stays fixed while current is replaced and
                    // refilled.
                    best = CollectionsKt.toList(current);
                }
                current = new ArrayList<>();
            }
        }

        // A run that lasts to the final hour is never closed inside the loop, so it is compared
        // here.
        return current.size() > best.size() ? CollectionsKt.toList(current) : best;
    }

    /**
     * Returns true as soon as one keyword is found. 雷 matches thunder texts even without rain, and
     * 冰雹 needs its own entry because it contains none of the single characters.
     */
    private boolean isRainy(String weather) {
        // Matching is a case-sensitive substring check. Any weather text containing one of these
        // characters counts as precipitation.
        List<String> keywords = CollectionsKt.listOf("雨", "雪", "雷", "冰雹");

        for (String keyword : keywords) {
            if (StringsKt.contains(weather, keyword, false)) {
                return true;
            }
        }

        return false;
    }

    // 结束时间顺延一小时，无法换算时沿用原结束时间
    private String buildTimeRange(List<String> times) {
        // Only the first and last entries matter. A single entry is both start and end, so an hour
        // formatting to 14:00 gives 14:00-15:00.
        String start = CollectionsKt.firstOrNull(times);
        String end = CollectionsKt.lastOrNull(times);

        // Also covers an empty list.
        if (start == null || end == null) {
            return "暂无适宜时段";
        }

        // formatTime turns the raw strings into clock text, and parseClockMinutes then reads that
        // text back as minutes.
        String begin = AlmanacAdvisor.INSTANCE.formatTime(start);
        String finish = AlmanacAdvisor.INSTANCE.formatTime(end);

        if (begin == null || finish == null) {
            return "暂无适宜时段";
        }

        Integer endMinutes = AlmanacAdvisor.INSTANCE.parseClockMinutes(finish);
        String endText = finish;

        if (endMinutes != null) {
            // Adding 60 minutes makes the range include the last listed hour, so entries
            // formatting to 14:00 and 16:00 read 14:00-17:00.
            String shifted = AlmanacAdvisor.INSTANCE.formatMinutes(endMinutes + 60);
            if (shifted != null) {
                endText = shifted;
            }
        }
        return begin + "-" + endText;
    }

    /**
     * The current and next terms come from the same calendar, and nextSolarTerm steps until the
     * index changes, so the next name always differs from the current one.
     */
    private void bindSolarTerm(AuditFragmentToolBinding starBinding, WeatherReport report, LifeIndexInfo dayForecast, Calendar calendar) {
        String currentTerm = StarResources.INSTANCE.solarTermName(calendar);
        Pair<String, Calendar> nextTerm = StarResources.INSTANCE.nextSolarTerm(calendar);
        starBinding.solarTermName.setText(currentTerm);
        // Only the temperature gets a -- fallback here; a blank wind direction stays blank, unlike
        // in bindDetails.
        starBinding.solarTermWeather.setText(report.getCurrent().getWeather()
                + " · "
                + (!StringsKt.isBlank(report.getCurrent().getTemperature()) ? report.getCurrent().getTemperature() : "--")
                + "℃ · "
                + report.getCurrent().getWindDirection()
                + report.getCurrent().getWindLevel()
                + "级");
        // The advice reads as the seasonal sentence and the rain advice, then 下一个节气 with the next
        // term's name and its start day as M月d日.
        starBinding.solarTermAdvice.setText(solarTermAdvice(currentTerm, dayForecast)
                + " 下一个节气"
                + nextTerm.getFirst()
                + "预计在"
                + new SimpleDateFormat("M月d日", Locale.CHINA).format(nextTerm.getSecond().getTime())
                + "。");
        // The advice text has just changed, so the card heights are recomputed.
        scheduleLayoutAdjust(starBinding);
    }

    /**
     * Case labels are compared with equals, so a name matches only when it is spelled exactly as
     * in StarResources' TERMS.
     */
    private String solarTermAdvice(String currentTerm, LifeIndexInfo dayForecast) {
        String baseAdvice;

        // Spring, summer and winter terms are listed. Autumn terms and any unknown name fall to
        // the default.
        switch (currentTerm) {
            case "立春", "春分", "清明", "惊蛰", "雨水", "谷雨" -> baseAdvice = "昼夜温差变化较快，外出宜分层穿搭。";
            case "立夏", "小满", "芒种", "夏至", "小暑", "大暑" -> baseAdvice = "注意补水防晒，避开午后高温时段。";
            case "立冬", "小雪", "大雪", "冬至", "小寒", "大寒" -> baseAdvice = "注意防寒保暖，减少寒风中长时间停留。";
            default -> baseAdvice = "早晚温差逐渐增大，及时调整衣物并保持规律作息。";
        }

        // The rain advice is always appended after a space, whichever group matched.
        return baseAdvice + " " + dayForecast.getRain().getAdvice();
    }

    /**
     * Computes the brightness once and passes it to both the score and the risk text, so both use
     * the same figure that skySummary shows.
     */
    private void bindSummary(AuditFragmentToolBinding starBinding, WeatherReport report, LifeIndexInfo dayForecast, Calendar calendar) {
        int moonBrightness = StarResources.INSTANCE.moonBrightness(calendar);
        int score = computeScore(report, dayForecast, moonBrightness);
        String status;

        // The score never exceeds 10, so the upper bound here is always met.
        if (score >= 8 && score < 11) {
            status = "适宜观赏";
        } else if (score >= 5 && score < 8) {
            // Scores 5 to 7 are 普通观赏, and 0 to 4 fall to 不宜观赏.
            status = "普通观赏";
        } else {
            status = "不宜观赏";
        }

        String risk = buildAdvice(report, dayForecast, moonBrightness);
        starBinding.skyScore.setText(String.valueOf(score));
        bindRatingStars(starBinding, score);
        starBinding.skyStatus.setText(status);
        starBinding.skySummary.setText(report.getCurrent().getWeather() + " · 月面亮度" + moonBrightness + "%");
        starBinding.skyRiskText.setText(risk);
        // This uses the same threshold of 8 as 适宜观赏 and as three stars, so the advice, status and
        // stars agree.
        starBinding.skyAdviceText.setText(score >= 8
                ? "夜空条件较好，可选择视野开阔且光污染较少的位置短时观赏。"
                : "建议等待云量、降水或风力条件改善后再安排户外观星。");
    }

    /**
     * Maps 8 to 10 to three stars, 5 to 7 to two, 1 to 4 to one and 0 to none. Each icon is filled
     * when the count reaches its position.
     */
    private void bindRatingStars(AuditFragmentToolBinding starBinding, int score) {
        int starCount;

        if (score >= 8) {
            starCount = 3;
        } else if (score >= 5) {
            starCount = 2;
        } else if (score > 0) {
            starCount = 1;
        } else {
            starCount = 0;
        }

        setStarIcon(starBinding.starOneIcon, starCount >= 1);
        setStarIcon(starBinding.starTwoIcon, starCount >= 2);
        setStarIcon(starBinding.starThreeIcon, starCount >= 3);
    }

    private void setStarIcon(ImageView imageView, boolean filled) {
        imageView.setImageResource(filled ? R.mipmap.tq9_night_sky_star_filled : R.mipmap.tq9_night_sky_star_outline);
        // The description tells screen readers whether each star is filled.
        imageView.setContentDescription(filled ? "实星" : "空心星");
    }

    // 满分 10，按天气、风力与月面亮度扣分后限制在 0-10
    private int computeScore(WeatherReport report, LifeIndexInfo dayForecast, int moonBrightness) {
        String weather = report.getCurrent().getWeather();
        int cloudPoint;

        // Rain keywords, or an alert of NOW, take the largest deduction, ahead of any cloud check.
        if (!isRainy(weather) && dayForecast.getRain().getAlert() != PrecipitationAlert.NOW) {
            // "阴" is tested before "多云", so text containing both is scored 4.
            if (StringsKt.contains(weather, "阴", false)) {
                cloudPoint = 4;
            } else if (StringsKt.contains(weather, "多云", false)) {
                cloudPoint = 2;
            } else if (StringsKt.contains(weather, "雾", false) || StringsKt.contains(weather, "霾", false) || StringsKt.contains(weather, "沙", false)) {
                // This check runs after 多云, so 多云 with 雾 scores 2. Fog, haze or sand costs less
                // than overcast.
                cloudPoint = 3;
            } else {
                cloudPoint = 0;
            }
        } else {
            cloudPoint = 5;
        }

        int moonPoint;

        if (moonBrightness >= 85) {
            moonPoint = 2;
        } else if (moonBrightness >= 60) {
            moonPoint = 1;
        } else {
            moonPoint = 0;
        }

        int windPoint = dayForecast.getWindLevel() >= 5 ? 2 : 0;
        // Deductions total at most 5 + 2 + 2 = 9, so the result is 1 to 10. For example, 多云 (2),
        // wind level 5 (2) and brightness 70 (1) give 10 - 2 - 2 - 1 = 5.
        int score0 = 10 - cloudPoint - windPoint - moonPoint;
        return RangesKt.coerceIn(score0, 0, 10);
    }

    /**
     * Checks run in order and the first hit wins: any alert other than NONE, then overcast or
     * cloudy text, then wind level 5 or more, then brightness 85 or more. Rain words in the
     * weather text alone do not reach the first branch here, although computeScore deducts for
     * them.
     */
    private String buildAdvice(WeatherReport report, LifeIndexInfo dayForecast, int moonBrightness) {
        String advice;

        if (dayForecast.getRain().getAlert() != PrecipitationAlert.NONE) {
            advice = dayForecast.getRain().getAdvice();
        } else if (StringsKt.contains(report.getCurrent().getWeather(), "阴", false)
                || StringsKt.contains(report.getCurrent().getWeather(), "多云", false)) {
            advice = "当前" + report.getCurrent().getWeather() + "，云层可能遮挡月色与星光，观赏清晰度会下降。";
        } else if (dayForecast.getWindLevel() >= 5) {
            advice = "当前风力偏强，夜间户外停留体感较差，注意避风保暖。";
        } else if (moonBrightness >= 85) {
            advice = "月面亮度较高，月光会削弱暗星可见度，适合观月不利于深空观测。";
        } else {
            advice = "当前无明显降水和强风风险，仍需留意夜间温差变化。";
        }

        return advice;
    }

    /**
     * Null, empty or whitespace-only input becomes --:--.
     */
    private String orDefaultTime(String value) {
        if (value != null && !StringsKt.isBlank(value)) {
            return value;
        }
        return "--:--";
    }

    /**
     * 节气建议文本比 XML 默认高时，撑高建议卡片与节气卡片；页面下方内容随之下移（不重叠）
     */
    private void scheduleLayoutAdjust(AuditFragmentToolBinding starBinding) {
        starBinding.solarTermAdvice.post(() -> {
            // Skips the run if the view was destroyed or replaced before the post ran. The
            // resources and bindings would no longer match.
            if (getBinding() != starBinding) return;

            int baseAdviceCard = getResources().getDimensionPixelSize(R.dimen.dp96);
            int baseSolarTermCard = getResources().getDimensionPixelSize(R.dimen.dp260);
            ViewGroup.LayoutParams adviceLp = starBinding.solarTermAdvice.getLayoutParams();
            int topY;

            // The XML values are used as fallbacks only when the params carry no margins.
            if (adviceLp instanceof ViewGroup.MarginLayoutParams) {
                // topY is the advice text's offset inside the advice card, taken from its current
                // margin.
                topY = ((ViewGroup.MarginLayoutParams) adviceLp).topMargin;
            } else {
                topY = getResources().getDimensionPixelSize(R.dimen.dp43);
            }

            // Measured at a fixed width of dp275 rather than the laid-out width, so it also works
            // before layout.
            int adviceNeed = measureHeight(starBinding.solarTermAdvice, getResources().getDimensionPixelSize(R.dimen.dp275));
            int adviceBg = topY + adviceNeed + getResources().getDimensionPixelSize(R.dimen.dp15);
            // The advice card never shrinks below its XML height of dp96.
            adviceBg = Math.max(baseAdviceCard, adviceBg);
            ViewGroup.LayoutParams parentLp = starBinding.solarTermAdviceCard.getLayoutParams();
            int adviceMargin;

            if (parentLp instanceof ViewGroup.MarginLayoutParams) {
                adviceMargin = ((ViewGroup.MarginLayoutParams) parentLp).topMargin;
            } else {
                adviceMargin = getResources().getDimensionPixelSize(R.dimen.dp149);
            }

            // The outer card must hold the advice card's top offset, its height and a dp15 bottom
            // gap.
            int neededCardHeight = adviceMargin + adviceBg + getResources().getDimensionPixelSize(R.dimen.dp15);
            // The solar-term card never drops below dp260, so extra is never negative.
            int cardH = Math.max(baseSolarTermCard, neededCardHeight);

            setViewHeight(starBinding.solarTermAdviceCard, adviceBg);
            setViewHeight(starBinding.solarTermCard, cardH);

            int extra = cardH - baseSolarTermCard;
            // Example at 1 px per dp: topY 43 and a measured advice of 60 give adviceBg 43 + 60 +
            // 15 = 118. The needed card is then 149 + 118 + 15 = 282, so extra is 22 and, on the
            // first bind, delta is 22. Rebinding the same text gives delta 0. Text that fits in
            // 260 gives extra 0 and delta -22, which undoes the shift.
            int delta = extra - appliedExtraHeight;

            // Skipping a zero delta avoids a relayout when the height is unchanged.
            if (delta != 0) {
                // Only children whose top margin is at least dp2018 move, which means the content
                // below the solar-term card.
                shiftTopMargins(starBinding.pageContainer, getResources().getDimensionPixelSize(R.dimen.dp2018), delta);
                // The page container and its background grow by the same delta, so the background
                // still covers the taller page.
                addHeight(starBinding.pageContainer, delta);
                addHeight(starBinding.pageBackground, delta);

                // This records the extra height now applied, not the delta, so the next comparison
                // is absolute.
                appliedExtraHeight = extra;
            }
        });
    }

    /**
     * EXACTLY pins the width and UNSPECIFIED lets the text take as many lines as it needs, so the
     * measured height is the full wrapped text height.
     */
    private int measureHeight(TextView tv, int widthPx) {
        int wSpec = View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY);
        int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv.measure(wSpec, hSpec);
        return tv.getMeasuredHeight();
    }

    private void setViewHeight(View v, int heightPx) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();

        // Skipping an equal height avoids a needless layout request.
        if (lp.height == heightPx) {
            return;
        }

        lp.height = heightPx;
        // setLayoutParams requests a new layout with the changed height.
        v.setLayoutParams(lp);
    }

    private void addHeight(View v, int deltaPx) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Expects a fixed pixel height. Adding a delta to MATCH_PARENT or WRAP_CONTENT would
        // produce a meaningless value.
        lp.height += deltaPx;
        v.setLayoutParams(lp);
    }

    /**
     * Margins at or above the threshold stay there after a positive shift, and a negative shift
     * only undoes earlier positive ones, so the same children move on every pass.
     */
    private void shiftTopMargins(ViewGroup container, int fromTopMarginPx, int deltaPx) {
        int n = container.getChildCount();

        for (int i = 0; i < n; i++) {
            View child = container.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();

            if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
                continue;
            }
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;

            if (mlp.topMargin >= fromTopMarginPx) {
                mlp.topMargin += deltaPx;
                // Writing the params back requests layout so the moved child is repositioned.
                child.setLayoutParams(mlp);
            }
        }
    }

    /**
     * The theme decides every card background. Called from both setupViews and onResume.
     */
    private void applyThemeBackgrounds(AuditFragmentToolBinding starBinding) {
        // Each card background gets its own resource id from ThemeBackgrounds for the root view's
        // context.
        Context context = starBinding.getRoot().getContext();
        ThemeBackgrounds themeBackgrounds = ThemeBackgrounds.INSTANCE;

        starBinding.pageBackground.setImageResource(themeBackgrounds.getStarPageBg(context));
        starBinding.overviewCardBackground.setImageResource(themeBackgrounds.getStarOverviewCardBg(context));
        starBinding.dawnCardBackground.setImageResource(themeBackgrounds.getStarDawnCardBg(context));
        starBinding.moonCycleCardBackground.setImageResource(themeBackgrounds.getStarMoonCycleCardBg(context));
        starBinding.routineCardBackground.setImageResource(themeBackgrounds.getStarRoutineCardBg(context));
        starBinding.solarTermCardBackground.setImageResource(themeBackgrounds.getStarSolarTermCardBg(context));
        starBinding.nightSkyCardBackground.setImageResource(themeBackgrounds.getStarNightSkyCardBg(context));
        starBinding.tipsCardBackground.setImageResource(themeBackgrounds.getStarTipsCardBg(context));
    }
}
