/*
 * Turns a MoonPhase or a Calendar into display values for the moon and the season. The three icon
 * functions each map a phase to one art set. lunarDate reads ICU's ChineseCalendar, and
 * moonBrightness converts the moon age from AlmanacAdvisor into an illuminated share. The
 * solar-term functions compute the sun's ecliptic longitude in termIndex, and nextSolarTerm
 * repeats that day by day until the index changes.
 */
package stars

import android.icu.util.ChineseCalendar
import app.almanac.AlmanacAdvisor
import com.template.example.R
import moon.MoonPhase
import java.util.Calendar
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Moon-phase art, the lunar calendar date, the moon's brightness and the 24 solar terms, for the
 * star-sky and home tabs.
 */
object StarResources {

    /** The terms in order of the sun's ecliptic longitude, 15° apart from 春分 at 0°. */
    private val TERMS = listOf(
        "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露",
        "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"
    )
    /**
     * ChineseCalendar.MONTH counts from 0, so index 0 is 正 for the first lunar month and index 11
     * is 腊.
     */
    private val MONTHS = listOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    /**
     * dayName indexes this string one character per digit: DIGITS[0] is 一 and DIGITS[9] is 十.
     */
    private const val DIGITS = "一二三四五六七八九十"
    /**
     * Mean length of the synodic month in days, the period of the brightness cosine.
     */
    private const val SYNODIC_DAYS = 29.530588853
    /** 2000-01-01 12:00 UTC, the epoch of the solar formulas. */
    private const val J2000_MILLIS = 946_728_000_000L

    /** Large art of the overview card. */
    fun overviewIcon(phase: MoonPhase): Int = when (phase) {
        MoonPhase.NEW -> R.mipmap.tq9_moon_new_large
        MoonPhase.WAXING_CRESCENT -> R.mipmap.tq9_moon_waxing_crescent_large
        MoonPhase.FIRST_QUARTER -> R.mipmap.tq9_moon_first_quarter_large
        MoonPhase.WAXING_GIBBOUS -> R.mipmap.tq9_moon_waxing_gibbous_large
        MoonPhase.FULL -> R.mipmap.tq9_moon_full_large
        MoonPhase.WANING_GIBBOUS -> R.mipmap.tq9_moon_waning_gibbous_large
        MoonPhase.LAST_QUARTER -> R.mipmap.tq9_moon_last_quarter_large
        MoonPhase.WANING_CRESCENT -> R.mipmap.tq9_moon_waning_crescent_large
    }

    /** Gold art: the current phase. */
    fun phaseIcon(phase: MoonPhase): Int = when (phase) {
        MoonPhase.NEW -> R.mipmap.tq9_moon_new_gold
        MoonPhase.WAXING_CRESCENT -> R.mipmap.tq9_moon_waxing_crescent_gold
        MoonPhase.FIRST_QUARTER -> R.mipmap.tq9_moon_first_quarter_gold
        MoonPhase.WAXING_GIBBOUS -> R.mipmap.tq9_moon_waxing_gibbous_gold
        MoonPhase.FULL -> R.mipmap.tq9_moon_full_gold
        MoonPhase.WANING_GIBBOUS -> R.mipmap.tq9_moon_waning_gibbous_gold
        MoonPhase.LAST_QUARTER -> R.mipmap.tq9_moon_last_quarter_gold
        MoonPhase.WANING_CRESCENT -> R.mipmap.tq9_moon_waning_crescent_gold
    }

    /** Gray art: the other phases of the cycle strip. */
    fun phaseIconDim(phase: MoonPhase): Int = when (phase) {
        MoonPhase.NEW -> R.mipmap.tq9_moon_new_gray
        MoonPhase.WAXING_CRESCENT -> R.mipmap.tq9_moon_waxing_crescent_gray
        MoonPhase.FIRST_QUARTER -> R.mipmap.tq9_moon_first_quarter_gray
        MoonPhase.WAXING_GIBBOUS -> R.mipmap.tq9_moon_waxing_gibbous_gray
        MoonPhase.FULL -> R.mipmap.tq9_moon_full_gray
        MoonPhase.WANING_GIBBOUS -> R.mipmap.tq9_moon_waning_gibbous_gray
        MoonPhase.LAST_QUARTER -> R.mipmap.tq9_moon_last_quarter_gray
        MoonPhase.WANING_CRESCENT -> R.mipmap.tq9_moon_waning_crescent_gray
    }

    /** The Chinese lunar date of the day, e.g. "农历腊月初八"; a leap month reads "闰". */
    fun lunarDate(calendar: Calendar): String {
        val lunar = ChineseCalendar(calendar.time)
        val leap = if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        return "农历$leap${MONTHS[lunar.get(ChineseCalendar.MONTH)]}月${dayName(lunar.get(ChineseCalendar.DAY_OF_MONTH))}"
    }

    /**
     * Covers days 1 to 30. For example, 8 gives 初八, 10 gives 初十, 15 gives 十五, 20 gives 二十, 23
     * gives 廿三 and 30 gives 三十. A day of 0 would index DIGITS at -1 and throw.
     */
    private fun dayName(day: Int): String = when {
        day <= 10 -> "初" + DIGITS[day - 1]
        day < 20 -> "十" + DIGITS[day - 11]
        day == 20 -> "二十"
        day < 30 -> "廿" + DIGITS[day - 21]
        else -> "三十"
    }

    /** The lit share of the moon's disc in percent, from the moon's age: 0 at new moon, 100 at full. */
    fun moonBrightness(calendar: Calendar): Int {
        val age = AlmanacAdvisor.INSTANCE.moonAge(calendar)
        // Computes half of one minus the cosine of the phase angle. Age 0 gives 0, a quarter cycle
        // (about 7.38 days) gives cos 0 and so 50, and half a cycle (about 14.77 days) gives 100.
        return ((1 - cos(2 * PI * age / SYNODIC_DAYS)) / 2 * 100).roundToInt()
    }

    fun moonBrightnessText(calendar: Calendar): String = "月面亮度${moonBrightness(calendar)}%"

    /** The term in force on the calendar's day (a term that starts that day counts). */
    fun solarTermName(calendar: Calendar): String = TERMS[termIndex(endOfDay(calendar))]

    /** The next term and the day it starts (at 00:00 of the calendar's time zone). */
    fun nextSolarTerm(calendar: Calendar): Pair<String, Calendar> {
        // current and day both start at the end of the given day, so the loop's first test is the
        // end of the following day.
        val current = termIndex(endOfDay(calendar))
        val day = endOfDay(calendar)
        // The sun moves a little under one degree a day, so the loop ends within about sixteen
        // steps, on the first day whose end lies in a new 15° step, which is the day that term
        // starts.
        do {
            day.add(Calendar.DAY_OF_MONTH, 1)
        } while (termIndex(day) == current)
        // The clone is taken so day stays at 23:59:59 for termIndex below, while the returned
        // start is moved to midnight.
        val start = day.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        return TERMS[termIndex(day)] to start
    }

    private fun endOfDay(calendar: Calendar): Calendar {
        // Works on a clone so the caller's calendar is not moved; milliseconds keep their original
        // value.
        val end = calendar.clone() as Calendar
        end.set(Calendar.HOUR_OF_DAY, 23)
        end.set(Calendar.MINUTE, 59)
        end.set(Calendar.SECOND, 59)
        return end
    }

    /** Which 15° step of the sun's apparent ecliptic longitude the instant lies in (low-precision solar formula). */
    private fun termIndex(calendar: Calendar): Int {
        // Julian centuries since J2000: milliseconds are converted to days, then divided by 36525.
        val centuries = (calendar.timeInMillis - J2000_MILLIS) / 86_400_000.0 / 36525
        val meanLongitude = 280.46646 + 36000.76983 * centuries
        val meanAnomaly = Math.toRadians(357.52911 + 35999.05029 * centuries)
        val longitude = meanLongitude + 1.914602 * sin(meanAnomaly) + 0.019993 * sin(2 * meanAnomaly)
        // Kotlin's mod keeps the result in [0, 360) even for a negative longitude, so the index is
        // always 0 to 23. At J2000 itself the longitude comes to about 280.38°, and 280.38 / 15 =
        // 18.69 gives index 18, 冬至.
        return floor(longitude.mod(360.0) / 15).toInt()
    }
}
