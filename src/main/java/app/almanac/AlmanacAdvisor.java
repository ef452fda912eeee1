/*
 * Turns a WeatherReport into a LifeIndexInfo: it scores temperature, wind, precipitation and moon
 * phase, adds the four parts into a 0–100 life score, maps that to a level from 1 to 5, and picks
 * fixed Chinese texts for drying laundry and travel. buildDayForecast drives the chain.
 * buildWeatherSummary produces the RainInfo, and buildMoonInfo takes the phase from the first
 * daily forecast's text or, failing that, from a moon age measured against a fixed reference new
 * moon. The part scores and the RainInfo then feed buildDryingAdvice and buildTravelAdvice. Public
 * helpers format clock times, month-day labels, weekday names and daylight length from raw text
 * fields. The only shared state is two constants set at class load: the single INSTANCE and the
 * reference instant.
 */
package app.almanac;

import advice.AdviceGroup;
import app.alert.PrecipitationAlert;
import comfort.ComfortLevel;
import daily.DailyForecast;
import drying.DryingAdvice;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import hourly.HourlyForecast;
import index.LifeIndexInfo;
import lunar.MoonInfo;
import moon.MoonPhase;
import mood.Mood;
import rain.RainInfo;
import kotlin.math.MathKt;
import travel.AdviceItem;
import kotlin.ranges.RangesKt;
import warning.WeatherWarning;
import report.WeatherReport;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * No field changes after class load, and every method works only on its arguments plus the
 * reference instant, so the one shared INSTANCE serves every caller.
 */
public final class AlmanacAdvisor {
    public static final AlmanacAdvisor INSTANCE = new AlmanacAdvisor();
    /**
     * Instant of the reference new moon in epoch milliseconds; moonAgeDays measures days elapsed
     * from it, modulo the synodic month.
     */
    private static final long NEW_MOON_EPOCH_MILLIS;

    // Reference new moon: 2000-01-06 18:14 in China time
    static {
        // A fixed zone makes the wall-clock fields below map to the same instant whatever the
        // device's default time zone is.
        Calendar epoch = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"), Locale.CHINA);
        epoch.set(2000, Calendar.JANUARY, 6, 18, 14, 0);
        // set(y, m, d, h, min, s) leaves the current milliseconds in place, so without this the
        // epoch would shift by up to a second between runs.
        epoch.set(Calendar.MILLISECOND, 0);
        NEW_MOON_EPOCH_MILLIS = epoch.getTimeInMillis();
    }

    /**
     * Bands have inclusive lower and exclusive upper bounds, so 18 scores 40 but 27 scores 32.
     * Worked values: 20 gives 40, 15 or 28 gives 32, 10 or 32 gives 22, 5 or 35 gives 12, and
     * anything below 0 or from 38 up gives 0. The maximum is 40.
     */
    private final int temperatureScore(int temp) {
        return 18 <= temp && temp < 27 ? 40 : (12 <= temp && temp < 18) || (27 <= temp && temp < 31) ? 32 : (8 <= temp && temp < 12) || (31 <= temp && temp < 34) ? 22 : ((0 <= temp && temp < 8) || (34 <= temp && temp < 38)) ? 12 : 0;
    }

    /**
     * Chooses one of three fixed advice sets by level alone: level 4–5 gives GROUP_45, level 2–3
     * gives GROUP_23, and anything lower gives GROUP_1. Score and level are passed through
     * unchanged into the AdviceItem.
     */
    private final AdviceItem buildTravelAdvice(int score, int level, RainInfo rain, int windLevel) {
        if (level >= 4) {
            AdviceGroup adviceGroup = AdviceGroup.GROUP_45;
            String schedule = "晨间可行、午间可行、晚间可行，全天三段均可自由出行";
            // A level of at least 4 means the score is at least 75, so this lighter outfit text
            // needs a score of 90 or more (level 5) plus a wind level of 0–2.
            String outfit = score >= 90 && windLevel <= 2 ? "气温温润舒适，常规休闲穿搭即可，无需携带雨具、防风配饰" : "昼夜小幅温差，随身备薄款外套，无需常备雨具，轻便出行即可";
            // Any alert other than NONE, DRIZZLE included, selects the first, more cautious
            // commute text.
            String commute = (!(rain.getAlert() == PrecipitationAlert.NONE) ? "整体路况平稳，短时关注天气变化，早晚慢行注意温差即可" : "路面干爽无风，能见度良好，通勤路况极佳，随心出行即可");
            return new AdviceItem(adviceGroup, "适宜出行", score, level, schedule, outfit, commute);
        } else if (level >= 2) {
            AdviceGroup adviceGroup = AdviceGroup.GROUP_23;
            String schedule = "查看雨雪起止时间，避开降水时段，择无雨空档短途出行即可";
            String outfit = "常备折叠便携雨具，穿防滑鞋面，大风时段收紧衣物做好防风";
            String commute = "分段降水天气或风力偏大，错开雨雪峰值，减速慢行通勤";
            return new AdviceItem(adviceGroup, "谨慎出行", score, level, schedule, outfit, commute);
        } else {
            AdviceGroup adviceGroup = AdviceGroup.GROUP_1;
            String schedule = "晨间即将雨雪、午间持续雨雪、晚间大风伴降水，全天三段避让出行";
            String outfit = "恶劣雨雪大风天气，穿戴全套防风防水服饰，非必要不外出";
            String commute = "雨雪即刻抵达，路面湿滑能见度低，居家避险，暂缓通勤外出";
            return new AdviceItem(adviceGroup, "禁止出行", score, level, schedule, outfit, commute);
        }
    }

    /**
     * Levels 0–2 give the full 25 points, then 3 gives 20, 4 gives 12 and 5 gives 5. Any level of
     * 6 or more gives 0.
     */
    private final int windScore(int windLevel) {
        if (windLevel <= 2) return 25;
        if (windLevel == 3) return 20;
        if (windLevel == 4) return 12;
        if (windLevel == 5) return 5;
        return 0;
    }

    // Mean of the first day's high and low, 22 when either is unknown
    private final int averageTemperature(WeatherReport report) {
        DailyForecast day = CollectionsKt.firstOrNull(report.getDaily());
        String maxText = day != null ? day.getMaxTemp() : null;
        Integer max = maxText != null ? StringsKt.toIntOrNull(maxText) : null;
        String minText = day != null ? day.getMinTemp() : null;
        Integer min = minText != null ? StringsKt.toIntOrNull(minText) : null;
        // An empty daily list or non-numeric text on either side yields 22. The mean uses integer
        // division, so a high of "30" and a low of "21" give 51 / 2 = 25.
        return (max != null && min != null) ? (max + min) / 2 : 22;
    }
    /**
     * True as soon as any hourly weather text contains "毛毛", "小雨" or "小雪"; an empty hourly list
     * gives false.
     */
    private final boolean hasLightPrecipitation(WeatherReport report) {
        List<HourlyForecast> hourly = report.getHourly();
        if (!(hourly instanceof Collection<?>) || !hourly.isEmpty()) {
            for (HourlyForecast item : hourly) {
                if (!StringsKt.contains(item.getWeather(), "毛毛", false) && !StringsKt.contains(item.getWeather(), "小雨", false) && !StringsKt.contains(item.getWeather(), "小雪", false)) {
                } else {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Tiers are tested in order and the first match wins; input failing all three gets FORBIDDEN.
     * The second tier admits only the NONE and DRIZZLE alerts, and the third also admits IMMINENT.
     * Example: score 70, DRIZZLE, wind 3 and humidity 65 fail the first tier on the alert and pass
     * the second, giving SUITABLE.
     */
    private final DryingAdvice buildDryingAdvice(int score, RainInfo rain, int windLevel, int humidity) {
        // The limits loosen step by step: scores of 80, 65 and 50, wind limits of 3, 4 and 4, and
        // humidity limits of 60, 70 and 80. Each rain condition is looser than the one before.
        if (score >= 80 && rain.getAlert() == PrecipitationAlert.NONE && windLevel <= 3 && humidity <= 60) {
            ComfortLevel comfortLevel = ComfortLevel.GREAT;
            String title = "今日极佳，全日放心晾晒";
            String period = "全日无降水、风力柔和，日间全时段绿色可晒，夜间无返潮风险";
            String suggest = "优先室外悬挂晾晒，薄衣物2-4小时干透，厚衣物5-7小时干透";
            String risk = "无晾晒风险，昼夜干爽，无需晚间收纳衣物";
            return new DryingAdvice(comfortLevel, title, period, suggest, risk);
        } else if (score >= 65 && rain.getAlert() != PrecipitationAlert.SEVERE && rain.getAlert() != PrecipitationAlert.NOW && rain.getAlert() != PrecipitationAlert.IMMINENT && windLevel <= 4 && humidity <= 70) {
            ComfortLevel comfortLevel = ComfortLevel.SUITABLE;
            String title = "条件尚可，适宜日间晾晒";
            String period = "白天绿色可晒，入夜后红色禁晒，仅限日出至日落日间晾晒";
            String suggest = "日间室外晾晒即可，日落前及时收回衣物，避免返潮";
            String risk = "入夜空气湿度上涨，傍晚衣物易回潮，禁止过夜晾晒";
            return new DryingAdvice(comfortLevel, title, period, suggest, risk);
        } else if (score >= 50 && rain.getAlert() != PrecipitationAlert.SEVERE && rain.getAlert() != PrecipitationAlert.NOW && windLevel <= 4 && humidity <= 80) {
            ComfortLevel comfortLevel = ComfortLevel.CAREFUL;
            String title = "条件一般，酌情短时晾晒";
            String period = "日间黄色窗口期短时可晒，前后衔接雨雪时段，晾晒窗口期较短";
            String suggest = "不建议大件被褥晾晒，小件衣物择无风无雨窗口期晾晒，优先室内风干备选";
            String risk = "阵风偏大或后续雨雪将至，晾晒随时有淋雨、吹落风险";
            return new DryingAdvice(comfortLevel, title, period, suggest, risk);
        } else {
            ComfortLevel comfortLevel = ComfortLevel.FORBIDDEN;
            String title = "天气不适，今日禁止晾晒";
            String period = "全天红色禁晒，包含即时雨雪、即将雨雪、大风、夜间全时段";
            String suggest = "全程建议室内风干除湿，不要将衣物放置室外";
            String risk = "雨雪来袭、大风扬尘，室外晾晒极易打湿、沾染灰尘";
            return new DryingAdvice(comfortLevel, title, period, suggest, risk);
        }
    }

    // Time of the first hour, from the given one on, without precipitation
    private final String firstDryHourTime(List<HourlyForecast> hourly, HourlyForecast current) {
        HourlyForecast first = null;
        // indexOf matches by equals. A null start hour, or one not in the list, leads straight to
        // "--:--".
        int index = CollectionsKt.indexOf(hourly, current);
        if (current != null && index >= 0) {
            // The scan includes the start hour itself. An hour picked only for a chance of at
            // least 60% has no precipitation text, so its own time becomes the end time.
            Iterator iterator = CollectionsKt.drop(hourly, index).iterator();
            while (iterator.hasNext()) {
                HourlyForecast item = (HourlyForecast) iterator.next();
                if (!containsPrecipitation(item.getWeather())) {
                    first = item;
                    break;
                }
            }
            String time = first != null ? first.getTime() : null;
            // If every hour from the start on mentions precipitation, no dry hour exists and the
            // result is "--:--".
            return time != null ? formatTime(time) : "--:--";
        }
        return "--:--";
    }

    /**
     * Plain substring test against four keywords; one hit is enough, and empty text gives false.
     * The ignore-case flag has no effect on these characters.
     */
    private final boolean containsPrecipitation(String text) {
        List needles = CollectionsKt.listOf(new String[]{"雨", "雪", "雷", "冰雹"});
        if (!(needles instanceof Collection<?>) || !needles.isEmpty()) {
            Iterator iterator = needles.iterator();
            while (iterator.hasNext()) {
                if (StringsKt.contains(text, (String) iterator.next(), false)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    // Days since the last new moon, taken at noon of the given day
    private final double moonAgeDays(Calendar calendar) {
        Calendar localCalendar = (Calendar) calendar.clone();
        // Pinning noon gives every instant of one day the same age. The clone leaves the caller's
        // calendar unchanged.
        localCalendar.set(Calendar.HOUR_OF_DAY, 12);
        localCalendar.set(Calendar.MINUTE, 0);
        localCalendar.set(Calendar.SECOND, 0);
        localCalendar.set(Calendar.MILLISECOND, 0);
        // Fractional days, negative for days before the reference instant.
        double delta = (localCalendar.getTimeInMillis() - NEW_MOON_EPOCH_MILLIS) / ((double) 86400000L);
        double synodic = 29.530588853d;
        // The floor-based modulo keeps the age in [0, synodic) for negative deltas too: a delta of
        // -1 gives floor(-1 / 29.53) = -1, so the age is -1 + 29.53 = 28.53.
        double age = delta - (Math.floor(delta / synodic) * synodic);
        return age < 0 ? age + synodic : age;
    }

    /**
     * Display name for each of the eight phases, used by buildMoonInfo.
     */
    private final String phaseName(MoonPhase phase) {
        switch (phase) {
            case NEW:
                return "新月";
            case WAXING_CRESCENT:
                return "娥眉月";
            case FIRST_QUARTER:
                return "上弦月";
            case WAXING_GIBBOUS:
                return "盈凸月";
            case FULL:
                return "满月";
            case WANING_GIBBOUS:
                return "亏凸月";
            case LAST_QUARTER:
                return "下弦月";
            case WANING_CRESCENT:
                return "残月";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final String phaseDescription(MoonPhase phase) {
        switch (phase) {
            case NEW:
                return "新月阶段天地气压趋于平稳，整体空气湿度偏高，夜间无风概率提升，单日突发短时小雨概率小幅增加，昼夜温差偏小。";
            case WAXING_CRESCENT:
                return "娥眉月阶段大气气流活跃，夜间风力逐步抬升，晨间雾气高发，空气湿度回落，早晚体感凉意明显。";
            case FIRST_QUARTER:
                return "上弦月为气流分界节点，日间风力平稳、夜间阵风增多，区域水汽易聚集，午后零星降水概率更高。";
            case WAXING_GIBBOUS:
                return "盈凸月大气环境温润稳定，湿度适中、风力平缓，是全年气象最平稳的月相阶段，雨雪、大风天气较少发生。";
            case FULL:
                return "满月时昼夜气压差值变大，夜间湿气快速爬升，降水、夜风频次增加，入夜降温速度加快。";
            case WANING_GIBBOUS:
                return "亏凸月大气水汽持续堆积，区域湿度稳步上涨，容易迎来阶段性雨雪天气，户外体感偏阴冷。";
            case LAST_QUARTER:
                return "下弦月夜间盛行冷风，整夜风力偏大，空气流通快、扬尘概率升高，日间干爽、夜间寒凉分明。";
            case WANING_CRESCENT:
                return "残月大气气流切换频繁，昼夜温差拉大，天气切换较快，晴雨交替变化更为明显。";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The moon's share of the life score ranges from 0 to 10. The four parts top out at 40 + 25 +
     * 25 + 10 = 100 and none is negative, so their sum already lies within 0..100.
     */
    private final int phaseWeight(MoonPhase phase) {
        switch (phase) {
            case NEW:
                return 0;
            case WAXING_CRESCENT:
            case WANING_CRESCENT:
                return 3;
            case FIRST_QUARTER:
            case LAST_QUARTER:
                return 7;
            case WAXING_GIBBOUS:
            case FULL:
            case WANING_GIBBOUS:
                return 10;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private final String phaseLifeAdvice(MoonPhase phase) {
        switch (phase) {
            case NEW:
                return "适宜静养休整，减少夜间外出，留意突发零星小雨。";
            case WAXING_CRESCENT:
                return "晨间雾气较重，出门做好防风，及时增添衣物。";
            case FIRST_QUARTER:
                return "午后水汽聚集，外出随身备雨具，避开午后阵风。";
            case WAXING_GIBBOUS:
                return "天气安稳舒适，适合晾晒出游，可放心安排户外行程。";
            case FULL:
                return "入夜湿气上涨，夜间降温较快，日落之后尽早归家。";
            case WANING_GIBBOUS:
                return "空气湿度走高，天气转阴较快，收好阳台户外衣物。";
            case LAST_QUARTER:
                return "整夜冷风偏大，尽量早睡避风，减少深夜户外停留。";
            case WANING_CRESCENT:
                return "晴雨切换较快，昼夜温差悬殊，按需穿搭适配气温。";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Keywords are tried in order and the first hit wins; text naming no phase gives null, which
     * makes buildMoonInfo fall back to the computed age. Example: "上弦月" contains "上弦" and maps to
     * FIRST_QUARTER. Both "蛾眉" and "娥眉" map to WAXING_CRESCENT.
     */
    private final MoonPhase parsePhase(String text) {
        return (StringsKt.contains(text, "新月", false) || StringsKt.contains(text, "朔月", false)) ? MoonPhase.NEW : StringsKt.contains(text, "上弦", false) ? MoonPhase.FIRST_QUARTER : StringsKt.contains(text, "下弦", false) ? MoonPhase.LAST_QUARTER : (StringsKt.contains(text, "满月", false) || StringsKt.contains(text, "望月", false)) ? MoonPhase.FULL : StringsKt.contains(text, "盈凸", false) ? MoonPhase.WAXING_GIBBOUS : StringsKt.contains(text, "亏凸", false) ? MoonPhase.WANING_GIBBOUS : (StringsKt.contains(text, "蛾眉", false) || StringsKt.contains(text, "娥眉", false)) ? MoonPhase.WAXING_CRESCENT : StringsKt.contains(text, "残月", false) ? MoonPhase.WANING_CRESCENT : null;
    }

    /**
     * Snow is tested before rain and heavier before lighter, so mixed text such as "中雨转大雪" ranks
     * as "大雪". Any leftover text containing "雨" ranks as "小雨", and leftover "雪" as "小雪". Example:
     * "雷阵雨" contains "阵雨" and gives "小雨".
     */
    private final String precipitationLevel(String text) {
        return StringsKt.contains(text, "暴雪", false) ? "暴雪" : StringsKt.contains(text, "大雪", false) ? "大雪" : StringsKt.contains(text, "中雪", false) ? "中雪" : (StringsKt.contains(text, "小雪", false) || StringsKt.contains(text, "阵雪", false)) ? "小雪" : StringsKt.contains(text, "暴雨", false) ? "暴雨" : StringsKt.contains(text, "大雨", false) ? "大雨" : StringsKt.contains(text, "中雨", false) ? "中雨" : StringsKt.contains(text, "毛毛", false) ? "毛毛雨" : (StringsKt.contains(text, "小雨", false) || StringsKt.contains(text, "阵雨", false) || StringsKt.contains(text, "雨", false)) ? "小雨" : StringsKt.contains(text, "雪", false) ? "小雪" : "无";
    }

    /**
     * Builds the precipitation part of the life score and its texts from warnings, the current
     * weather and the hourly list, choosing among five alert levels.
     */
    private final RainInfo buildWeatherSummary(WeatherReport report) {
        List<WeatherWarning> warnings = report.getWarnings();
        boolean hasWarning = false;
        if (!(warnings instanceof Collection) || !warnings.isEmpty()) {
            for (WeatherWarning warning : warnings) {
                // A warning counts when its title, type and description together mention
                // precipitation, or when its type mentions "大风". A wind-only warning still counts,
                // but it raises the alert only if there is also rain now or an upcoming start
                // hour.
                if (containsPrecipitation(warning.getTitle() + warning.getType() + warning.getDescription()) || StringsKt.contains(warning.getType(), "大风", false)) {
                    hasWarning = true;
                    break;
                }
            }
        }
        boolean hasRainNow = containsPrecipitation(report.getCurrent().getWeather());
        // First hour with precipitation or a chance of at least 60%
        HourlyForecast startHour = null;
        for (HourlyForecast item : report.getHourly()) {
            if (containsPrecipitation(item.getWeather())) {
                startHour = item;
                break;
            }
            // Non-numeric pop text is treated as 0. "60" selects the hour, "55" does not.
            Integer pop = StringsKt.toIntOrNull(item.getPop());
            if ((pop != null ? pop.intValue() : 0) >= 60) {
                startHour = item;
                break;
            }
        }
        String time = startHour != null ? startHour.getTime() : null;
        // Only the start time is taken from the start hour, so with no such hour both start and
        // end come out as "--:--".
        String startTime = time != null ? formatTime(time) : null;
        if (startTime == null) {
            startTime = "--:--";
        }
        String endTime = firstDryHourTime(report.getHourly(), startHour);
        String weatherText = report.getCurrent().getWeather();
        // When the current weather is blank, the rank comes from the start hour's weather. With
        // neither, the empty text ranks as "无".
        if (StringsKt.isBlank(weatherText)) {
            String hourWeather = startHour != null ? startHour.getWeather() : null;
            weatherText = hourWeather == null ? "" : hourWeather;
        }
        String precipitationRank = precipitationLevel(weatherText);
        // Checked in order: SEVERE scores 0 and needs a counted warning plus rain now or a start
        // hour; NOW scores 4, IMMINENT 10, DRIZZLE 18 and NONE 25. DRIZZLE and NONE ignore the
        // computed times and rank and use fixed texts instead.
        return hasWarning && (hasRainNow || startHour != null) ? new RainInfo(PrecipitationAlert.SEVERE, 0, "正在雨雪", startTime, endTime, precipitationRank, "持续性雨雪或大风叠加，建议停止室外活动") : hasRainNow ? new RainInfo(PrecipitationAlert.NOW, 4, "正在雨雪", startTime, endTime, precipitationRank, "当前已有降水，外出请携带雨具并避开湿滑路段") : startHour != null ? new RainInfo(PrecipitationAlert.IMMINENT, 10, "即将雨雪", startTime, endTime, precipitationRank, "预计有固定雨雪时段，请错开降水节点安排出行") : hasLightPrecipitation(report) ? new RainInfo(PrecipitationAlert.DRIZZLE, 18, "零星雨雪", "--:--", "--:--", "毛毛雨", "零星小雨影响有限，短途外出可随身备伞") : new RainInfo(PrecipitationAlert.NONE, 25, "无雨雪", "--:--", "--:--", "无", "全天无雨雪，通勤、晾晒与户外活动均可正常安排");
    }

    /**
     * 90 and up gives 5, 75–89 gives 4, 60–74 gives 3, 40–59 gives 2, and lower gives 1. A score
     * of 72 gives level 3.
     */
    private final int scoreLevel(int score) {
        return score >= 90 ? 5 : score >= 75 ? 4 : score >= 60 ? 3 : score >= 40 ? 2 : 1;
    }

    // First whole number in the text, 0 when there is none
    public final int parseScaleNumber(String scale) {
        Regex regex = new Regex("\\d+");
        // Example: "3-4" matches "3" and "4" and yields 3. A digit run too long for an int gives
        // null, which mapNotNull drops, so the next match is used instead.
        Integer number = CollectionsKt.firstOrNull(SequencesKt.toList(SequencesKt.mapNotNull(regex.findAll(scale, 0), NumberParser.INSTANCE)));
        return number != null ? number.intValue() : 0;
    }

    /**
     * Expects the month digits at positions 5–6 and the day at 8–9. "03" and "05" parse to 3 and
     * 5, so leading zeros vanish and the result is "3月5日". If either part is non-numeric, the raw
     * characters 5..9 are returned. Input shorter than 10 characters gives "--".
     */
    public final String formatMonthDay(String value) {
        if (value.length() < 10) {
            return "--";
        }
        Integer month = StringsKt.toIntOrNull(value.substring(5, 7));
        if (month != null) {
            int monthValue = month.intValue();
            Integer day = StringsKt.toIntOrNull(value.substring(8, 10));
            if (day != null) {
                int dayValue = day.intValue();
                return monthValue + "月" + dayValue + "日";
            }
        }
        return value.substring(5, 10);
    }

    public final String weekdayName(int index, String value) {
        Object result;
        // Index 0 is always labelled "今天", whatever the text holds.
        if (index == 0) {
            return "今天";
        }
        try {
            result = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(value);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // A failed parse leaves the calendar at the current moment, so unparseable text yields
        // today's weekday name.
        Date date = (Date) ((result instanceof Result.Failure) ? null : result);
        if (date != null) {
            calendar.setTime(date);
        }
        List weekdays = CollectionsKt.listOf(new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"});
        // DAY_OF_WEEK counts from 1 for Sunday, so subtracting 1 lines it up with "周日" at index 0.
        return (String) weekdays.get(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * Both times go through parseClockMinutes. Example: "06:12" and "18:45" give 372 and 1125
     * minutes, a difference of 753, which prints as "12h 33min". A sunset earlier than sunrise is
     * clamped to "0h 0min", and either time unparseable gives "--".
     */
    public final String formatDaylightDuration(String sunrise, String sunset) {
        Integer start = parseClockMinutes(sunrise);
        Integer end = parseClockMinutes(sunset);
        if (start == null || end == null) {
            return "--";
        }
        int startMin = start.intValue();
        int endMin = end.intValue();
        int duration = RangesKt.coerceAtLeast(endMin - startMin, 0);
        return (duration / 60) + "h " + (duration % 60) + "min";
    }

    public final LifeIndexInfo buildDayForecast(WeatherReport report) {
        Integer temperature = StringsKt.toIntOrNull(report.getCurrent().getTemperature());
        // When the current temperature yields null, the value from averageTemperature is used
        // instead.
        int temp = temperature != null ? temperature.intValue() : averageTemperature(report);
        // The first number found in the wind scale text is what feeds windScore and the wind limits in
        // both advice builders.
        int windLevel = parseScaleNumber(report.getCurrent().getWindScale());
        // The RainInfo score doubles as the precipitation part of the life score, and its alert
        // gates both advice builders.
        RainInfo summary = buildWeatherSummary(report);
        Calendar today = Calendar.getInstance(Locale.CHINA);
        DailyForecast firstDay = CollectionsKt.firstOrNull(report.getDaily());
        String moonPhaseText = firstDay != null ? firstDay.getMoonPhase() : null;
        // Moon age is measured for the current moment, while the phase name may instead come from
        // the first day's forecast text when it names one.
        MoonInfo moonInfo = buildMoonInfo(today, moonPhaseText == null ? "" : moonPhaseText);
        int temperaturePartScore = temperatureScore(temp);
        int windPartScore = windScore(windLevel);
        // Worked example: temperature 20 gives 40, wind level 3 gives 20, IMMINENT gives 10 and
        // WAXING_GIBBOUS gives 10, for a total of 80 and level 4.
        int lifeScore = RangesKt.coerceIn(temperaturePartScore + windPartScore + summary.getScore() + moonInfo.getWeight(), 0, 100);
        int level = scoreLevel(lifeScore);
        Integer humidity = StringsKt.toIntOrNull(report.getCurrent().getHumidity());
        // The life score, not the level, decides the drying tier. Missing or non-numeric humidity
        // is passed as 60, which still meets the strictest humidity limit.
        return new LifeIndexInfo(report, lifeScore, level, temperaturePartScore, windPartScore, summary.getScore(), moonInfo.getWeight(), temp, windLevel, summary,
                moonInfo,
                buildDryingAdvice(lifeScore, summary, windLevel, humidity != null ? humidity.intValue() : 60), buildTravelAdvice(lifeScore, level, summary, windLevel));
    }

    public final String formatMinutes(int minutes) {
        // Wraps any int into a single day, with no risk of overflow since the remainder stays
        // within ±1439. Example: -30 becomes -30 + 1440 = 1410, printed as "23:30"; 1500 becomes
        // 60, printed as "01:00".
        int total = (minutes % 1440) + 1440;
        int normalized = total % 1440;
        return String.format(Locale.CHINA, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(normalized / 60), Integer.valueOf(normalized % 60)}, 2));
    }

    /**
     * Requires a two-digit hour, a ':' at index 2 and two minute digits; anything after the fifth
     * character is ignored. Examples: "18:45:00" gives 1125, while "9:05" is rejected because
     * index 2 holds '0'. Out-of-range values such as "24:00" also give null.
     */
    public final Integer parseClockMinutes(String time) {
        if (time == null) {
            time = "";
        }
        if (time.length() >= 5 && time.charAt(2) == ':') {
            Integer hour = StringsKt.toIntOrNull(time.substring(0, 2));
            if (hour != null) {
                Integer minute = StringsKt.toIntOrNull(time.substring(3, 5));
                if (minute != null && hour >= 0 && hour < 24 && minute >= 0 && minute < 60) {
                    return hour * 60 + minute;
                }
            }
        }
        return null;
    }

    public final double moonAge(Calendar calendar) {
        return moonAgeDays(calendar);
    }

    public final List<Pair<MoonPhase, Calendar>> moonPhaseTimes(Calendar reference) {
        // Start of the current cycle, found by stepping back from the reference instant by the age
        // in whole milliseconds.
        long newMoonTimeMillis = reference.getTimeInMillis() - MathKt.roundToLong(moonAge(reference) * ((double) 86400000L));
        // The offsets are spaced about 3.7 days apart, roughly one eighth of the 29.53-day cycle.
        List<Pair<MoonPhase, Double>> offsets = CollectionsKt.listOf(new Pair[]{TuplesKt.to(MoonPhase.NEW, Double.valueOf(0.0d)), TuplesKt.to(MoonPhase.WAXING_CRESCENT, Double.valueOf(3.7d)), TuplesKt.to(MoonPhase.FIRST_QUARTER, Double.valueOf(7.4d)), TuplesKt.to(MoonPhase.WAXING_GIBBOUS, Double.valueOf(11.1d)), TuplesKt.to(MoonPhase.FULL, Double.valueOf(14.8d)), TuplesKt.to(MoonPhase.WANING_GIBBOUS, Double.valueOf(18.5d)), TuplesKt.to(MoonPhase.LAST_QUARTER, Double.valueOf(22.1d)), TuplesKt.to(MoonPhase.WANING_CRESCENT, Double.valueOf(25.8d))});
        List<Pair<MoonPhase, Calendar>> times = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(offsets, 10));
        for (Pair<MoonPhase, Double> pair : offsets) {
            MoonPhase phase = pair.component1();
            double days = pair.component2().doubleValue();
            // Each entry clones the reference, so it keeps the reference's zone and locale while
            // only its instant changes. The eight pairs come out in cycle order, starting at the
            // computed new moon.
            Calendar time = (Calendar) reference.clone();
            time.setTimeInMillis(MathKt.roundToLong(days * ((double) 86400000L)) + newMoonTimeMillis);
            times.add(TuplesKt.to(phase, time));
        }
        return times;
    }

    /**
     * Each phase has four texts. RAIN_SOON, WINDY and EXTREME get their own, and any other mood,
     * including CALM as used by buildMoonInfo, gets the last one.
     */
    public final String phaseMoodText(MoonPhase phase, Mood mood) {
        switch (phase) {
            case NEW:
                if (mood == Mood.RAIN_SOON) {
                    return "夜色暗沉，降水将至，提前收纳衣物，减少晚间外出。";
                }
                return mood == Mood.WINDY ? "新月伴冷风，昼夜温差拉大，出行务必添衣防风。" : mood == Mood.EXTREME ? "天地敛光，气温偏极值，以舒适作息为主，避免久留户外。" : "新月藏夜，万物静养，适合放缓节奏，安心居家休整。";
            case WAXING_CRESCENT:
                if (mood == Mood.RAIN_SOON) {
                    return "微光伴湿气，雨雪即将抵达，规划出行避开降水时段。";
                }
                return mood == Mood.WINDY ? "细月微凉，风力上扬，晚间户外体感偏冷，做好保暖。" : mood == Mood.EXTREME ? "月色清淡，气温不适宜户外，安稳居家调养身心即可。" : "弯月缀空，晚风轻柔，闲暇时分可短途漫步散心。";
            case FIRST_QUARTER:
                if (mood == Mood.RAIN_SOON) {
                    return "月相分界，水汽聚集，把控时间，错开雨雪高峰出行。";
                }
                return mood == Mood.WINDY ? "半月迎风，阵风频发，户外行走留意防风防护。" : mood == Mood.EXTREME ? "月色分明，冷热差值较大，按需穿搭，规避体感不适。" : "半月清朗，天色通透，昼夜体感均衡，适宜日常出行办事。";
            case WAXING_GIBBOUS:
                if (mood == Mood.RAIN_SOON) {
                    return "月色渐满，水汽攀升，短时降水来临，提前备好雨具。";
                }
                return mood == Mood.WINDY ? "凸月伴微凉，风力适中，短途出行无碍，早晚添薄外套。" : mood == Mood.EXTREME ? "柔光覆城，气温浮动明显，按需调整作息，适配当下天气。" : "月色温润，风和日暖，全天宜居宜行，适配晾晒与出游。";
            case FULL:
                if (mood == Mood.RAIN_SOON) {
                    return "满月聚水汽，降水如约而至，居家休憩，静待雨停风息。";
                }
                return mood == Mood.WINDY ? "月明风凉，夜风偏盛，不建议深夜在外长时间停留。" : mood == Mood.EXTREME ? "清辉满城，冷热体感直观，做好防护，舒适度过整日。" : "皓月圆满，晚风舒缓，昼夜体感极佳，尽享自在时光。";
            case WANING_GIBBOUS:
                if (mood == Mood.RAIN_SOON) {
                    return "月势回落，湿气加重，雨雪时段固定，合理规划外出行程。";
                }
                return mood == Mood.WINDY ? "月色收敛，冷风渐起，户外体感走低，及时加厚衣物。" : mood == Mood.EXTREME ? "天色温润不足，气温波动频繁，减少户外奔波，稳妥作息。" : "月色渐收，空气干爽，气候平和，适配通勤与轻户外活动。";
            case LAST_QUARTER:
                if (mood == Mood.RAIN_SOON) {
                    return "下弦伴湿，降水临近，尽早完成户外劳作，收纳户外物件。";
                }
                return mood == Mood.WINDY ? "半月迎夜风，夜间风力偏大，早睡避风，养护身心状态。" : mood == Mood.EXTREME ? "夜凉偏重，气温不宜户外，居家静养，平稳度过整日。" : "半月沉静，空气干爽，白日气候安稳，适合处理日常琐事。";
            case WANING_CRESCENT:
                if (mood == Mood.RAIN_SOON) {
                    return "残月夜湿，雨雪来袭，避开晚间出行，守护出行安全。";
                }
                return mood == Mood.WINDY ? "碎月伴寒风，整日凉意不散，全程做好防风保暖。" : mood == Mood.EXTREME ? "月色微弱，环境体感较差，减少外出，顺应天色作息。" : "残月浅浅，天光平和，天气安稳，随心安排生活节奏。";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final MoonInfo buildMoonInfo(Calendar calendar, String phaseText) {
        double age = moonAge(calendar);
        MoonPhase phase = parsePhase(phaseText);
        if (phase == null) {
            // Fallback bands by age in days: below 1.5 or from 28 up is NEW, then cut-offs at 6.5,
            // 8.5, 13.5, 16.5, 21.5 and 23.5. An age of 15.2, for example, falls in the band below
            // 16.5 and gives FULL.
            phase = (age < 1.5d || age >= 28.0d) ? MoonPhase.NEW : age < 6.5d ? MoonPhase.WAXING_CRESCENT : age < 8.5d ? MoonPhase.FIRST_QUARTER : age < 13.5d ? MoonPhase.WAXING_GIBBOUS : age < 16.5d ? MoonPhase.FULL : age < 21.5d ? MoonPhase.WANING_GIBBOUS : age < 23.5d ? MoonPhase.LAST_QUARTER : MoonPhase.WANING_CRESCENT;
        }
        String phaseName = phaseName(phase);
        // The age text always comes from the computed age, even when the phase was taken from the
        // forecast text. An age of 15.2 prints as "15.2天".
        String ageText = String.format(Locale.CHINA, "%.1f天", Arrays.copyOf(new Object[]{Double.valueOf(age)}, 1));
        return new MoonInfo(phase, phaseName, ageText, phaseWeight(phase), phaseDescription(phase), phaseLifeAdvice(phase), phaseMoodText(phase, Mood.CALM));
    }

    public final String formatTime(String value) {
        Object result;
        try {
            // XXX accepts offsets such as "+08:00" or "Z". The output below uses the default time
            // zone, so the clock shown can differ from the one written in the text.
            result = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX", Locale.US).parse(value);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Date date = (Date) ((result instanceof Result.Failure) ? null : result);
        if (date != null) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        // Fall back to the first five characters after "T"
        String clock = StringsKt.take(StringsKt.substringAfter(value, "T", value), 5);
        // Without a "T", substringAfter returns the whole value, so for "14:30:00" the first five
        // characters give "14:30". Blank input gives "--:--".
        return StringsKt.isBlank(clock) ? "--:--" : clock;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private AlmanacAdvisor() {
    }
}
