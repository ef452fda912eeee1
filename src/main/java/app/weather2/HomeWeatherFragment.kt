/*
 * Fills a home weather screen from a WeatherReport and opens other pages from its entry views.
 * setupViews applies theme backgrounds, wires the click handlers and subscribes a listener to
 * WeatherRepository. Each non-null report pushed to that listener goes to bindWeather, which also
 * runs from onResume with the repository's current report. bindWeather derives a day forecast
 * through AlmanacAdvisor and then fills the current conditions, score stars, rain panel, sun and
 * moon, warning and date, and finally the comfort tags and hourly row. onDestroyView removes the
 * listener so later pushes no longer reach the views.
 */
package app.weather2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.almanac.AlmanacAdvisor.INSTANCE as AlmanacAdvisor
import app.databinding.HomeFragmentBinding
import app.databinding.HourlyItemBinding
import app.theme.ThemeBackgrounds.INSTANCE as ThemeBackgrounds
import app.weather3.WeatherRepository
import app.weather.home.WeatherActivity
import comfort.ComfortLevel
import index.LifeIndexInfo
import report.WeatherReport
import app.weather.ui.AlmanacHomePage
import com.template.example.R
import stars.StarResources
import ui.base.BaseBindingFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Views are reached only through the nullable binding from BaseBindingFragment, so every bind path
 * checks it before touching views.
 */
class HomeWeatherFragment : BaseBindingFragment<HomeFragmentBinding>() {

    /**
     * Passing false means inflate does not attach the root to container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeFragmentBinding {
        return HomeFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // When binding is null, the views and backgrounds are skipped here, but the repository
        // listener below is still added.
        binding?.let { homeBinding ->
            bindBackground(homeBinding)
            homeBinding.cityEntry.setOnClickListener { onCityClick(it) }
            homeBinding.homeRefresh.setOnClickListener { onLocateClick(it) }
            homeBinding.dryingEntry.setOnClickListener { openDryingPage(it) }
            homeBinding.travelEntry.setOnClickListener { openTravelPage(it) }
            homeBinding.rainEntry.setOnClickListener { openRainPage(it) }
            homeBinding.moonEntry.setOnClickListener { openMoonPage(it) }
        }
        // This is registered once per setupViews call and removed in onDestroyView. onResume does not
        // re-register it.
        WeatherRepository.addListener(weatherListener)
    }

    /**
     * Null reports are dropped, so the screen keeps its last bound data. This is a stored property
     * so that onDestroyView removes the same lambda instance that setupViews added.
     */
    private val weatherListener: (WeatherReport?) -> Unit = { it?.let(::forwardWeather) }

    private fun forwardWeather(report: WeatherReport) {
        bindWeather(report)
    }

    private fun bindBackground(homeBinding: HomeFragmentBinding) {
        // If the fragment has no context yet, the method returns and every view keeps whatever
        // background it already had.
        val context = context ?: return
        homeBinding.pageContainer.setBackgroundResource(ThemeBackgrounds.getHomePageBg(context))
        homeBinding.homeWeatherCard.setBackgroundResource(ThemeBackgrounds.getHomeWeatherCardBg(context))
        homeBinding.homeComfortCard.setBackgroundResource(ThemeBackgrounds.getHomeComfortCardBg(context))
        homeBinding.homeRainCard.setBackgroundResource(ThemeBackgrounds.getHomeRainCardBg(context))
        homeBinding.homeRhythmCard.setBackgroundResource(ThemeBackgrounds.getHomeRhythmCardBg(context))
        homeBinding.homeSayingCard.setBackgroundResource(ThemeBackgrounds.getHomeSayingCardBg(context))
        homeBinding.homeHourlyCard.setBackgroundResource(ThemeBackgrounds.getHomeHourlyCardBg(context))
        homeBinding.homeQuickCard.setBackgroundResource(ThemeBackgrounds.getHomeQuickCardBg(context))
    }

    private fun onCityClick(view: View) {
        (activity as? WeatherActivity)?.openCityPicker()
    }

    private fun onLocateClick(view: View) {
        (activity as? WeatherActivity)?.onLocateClicked()
    }

    private fun openDryingPage(view: View) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // relies on clicks arriving only while the view exists. The integer argument is handed to
        // AlmanacHomePage unchanged.
        AlmanacHomePage.start(requireContext(), 11)
    }

    private fun openTravelPage(view: View) {
        AlmanacHomePage.start(requireContext(), 4)
    }

    private fun openRainPage(view: View) {
        AlmanacHomePage.start(requireContext(), 5)
    }

    private fun openMoonPage(view: View) {
        AlmanacHomePage.start(requireContext(), 6)
    }

    /**
     * Only the three listed rain texts have their own tips; any other text, including a blank one,
     * falls to the else branch.
     */
    private fun getTravelTip(weatherText: String): String {
        return when (weatherText) {
            "即将雨雪" -> "错峰出行"
            "零星雨雪" -> "随身备伞"
            "无雨雪" -> "可放心通勤"
            else -> "减少外出"
        }
    }

    /**
     * Only an exact match of the no-rain text gives the first tip, so any other or unexpected
     * value gives the second.
     */
    private fun getLaundryTip(weatherText: String): String {
        return if (weatherText == "无雨雪") "放心晾晒" else "建议收纳衣物"
    }

    private fun getRainForecastTip(weatherText: String): String {
        return if (weatherText == "无雨雪") {
            "15分钟预判：未来15分钟内无雨雪"
        } else {
            "15分钟预判：请关注短时雨雪变化"
        }
    }

    private fun getOutingAdvice(weatherText: String): String {
        return when (weatherText) {
            "即将雨雪" -> "请留意雨雪起止时间"
            "零星雨雪" -> "短时零星小雨雪"
            "无雨雪" -> "未来2小时内天气稳定"
            else -> "当前外出需避让雨雪"
        }
    }

    /**
     * The container is cleared first because both the listener and onResume call this, and without
     * the clear each bind would add another row of items.
     */
    private fun bindHourly(homeBinding: HomeFragmentBinding, report: WeatherReport) {
        val container = homeBinding.homeHourlyContainer
        val inflater = LayoutInflater.from(container.context)
        container.removeAllViews()

        // At most 24 items are shown; a shorter list shows fewer, and an empty list leaves the
        // container empty.
        report.hourly.take(24).forEach { hour ->
            val item = HourlyItemBinding.inflate(inflater, container, false)
            item.timeText.text = AlmanacAdvisor.formatTime(hour.time)
            // A blank temperature shows as "--°" rather than a bare degree sign.
            item.tempText.text = "${hour.temperature.ifBlank { null } ?: "--"}°"
            item.iconView.setImageResource(getWeatherIcon(hour.iconCode, hour.weatherText))
            item.iconView.contentDescription = hour.weatherText.ifBlank { "天气" }
            container.addView(item.root)
        }
    }

    private fun bindComfortLevel(homeBinding: HomeFragmentBinding, report: WeatherReport, life: LifeIndexInfo) {
        // This when has no else, so it must cover every ComfortLevel; a new level will not compile
        // until it is added here.
        val dryingTag = when (life.comfort.level) {
            ComfortLevel.GREAT -> "放心晾晒"
            ComfortLevel.SUITABLE -> "适宜晾晒"
            ComfortLevel.CAREFUL -> "谨慎晾晒"
            ComfortLevel.FORBIDDEN -> "不宜晾晒"
        }
        homeBinding.homeDryingResultText.text = dryingTag
        homeBinding.homeTravelResultText.text = life.travel.summary
        homeBinding.homeRainReminderResultText.text = life.rain.weatherText
    }

    private fun bindStars(homeBinding: HomeFragmentBinding, stars: Int) {
        // The order of the list sets which star each index dims.
        val starViews = listOf(
            homeBinding.homeScoreStar1,
            homeBinding.homeScoreStar2,
            homeBinding.homeScoreStar3,
            homeBinding.homeScoreStar4,
            homeBinding.homeScoreStar5,
        )
        // With stars = 3, indexes 0 to 2 get alpha 1 and indexes 3 and 4 get 0.25; values of 0 or
        // less dim all five, and 5 or more light all five.
        starViews.forEachIndexed { index, imageView ->
            imageView.alpha = if (index < stars) 1f else 0.25f
        }
    }

    private fun bindWeather(report: WeatherReport) {
        // The local binding shadows the property; if the view has been destroyed, a late report is
        // dropped here.
        val binding = binding ?: return
        // life supplies the score, rain, moon, mood and comfort data used below, so it is computed
        // once per bind.
        val life = AlmanacAdvisor.buildDayForecast(report)
        val daily = report.daily.firstOrNull()
        // orPlaceholder turns null, blank or "--" into "--:--", and that value is also what
        // formatDaylightDuration receives.
        val sunrise = daily?.sunrise.orPlaceholder()
        val sunset = daily?.sunset.orPlaceholder()

        val now = report.now
        // removeSuffix strips only a trailing 市, and the name is unchanged if there is none.
        binding.homeCityText.text = report.location.name.removeSuffix("市")
        // ifBlank { null } ?: "--" maps empty or whitespace-only values to "--"; the same pattern
        // repeats for feels, humidity, pressure and air.
        binding.homeTempText.text = now.temp.ifBlank { null } ?: "--"
        binding.homeFeelsText.text = "体感${now.feels.ifBlank { null } ?: "--"}℃ · ${now.text.ifBlank { null } ?: "--"}"
        binding.homeWeatherIcon.setImageResource(getWeatherIcon(now.code, now.text))
        binding.homeWeatherIcon.contentDescription = now.text.ifBlank { "天气图标" }
        binding.homeWindText.text = getWindText(report)
        binding.homeHumidityText.text = "${now.humidity.ifBlank { null } ?: "--"}%"
        binding.homePressureText.text = "${now.pressure.ifBlank { null } ?: "--"}hPa"
        binding.homeAirText.text = report.air.value.ifBlank { null } ?: "--"

        binding.homeScoreText.text = life.score.toString()
        binding.homeScoreDescText.text = life.scoreDesc
        bindStars(binding, life.star)

        binding.homeRainStatusText.text = "当前${life.rain.weatherText}"
        binding.homeRainSummaryText.text = getOutingAdvice(life.rain.weatherText)
        binding.homeRainActionText.text = getTravelTip(life.rain.weatherText)
        binding.homeRain15minText.text = getRainForecastTip(life.rain.weatherText)
        binding.homeRainStartText.text = life.rain.startTime
        binding.homeRainEndText.text = life.rain.endTime
        binding.homeRainLevelText.text = "量级：${life.rain.levelLabel}"
        binding.homeRainAdviceText.text = getLaundryTip(life.rain.weatherText)

        binding.homeSunriseText.text = sunrise
        binding.homeSunsetText.text = sunset
        binding.homeDayLengthText.text = AlmanacAdvisor.formatDaylightDuration(sunrise, sunset)
        binding.homeMoonDescText.text = "${life.moon.phaseName} · ${life.moon.ageText}"
        binding.homeMoonIcon.setImageResource(StarResources.phaseIcon(life.moon.phaseCode))
        binding.homeMoonIcon.contentDescription = life.moon.phaseName

        // The let block returns Unit, which is non-null, so run only fires when there is no
        // warning or its text is blank, and in that case the rain summary is shown instead.
        report.warnings.firstOrNull()?.text
            ?.takeIf { it.isNotBlank() }
            ?.let { binding.homeWarningText.text = it }
            ?: run { binding.homeWarningText.text = life.rain.summary }

        binding.homeSayingText.text = AlmanacAdvisor.phaseMoodText(life.moon.phaseCode, life.mood)

        // Both the Gregorian and the lunar date are read from the clock at bind time, so they
        // refresh on each bind rather than at midnight.
        val today = Calendar.getInstance(Locale.CHINA)
        binding.homeDateText.text = "${SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(Date())} · ${StarResources.lunarDate(today)}"

        // An exact start time of "--:--" selects the no-period text; otherwise, for example, start
        // "14:00" and end "16:00" become "14:00-16:00" followed by the level label.
        binding.homeRainPeriodText.text = if (life.rain.startTime == "--:--") {
            "今日无明显雨雪时段"
        } else {
            "${life.rain.startTime}-${life.rain.endTime} ${life.rain.levelLabel}"
        }

        bindComfortLevel(binding, report, life)
        bindHourly(binding, report)
    }

    /**
     * For example, null, "", "  " and "--" all become "--:--", while "06:12" is returned
     * unchanged.
     */
    private fun String?.orPlaceholder(): String {
        return if (this == null || this == "--" || this.isBlank()) "--:--" else this
    }

    // Maps a weather condition code to its icon, falling back to the description text for unknown codes.
    private fun getWeatherIcon(code: String, text: String): Int {
        // Trimming lets " 100 " match "100". For example, "301" gives the heavy rain icon, while
        // an unlisted or empty code goes to the text lookup.
        return when (code.trim()) {
            "100" -> R.mipmap.tq9_weather_sunny
            "101", "103" -> R.mipmap.tq9_weather_cloudy
            "102" -> R.mipmap.tq9_weather_few_clouds
            "150" -> R.mipmap.tq9_weather_sunny_night
            "151", "152", "153" -> R.mipmap.tq9_weather_cloudy_night
            "104", "154" -> R.mipmap.tq9_weather_overcast
            "300" -> R.mipmap.tq9_weather_shower
            "301", "307", "315" -> R.mipmap.tq9_weather_heavy_rain
            "302", "303" -> R.mipmap.tq9_weather_thunder_shower
            "304" -> R.mipmap.tq9_weather_hail
            "305", "314", "399" -> R.mipmap.tq9_weather_light_rain
            "306" -> R.mipmap.tq9_weather_moderate_rain
            "309" -> R.mipmap.tq9_weather_drizzle
            "308", "310", "311", "312", "316", "317", "318" -> R.mipmap.tq9_weather_rainstorm
            "313" -> R.mipmap.tq9_weather_freezing_rain
            "350" -> R.mipmap.tq9_weather_shower
            "351" -> R.mipmap.tq9_weather_heavy_rain
            "400", "408", "499" -> R.mipmap.tq9_weather_light_snow
            "401", "409" -> R.mipmap.tq9_weather_moderate_snow
            "402", "410" -> R.mipmap.tq9_weather_heavy_snow
            "403" -> R.mipmap.tq9_weather_snowstorm
            "404", "405", "457" -> R.mipmap.tq9_weather_rain_snow
            "407" -> R.mipmap.tq9_weather_snow_shower
            "406", "456" -> R.mipmap.tq9_weather_sleet
            "500", "509", "510", "514", "515" -> R.mipmap.tq9_weather_fog
            "501", "502", "511", "512", "513" -> R.mipmap.tq9_weather_haze
            "503" -> R.mipmap.tq9_weather_sand
            "504" -> R.mipmap.tq9_weather_floating_dust
            "507", "508" -> R.mipmap.tq9_weather_dust_storm
            "900" -> R.mipmap.tq9_weather_hot
            "901" -> R.mipmap.tq9_weather_cold
            "200", "201", "202", "203", "204", "205", "206", "207", "208", "209", "210", "211", "212", "213" -> R.mipmap.tq9_weather_gale
            "999" -> R.mipmap.tq9_weather_unknown
            else -> getWeatherIconByText(text)
        }
    }

    /**
     * Branches are tried top to bottom and the first contains match wins, so order matters: "多云夜晚"
     * hits the night cloud check before the plain "多云" check near the end, and a text containing
     * "阴" maps to overcast even if it also names rain.
     */
    private fun getWeatherIconByText(text: String): Int {
        return when {
            text.contains("晴夜晚") -> R.mipmap.tq9_weather_sunny_night
            text.contains("多云夜晚") -> R.mipmap.tq9_weather_cloudy_night
            text.contains("少云") -> R.mipmap.tq9_weather_few_clouds
            text.contains("阴") -> R.mipmap.tq9_weather_overcast
            text.contains("雷阵雨") -> R.mipmap.tq9_weather_thunder_shower
            text.contains("冻雨") -> R.mipmap.tq9_weather_freezing_rain
            text.contains("毛毛雨") -> R.mipmap.tq9_weather_drizzle
            text.contains("暴雨") -> R.mipmap.tq9_weather_rainstorm
            text.contains("大雨") -> R.mipmap.tq9_weather_heavy_rain
            text.contains("中雨") -> R.mipmap.tq9_weather_moderate_rain
            text.contains("小雨") -> R.mipmap.tq9_weather_light_rain
            text.contains("阵雨夹雪") || text.contains("雨夹雪") -> R.mipmap.tq9_weather_rain_snow
            text.contains("阵雪") -> R.mipmap.tq9_weather_snow_shower
            text.contains("小雪") -> R.mipmap.tq9_weather_light_snow
            text.contains("中雪") -> R.mipmap.tq9_weather_moderate_snow
            text.contains("大雪") -> R.mipmap.tq9_weather_heavy_snow
            text.contains("暴雪") -> R.mipmap.tq9_weather_snowstorm
            text.contains("冰雹") -> R.mipmap.tq9_weather_hail
            text.contains("雾") -> R.mipmap.tq9_weather_fog
            text.contains("霾") -> R.mipmap.tq9_weather_haze
            text.contains("大风") -> R.mipmap.tq9_weather_gale
            text.contains("扬沙") -> R.mipmap.tq9_weather_sand
            text.contains("浮尘") -> R.mipmap.tq9_weather_floating_dust
            text.contains("沙尘暴") -> R.mipmap.tq9_weather_dust_storm
            text.contains("冷") -> R.mipmap.tq9_weather_cold
            text.contains("热") -> R.mipmap.tq9_weather_hot
            text.contains("多云") -> R.mipmap.tq9_weather_cloudy
            text.contains("晴") -> R.mipmap.tq9_weather_sunny
            else -> R.mipmap.tq9_weather_unknown
        }
    }

    /**
     * For example, windLevel "3" becomes "3级", "3级" stays as it is, and blank becomes "--". A
     * blank direction is replaced by "风力", so if both are blank the result is "风力--".
     */
    private fun getWindText(report: WeatherReport): String {
        val level = report.now.windLevel.ifBlank { "--" }
        val levelText = if (level.endsWith("级") || level == "--") level else "${level}级"
        val dir = report.now.windDir.ifBlank { "风力" }
        return dir + levelText
    }

    /**
     * Backgrounds are read again from ThemeBackgrounds on every resume. If the repository has no
     * current report, the views keep their previous content.
     */
    override fun onResume() {
        super.onResume()
        binding?.let(::bindBackground)
        WeatherRepository.currentReport()?.let(::bindWeather)
    }

    /**
     * Removal uses the stored weatherListener instance, so it matches the one added in setupViews,
     * and it runs before the base class teardown.
     */
    override fun onDestroyView() {
        WeatherRepository.removeListener(weatherListener)
        super.onDestroyView()
    }
}
