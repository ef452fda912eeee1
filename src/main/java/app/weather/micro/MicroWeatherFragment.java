/*
 * Turns a WeatherReport into the text, colours and rows of one weather page made of a summary
 * card, rain segments, hourly and daily lists, life-index cards, a seven-day table and a plan
 * level. setupViews registers onWeatherChanged with WeatherRepository, and onDestroyView removes
 * that same instance. onResume pulls WeatherRepository.currentReport(), and the listener pushes
 * later reports. Both paths end in renderWeather, which derives shared values such as the rainy
 * hours and the strongest wind, then hands the report to each bind helper in turn. The helpers
 * share a few classifiers (containsRainKeyword, isRainHour, isRainy), so every section judges rain
 * by the same keyword and probability rules. List containers are cleared before rows are inflated,
 * so a page rendered many times never duplicates rows.
 */
package app.weather.micro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.alert.PrecipitationAlert;
import app.almanac.AlmanacAdvisor;
import app.weather.home.WeatherActivity;
import app.ui.audit.AuditFragmentBinding;
import ui.base.BaseBindingFragment;
import com.template.example.R;
import daily.DailyForecast;
import weather.ui.DailyItemBinding;
import index.LifeIndexInfo;
import hourly.HourlyForecast;
import hourlyitem.ItemMicroHourlyBinding;
import app.weather.WeatherIconMapper;
import index.LifeIndex;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import report.WeatherReport;
import app.weather3.WeatherRepository;
import app.theme.ThemeBackgrounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/** Micro weather page: renders the latest weather report into precipitation, hourly, daily, life-index, trend and plan sections. Weather icons and decorative backgrounds are handled by {@link WeatherIconMapper} and {@link ThemeBackgrounds}. */
public final class MicroWeatherFragment extends BaseBindingFragment<AuditFragmentBinding> {

    /**
     * Kept as a field so that the exact instance added in setupViews is the one removed in onDestroyView. A
     * fresh lambda would never be unregistered.
     */
    private final Function1<WeatherReport, Unit> onWeatherChanged;

    /**
     * Builds the listener once per fragment instance, so the object added in setupViews and the
     * one removed in onDestroyView are the same.
     */
    public MicroWeatherFragment() {
        onWeatherChanged = new Function1<WeatherReport, Unit>() {

            // A null report is ignored, so whatever was last rendered stays on screen.
            public final void onChanged(WeatherReport data) {
                if (data == null) {
                    return;
                }
                forwardWeather(MicroWeatherFragment.this, data);
            }

            // Adapts the callback to Kotlin's Function1 contract, which needs Unit.INSTANCE as the
            // return value.
            @Override
            public Unit invoke(WeatherReport weatherReport) {
                onChanged(weatherReport);
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Static bridge that lets the anonymous listener reach the private renderWeather; it only
     * delegates.
     */
    public static final void forwardWeather(MicroWeatherFragment fragment, WeatherReport data) {
        fragment.renderWeather(data);
    }

    /**
     * Backgrounds and the click handler are bound only when a binding exists, but the listener is
     * registered in either case, pairing with the removal in onDestroyView.
     */
    @Override
    public void setupViews() {
        AuditFragmentBinding pageBinding = getBinding();
        if (pageBinding != null) {
            bindThemeBackgrounds(pageBinding);
            pageBinding.refreshButton.setOnClickListener(view -> onActionClick(this, view));
        }
        WeatherRepository.addListener(onWeatherChanged);
    }

    /**
     * Backgrounds are bound again on every resume, so the page shows whatever ThemeBackgrounds now
     * resolves for the context. The current report is also rendered here, so the page is filled
     * even if no change event arrives after returning.
     */
    @Override
    public void onResume() {
        super.onResume();
        AuditFragmentBinding pageBinding = getBinding();
        if (pageBinding != null) {
            bindThemeBackgrounds(pageBinding);
        }
        WeatherReport weatherReport = WeatherRepository.currentReport();
        if (weatherReport != null) {
            renderWeather(weatherReport);
        }
    }

    /**
     * Unregisters the exact instance added in setupViews before the base class tears the view
     * down.
     */
    @Override
    public void onDestroyView() {
        WeatherRepository.removeListener(onWeatherChanged);
        super.onDestroyView();
    }

    /**
     * attachToParent is false, so the inflated root is returned rather than added to container;
     * the fragment machinery attaches it.
     */
    @Override
    public AuditFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return AuditFragmentBinding.inflate(inflater, container, false);
    }

    /**
     * Single entry point that fills every section from one report. It returns early with no
     * binding, because each section writes into binding views. The rainy-hour list is collected
     * from the whole hourly list, not only the first 24 entries. Its size becomes the duration
     * text: three matching hours give "3h".
     */
    private void renderWeather(WeatherReport weatherReport_) {
        AuditFragmentBinding pageBinding = getBinding();
        if (pageBinding == null) {
            return;
        }

        // The AlmanacAdvisor result supplies the rain level, label, advice and trend, and the wind
        // level used when there are no hourly entries.
        LifeIndexInfo dayForecast = AlmanacAdvisor.INSTANCE.buildDayForecast(weatherReport_);
        List<HourlyForecast> rainHours = new ArrayList<HourlyForecast>();
        for (HourlyForecast rainHour_ : weatherReport_.getHourly()) {
            if (isRainHour(rainHour_)) {
                rainHours.add(rainHour_);
            }
        }
        // Takes the strongest wind over all hourly entries. When the hourly list is empty, the day
        // forecast's wind level is used instead. The same value drives the wind text, the peak tip
        // and the plan level.
        Integer maxWindLevel = null;
        for (HourlyForecast hourly_ : weatherReport_.getHourly()) {
            Integer level_ = AlmanacAdvisor.INSTANCE.parseScaleNumber(hourly_.getWindLevel());
            // The first entry is always taken because maxWindLevel starts as null. With parsed
            // levels 3, 5 and 4 the result is 5, shown as "5级".
            if (maxWindLevel == null || maxWindLevel.compareTo(level_) < 0) {
                maxWindLevel = level_;
            }
        }
        int maxWindValue = maxWindLevel != null ? maxWindLevel : dayForecast.getWindLevel();
        // Only a trailing "市" is removed; a name without it is shown unchanged.
        pageBinding.cityText.setText(StringsKt.removeSuffix(weatherReport_.getLocation().getName(), "市"));
        // The NONE level shows a fixed no-precipitation text instead of the level label.
        pageBinding.precipLevelText.setText(dayForecast.getRain().getLevel() == PrecipitationAlert.NONE ? "无降水" : dayForecast.getRain().getLevelLabel());
        pageBinding.precipDurationText.setText(rainHours.size() + "h");
        pageBinding.windLevelText.setText(maxWindValue + "级");
        pageBinding.globalSummaryText.setText(buildSummaryText(weatherReport_, dayForecast.getRain().getTrend()));
        pageBinding.peakAlertText.setText(buildPeakTip(weatherReport_, rainHours, maxWindValue));
        pageBinding.rain15minText.setText(buildQuarterHourNote(weatherReport_));
        pageBinding.rainLevelText.setText("量级：" + dayForecast.getRain().getLevelLabel());
        pageBinding.rainAdviceText.setText(dayForecast.getRain().getAdvice());
        // The colour is resolved once and shared by the three rain-level texts, so they always
        // match.
        int alertColor = alertColor(dayForecast.getRain().getLevel());
        pageBinding.precipLevelText.setTextColor(alertColor);
        pageBinding.rain15minText.setTextColor(alertColor);
        pageBinding.rainLevelText.setTextColor(alertColor);
        bindSegmentColors(pageBinding, weatherReport_.getHourly());
        bindHourlyForecast(pageBinding, weatherReport_);
        bindDailyForecast(pageBinding, weatherReport_);
        bindIndexCards(pageBinding, weatherReport_);
        bindHistoryTable(pageBinding, weatherReport_);
        bindPlanLevel(pageBinding, dayForecast.getRain().getLevel(), maxWindValue);
    }

    /**
     * Sets every card background from ThemeBackgrounds using the root view's context. The index
     * card resource is applied twice, as the card's own background and as the image behind it.
     */
    private void bindThemeBackgrounds(AuditFragmentBinding pageBinding) {
        Context context = pageBinding.getRoot().getContext();
        ThemeBackgrounds themeBg_ = ThemeBackgrounds.INSTANCE;
        pageBinding.pageBackground.setImageResource(themeBg_.getMicroPageBg(context));
        pageBinding.globalCardBackground.setImageResource(themeBg_.getMicroGlobalCardBg(context));
        pageBinding.rainJudgeCardBackground.setImageResource(themeBg_.getMicroRainJudgeCardBg(context));
        pageBinding.hourlyCardBackground.setImageResource(themeBg_.getMicroHourlyCardBg(context));
        pageBinding.forecastCardBackground.setImageResource(themeBg_.getMicroSevenDayForecastCardBg(context));
        int indexCardRes = themeBg_.getMicroIndexCardBg(context);
        pageBinding.indexCard.setBackgroundResource(indexCardRes);
        pageBinding.indexCardBackground.setImageResource(indexCardRes);
        pageBinding.historyCardBackground.setImageResource(themeBg_.getMicroHistoryCardBg(context));
        pageBinding.planCardBackground.setImageResource(themeBg_.getMicroPlanCardBg(context));
    }

    /**
     * Description and status fall back separately. A missing index, or a null or blank
     * description, shows the caller's fallback, and a null or blank status shows "--".
     */
    private void bindIndexItem(TextView descView, TextView statusView, LifeIndex lifeIndex_, String fallback) {
        String desc_ = lifeIndex_ != null ? lifeIndex_.getDesc() : null;
        descView.setText(desc_ != null && !StringsKt.isBlank(desc_) ? desc_ : fallback);
        String status_ = lifeIndex_ != null ? lifeIndex_.getStatus() : null;
        statusView.setText(status_ != null && !StringsKt.isBlank(status_) ? status_ : "--");
    }

    /**
     * A null day counts as not rainy. Day and night texts are joined so that a keyword in either
     * half counts. Without a keyword, a parsable positive rain amount decides: "1.2" gives true,
     * and "0.0" or an unparsable value gives false.
     */
    private boolean isRainy(DailyForecast dayForecast) {
        if (dayForecast == null) {
            return false;
        }
        String weatherText_ = dayForecast.getDayWeather() + dayForecast.getNightWeather();
        if (containsRainKeyword(weatherText_)) {
            return true;
        }
        Double rainAmount_ = StringsKt.toDoubleOrNull(dayForecast.getRainMm());
        return rainAmount_ != null && rainAmount_ > 0.0;
    }

    /**
     * The night text falls back to the day text, and equal halves are shown once. A day "小雨" with
     * a blank night and a rain amount of "2.5" gives "雨雪：小雨 2.5mm". Without a positive amount the
     * millimetre part is dropped.
     */
    private String buildRainSummary(DailyForecast dayForecast) {
        if (isRainy(dayForecast)) {
            String dayText_ = StringsKt.isBlank(dayForecast.getDayWeather()) ? "降水" : dayForecast.getDayWeather();
            String nightText_ = StringsKt.isBlank(dayForecast.getNightWeather()) ? dayText_ : dayForecast.getNightWeather();
            String dayNightText_ = Intrinsics.areEqual(dayText_, nightText_)
                    ? dayText_
                    : dayText_ + "转" + nightText_;
            Double rainAmount_ = StringsKt.toDoubleOrNull(dayForecast.getRainMm());
            if (rainAmount_ != null && rainAmount_ > 0.0) {
                return "雨雪：" + dayNightText_ + " " + dayForecast.getRainMm() + "mm";
            }
            return "雨雪：" + dayNightText_;
        }
        Double rainAmount_ = StringsKt.toDoubleOrNull(dayForecast.getRainMm());
        if (rainAmount_ != null && rainAmount_ > 0.0) {
            return "雨雪：降水" + dayForecast.getRainMm() + "mm";
        }
        return "雨雪：无降水";
    }

    /**
     * The first matching rule wins, in this order: rain, wind level of at least 5, temperature
     * difference of at least 10, a day text containing "晴", then the default. A rainy day with
     * wind level 6 therefore gets the rain advice. Unparsable temperatures count as a difference
     * of 0, so they never reach the temperature rule.
     */
    private String buildAdvice(DailyForecast dayForecast) {
        Integer tempDiff_ = computeTempRange(dayForecast);
        int tempDiffOrZero_ = tempDiff_ != null ? tempDiff_ : 0;
        int windLevel_ = AlmanacAdvisor.INSTANCE.parseScaleNumber(dayForecast.getWindScale());
        return isRainy(dayForecast)
                ? "降水时段需关注，路面湿滑，出行请备好雨具"
                : windLevel_ >= 5
                ? "风力偏强，体感偏凉，户外停留注意防风保暖"
                : tempDiffOrZero_ >= 10
                ? "冷高压控制，晴冷干燥，昼夜温差显著"
                : StringsKt.contains(dayForecast.getDayWeather(), "晴", false)
                ? "天气稳定，日间光照较好，适合安排户外通勤"
                : "云量变化明显，体感平稳，关注早晚温度变化";
    }

    /**
     * Colour bands for the daily temperature difference: 12 or more is red, 10 or 11 is orange,
     * and anything lower or unknown is gold. For example 13 gives red, 10 gives orange and 9 gives
     * gold.
     */
    private int pickTempColor(DailyForecast dayForecast) {
        Integer tempDiff_ = computeTempRange(dayForecast);
        return tempDiff_ == null
                ? R.color.tq9_moon_gold
                : tempDiff_ >= 12
                ? R.color.tq9_micro_design_red
                : tempDiff_ >= 10
                ? R.color.tq9_star_orange
                : R.color.tq9_moon_gold;
    }

    /**
     * A high of "15" and a low of "7" give "温差8°C". An unknown difference keeps the unit with
     * "--".
     */
    private String buildTempDiff(DailyForecast dayForecast) {
        Integer tempDiff_ = computeTempRange(dayForecast);
        return tempDiff_ != null ? "温差" + tempDiff_ + "°C" : "温差--°C";
    }

    /**
     * The absolute value keeps the result non-negative even if high and low are swapped. It
     * returns null when either value is not an integer, for example a high of "15" with a blank
     * low.
     */
    private Integer computeTempRange(DailyForecast dayForecast) {
        Integer highTemp_ = StringsKt.toIntOrNull(dayForecast.getHighTemp());
        Integer lowTemp_ = StringsKt.toIntOrNull(dayForecast.getLowTemp());
        return highTemp_ != null && lowTemp_ != null ? Math.abs(highTemp_ - lowTemp_) : null;
    }

    /**
     * Each blank part becomes "--" and the unit is always appended, so two blanks give "-- --°C".
     */
    private String formatWeatherTemp(String weatherText, String temp) {
        String first_ = StringsKt.isBlank(weatherText) ? "--" : weatherText;
        String second_ = StringsKt.isBlank(temp) ? "--" : temp;
        return first_ + " " + second_ + "°C";
    }

    /**
     * The temperature range comes from the first daily entry only; with no daily entries a
     * placeholder is used. A low of "3" and a high of "12" give "3~12℃". A blank current weather
     * text is replaced by a placeholder too.
     */
    private String buildSummaryText(WeatherReport weatherReport_, String trend) {
        DailyForecast todayForecast_ = CollectionsKt.firstOrNull(weatherReport_.getDaily());
        String todayRange_;
        if (todayForecast_ == null) {
            todayRange_ = "气温数据待更新";
        } else {
            StringBuilder sb_ = new StringBuilder();
            sb_.append(StringsKt.isBlank(todayForecast_.getLowTemp()) ? "--" : todayForecast_.getLowTemp());
            sb_.append('~');
            sb_.append(StringsKt.isBlank(todayForecast_.getHighTemp()) ? "--" : todayForecast_.getHighTemp());
            sb_.append('℃');
            todayRange_ = sb_.toString();
        }
        StringBuilder sb_ = new StringBuilder();
        sb_.append("今日雨雪态势：");
        sb_.append(trend);
        sb_.append("，当前");
        sb_.append(StringsKt.isBlank(weatherReport_.getCurrent().getWeatherText()) ? "天气待更新" : weatherReport_.getCurrent().getWeatherText());
        sb_.append("，气温");
        sb_.append(todayRange_);
        sb_.append('。');
        return sb_.toString();
    }

    /**
     * Case-sensitive substring match against five fixed keywords; the first hit returns true.
     * Hourly texts, daily texts, the current weather and the night probe all rely on this one
     * check.
     */
    private boolean containsRainKeyword(String text) {
        List<String> keywords_ = Arrays.asList("雨", "雪", "雷", "冰雹", "冻雨");
        if (keywords_.isEmpty()) {
            return false;
        }
        Iterator<String> iter_ = keywords_.iterator();
        while (iter_.hasNext()) {
            if (StringsKt.contains(text, iter_.next(), false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An hour is rainy if its text has a keyword or its precipitation probability is at least 60.
     * "多云" with a probability of "65" is rainy and one of "59" is not. An unparsable probability
     * counts as 0.
     */
    private boolean isRainHour(HourlyForecast hourly_) {
        if (containsRainKeyword(hourly_.getWeatherText())) {
            return true;
        }
        Integer pop_ = StringsKt.toIntOrNull(hourly_.getPop());
        return (pop_ != null ? pop_ : 0) >= 60;
    }

    /**
     * The hour is the text before the first ':' of the formatted time, or the whole text when
     * there is no colon. Anything unparsable gives -1, which lies outside every segment range, so
     * bindSegmentColors ignores that entry.
     */
    private int parseHour(String rawTime_) {
        String formattedTime_ = AlmanacAdvisor.INSTANCE.formatTime(rawTime_);
        Integer hour_ = StringsKt.toIntOrNull(StringsKt.substringBefore(formattedTime_, ':', formattedTime_));
        return hour_ == null ? -1 : hour_;
    }

    /**
     * Level 2 means a rainy hour. Because probabilities of 60 or more are already level 2, level 1
     * covers 20 to 59, and everything else, including an unparsable probability, is 0.
     */
    private int rainLevel(HourlyForecast hourly_) {
        if (isRainHour(hourly_)) {
            return 2;
        }
        Integer pop_ = StringsKt.toIntOrNull(hourly_.getPop());
        return (pop_ != null ? pop_ : 0) >= 20 ? 1 : 0;
    }

    /**
     * Priority order is rain, then wind level of at least 5, then cold, then heat. A missing or
     * unparsable temperature counts as 20, which falls in neither the cold nor the hot band, so
     * the default green advice is chosen. A temperature of "3" gives the orange warmth advice, and
     * "36" gives the red heat advice.
     */
    private Pair<String, Integer> hourlyAdvice(HourlyForecast hourly_) {
        if (isRainHour(hourly_)) {
            return new Pair<>("备好雨具", R.color.tq9_micro_red);
        }
        int windLevel_ = AlmanacAdvisor.INSTANCE.parseScaleNumber(hourly_.getWindLevel());
        if (windLevel_ >= 5) {
            return new Pair<>("注意防风", R.color.tq9_micro_orange);
        }
        int tempValue_ = StringsKt.toIntOrNull(hourly_.getTemp()) != null ? StringsKt.toIntOrNull(hourly_.getTemp()) : 20;
        if (tempValue_ <= 5) {
            return new Pair<>("注意保暖", R.color.tq9_micro_orange);
        }
        int tempValue_2 = StringsKt.toIntOrNull(hourly_.getTemp()) != null ? StringsKt.toIntOrNull(hourly_.getTemp()) : 20;
        return tempValue_2 >= 35
                ? new Pair<>("注意防暑", R.color.tq9_micro_red)
                : new Pair<>("出行宜", R.color.tq9_micro_green);
    }

    /**
     * Rebuilds the daily list from at most seven entries. Removing old views first keeps repeated
     * renders from stacking rows. Only the first row's label is gold. The overflow guard can only
     * fire if the counter wraps past Integer.MAX_VALUE, which the seven-item cap rules out.
     */
    private void bindDailyForecast(AuditFragmentBinding pageBinding, WeatherReport weatherReport_) {
        LinearLayout forecastContainer_ = pageBinding.forecastContainer;
        LayoutInflater inflater_ = LayoutInflater.from(forecastContainer_.getContext());
        forecastContainer_.removeAllViews();
        int index_ = 0;
        for (DailyForecast dayForecast_ : CollectionsKt.take(weatherReport_.getDaily(), 7)) {
            int dayIndex_ = index_++;
            if (dayIndex_ < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Inflated with attachToRoot false; the row is added explicitly at the end of the
            // loop.
            DailyItemBinding dayBinding_ = DailyItemBinding.inflate(inflater_, forecastContainer_, false);
            dayBinding_.dayLabel.setText(AlmanacAdvisor.INSTANCE.weekdayName(dayIndex_, dayForecast_.getDate()));
            dayBinding_.dayLabel.setTextColor(ContextCompat.getColor(requireContext(), dayIndex_ == 0 ? R.color.tq9_moon_gold : R.color.tq9_text_dark));
            dayBinding_.dayDate.setText(AlmanacAdvisor.INSTANCE.formatMonthDay(dayForecast_.getDate()));
            dayBinding_.dayTemp.setText(buildTempDiff(dayForecast_));
            dayBinding_.dayTemp.setTextColor(ContextCompat.getColor(requireContext(), pickTempColor(dayForecast_)));
            dayBinding_.dayIcon.setImageResource(WeatherIconMapper.instance.getWeatherIcon(dayForecast_.getDayIcon(), dayForecast_.getDayWeather()));
            dayBinding_.dayIcon.setContentDescription(StringsKt.isBlank(dayForecast_.getDayWeather()) ? "天气" : dayForecast_.getDayWeather());
            dayBinding_.dayWeather.setText(formatWeatherTemp(dayForecast_.getDayWeather(), dayForecast_.getHighTemp()));
            // A blank night icon or night text falls back to the day's value, so the night column
            // is never empty when day data exists.
            String nightIconCode_ = StringsKt.isBlank(dayForecast_.getNightIcon()) ? dayForecast_.getDayIcon() : dayForecast_.getNightIcon();
            String nightWeatherText_ = StringsKt.isBlank(dayForecast_.getNightWeather()) ? dayForecast_.getDayWeather() : dayForecast_.getNightWeather();
            dayBinding_.nightIcon.setImageResource(WeatherIconMapper.instance.getWeatherIcon(nightIconCode_, nightWeatherText_));
            // The description tries the night text, then the day text, then a generic label.
            dayBinding_.nightIcon.setContentDescription(StringsKt.isBlank(dayForecast_.getNightWeather()) ? (StringsKt.isBlank(dayForecast_.getDayWeather()) ? "夜间天气" : dayForecast_.getDayWeather()) : dayForecast_.getNightWeather());
            dayBinding_.nightWeather.setText(formatWeatherTemp(StringsKt.isBlank(dayForecast_.getNightWeather()) ? dayForecast_.getDayWeather() : dayForecast_.getNightWeather(), dayForecast_.getLowTemp()));
            dayBinding_.dayRain.setText(buildRainSummary(dayForecast_));
            dayBinding_.dayRain.setTextColor(ContextCompat.getColor(requireContext(), isRainy(dayForecast_) ? R.color.tq9_micro_design_red : R.color.tq9_city_secondary));
            dayBinding_.daySummary.setText(buildAdvice(dayForecast_));
            forecastContainer_.addView(dayBinding_.getRoot());
        }
    }

    /**
     * Rebuilds up to 24 hourly rows. Wind level, wind direction and humidity fall back to the
     * current conditions when the hour's value is blank, then to a placeholder. A direction of
     * "东北风" with a level of "3" is shown as "东北3级". The first row shows "现在" instead of its time
     * and is drawn in gold.
     */
    private void bindHourlyForecast(AuditFragmentBinding pageBinding, WeatherReport weatherReport_) {
        LinearLayout hourlyContainer_ = pageBinding.hourlyContainer;
        LayoutInflater inflater_ = LayoutInflater.from(hourlyContainer_.getContext());
        hourlyContainer_.removeAllViews();
        int index_ = 0;
        for (HourlyForecast hourlyForecast_ : CollectionsKt.take(weatherReport_.getHourly(), 24)) {
            int hourIndex_ = index_++;
            if (hourIndex_ < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ItemMicroHourlyBinding hourBinding_ = ItemMicroHourlyBinding.inflate(inflater_, hourlyContainer_, false);
            String windLevel_ = StringsKt.isBlank(hourlyForecast_.getWindLevel()) ? weatherReport_.getCurrent().getWindLevel() : hourlyForecast_.getWindLevel();
            if (StringsKt.isBlank(windLevel_)) {
                windLevel_ = "--";
            }
            String windDirText_ = StringsKt.isBlank(hourlyForecast_.getWindDir()) ? weatherReport_.getCurrent().getWindDir() : hourlyForecast_.getWindDir();
            String windDir_ = StringsKt.removeSuffix(windDirText_, "风");
            if (StringsKt.isBlank(windDir_)) {
                windDir_ = "风力";
            }
            String humidity_ = StringsKt.isBlank(hourlyForecast_.getHumidity()) ? weatherReport_.getCurrent().getHumidity() : hourlyForecast_.getHumidity();
            if (StringsKt.isBlank(humidity_)) {
                humidity_ = "--";
            }
            boolean isCurrent_ = hourIndex_ == 0;
            hourBinding_.hourTime.setText(isCurrent_ ? "现在" : AlmanacAdvisor.INSTANCE.formatTime(hourlyForecast_.getTime()));
            hourBinding_.hourTemp.setText((StringsKt.isBlank(hourlyForecast_.getTemp()) ? "--" : hourlyForecast_.getTemp()) + '°');
            int baseColor_ = ContextCompat.getColor(requireContext(), isCurrent_ ? R.color.tq9_moon_gold : R.color.tq9_text_dark);
            hourBinding_.hourTime.setTextColor(baseColor_);
            hourBinding_.hourTemp.setTextColor(baseColor_);
            hourBinding_.hourIcon.setImageResource(WeatherIconMapper.instance.getWeatherIcon(hourlyForecast_.getIconCode(), hourlyForecast_.getWeatherText()));
            hourBinding_.hourIcon.setContentDescription(StringsKt.isBlank(hourlyForecast_.getWeatherText()) ? "天气" : hourlyForecast_.getWeatherText());
            hourBinding_.hourWind.setText(windDir_ + windLevel_ + "级");
            hourBinding_.hourHumidity.setText("湿" + humidity_ + '%');
            Pair<String, Integer> advice_ = hourlyAdvice(hourlyForecast_);
            hourBinding_.hourAdvice.setText(advice_.getFirst());
            hourBinding_.hourAdvice.setTextColor(ContextCompat.getColor(requireContext(), advice_.getSecond()));
            hourlyContainer_.addView(hourBinding_.getRoot());
        }
    }

    /**
     * Index entries are picked by code, taking the first match, and each card uses a rule-based
     * fallback when that entry is absent. The car-wash fallback checks whether any of the first
     * three days is rainy. Humidity and light are derived locally and never come from an index
     * entry.
     */
    private void bindIndexCards(AuditFragmentBinding pageBinding, WeatherReport weatherReport_) {
        bindIndexItem(pageBinding.indexDressDesc, pageBinding.indexDressStatus, CollectionsKt.firstOrNull(CollectionsKt.filter(weatherReport_.getIndexes(), lifeIndex -> Intrinsics.areEqual(lifeIndex.getCode(), "3"))), "结合实时体感增减衣物");
        bindIndexItem(pageBinding.indexAllergyDesc, pageBinding.indexAllergyStatus, CollectionsKt.firstOrNull(CollectionsKt.filter(weatherReport_.getIndexes(), lifeIndex -> Intrinsics.areEqual(lifeIndex.getCode(), "9"))), "敏感人群外出做好防护");
        LifeIndex carIndex_ = CollectionsKt.firstOrNull(CollectionsKt.filter(weatherReport_.getIndexes(), lifeIndex -> Intrinsics.areEqual(lifeIndex.getCode(), "2")));
        boolean rainSoon_ = false;
        for (DailyForecast day_ : CollectionsKt.take(weatherReport_.getDaily(), 3)) {
            if (isRainy(day_)) {
                rainSoon_ = true;
                break;
            }
        }
        bindIndexItem(pageBinding.indexCarDesc, pageBinding.indexCarStatus, carIndex_, rainSoon_ ? "近期有雨雪，不宜洗车" : "近期无雨雪，可安排洗车");
        Integer humidityValue_ = StringsKt.toIntOrNull(weatherReport_.getCurrent().getHumidity());
        // A missing or unparsable humidity counts as 60. The thresholds differ between the two
        // texts: 70 gives the ventilate description and the "关注" status, while 80 gives dehumidify
        // with "较高".
        int humidity_ = humidityValue_ != null ? humidityValue_ : 60;
        pageBinding.indexHumidityDesc.setText("当前湿度" + humidity_ + "%，" + (humidity_ >= 75 ? "建议开启除湿" : "保持正常通风"));
        pageBinding.indexHumidityStatus.setText(humidity_ >= 80 ? "较高" : humidity_ >= 65 ? "关注" : "良好");
        DailyForecast firstDaily_ = CollectionsKt.firstOrNull(weatherReport_.getDaily());
        String firstDayWeather_ = firstDaily_ != null ? firstDaily_.getDayWeather() : null;
        // A missing first day gives empty text, and isRainy(null) returns false, so clearDay_ ends
        // up false.
        boolean clearDay_ = StringsKt.contains(firstDayWeather_ == null ? "" : firstDayWeather_, "晴", false) && !isRainy(firstDaily_);
        pageBinding.indexLightDesc.setText(clearDay_ ? "天气通透，户外光影条件较好" : "云雨影响光线，拍摄注意补光");
        pageBinding.indexLightStatus.setText(clearDay_ ? "良好" : "一般");
        LifeIndex runIndex_ = CollectionsKt.firstOrNull(CollectionsKt.filter(weatherReport_.getIndexes(), lifeIndex -> Intrinsics.areEqual(lifeIndex.getCode(), "1")));
        bindIndexItem(pageBinding.indexRunDesc, pageBinding.indexRunStatus, runIndex_, containsRainKeyword(weatherReport_.getCurrent().getWeatherText()) ? "当前有雨雪，建议室内运动" : "天气平稳，可适度户外运动");
        String nightText_ = firstDaily_ != null ? firstDaily_.getNightWeather() : null;
        // The stargazing check uses the night text, or the day text when the night text is null or
        // blank.
        String nightProbeText_ = nightText_ != null ? nightText_ : "";
        if (StringsKt.isBlank(nightProbeText_)) {
            nightProbeText_ = firstDaily_ != null ? firstDaily_.getDayWeather() : null;
            if (nightProbeText_ == null) nightProbeText_ = "";
        }
        // The night counts as clear only if it has no rain keyword and none of "阴", "雾" or "霾".
        boolean clearNight_ = !containsRainKeyword(nightProbeText_)
                && !StringsKt.contains(nightProbeText_, "阴", false)
                && !StringsKt.contains(nightProbeText_, "雾", false)
                && !StringsKt.contains(nightProbeText_, "霾", false);
        pageBinding.indexStarDesc.setText(clearNight_ ? "夜间云量较少，适合短时观星" : "云雨或低能见度影响夜空观赏");
        pageBinding.indexStarStatus.setText(clearNight_ ? "良好" : "较差");
    }

    /**
     * Wind of level 6 or more forces plan 3 whatever the rain level, so NONE with wind 6 still
     * gives level 3. Otherwise NOW gives 2, DRIZZLE or IMMINENT gives 1, and anything else gives
     * 0. Only the card matching the level is fully opaque, so plan 0 dims all three cards.
     */
    private void bindPlanLevel(AuditFragmentBinding pageBinding, PrecipitationAlert alertLevel, int maxWindLevel) {
        int plan_ = (alertLevel == PrecipitationAlert.SEVERE || maxWindLevel >= 6) ? 3 :
                alertLevel == PrecipitationAlert.NOW ? 2 :
                        (alertLevel == PrecipitationAlert.DRIZZLE || alertLevel == PrecipitationAlert.IMMINENT) ? 1 : 0;
        pageBinding.planLevelText.setText(plan_ == 3 ? "三级预案" : plan_ == 2 ? "二级预案" : plan_ == 1 ? "一级预案" : "当前无需");
        int index_ = 0;
        List<FrameLayout> planCards_ = Arrays.asList(pageBinding.planLightCard, pageBinding.planModerateCard, pageBinding.planSevereCard);
        for (FrameLayout planCard_ : planCards_) {
            int cardIndex_ = index_++;
            if (cardIndex_ < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Cards are ordered from plan level one to three.
            planCard_.setAlpha(plan_ == cardIndex_ + 1 ? 1.0f : 0.35f);
        }
    }

    /**
     * Seven segments cover the day: the first spans hours 0 to 5, and each later one spans three
     * hours up to 23. until excludes its end, so until(6, 9) covers 6, 7 and 8. Each segment is
     * coloured by the highest rainLevel among entries whose parsed hour falls in its range. A
     * segment with no matching entries stays green. Entries come from the whole hourly list, so
     * entries with the same hour number share a segment.
     */
    private void bindSegmentColors(AuditFragmentBinding pageBinding, List<HourlyForecast> hourlyList_) {
        List<TextView> segmentViews_ = Arrays.asList(
                pageBinding.rainSegment0,
                pageBinding.rainSegment1,
                pageBinding.rainSegment2,
                pageBinding.rainSegment3,
                pageBinding.rainSegment4,
                pageBinding.rainSegment5,
                pageBinding.rainSegment6
        );
        List<IntRange> ranges_ = Arrays.asList(
                RangesKt.until(0, 6),
                RangesKt.until(6, 9),
                RangesKt.until(9, 12),
                RangesKt.until(12, 15),
                RangesKt.until(15, 18),
                RangesKt.until(18, 21),
                RangesKt.until(21, 24)
        );
        int index_ = 0;
        for (IntRange range_ : ranges_) {
            int rangeIndex_ = index_++;
            if (rangeIndex_ < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int maxLevel_ = 0;
            for (HourlyForecast hourInRange_ : CollectionsKt.filter(hourlyList_, hourly -> {
                int hour_ = parseHour(hourly.getTime());
                return hour_ >= range_.getFirst() && hour_ <= range_.getLast();
            })) {
                int level_ = rainLevel(hourInRange_);
                if (level_ > maxLevel_) {
                    maxLevel_ = level_;
                }
            }
            segmentViews_.get(rangeIndex_).setBackgroundColor(
                    ContextCompat.getColor(requireContext(), maxLevel_ == 2 ? R.color.tq9_micro_red : maxLevel_ == 1 ? R.color.tq9_micro_orange : R.color.tq9_micro_green)
            );
        }
    }

    /**
     * Fills rows that already exist in historyTable instead of inflating new ones. Each row's
     * children are read by position: 0 date, 1 a box holding an icon and a weather text, 2
     * temperatures, 3 rain, 4 wind. Any child of an unexpected type is skipped without error. Rows
     * are made visible here because an earlier render with fewer days may have hidden them.
     */
    private void bindHistoryTable(AuditFragmentBinding pageBinding, WeatherReport weatherReport_) {
        pageBinding.historyTitleText.setText("未来七日趋势");
        pageBinding.historyRangeText.setText("未来7日");
        ViewGroup table_ = pageBinding.historyTable;
        // Day rows start at child 1 of the table.
        int rowIndex_ = 1;
        for (DailyForecast historyDay_ : CollectionsKt.take(weatherReport_.getDaily(), 7)) {
            if (rowIndex_ - 1 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            View rowView_ = table_.getChildAt(rowIndex_);
            LinearLayout tableRow_ = rowView_ instanceof LinearLayout ? (LinearLayout) rowView_ : null;
            if (tableRow_ != null) {
                tableRow_.setVisibility(View.VISIBLE);
                View dateView_ = tableRow_.getChildAt(0);
                TextView dateText_ = dateView_ instanceof TextView ? (TextView) dateView_ : null;
                if (dateText_ != null) {
                    // Keeps only the last five characters of the date (MM-dd) and turns every '-' into
                    // '/'.
                    dateText_.setText(StringsKt.replace(StringsKt.takeLast(historyDay_.getDate(), 5), '-', '/', false));
                }
                View weatherBox_ = tableRow_.getChildAt(1);
                LinearLayout weatherBoxLayout_ = weatherBox_ instanceof LinearLayout ? (LinearLayout) weatherBox_ : null;
                View weatherIcon_ = weatherBoxLayout_ != null ? weatherBoxLayout_.getChildAt(0) : null;
                ImageView iconView_ = weatherIcon_ instanceof ImageView ? (ImageView) weatherIcon_ : null;
                if (iconView_ != null) {
                    iconView_.setImageResource(WeatherIconMapper.instance.getWeatherIcon(historyDay_.getDayIcon(), historyDay_.getDayWeather()));
                    iconView_.setContentDescription(StringsKt.isBlank(historyDay_.getDayWeather()) ? "天气" : historyDay_.getDayWeather());
                }
                View textView_ = weatherBoxLayout_ != null ? weatherBoxLayout_.getChildAt(1) : null;
                TextView weatherText_ = textView_ instanceof TextView ? (TextView) textView_ : null;
                if (weatherText_ != null) {
                    weatherText_.setText(StringsKt.isBlank(historyDay_.getDayWeather()) ? "--" : historyDay_.getDayWeather());
                }
                View tempView_ = tableRow_.getChildAt(2);
                TextView tempText_ = tempView_ instanceof TextView ? (TextView) tempView_ : null;
                if (tempText_ != null) {
                    // Blank temperatures become "--", so a high of "12" and a blank low give "12 /
                    // --°".
                    tempText_.setText((StringsKt.isBlank(historyDay_.getHighTemp()) ? "--" : historyDay_.getHighTemp()) + " / " + (StringsKt.isBlank(historyDay_.getLowTemp()) ? "--" : historyDay_.getLowTemp()) + '°');
                }
                View rainView_ = tableRow_.getChildAt(3);
                TextView rainText_ = rainView_ instanceof TextView ? (TextView) rainView_ : null;
                if (rainText_ != null) {
                    rainText_.setText(isRainy(historyDay_) ? "有" : "无");
                }
                View windView_ = tableRow_.getChildAt(4);
                TextView windText_ = windView_ instanceof TextView ? (TextView) windView_ : null;
                if (windText_ != null) {
                    windText_.setText((StringsKt.isBlank(historyDay_.getWindScale()) ? "--" : historyDay_.getWindScale()) + '级');
                }
            }
            rowIndex_++;
        }
        // Hides the rows with no data. With five days, children 6 and 7 are set GONE, and an
        // absent child is skipped.
        for (int index_ = Math.min(weatherReport_.getDaily().size(), 7); index_ < 7; index_++) {
            View extraRowView_ = table_.getChildAt(index_ + 1);
            if (extraRowView_ == null) {
                continue;
            }
            extraRowView_.setVisibility(View.GONE);
        }
        List<DailyForecast> sevenDays_ = CollectionsKt.take(weatherReport_.getDaily(), 7);
        int rainyCount_ = 0;
        if (!sevenDays_.isEmpty()) {
            for (DailyForecast day_ : sevenDays_) {
                if (isRainy(day_) && ++rainyCount_ < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
        }
        // The two extremes come from different fields, the lowest low and the highest high, and
        // unparsable values are skipped. Highs of 12, 15, 9 and lows of 3, 5, 1 give "1~15".
        // Either value stays "--" when nothing parses.
        Integer minTemp_ = null;
        Integer maxTemp_ = null;
        for (DailyForecast day_ : sevenDays_) {
            Integer highTemp_ = StringsKt.toIntOrNull(day_.getHighTemp());
            if (highTemp_ != null && (maxTemp_ == null || highTemp_ > maxTemp_)) {
                maxTemp_ = highTemp_;
            }
        }
        for (DailyForecast day_ : sevenDays_) {
            Integer lowTemp_ = StringsKt.toIntOrNull(day_.getLowTemp());
            if (lowTemp_ != null && (minTemp_ == null || lowTemp_ < minTemp_)) {
                minTemp_ = lowTemp_;
            }
        }
        pageBinding.historySummaryText.setText("趋势小结：未来7日有" + rainyCount_ + "天可能出现雨雪，气温范围" + (minTemp_ != null ? minTemp_ : "--") + '~' + (maxTemp_ != null ? maxTemp_ : "--") + "℃，请按逐日预报安排出行。");
    }

    /**
     * Only acts when the result of getActivity() is a WeatherActivity; otherwise the click does nothing.
     */
    private static void onActionClick(MicroWeatherFragment fragment, View view) {
        FragmentActivity activity_ = fragment.getActivity();
        WeatherActivity weatherActivity_ = activity_ instanceof WeatherActivity ? (WeatherActivity) activity_ : null;
        if (weatherActivity_ != null) {
            weatherActivity_.onLocateClicked();
        }
    }

    /**
     * A current weather text with a rain keyword takes precedence over the forecast. Otherwise the
     * first rainy hour in the whole hourly list supplies the time and text. With neither, a
     * no-rain note is returned.
     */
    private String buildQuarterHourNote(WeatherReport weatherReport_) {
        HourlyForecast rainHour_ = null;
        for (HourlyForecast hourly_ : weatherReport_.getHourly()) {
            if (isRainHour(hourly_)) {
                rainHour_ = hourly_;
                break;
            }
        }
        if (containsRainKeyword(weatherReport_.getCurrent().getWeatherText())) {
            return "15分钟研判：当前" + weatherReport_.getCurrent().getWeatherText() + "，外出注意路面湿滑";
        }
        return rainHour_ != null
                ? "15分钟研判：降水临近，预计" + AlmanacAdvisor.INSTANCE.formatTime(rainHour_.getTime()) + "前后出现" + rainHour_.getWeatherText()
                : "15分钟研判：当前无明显雨雪";
    }

    /**
     * Among the rainy hours, the one with the highest probability wins, with unparsable values
     * counting as 0. maxByOrNull keeps the first of equal maxima, so probabilities of 70, 85 and
     * 85 pick the first 85. With no rainy hours, the tip reports the strongest wind instead.
     */
    private String buildPeakTip(WeatherReport weatherReport_, List<HourlyForecast> rainHours_, int maxWindLevel) {
        HourlyForecast peakPopHour_ = CollectionsKt.maxByOrNull(rainHours_, hourly -> {
                    Integer popValue_ = StringsKt.toIntOrNull(hourly.getPop());
                    return popValue_ != null ? popValue_ : 0;
                }
        );
        if (peakPopHour_ != null) {
            return "峰值提醒：" + AlmanacAdvisor.INSTANCE.formatTime(peakPopHour_.getTime()) + "前后" + peakPopHour_.getWeatherText() + "，降水概率" + (StringsKt.isBlank(peakPopHour_.getPop()) ? "--" : peakPopHour_.getPop()) + '%';
        }
        return "峰值提醒：未来24小时无明显雨雪，最大风力约" + maxWindLevel + "级";
    }

    /**
     * Maps the precipitation levels onto three colours, green, orange and red, resolved against
     * the fragment's context. The default branch throws for any value not listed.
     */
    private int alertColor(PrecipitationAlert alert_) {
        return ContextCompat.getColor(requireContext(), switch (alert_) {
            case NONE -> R.color.tq9_micro_green;
            case DRIZZLE, IMMINENT -> R.color.tq9_micro_orange;
            case NOW, SEVERE -> R.color.tq9_micro_red;
            default -> throw new NoWhenBranchMatchedException();
        });
    }
}
