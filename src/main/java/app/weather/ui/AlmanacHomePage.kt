package app.weather.ui

import android.view.View
import citysearch.CityBinding
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import java.util.Comparator
import location.CityLocation
import util.ToastUtils
import weather.WeatherRepository
import weathercard.WeatherCardBinding

class AlmanacHomePage {
    private object RefreshedAdviceAction : () -> Unit { override fun invoke() { ToastUtils.show("已刷新分时出行建议") } }
    private object TipViewedAction : () -> Unit { override fun invoke() { ToastUtils.show("节律小贴士已查看") } }
    private object MoonPhaseSelectedAction : () -> Unit { override fun invoke() { ToastUtils.show("本月月相周期已选中") } }
    private object OutfitAdviceViewedAction : () -> Unit { override fun invoke() { ToastUtils.show("穿搭与防护建议已查看") } }
    private object CommuteTipViewedAction : () -> Unit { override fun invoke() { ToastUtils.show("通勤贴士已查看") } }

    /**
     * Elements must be HourRain or the cast throws ClassCastException. Sorts by time2 in ascending
     * order, so the earliest hour comes first.
     */
    class DateComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val h1 = o1 as HourRain
            val h2 = o2 as HourRain
            val time1 = h1.time2.timeInMillis
            val time2 = h2.time2.timeInMillis
            return time1.compareTo(time2)
        }
    }

    /**
     * Key and time text are joined with no separator, and only a middle dot comes before the
     * status. For example, "A", "08:00" and "B" give "A08:00·B".
     */
    private object PairFormatter : (Pair<String, TimeStatus>) -> CharSequence {
        override fun invoke(p1: Pair<String, TimeStatus>): CharSequence {
            return p1.first + p1.second.timeText + "·" + p1.second.statusText
        }
    }

    /**
     * Both elements must be Pairs whose second value is a Calendar. Sorts by that Calendar's
     * millis, earliest first.
     */
    class CalendarComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val c1 = o1 as Pair<*, Calendar>


            val c2 = o2 as Pair<*, Calendar>

            val time1 = c1.second.timeInMillis
            val time2 = c2.second.timeInMillis
            return time1.compareTo(time2)
        }
    }

    // A failed search is treated like an empty result.
    private fun citySearchTask(cityBinding: CityBinding, keyword: String): suspend CoroutineScope.() -> Unit = {
        val cities = runCatching { WeatherRepository.searchCities(keyword) }.getOrNull() ?: emptyList()
        if (cities.isEmpty()) {
            ToastUtils.show("未找到相关城市，请更换关键词")
            // Hiding the panel keeps results from an earlier search off the screen after a search
            // finds nothing.
            val panel = cityBinding.citySearchResultPanel
            panel.visibility = View.GONE
        } else {
            showCitySearchResults(cityBinding, cities)
        }
    }

    // Leaves the card unchanged when the weather could not be loaded.
    private fun weatherNowTask(cardBinding: WeatherCardBinding, location: CityLocation): suspend CoroutineScope.() -> Unit = {
        val weatherNow = runCatching { WeatherRepository.fetchWeatherNow(location) }.getOrNull()
        if (weatherNow != null) {
            val temperature = weatherNow.temperature
            // The degree sign is always added, so a blank temperature shows as "--°".
            cardBinding.temperatureText.text = (if (temperature.isBlank()) "--" else temperature) + '°'
            val text = weatherNow.text
            cardBinding.weatherText.text = if (!text.isBlank()) text else "--"
            cardBinding.weatherIcon.setImageResource(weatherIconRes(weatherNow.text))
            val description = weatherNow.text
            // A blank text falls back to a generic label so the icon still has a content
            // description.
            cardBinding.weatherIcon.contentDescription = if (description.isBlank()) "天气" else description
        }
    }

}
