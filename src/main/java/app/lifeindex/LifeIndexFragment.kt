/*
 * Shows a weather-based life page: four outdoor activity status cards, a travel tip, photo light
 * times, home advice and a three-city list, all built from one WeatherReport. setupViews wires
 * taps and registers weatherListener, and onResume, listener callbacks and period-tab changes all
 * lead to bindWeather, which fills every view and starts the city-row loads. The selected period
 * filters the hourly forecast, and those slots drive the status cards and the tip. refreshToken
 * ties each asynchronous city-row load to the latest bind, and extraHeight records how far the
 * page has already grown to fit the tip text.
 */
package app.lifeindex

import app.alert.PrecipitationAlert
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.almanac.AlmanacAdvisor.INSTANCE as AlmanacAdvisor
import app.life.LifePageBinding
import app.theme.ThemeBackgrounds.INSTANCE as ThemeBackgrounds
import app.weather.home.WeatherActivity
import app.weather.ui.AlmanacHomePage
import touch.HotspotLayer
import com.template.example.R
import app.weather.WeatherIconMapper.instance as WeatherIconMapper
import app.weather3.WeatherRepository
import report.WeatherReport
import model.City
import util.ToastUtils
import kotlinx.coroutines.launch
import index.LifeIndexInfo
import comfort.ComfortLevel
import hourly.HourlyForecast
import ui.base.BaseBindingFragment
import weather.city.CityStore.INSTANCE as CityStore
import hotspot.HotspotArea
import advice.AdviceGroup

class LifeIndexFragment : BaseBindingFragment<LifePageBinding>() {

    /**
     * Incremented by each bindRows call and by onDestroyView; a city-row load only writes its
     * result if the value is unchanged when it finishes.
     */
    private var refreshToken = 0
    /**
     * 0, 1 or 2 for the morning, noon and evening tabs; any other value is treated as 0 by
     * filterHourlySlots and getPeriodName.
     */
    private var selectedPeriod = 0
    /**
     * Pixels already added to the page container, page background and lower children by
     * adjustLayoutHeights. It is reset to 0 whenever a new view is set up or destroyed, because
     * fresh views start at their base sizes.
     */
    private var extraHeight = 0

    /**
     * Held in a field so that the object passed to addListener is the same one later passed to
     * removeListener. Null reports are ignored.
     */
    private val weatherListener: (WeatherReport?) -> Unit = {
        it?.let(::onWeatherUpdate)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LifePageBinding {
        return LifePageBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Backgrounds are reapplied on every resume, and the current report is rebound so the page
        // reflects data that arrived while it was paused.
        binding?.let(::setBackgrounds)
        WeatherRepository.currentReport()?.let { bindWeather(binding ?: return, it) }
    }

    private fun setBackgrounds(binding: LifePageBinding) {
        val ctx = binding.root.context
        binding.pageBackground.setImageResource(ThemeBackgrounds.getLifePageBg(ctx))
        binding.travelCardBackground.setImageResource(ThemeBackgrounds.getLifeTravelCardBg(ctx))
        binding.photoCardBackground.setImageResource(ThemeBackgrounds.getLifePhotoCardBg(ctx))
        binding.homeCardBackground.setImageResource(ThemeBackgrounds.getLifeHomeCardBg(ctx))
        binding.cityCardBackground.setImageResource(ThemeBackgrounds.getLifeCityCardBg(ctx))
    }

    /**
     * Runs with a possibly null binding. Backgrounds, hotspots and click listeners are set only
     * when a binding exists, but the weather listener is registered either way.
     */
    override fun setupViews() {
        extraHeight = 0
        val binding = this.binding
        if (binding != null) {
            setBackgrounds(binding)
            // Each RectF is given as left, top, right, bottom with values between 0 and 1. Each
            // area runs its lambda when tapped; the taps open the city picker, relocate, switch
            // periods, open an almanac page by code or copy a cell's text.
            HotspotLayer.bind(binding.scrollView, listOf(
                // Header
                HotspotArea(RectF(0f, 0f,      0.24f, 0.032f)) { (activity as? WeatherActivity)?.openCityPicker() },
                HotspotArea(RectF(0.25f,0f,    0.36f, 0.032f)) { (activity as? WeatherActivity)?.onLocateClicked() },
                // Period tabs
                HotspotArea(RectF(0.04f, 0.190f, 0.30f, 0.215f)) { selectPeriod(0) },
                HotspotArea(RectF(0.32f, 0.190f, 0.59f, 0.215f)) { selectPeriod(1) },
                HotspotArea(RectF(0.62f, 0.190f, 0.90f, 0.215f)) { selectPeriod(2) },
                HotspotArea(RectF(0.04f, 0.455f, 0.92f, 0.505f)) { AlmanacHomePage.start(requireContext(), 6) },
                HotspotArea(RectF(0.08f, 0.359f, 0.92f, 0.399f)) { },
                HotspotArea(RectF(0.08f, 0.405f, 0.92f, 0.445f)) { },
                HotspotArea(RectF(0.08f, 0.414f, 0.92f, 0.448f)) { copyCell(binding.windowText) },
                HotspotArea(RectF(0.08f, 0.450f, 0.92f, 0.485f)) { AlmanacHomePage.start(requireContext(), dryingPageCode()) },
                HotspotArea(RectF(0.08f, 0.487f, 0.92f, 0.521f)) { copyCell(binding.plantText) },
                HotspotArea(RectF(0.04f, 0.513f, 0.96f, 0.541f)) { },
                HotspotArea(RectF(0.08f, 0.522f, 0.92f, 0.560f)) { copyCell(binding.dehumidifyText) },
                HotspotArea(RectF(0.08f, 0.781f, 0.92f, 0.861f)) { AlmanacHomePage.start(requireContext(), 1) },
                HotspotArea(RectF(0.08f, 0.862f, 0.92f, 0.940f)) { AlmanacHomePage.start(requireContext(), 2) },
                HotspotArea(RectF(0.04f, 0.940f, 0.96f, 0.995f)) { copyCell(binding.toolSuggestionText) },
            ))
            // The header and tab views also have direct click listeners that do the same as their
            // hotspot areas.
            binding.cityText.setOnClickListener(::onCityClick)
            binding.refreshButton.setOnClickListener(::onLocateClick)
            binding.morningTab.setOnClickListener(::onMorningTabClick)
            binding.noonTab.setOnClickListener(::onNoonTabClick)
            binding.eveningTab.setOnClickListener(::onEveningTabClick)
            updateTabs()
        }
        WeatherRepository.addListener(weatherListener)
    }

    override fun onDestroyView() {
        WeatherRepository.removeListener(weatherListener)
        // Invalidates any city-row load still running, so it cannot write into views of a binding
        // that is being torn down.
        refreshToken++
        extraHeight = 0
        super.onDestroyView()
    }

    private fun onWeatherUpdate(report: WeatherReport) {
        // Listener callbacks can arrive after the view is gone; with no binding the update is
        // dropped.
        bindWeather(binding ?: return, report)
    }

    // Click handlers for the header and the period tabs
    private fun onCityClick(v: android.view.View) {
        (activity as? WeatherActivity)?.openCityPicker()
    }

    private fun onLocateClick(v: android.view.View) {
        (activity as? WeatherActivity)?.onLocateClicked()
    }

    private fun onMorningTabClick(v: android.view.View) = selectPeriod(0)
    private fun onNoonTabClick(v: android.view.View) = selectPeriod(1)
    private fun onEveningTabClick(v: android.view.View) = selectPeriod(2)

    private fun copyCell(textView: android.widget.TextView) {
        // Copies the text currently shown, so it copies whatever the last bindWeather wrote into
        // that view.
        ToastUtils.copyToClipboard(textView.text.toString())
    }

    /**
     * Fills the whole page from one report. The summary card and row 0 use this report directly,
     * while the status cards and travel tip use only the hourly slots of the selected period.
     * bindRows at the end starts a new asynchronous round of city loads each time.
     */
    private fun bindWeather(binding: LifePageBinding, report: WeatherReport) {
        val info = AlmanacAdvisor.buildDayForecast(report)
        val today = report.daily.firstOrNull()
        val sunrise = normalizeTime(today?.sunrise)
        val sunset = normalizeTime(today?.sunset)

        // The same trailing "市" is stripped here, in the toolbox summary and in every city row
        // name.
        binding.cityText.text = report.city.name.removeSuffix("市")
        binding.toolboxSummaryText.text =
            "${report.city.name.removeSuffix("市")}当前${report.now.temperature.ifBlank { "--" }}℃ ${report.now.text.ifBlank { "--" }}，${info.rain.text}，${info.location.district}。"
        binding.toolboxDetailText.text =
            "已按实时天气生成出行、拍照、居家与多地方案，今日关注${info.travel.label}、${info.comfort.suggest}。"

        val hourlyData = filterHourlySlots(report)
        // Re-styled here as well because bindWeather can be reached from onResume or the listener
        // without a tab change.
        updateTabs()

        bindStatusCard(binding.commuteCardBackground, binding.commuteStatusBackground, binding.commuteStatusText, getCommuteStatus(info, hourlyData))
        bindStatusCard(binding.driveCardBackground, binding.driveStatusBackground, binding.driveStatusText, getDriveStatus(info, hourlyData))
        bindStatusCard(binding.campCardBackground, binding.campStatusBackground, binding.campStatusText, getCampStatus(info, hourlyData))
        bindStatusCard(binding.hikeCardBackground, binding.hikeStatusBackground, binding.hikeStatusText, getHikeStatus(info, hourlyData))

        binding.travelTipText.text = buildTravelTip(report, info, hourlyData)
        // The tip text has just changed, so the card height must be recomputed after the view is
        // laid out.
        scheduleTipLayout(binding)

        // Windows are offsets in minutes from the parsed sunrise and sunset. A sunrise of 06:00
        // (360) gives formatMinutes(340) to formatMinutes(400).
        binding.warmLightTimeText.text = formatTimeRange(sunrise, -20, 40)
        binding.warmLightCaptionText.text = "日出前后"
        binding.blueHourTimeText.text = formatTimeRange(sunset, -35, 30)
        binding.blueHourCaptionText.text = "日落前后"
        binding.goldenTipText.text = buildLightText(report, info)
        binding.blueTipText.text = buildNightShootingAdvice(report, info)
        binding.moonPhotoText.text = buildCitySubtitle(info)
        binding.windowText.text = buildVentilationAdvice(report, info, sunrise, sunset)
        binding.dryingText.text = buildDryingText(info)
        binding.plantText.text = buildHumidityText(report)
        binding.dehumidifyText.text = buildDampnessAdvice(report)
        binding.toolSuggestionText.text = buildSuggestion(report, info)
        bindRows(binding, report)
    }

    private fun selectPeriod(period: Int) {
        // Re-tapping the selected tab does nothing. Any other tab rebinds the whole page,
        // including the city rows, with the new slot filter.
        if (selectedPeriod == period) return
        selectedPeriod = period
        if (binding != null) updateTabs()
        WeatherRepository.currentReport()?.let { bindWeather(binding ?: return, it) }
    }

    /**
     * Keeps hourly slots whose clock time falls in the selected half-open minute range. For noon
     * the range is 660 to 1020, so 14:00 (840) is kept and 17:00 (1020) goes to the evening period
     * instead. Times before 06:00 belong to no period, and a slot whose time cannot be parsed is
     * dropped.
     */
    private fun filterHourlySlots(report: WeatherReport): List<HourlyForecast> {
        val range = when (selectedPeriod) {
            1 -> 11 * 60 to 17 * 60
            2 -> 17 * 60 to 24 * 60
            else -> 6 * 60 to 11 * 60
        }
        return report.hourly.filter {
            val minute = AlmanacAdvisor.parseClockMinutes(AlmanacAdvisor.formatTime(it.time)) ?: return@filter false
            minute >= range.first && minute < range.second
        }
    }

    private fun getPeriodName(): String = when (selectedPeriod) {
        1 -> "午间"
        2 -> "晚间"
        else -> "早间"
    }

    private fun buildDryingText(info: LifeIndexInfo): String {
        // Covers all four comfort levels, so a new ComfortLevel value would make this when fail to
        // compile.
        return when (info.comfort.level) {
            ComfortLevel.GREAT -> "薄衣约2h · 厚衣约4h · 室外晾晒"
            ComfortLevel.SUITABLE -> "薄衣约3h · 厚衣约5h · 日间晾晒"
            ComfortLevel.CAREFUL -> "小件短晒 · 大件建议室内风干"
            ComfortLevel.FORBIDDEN -> "不建议室外晾晒 · 室内除湿风干"
        }
    }

    /**
     * With no slots, the status comes from the day's travel advice group alone. Otherwise severe
     * weather or wind 7 or more forbids, and rain, humidity 60 or more, wind 5 or 6, or an average
     * temperature outside 0 to 38 limits. For example, winds of 3 and 6 with an average of 20
     * gives "受限".
     */
    private fun getCommuteStatus(info: LifeIndexInfo, slots: List<HourlyForecast>): String {
        if (slots.isEmpty()) {
            return when (info.travel.group) {
                AdviceGroup.GROUP_45 -> "适宜"
                AdviceGroup.GROUP_23 -> "受限"
                AdviceGroup.GROUP_1 -> "禁止"
            }
        }
        return when {
            hasSevereWeather(slots) || maxWindLevel(slots, info) >= 7 -> "禁止"
            anyUnsuitableItem(slots) || maxWindLevel(slots, info) >= 5 || averageTemperature(slots, info) !in 0..38 -> "受限"
            else -> "适宜"
        }
    }

    private fun getDriveStatus(info: LifeIndexInfo, slots: List<HourlyForecast>): String {
        // With no slots, info.windLevel is checked against the same 7 and 5 thresholds that the slot
        // branch applies to wind.
        if (slots.isEmpty()) {
            return when {
                info.rain.level == PrecipitationAlert.SEVERE || info.windLevel >= 7 -> "禁止"
                info.rain.level != PrecipitationAlert.NONE || info.windLevel >= 5 -> "受限"
                else -> "适宜"
            }
        }
        return when {
            hasSevereWeather(slots) || maxWindLevel(slots, info) >= 7 -> "禁止"
            anyUnsuitableItem(slots) || maxWindLevel(slots, info) >= 5 -> "受限"
            else -> "适宜"
        }
    }

    /**
     * Camping is the strictest check: any unsuitable slot, including one with humidity of 60 or
     * more, forbids it outright rather than limiting it. For example, with wind 2 and an average
     * of 5, the value is above 3 but outside 8..32, so the result is "受限".
     */
    private fun getCampStatus(info: LifeIndexInfo, slots: List<HourlyForecast>): String {
        if (slots.isEmpty()) {
            return when {
                info.rain.level != PrecipitationAlert.NONE -> "禁止"
                info.windLevel >= 5 || info.temperature() <= 3 || info.temperature() >= 35 -> "禁止"
                info.windLevel >= 4 || info.temperature() !in 8..32 -> "受限"
                else -> "适宜"
            }
        }
        return when {
            anyUnsuitableItem(slots) || maxWindLevel(slots, info) >= 5 || averageTemperature(slots, info) <= 3 || averageTemperature(slots, info) >= 35 -> "禁止"
            maxWindLevel(slots, info) >= 4 || averageTemperature(slots, info) !in 8..32 -> "受限"
            else -> "适宜"
        }
    }

    /**
     * Without slots, only severe or current rain or wind 6 or more forbids, while any other rain
     * level only limits. A temperature of 34 is still inside 5..34, but 35 is not.
     */
    private fun getHikeStatus(info: LifeIndexInfo, slots: List<HourlyForecast>): String {
        if (slots.isEmpty()) {
            return when {
                info.rain.level == PrecipitationAlert.SEVERE || info.rain.level == PrecipitationAlert.NOW || info.windLevel >= 6 -> "禁止"
                info.rain.level != PrecipitationAlert.NONE || info.windLevel >= 4 || info.temperature() !in 5..34 -> "受限"
                else -> "适宜"
            }
        }
        return when {
            hasSevereWeather(slots) || maxWindLevel(slots, info) >= 6 -> "禁止"
            anyUnsuitableItem(slots) || maxWindLevel(slots, info) >= 4 || averageTemperature(slots, info) !in 5..34 -> "受限"
            else -> "适宜"
        }
    }

    private fun bindStatusCard(cardBackground: android.widget.ImageView, statusBackground: android.widget.ImageView, statusText: android.widget.TextView, status: String) {
        // Any status other than "适宜" or "禁止" gets the limited styling, so the three cards and the
        // capsule never fall back to an unstyled state.
        val (cardRes, capsuleRes, colorRes) = when (status) {
            "适宜" -> Triple(R.mipmap.l_1b2_q9, R.mipmap.l_9j0_q9, R.color.tq9_rain_schedule)
            "禁止" -> Triple(R.mipmap.l_5f6_q9, R.mipmap.l_b2l_q9, R.color.tq9_drying_forbidden)
            else -> Triple(R.mipmap.l_6g7_q9, R.mipmap.l_c3m_q9, R.color.tq9_life_status_limited)
        }
        cardBackground.setImageResource(cardRes)
        statusBackground.setImageResource(capsuleRes)
        statusBackground.contentDescription = status
        statusText.text = status
        statusText.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    /**
     * Takes two life index entries by their type codes. When an entry is missing or blank, it uses
     * the travel label or a fixed clothing phrase instead.
     */
    private fun buildTravelTip(report: WeatherReport, info: LifeIndexInfo, slots: List<HourlyForecast>): String {
        val tourStatus = lookupDisplayValue(report, "8", info.travel.label)
        val clothingStatus = lookupDisplayValue(report, "3", "按体感增减")
        return "${getPeriodName()}：${buildWeatherSummary(report, info, slots)}；旅游$tourStatus · 穿衣$clothingStatus，${normalizeSentence(info.travel.advice)}。"
    }

    private fun buildWeatherSummary(report: WeatherReport, info: LifeIndexInfo, slots: List<HourlyForecast>): String {
        // With no slots for the period, the summary uses the current conditions and the day's rain
        // text, with no range or wind.
        if (slots.isEmpty()) {
            return buildString {
                append(report.now.text.ifBlank { "天气待更新" })
                append('，')
                append(info.rain.text)
            }
        }
        val range = buildTemperatureRange(slots)
        val maxWind = maxWindLevel(slots, info)
        // Picks the first unsuitable slot's text so that a rainy hour is named even if the period
        // starts dry. Otherwise it uses the first slot's text, then the current text, then a
        // placeholder.
        val representative = slots.firstOrNull { isUnsuitableSlot(it) }?.text?.takeIf { it.isNotBlank() }
            ?: slots.firstOrNull()?.text?.takeIf { it.isNotBlank() }
            ?: report.now.text.ifBlank { "天气待更新" }
        val riskText = when {
            hasSevereWeather(slots) -> "有强雨雪"
            anyUnsuitableItem(slots) -> "有雨雪"
            else -> "无明显雨雪"
        }
        return "$representative，$range，风力${maxWind}级，$riskText"
    }

    /**
     * Temperatures that are not integers are skipped. For example, 18, 22 and 20 give "18-22℃",
     * and all 20 gives "20℃".
     */
    private fun buildTemperatureRange(slots: List<HourlyForecast>): String {
        val temperatures = slots.mapNotNull { it.temperature.toIntOrNull() }
        if (temperatures.isEmpty()) return "温度待更新"
        val low = temperatures.minOrNull() ?: return "温度待更新"
        val high = temperatures.maxOrNull() ?: low
        return if (low == high) "$low℃" else "$low-${high}℃"
    }

    /**
     * Highest wind scale among the slots. If no slot yields a positive scale (including an empty
     * list), it falls back to info.windLevel.
     */
    private fun maxWindLevel(slots: List<HourlyForecast>, info: LifeIndexInfo): Int {
        // Every slot's wind text goes through parseScaleNumber. A highest value of 0 or below, or
        // no slots at all, means the day-level windLevel is used instead.
        return slots.map { AlmanacAdvisor.parseScaleNumber(it.wind) }.maxOrNull()?.takeIf { it > 0 }
            ?: info.windLevel
    }

    /**
     * Slot temperatures that cannot be parsed are skipped, and the mean is truncated toward zero.
     * For example, 20, 21 and 24 average 21.67, which becomes 21. With no parsable values, the
     * day-level temperature is used.
     */
    private fun averageTemperature(slots: List<HourlyForecast>, info: LifeIndexInfo): Int {
        val temperatures = slots.mapNotNull { it.temperature.toIntOrNull() }
        if (temperatures.isEmpty()) return info.temperature()
        return temperatures.average().toInt()
    }

    private fun anyUnsuitableItem(slots: List<HourlyForecast>): Boolean {
        return slots.any(::isUnsuitableSlot)
    }

    /**
     * Matches by substring on the slot text, so any text containing one of these words counts,
     * whatever else it says.
     */
    private fun hasSevereWeather(slots: List<HourlyForecast>): Boolean {
        return slots.any {
            val text = it.text
            text.contains("暴雨") || text.contains("暴雪") ||
                text.contains("大雨") || text.contains("大雪") ||
                text.contains("雷暴") || text.contains("冰雹")
        }
    }

    private fun isUnsuitableSlot(slot: HourlyForecast): Boolean {
        // A humidity that cannot be parsed counts as 0, so such a slot is unsuitable only through
        // its weather text. Humidity of exactly 60 already counts as unsuitable.
        return isPrecipitation(slot.text) || (slot.humidity.toIntOrNull() ?: 0) >= 60
    }

    private fun isPrecipitation(text: String): Boolean {
        return listOf("雨", "雪", "雷", "冰雹", "冻雨").any { text.contains(it) }
    }

    /**
     * The plant-care line joins the humidity, a temperature band where 8 or below and 32 or above
     * are the cut-offs, and a watering action based on humidity under 40 or over 75.
     */
    private fun buildHumidityText(report: WeatherReport): String {
        val humidity = getHumidity(report)
        val temp = report.now.temperature.toIntOrNull()
        val comfort = when {
            temp == null -> "室温待更新"
            temp <= 8 -> "低温少浇"
            temp >= 32 -> "高温遮阴"
            else -> "室温适宜"
        }
        val action = when {
            humidity < 40 -> "可适当补水"
            humidity > 75 -> "控水防潮"
            else -> "无需额外加湿"
        }
        return "湿度${humidity}% · $comfort · $action"
    }

    /**
     * Prefers current humidity, then today's daily humidity, and uses 60 when neither parses. That
     * default is also shown to the user as "湿度60%".
     */
    private fun getHumidity(report: WeatherReport): Int {
        return report.now.humidity.toIntOrNull()
            ?: report.daily.firstOrNull()?.humidity?.toIntOrNull()
            ?: 60
    }

    /**
     * Row 0 always shows the report being bound. Rows 1 and 2 first show placeholders and are then
     * filled one after another by loadOverview. A failed or empty load leaves that row's
     * placeholder in place.
     */
    private fun bindRows(binding: LifePageBinding, report: WeatherReport) {
        val cities = collectCities(report.city)
        bindRow(binding, 0, report.city, report)
        val extraCities = cities.drop(1).take(2)
        extraCities.forEachIndexed { index, city -> bindRow(binding, index + 1, city, null) }

        // Results from an older refresh are dropped by the token check
        val token = ++refreshToken
        lifecycleScope.launch {
            extraCities.forEachIndexed { index, city ->
                val loadedReport = runCatching { WeatherRepository.loadOverview(city) }.getOrNull()
                val currentBinding = this@LifeIndexFragment.binding
                // A load that finishes after a newer bind or after the view is destroyed fails the
                // token or binding check, so it cannot overwrite newer rows.
                if (token == refreshToken && loadedReport != null && currentBinding != null) {
                    bindRow(currentBinding, index + 1, city, loadedReport)
                }
            }
        }
    }

    /**
     * Row 0 and row 1 map to the first two view sets, and any other index maps to the third. A
     * null report shows the loading placeholder and stops there.
     */
    private fun bindRow(binding: LifePageBinding, row: Int, city: City, report: WeatherReport?) {
        val nameView: android.widget.TextView
        val summaryView: android.widget.TextView
        val tempView: android.widget.TextView
        val iconView: android.widget.ImageView
        when (row) {
            0 -> { nameView = binding.cityRow1NameText; summaryView = binding.cityRow1SummaryText; tempView = binding.cityRow1TempText; iconView = binding.cityRow1Icon }
            1 -> { nameView = binding.cityRow2NameText; summaryView = binding.cityRow2SummaryText; tempView = binding.cityRow2TempText; iconView = binding.cityRow2Icon }
            else -> { nameView = binding.cityRow3NameText; summaryView = binding.cityRow3SummaryText; tempView = binding.cityRow3TempText; iconView = binding.cityRow3Icon }
        }
        nameView.text = city.name.removeSuffix("市")
        if (report == null) {
            summaryView.text = "真实天气更新中"
            tempView.text = "--°"
            iconView.setImageResource(R.mipmap.tq9_weather_unknown)
            iconView.contentDescription = "天气更新中"
            return
        }
        val info = AlmanacAdvisor.buildDayForecast(report)
        summaryView.text = "衡值${info.score} · ${info.rain.text} · ${info.location.district}"
        tempView.text = "${report.now.temperature.ifBlank { "--" }}°"
        iconView.setImageResource(WeatherIconMapper.getWeatherIcon(report.now.iconCode, report.now.text))
        iconView.contentDescription = report.now.text.ifBlank { "天气" }
    }

    /**
     * Puts the current city first, then stored cities with other codes, then sample cities not yet
     * in the list. The any inside buildList checks the list being built. Duplicate codes are
     * removed before the list is cut to three, so with the current city Shanghai and an empty
     * store the result is Shanghai, Beijing and Guangzhou.
     */
    private fun collectCities(current: City): List<City> {
        return buildList {
            add(current)
            addAll(CityStore.getCities().filterNot { it.code == current.code })
            addAll(getSampleCities().filterNot { sample -> any { it.code == sample.code } })
        }.distinctBy { it.code }.take(3)
    }

    private fun getSampleCities(): List<City> {
        return listOf(
            City("北京市", "北京市", "101010100", "39.9042", "116.4074"),
            City("上海市", "上海市", "101020100", "31.2304", "121.4737"),
            City("广州市", "广东省", "101280101", "23.1291", "113.2644")
        )
    }

    /**
     * Current or severe rain is checked first, then an air category containing a pollution word,
     * then humidity under 85. The window opens an hour after sunrise but no later than 540 and
     * closes an hour before sunset but no earlier than 960. With sunrise 06:10 and sunset 18:50,
     * start is 430 and end is 1070, giving (1070 - 430) / 60 = 10 hours by integer division.
     */
    private fun buildVentilationAdvice(report: WeatherReport, info: LifeIndexInfo, sunrise: String, sunset: String): String {
        val humidity = getHumidity(report)
        val hasPollution = listOf("重", "严重", "污染").any { report.air.category.contains(it) }
        return when {
            info.rain.level == PrecipitationAlert.NOW || info.rain.level == PrecipitationAlert.SEVERE -> {
                "当前${info.rain.text} · 暂缓开窗通风"
            }
            hasPollution -> "空气${report.air.category} · 优先净化，短时通风"
            humidity < 85 -> {
                val start = ((AlmanacAdvisor.parseClockMinutes(sunrise) ?: (8 * 60)) + 60).coerceAtMost(9 * 60)
                val end = ((AlmanacAdvisor.parseClockMinutes(sunset) ?: (18 * 60)) - 60).coerceAtLeast(16 * 60)
                if (end <= start) "建议短时开窗 · 每次约20分钟"
                else "建议${AlmanacAdvisor.formatMinutes(start)} - ${AlmanacAdvisor.formatMinutes(end)}开窗 · 约${(end - start) / 60}小时"
            }
            else -> "湿度${humidity}% · 短时通风后及时关窗"
        }
    }

    private fun buildDampnessAdvice(report: WeatherReport): String {
        val humidity = getHumidity(report)
        return when {
            // Thresholds are checked from highest down, so a humidity of 80 matches the 75 branch,
            // and anything under 65 needs no dehumidifier.
            humidity >= 85 -> "湿度${humidity}% · 建议开启强除湿"
            humidity >= 75 -> "湿度${humidity}% · 可间歇除湿"
            humidity >= 65 -> "湿度${humidity}% · 保持短时通风"
            else -> "湿度${humidity}% · 无需开启除湿设备"
        }
    }

    private fun buildLightText(report: WeatherReport, info: LifeIndexInfo): String {
        val today = report.daily.firstOrNull()
        // A missing or blank daytime text falls back to the current text. A missing UV index
        // counts as 0, so it never triggers the strong-light branch.
        val weatherText = (today?.dayText ?: "").ifBlank { report.now.text }
        val uvIndex = today?.uvIndex?.toIntOrNull() ?: 0
        return when {
            info.rain.level != PrecipitationAlert.NONE -> "雨雪影响外景光线，优先选室内窗边光或等雨雪间隙"
            weatherText.contains("晴") && uvIndex >= 7 -> "光照偏强，避开正午，晨昏侧逆光更稳"
            weatherText.contains("晴") -> "日照充足，晨昏暖光适合人像与街景"
            weatherText.contains("云") || weatherText.contains("阴") -> "云层柔化光线，适合近景人像和城市记录"
            else -> "结合当前${weatherText.ifBlank { "天气" }}，选择光线稳定时段"
        }
    }

    private fun buildNightShootingAdvice(report: WeatherReport, info: LifeIndexInfo): String {
        val today = report.daily.firstOrNull()
        // Falls back from night text to day text to the current text, skipping blank values at
        // each step.
        val nightText = (today?.nightText ?: "").ifBlank { today?.dayText ?: "" }.ifBlank { report.now.text }
        return when {
            info.rain.level == PrecipitationAlert.NOW || info.rain.level == PrecipitationAlert.SEVERE ->
                "雨雪压低能见度，蓝调时段建议改拍室内夜景"
            isPrecipitation(nightText) -> "夜间有${nightText}，短时拍摄需备雨具"
            nightText.contains("晴") -> "暮色通透，适合夜景、月相与城市灯光"
            nightText.contains("云") || nightText.contains("阴") -> "云层较多，适合拍街灯剪影和低反差夜景"
            else -> "日落后光线平稳，适合短时夜景记录"
        }
    }

    /**
     * The checks run in this order, so any rain level overrides the travel group, and the travel
     * group overrides comfort.
     */
    private fun buildSuggestion(report: WeatherReport, info: LifeIndexInfo): String {
        return when {
            info.rain.level != PrecipitationAlert.NONE ->
                "今日${info.rain.text}，优先使用雨雪提醒和出行工具，错开${info.rain.start}-${info.rain.end}。"
            info.travel.group == AdviceGroup.GROUP_1 ->
                "体感风险较高，优先使用出行研判与居家管家，减少非必要外出。"
            info.comfort.level == ComfortLevel.GREAT || info.comfort.level == ComfortLevel.SUITABLE ->
                "今日${report.now.text.ifBlank { "天气平稳" }}，适合晾晒、拍照与短途出行，可优先规划。"
            else ->
                "今日${report.now.text.ifBlank { "天气" }}，按实时指数选择出行、拍照和居家工具。"
        }
    }

    private fun buildCitySubtitle(info: LifeIndexInfo): String {
        return "${info.location.district} · ${normalizeSentence(info.location.name)}"
    }

    // Keeps only the first clause of a sentence, or the whole text if that clause is blank
    private fun normalizeSentence(text: String): String {
        val head = text.substringBefore('。').substringBefore('；').substringBefore('，')
        return head.ifBlank { text }
    }

    /**
     * Returns the value of the first life index entry whose type matches, or the fallback when
     * none matches or its value is blank.
     */
    private fun lookupDisplayValue(report: WeatherReport, typeCode: String, fallback: String): String {
        val value = report.lifeIndices.firstOrNull { it.type == typeCode }?.value.orEmpty()
        return value.ifBlank { fallback }
    }

    /**
     * Null, blank and "--" all become "--:--", which formatTimeRange and buildVentilationAdvice
     * then pass to parseClockMinutes.
     */
    private fun normalizeTime(value: String?): String =
        value?.takeIf { it.isNotBlank() && it != "--" } ?: "--:--"

    private fun scheduleTipLayout(binding: LifePageBinding) {
        // Posted so the adjustment runs after the new text has been set, and the captured binding
        // lets adjustLayoutHeights detect that the view has been replaced in the meantime.
        binding.travelTipText.post { adjustLayoutHeights(this, binding) }
    }

    // Grows the travel tip card to fit its text and moves the content below it down by the same amount.
    private fun adjustLayoutHeights(fragment: LifeIndexFragment, binding: LifePageBinding) {
        fragment.binding?.let { currentBinding ->
            if (currentBinding !== binding) return@let
            val baseTravelTipHeight = fragment.resources.getDimensionPixelSize(R.dimen.dp58)
            val baseTravelCardHeight = fragment.resources.getDimensionPixelSize(R.dimen.dp306)
            val layoutParams = currentBinding.travelTipText.layoutParams as? ViewGroup.MarginLayoutParams
            val tipTopMargin = layoutParams?.topMargin ?: fragment.resources.getDimensionPixelSize(R.dimen.dp12)
            val measuredTextWidth = fragment.resources.getDimensionPixelSize(R.dimen.dp240)
            val measuredTextHeight = measureTextHeight(currentBinding.travelTipText, measuredTextWidth)
            val requiredHeight = tipTopMargin + measuredTextHeight + fragment.resources.getDimensionPixelSize(R.dimen.dp12)
            val targetTravelTipHeight = maxOf(baseTravelTipHeight, requiredHeight)
            fragment.setViewHeight(currentBinding.travelTipCard, targetTravelTipHeight)
            fragment.setViewHeight(currentBinding.travelCard, baseTravelCardHeight + targetTravelTipHeight - baseTravelTipHeight)
            // Subtracting extraHeight makes repeated binds adjust relative to the last applied
            // growth instead of adding growth again each time.
            val delta = (targetTravelTipHeight - baseTravelTipHeight) - fragment.extraHeight
            if (delta != 0) {
                val anchorMargin = fragment.resources.getDimensionPixelSize(R.dimen.dp555)
                // Only children whose top margin is at or below the anchor, meaning at or past
                // dp555, are shifted, so content above the travel card stays in place.
                fragment.shiftChildrenTopMargin(currentBinding.pageContainer, anchorMargin, delta)
                fragment.growViewHeight(currentBinding.pageContainer, delta)
                fragment.growViewHeight(currentBinding.pageBackground, delta)
                fragment.extraHeight = targetTravelTipHeight - baseTravelTipHeight
            }
        }
    }

    private fun setViewHeight(view: View, targetHeight: Int) {
        val layoutParams = view.layoutParams
        // Skips reassigning identical params so an unchanged height does not request another
        // layout.
        if (layoutParams.height == targetHeight) return
        layoutParams.height = targetHeight
        view.layoutParams = layoutParams
    }

    private fun growViewHeight(view: View, delta: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height += delta
        view.layoutParams = layoutParams
    }

    /**
     * Only direct children with margin layout params are checked; nested views move with their
     * parent.
     */
    private fun shiftChildrenTopMargin(container: ViewGroup, anchorMargin: Int, delta: Int) {
        for (index in 0 until container.childCount) {
            val child = container.getChildAt(index)
            val marginLayoutParams = child.layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            if (marginLayoutParams.topMargin >= anchorMargin) {
                marginLayoutParams.topMargin += delta
                child.layoutParams = marginLayoutParams
            }
        }
    }

    private fun measureTextHeight(textView: android.widget.TextView, widthPx: Int): Int {
        // An exact width with an unspecified height makes the TextView report the full wrapped
        // height of its current text.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return textView.measuredHeight
    }

    /**
     * Exactly one of the three tabs is styled as selected, the one matching selectedPeriod; any
     * other value leaves all three unselected.
     */
    private fun updateTabs() {
        val binding = this.binding ?: return
        bindTabStyle(binding.morningTabBackground, binding.morningTabText, selectedPeriod == 0)
        bindTabStyle(binding.noonTabBackground, binding.noonTabText, selectedPeriod == 1)
        bindTabStyle(binding.eveningTabBackground, binding.eveningTabText, selectedPeriod == 2)
    }

    private fun bindTabStyle(background: android.widget.ImageView, text: android.widget.TextView, selected: Boolean) {
        background.setImageResource(if (selected) R.mipmap.l_3d4_q9 else R.mipmap.l_4e5_q9)
        text.setTextColor(ContextCompat.getColor(requireContext(), if (selected) R.color.tq9_moon_gold else R.color.tq9_city_secondary))
    }

    private fun formatTimeRange(start: String, before: Int, after: Int): String {
        // A start time that cannot be parsed yields a placeholder range rather than times offset
        // from zero.
        val base = AlmanacAdvisor.parseClockMinutes(start) ?: return "--:-- - --:--"
        return "${AlmanacAdvisor.formatMinutes(base + before)} - ${AlmanacAdvisor.formatMinutes(base + after)}"
    }

    /**
     * Picks the almanac page code for the drying hotspot from the current report's comfort level.
     * With no report, or a level not matched here, the code is 11.
     */
    private fun dryingPageCode(): Int {
        val report = WeatherRepository.currentReport()
        if (report == null) return 11
        val info = AlmanacAdvisor.buildDayForecast(report)
        return when (info.comfort.level) {
            ComfortLevel.FORBIDDEN -> 13
            ComfortLevel.CAREFUL -> 12
            ComfortLevel.GREAT -> 3
            else -> 11
        }
    }
}
