/*
 * Hosts several secondary pages in one activity and picks one by an integer code read from the
 * launching intent. onCreate inflates one view binding, hands it to the matching bind method, and
 * finishes at once for any code it does not map. Most pages build their text from one
 * WeatherReport through currentReport and AlmanacAdvisor.buildDayForecast, while the city and note
 * pages read and write the CityStore and NoteRepository singletons. The fields code, noteId,
 * notesBinding and notesCategory are the only state kept across callbacks; notesBinding is what
 * lets onResume redraw the notes list. Companion helpers build the launching intent, so callers
 * pass only a code and, for an existing note, its id.
 */
package app.weather.ui

import android.view.View
import citysearch.CityBinding
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import java.util.Comparator
import util.ToastUtils
import app.weather3.WeatherRepository
import weathercard.WeatherCardBinding
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.almanac.AlmanacAdvisor
import app.location.LocationFetcher
import app.note.EditNoteBinding
import app.notes.NoteRepository
import app.theme.ThemeBackgrounds
import app.ui.font.TypefaceUtil
import app.ui.notes.NotesBinding
import app.ui.recentcity.RecentCityItemBinding
import app.weather.WeatherIconMapper
import com.gyf.immersionbar.ImmersionBar
import com.template.example.R
import kotlinx.coroutines.launch
import model.City
import model.Note
import notice.NoticeReminders
import report.WeatherReport
import weather.city.CityStore
import advice.AdviceGroup
import app.drying.DryingBinding
import app.guide.GuideBinding
import app.rain.RainAdvanceBinding
import app.travel.TravelBinding
import comfort.ComfortLevel
import moon.MoonPhase
import stars.StarResources
import ui.moon.MoonCardBinding
import java.text.SimpleDateFormat
import java.util.Locale

class AlmanacHomePage : AppCompatActivity() {
    /**
     * Each of these singletons shows one fixed toast when invoked. The travel and moon pages call
     * them from click listeners, so they only confirm a tap and change no state.
     */
    private object RefreshedAdviceAction : () -> Unit { override fun invoke() { ToastUtils.show("已刷新分时出行建议") } }
    private object TipViewedAction : () -> Unit { override fun invoke() { ToastUtils.show("节律小贴士已查看") } }
    private object MoonPhaseSelectedAction : () -> Unit { override fun invoke() { ToastUtils.show("本月月相周期已选中") } }
    private object OutfitAdviceViewedAction : () -> Unit { override fun invoke() { ToastUtils.show("穿搭与防护建议已查看") } }
    private object CommuteTipViewedAction : () -> Unit { override fun invoke() { ToastUtils.show("通勤贴士已查看") } }

    /**
     * Sorts by time in ascending order, so the earliest hour comes first.
     */
    class DateComparator : Comparator<HourRain> {
        /**
         * Compares epoch millis with Long.compareTo, so two hours at the same instant return 0;
         * sortedWith is stable and keeps such hours in their forecast order.
         */
        override fun compare(o1: HourRain, o2: HourRain): Int {
            val time1 = o1.time.timeInMillis
            val time2 = o2.time.timeInMillis
            return time1.compareTo(time2)
        }
    }

    /**
     * Concatenates label, time and status, putting a middle dot only between the last two, so a
     * slot with no matching hour turns "午间" into "午间--:--·--". Used as the transform for
     * joinToString on the rain page.
     */
    private object PairFormatter : (Pair<String, TimeStatus>) -> CharSequence {
        override fun invoke(p1: Pair<String, TimeStatus>): CharSequence {
            return p1.first + p1.second.timeText + "·" + p1.second.statusText
        }
    }

    /**
     * Sorts Pairs by the millis of their second value, a Calendar, earliest first.
     */
    class CalendarComparator : Comparator<Pair<*, Calendar>> {
        /**
         * The first component is never read, so any Pair whose second value is a Calendar can be
         * sorted; the moon page sorts (MoonPhase, Calendar) pairs this way.
         */
        override fun compare(o1: Pair<*, Calendar>, o2: Pair<*, Calendar>): Int {
            val time1 = o1.second.timeInMillis
            val time2 = o2.second.timeInMillis
            return time1.compareTo(time2)
        }
    }

    // A failed search is treated like an empty result.
    private fun citySearchTask(cityBinding: CityBinding, keyword: String): suspend CoroutineScope.() -> Unit = {
        val cities = runCatching { WeatherRepository.searchCities(keyword) }.getOrNull() ?: emptyList()
        if (cities.isEmpty()) {
            // Reached both for a real empty list and for a failed search. Hiding the panel also
            // hides rows left from the previous search, since the container is cleared only when
            // new results arrive.
            ToastUtils.show("未找到相关城市，请更换关键词")
            cityBinding.citySearchResultPanel.visibility = View.GONE
        } else {
            // Replaces the previous rows rather than adding to them, then shows the panel.
            showCitySearchResults(cityBinding, cities)
        }
    }

    // Leaves the card unchanged when the weather could not be loaded.
    private fun weatherNowTask(cardBinding: WeatherCardBinding, location: City): suspend CoroutineScope.() -> Unit = {
        val weatherNow = runCatching { WeatherRepository.fetchWeatherNow(location) }.getOrNull()
        if (weatherNow != null) {
            val temperature = weatherNow.temperature
            // A blank temperature still gets the degree sign, so the card reads "--°"; "23"
            // becomes "23°".
            cardBinding.temperatureText.text = (if (temperature.isBlank()) "--" else temperature) + '°'
            val text = weatherNow.text
            cardBinding.weatherText.text = if (!text.isBlank()) text else "--"
            // The icon is chosen from the weather text alone, because weatherIconRes passes an
            // empty icon code.
            cardBinding.weatherIcon.setImageResource(weatherIconRes(weatherNow.text))
            // Falls back to a fixed label so the icon never gets a blank content description.
            cardBinding.weatherIcon.contentDescription = if (text.isBlank()) "天气" else text
        }
    }


    /**
     * Page code from the intent. It is 0 when the extra is missing, which no branch in onCreate
     * maps.
     */
    private var code = 0
    /**
     * Set only through startWithNote. Null makes the edit page start a new note and makes its
     * delete button just close the page.
     */
    private var noteId: String? = null
    /**
     * Non-null only when the notes page was bound; onResume uses it to redraw that page and does
     * nothing for the other pages.
     */
    private var notesBinding: NotesBinding? = null
    /**
     * Current notes filter, held only for the life of this activity instance.
     */
    private var notesCategory = CATEGORY_ALL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        code = intent.getIntExtra(EXTRA_CODE, 0)
        noteId = intent.getStringExtra(EXTRA_NOTE_ID)
        // 2 is the lower hotspot of Life's city card, 3/12/13 are Life's drying row by level.
        val root = when (code) {
            1, 2 -> bindCityPage(CityBinding.inflate(layoutInflater, null, false))
            4 -> bindTravelPage(TravelBinding.inflate(layoutInflater, null, false))
            5 -> bindRainPage(RainAdvanceBinding.inflate(layoutInflater, null, false))
            6 -> bindMoonPage(MoonCardBinding.inflate(layoutInflater, null, false))
            7 -> bindGuidePage(GuideBinding.inflate(layoutInflater, null, false))
            8 -> bindEditNotePage(EditNoteBinding.inflate(layoutInflater, null, false))
            10 -> bindNotesPage(NotesBinding.inflate(layoutInflater, null, false))
            // All four codes share one layout, and bindDryingPage does not read code, so they
            // render the same page.
            3, 11, 12, 13 -> bindDryingPage(DryingBinding.inflate(layoutInflater, null, false))
            else -> null
        }
        // Codes outside the when give null and close the activity before any layout is set.
        if (root == null) {
            finish()
            return
        }
        setContentView(root)
        // Runs after binding, so views the bind methods already added, such as the city page's
        // weather cards, are in the tree it receives. Rows added later, like search results or
        // rebuilt recent rows, are not passed to it.
        TypefaceUtil.applyMediumTypeface(root)
        // Status and navigation bars take the page background colour with dark status icons; this
        // is set after setContentView.
        ImmersionBar.with(this)
            .statusBarColor(R.color.tq9_page_background)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.tq9_page_background)
            .init()
    }

    /**
     * Also gives the notes page its first draw. bindNotesPage only stores the binding and wires
     * clicks, and onResume runs after onCreate, so the cards are filled here and refilled after
     * the edit page closes.
     */
    override fun onResume() {
        super.onResume()
        // Notes edited on the edit page show up when the notes home comes back.
        notesBinding?.let { bindNotes(it) }
    }

    // The report on show, or the selected city's when none has been loaded yet.
    private fun currentReport(): WeatherReport =
        WeatherRepository.currentReport() ?: WeatherRepository.loadOverview(CityStore.INSTANCE.selectedCity)

    /**
     * The empty first argument means only the weather text drives the icon choice.
     */
    private fun weatherIconRes(text: String): Int = WeatherIconMapper.instance.getWeatherIcon("", text)

    // ---- code 1: city page ----

    private fun bindCityPage(binding: CityBinding): View {
        val themes = ThemeBackgrounds.INSTANCE
        binding.root.setBackgroundResource(themes.getCityManagePageBg(this))
        binding.cityCloseIcon.setOnClickListener { finish() }
        binding.citySearchButton.setOnClickListener { searchCity(binding) }
        // Returns true, consuming the event, only for the search action. Any other editor action
        // returns false, so the default handling still runs.
        binding.citySearchInput.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) searchCity(binding) }
        }
        binding.cityAutoLocationCard.setOnClickListener { locateCity() }
        bindRecentCities(binding)
        // The stored selection decides which fixed card shows the current badge; a selected city
        // other than these three badges none of them.
        val selectedId = CityStore.INSTANCE.selectedCity.locationId
        // Three fixed cities, each paired with its themed card background. Cards are inflated
        // straight into the list container, attached, in this order.
        listOf(
            City("北京市", "北京市", "101010100", "39.9042", "116.4074") to themes.getCityManageBeijingCardBg(this),
            City("上海市", "上海市", "101020100", "31.2304", "121.4737") to themes.getCityManageShanghaiCardBg(this),
            City("广州市", "广东省", "101280101", "23.1291", "113.2644") to themes.getCityManageGuangzhouCardBg(this),
        ).forEach { (city, background) ->
            val card = WeatherCardBinding.inflate(layoutInflater, binding.cityListContainer, true)
            card.cardBackground.setImageResource(background)
            card.cityName.text = city.name
            card.currentBadge.visibility = if (city.locationId == selectedId) View.VISIBLE else View.GONE
            card.root.setOnClickListener { pickCity(city) }
            // Each card fetches its own weather in lifecycleScope, so the three requests run
            // independently and are cancelled with the activity. A failed fetch leaves that card's
            // layout defaults.
            lifecycleScope.launch(block = weatherNowTask(card, city))
        }
        return binding.root
    }

    private fun searchCity(binding: CityBinding) {
        // The keyword is read when the search is triggered, not when the page is bound.
        lifecycleScope.launch(block = citySearchTask(binding, binding.citySearchInput.text.toString()))
    }

    private fun showCitySearchResults(cityBinding: CityBinding, cities: List<City>) {
        val container = cityBinding.citySearchResultContainer
        // Cleared first so a new search replaces the old rows instead of appending to them.
        container.removeAllViews()
        cities.forEach { city ->
            container.addView(TextView(this).apply {
                text = "${city.name} · ${city.adm}"
                minHeight = resources.getDimensionPixelSize(R.dimen.dp43)
                gravity = Gravity.CENTER_VERTICAL
                setTextColor(ContextCompat.getColor(this@AlmanacHomePage, R.color.tq9_text_dark))
                // Tapping a result picks that city exactly as a fixed card or a recent row does.
                setOnClickListener { pickCity(city) }
            })
        }
        // Shown only after all rows are added.
        cityBinding.citySearchResultPanel.visibility = View.VISIBLE
    }

    // Recent cities, with the default city listed too until its row is deleted.
    private fun bindRecentCities(binding: CityBinding) {
        val store = CityStore.INSTANCE
        val defaultCity = store.defaultCity()
        val recent = store.recentCities
        // The default city is left out when it is already among the recent cities, which avoids a
        // duplicate row, or when its row was deleted before. With recent [A] and a default B that
        // is not hidden, the rows are A then B.
        val hidden = recent.any { it.locationId == defaultCity.locationId } ||
            defaultCity.locationId in store.hiddenDefaultRecent
        // Cleared because a delete rebuilds the list by calling this method again.
        binding.cityRecentContainer.removeAllViews()
        (if (hidden) recent else recent + defaultCity).forEach { city ->
            val row = RecentCityItemBinding.inflate(layoutInflater, binding.cityRecentContainer, true)
            row.cityText.text = city.name
            row.root.setOnClickListener { pickCity(city) }
            row.cityDeleteButton.setOnClickListener {
                store.removeRecentCity(city)
                // The default city is appended whenever it is missing from the recent list, so
                // removing it is not enough; marking it hidden keeps it out after this rebuild.
                if (city.locationId == defaultCity.locationId) store.hideDefaultRecent(city)
                // Rebuilds the whole list from the store so the deleted row disappears.
                bindRecentCities(binding)
            }
        }
    }

    // The picked city becomes the selected one and joins the recent list; the main window
    // reloads its weather when it resumes.
    private fun pickCity(city: City) {
        CityStore.INSTANCE.addCity(city)
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun locateCity() {
        lifecycleScope.launch {
            // Suspends until the fetcher answers; null covers any case where no position was
            // obtained.
            val location = LocationFetcher.getCurrentLocation(this@AlmanacHomePage)
            if (location == null) {
                ToastUtils.show("暂未获取到当前位置，请确认系统定位服务已开启")
                return@launch
            }
            // The coordinates are resolved to a City, and a located city is picked just as a
            // tapped one is.
            val city = WeatherRepository.lookupCityByCoordinates(location.latitude, location.longitude)
            if (city == null) ToastUtils.show("定位城市识别失败") else pickCity(city)
        }
    }

    // ---- code 8: edit note ----

    private fun bindEditNotePage(binding: EditNoteBinding): View {
        val repository = NoteRepository.INSTANCE
        // Null for a new note, and also when the id matches no stored note; in both cases the page
        // behaves as for a new note.
        val existing = noteId?.let { repository.findNote(it) }
        // New notes start in the travel category.
        var category = existing?.category ?: CATEGORY_TRAVEL
        // Set only by the link-weather button, and it decides which save path runs.
        var linkedReport: WeatherReport? = null
        binding.pageBackground.setImageResource(ThemeBackgrounds.INSTANCE.getEditNotePageBg(this))
        binding.noteCardBackground.setImageResource(ThemeBackgrounds.INSTANCE.getEditNoteCardBg(this))
        binding.titleInput.setText(existing?.title.orEmpty())
        binding.contentInput.setText(existing?.content.orEmpty())
        // Shows the stored values for an existing note and "--" for each missing one.
        showNoteWeather(binding, existing?.score?.toString() ?: "--", existing?.rain ?: "--", existing?.weather ?: "--")
        val chips = listOf(
            CATEGORY_TRAVEL to binding.categoryTravelBackground,
            CATEGORY_HOME to binding.categoryHomeBackground,
            CATEGORY_STARGAZE to binding.categoryStargazeBackground,
        )
        // Updates the captured category, gives the selected image to the matching chip, and gives
        // the normal image to the others.
        val selectCategory = { selected: String ->
            category = selected
            chips.forEach { (name, background) ->
                background.setImageResource(if (name == selected) R.mipmap.tq9_edit_note_tag_selected else R.mipmap.tq9_edit_note_tag_normal)
            }
        }
        // Paints the starting category before any tap.
        selectCategory(category)
        binding.categoryTravel.setOnClickListener { selectCategory(CATEGORY_TRAVEL) }
        binding.categoryHome.setOnClickListener { selectCategory(CATEGORY_HOME) }
        binding.categoryStargaze.setOnClickListener { selectCategory(CATEGORY_STARGAZE) }
        binding.linkWeatherButton.setOnClickListener {
            // Uses the report on show, or loads the selected city's overview if none is loaded
            // yet.
            val report = currentReport()
            val info = AlmanacAdvisor.INSTANCE.buildDayForecast(report)
            // Remembered so that save builds the note from this report.
            linkedReport = report
            showNoteWeather(binding, info.score.toString(), info.rain.text, report.now.text.ifBlank { "--" })
        }
        binding.saveNoteButton.setOnClickListener {
            // Title and content are trimmed, so input made only of whitespace saves as empty.
            val title = binding.titleInput.text.toString().trim()
            val content = binding.contentInput.text.toString().trim()
            // An edit that links no new weather keeps the weather the note was written with.
            val note = if (existing == null || linkedReport != null) {
                // Passes the existing id, which is null for a new note, and the linked report,
                // which is null when a new note never linked weather.
                repository.createNote(existing?.id, title, content, category, null, linkedReport)
            } else {
                // Keeps the stored city and every stored weather field. It takes the new text, a
                // normalized category, and the current time as its timestamp.
                Note(existing.id, title, content, repository.normalizeCategory(category), System.currentTimeMillis(),
                    existing.city, existing.score, existing.star, existing.moon, existing.rain, existing.weather)
            }
            // The note is saved to the top before the page closes; the notes page redraws it on
            // resume.
            repository.saveToTop(note)
            finish()
        }
        binding.deleteNoteButton.setOnClickListener {
            // A note that was never saved has no id, so delete only closes the page.
            noteId?.let { repository.deleteNote(it) }
            finish()
        }
        binding.back.setOnClickListener { finish() }
        return binding.root
    }

    private fun showNoteWeather(binding: EditNoteBinding, score: String, rain: String, weather: String) {
        // The score follows a fixed prefix, so an unscored note shows the prefix followed by "--".
        binding.scoreText.text = "衡值$score"
        binding.rainText.text = rain
        binding.weatherText.text = weather
    }

    // ---- code 10: notes home ----

    private class NoteCardViews(
        val card: FrameLayout, val background: ImageView, val category: TextView, val city: TextView,
        val content: TextView, val date: TextView, val moon: TextView, val rain: TextView, val score: TextView,
    )

    private fun bindNotesPage(binding: NotesBinding): View {
        /**
         * Kept for onResume, which draws the cards.
         */
        notesBinding = binding
        binding.pageBackground.setImageResource(ThemeBackgrounds.INSTANCE.getNotesPageBg(this))
        binding.filterAll.setOnClickListener { filterNotes(binding, CATEGORY_ALL) }
        binding.filterHome.setOnClickListener { filterNotes(binding, CATEGORY_HOME) }
        binding.filterStargaze.setOnClickListener { filterNotes(binding, CATEGORY_STARGAZE) }
        binding.filterTravel.setOnClickListener { filterNotes(binding, CATEGORY_TRAVEL) }
        /**
         * Opens a new instance on the edit page without a note id, so that page creates a note.
         */
        binding.add.setOnClickListener { start(this, 8) }
        binding.back.setOnClickListener { finish() }
        return binding.root
    }

    private fun filterNotes(binding: NotesBinding, category: String) {
        // Stored first, because bindNotes reads the filter from the field.
        notesCategory = category
        bindNotes(binding)
    }

    // The page holds three cards, so the three newest notes of the chosen category are shown.
    private fun bindNotes(binding: NotesBinding) {
        val themes = ThemeBackgrounds.INSTANCE
        // Only the filter chip equal to notesCategory gets the selected image.
        listOf(
            CATEGORY_ALL to binding.filterAllBackground,
            CATEGORY_HOME to binding.filterHomeBackground,
            CATEGORY_STARGAZE to binding.filterStargazeBackground,
            CATEGORY_TRAVEL to binding.filterTravelBackground,
        ).forEach { (name, background) ->
            background.setImageResource(if (name == notesCategory) R.mipmap.tq9_edit_note_tag_selected else R.mipmap.tq9_edit_note_tag_normal)
        }
        val repository = NoteRepository.INSTANCE
        // Filtered list from the repository; its order decides which notes reach the three cards.
        val notes = repository.listByCategory(notesCategory)
        // The empty text appears only when no note matches the filter.
        binding.emptyText.visibility = if (notes.isEmpty()) View.VISIBLE else View.GONE
        // Card i shows note i. With two notes the third card is hidden, and notes past the third
        // are not shown.
        listOf(
            NoteCardViews(binding.card1, binding.homeCardBackground, binding.card1Category, binding.card1City,
                binding.card1Content, binding.card1Date, binding.card1Moon, binding.card1Rain, binding.card1Score),
            NoteCardViews(binding.card2, binding.stargazeCardBackground, binding.card2Category, binding.card2City,
                binding.card2Content, binding.card2Date, binding.card2Moon, binding.card2Rain, binding.card2Score),
            NoteCardViews(binding.card3, binding.travelCardBackground, binding.card3Category, binding.card3City,
                binding.card3Content, binding.card3Date, binding.card3Moon, binding.card3Rain, binding.card3Score),
        ).forEachIndexed { index, views ->
            val note = notes.getOrNull(index)
            views.card.visibility = if (note == null) View.GONE else View.VISIBLE
            if (note == null) return@forEachIndexed
            // The background follows the note's own category, not the card slot. Any category
            // other than home or stargaze gets the travel background.
            views.background.setImageResource(when (note.category) {
                CATEGORY_HOME -> themes.getNotesHomeCardBg(this)
                CATEGORY_STARGAZE -> themes.getNotesStargazeCardBg(this)
                else -> themes.getNotesTravelCardBg(this)
            })
            views.category.text = note.category
            views.city.text = note.city
            // Blank parts are dropped, so a note with a blank title shows only its content,
            // without a leading line break.
            views.content.text = listOf(note.title, note.content).filter { it.isNotBlank() }.joinToString("\n")
            views.date.text = repository.formatDate(note.timestamp)
            views.moon.text = note.moon
            views.rain.text = note.rain
            // Uses the same score prefix as the edit page.
            views.score.text = "衡值${note.score}"
            // Opens this note for editing; on return, onResume redraws the list.
            views.card.setOnClickListener { startWithNote(this, note.id) }
        }
    }

    // ---- code 4: travel detail ----

    private fun bindTravelPage(binding: TravelBinding): View {
        val themes = ThemeBackgrounds.INSTANCE
        binding.background.setImageResource(themes.getTravelDetailPageBg(this))
        binding.scheduleCardBackground.setImageResource(themes.getTravelDetailScheduleCardBg(this))
        binding.outfitCardBackground.setImageResource(themes.getTravelDetailOutfitCardBg(this))
        binding.commuteCardBackground.setImageResource(themes.getTravelDetailCommuteCardBg(this))
        binding.backIcon.setOnClickListener { finish() }
        binding.outfitCardBackground.setOnClickListener { OutfitAdviceViewedAction() }
        binding.commuteCardBackground.setOnClickListener { CommuteTipViewedAction() }
        // Tapping the schedule card recomputes the advice from the current report, then confirms
        // with a toast.
        binding.scheduleCardBackground.setOnClickListener {
            bindTravelAdvice(binding)
            RefreshedAdviceAction()
        }
        // First fill when the page opens.
        bindTravelAdvice(binding)
        return binding.root
    }

    private fun bindTravelAdvice(binding: TravelBinding) {
        // Recomputed from currentReport on each call, so a refresh picks up a report loaded since
        // the page opened.
        val info = AlmanacAdvisor.INSTANCE.buildDayForecast(currentReport())
        val travel = info.travel
        // The when has no else branch, so each AdviceGroup value needs its own background here.
        binding.heroBackground.setImageResource(when (travel.group) {
            AdviceGroup.GROUP_45 -> R.mipmap.tq9_travel_suitable_background
            AdviceGroup.GROUP_23 -> R.mipmap.tq9_travel_careful_background
            AdviceGroup.GROUP_1 -> R.mipmap.tq9_travel_forbidden_background
        })
        binding.stateTitle.text = travel.label
        binding.scoreText.text = info.score.toString()
        // As on Home: the first `stars` stars are lit and the rest dimmed.
        listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5).forEachIndexed { index, star ->
            star.alpha = if (index < info.star) 1f else 0.25f
        }
        binding.periodText.text = travel.schedule
        binding.outfitText.text = travel.outfit
        binding.commuteText.text = travel.commute
        // The rain's weather text and summary are joined by a middle dot.
        binding.rainJudgeText.text = "${info.rain.weatherText} · ${info.rain.summary}"
    }

    // ---- code 5: rain detail ----

    private fun bindRainPage(binding: RainAdvanceBinding): View {
        val themes = ThemeBackgrounds.INSTANCE
        binding.backgroundImage.setImageResource(themes.getRainDetailPageBg(this))
        binding.statusCardBackground.setImageResource(themes.getRainFallbackBg(this))
        binding.timeCardBackground.setImageResource(themes.getRainDetailTimeCardBg(this))
        binding.scheduleCardBackground.setImageResource(themes.getRainDetailScheduleCardBg(this))
        binding.customCardBackground.setImageResource(themes.getRainDetailCustomCardBg(this))
        binding.backIcon.setOnClickListener { finish() }
        // One report feeds both the forecast summary and the hourly slots, so the two agree.
        val report = currentReport()
        val rain = AlmanacAdvisor.INSTANCE.buildDayForecast(report).rain
        binding.currentStatusText.text = "当前${rain.weatherText}"
        binding.forecastText.text = rain.summary
        binding.monitorText.text = "量级：${rain.levelLabel}"
        binding.startTimeText.text = rain.startTime
        binding.endTimeText.text = rain.endTime
        // Hours whose time fails to parse are dropped. Sorting puts the earliest first, so
        // slotStatus picks the earliest hour in each slot.
        val hours = report.hourly.mapNotNull { hour ->
            parseHourTime(hour.time)?.let { HourRain(it, hour.text) }
        }.sortedWith(DateComparator())
        // The hour ranges are inclusive: 12..17 covers 12:00 to 17:59, and 18..23 covers 18:00 to
        // 23:59.
        val afternoon = slotStatus(hours, 12..17)
        val night = slotStatus(hours, 18..23)
        bindRainSlot(binding.afternoonTimeText, binding.afternoonStatusText, binding.afternoonDot, afternoon)
        bindRainSlot(binding.nightTimeText, binding.nightStatusText, binding.nightDot, night)
        // Joins the two slots, each formatted by PairFormatter, with a full-width comma.
        binding.scheduleTipText.text = listOf("午间" to afternoon, "晚间" to night).joinToString("，", transform = PairFormatter)
        // Paints the switches from stored state before any tap.
        showRainSwitches(binding)
        binding.masterSwitch.setOnClickListener { toggleRainNotice(binding, NOTICE_MASTER) }
        binding.advanceSwitch.setOnClickListener { toggleRainNotice(binding, NOTICE_RAIN) }
        return binding.root
    }

    private fun showRainSwitches(binding: RainAdvanceBinding) {
        val reminders = NoticeReminders.instance
        // Each switch picks one of two images from its stored flag; the moon preview switch uses
        // the same pair.
        binding.masterSwitch.setImageResource(if (reminders.isNoticeEnabled(NOTICE_MASTER)) R.mipmap.p_59_l_q9 else R.mipmap.p_58_k_q9)
        binding.advanceSwitch.setImageResource(if (reminders.isNoticeEnabled(NOTICE_RAIN)) R.mipmap.p_59_l_q9 else R.mipmap.p_58_k_q9)
    }

    // As on Mine: a switch that is on turns off; turning one on needs notifications to be postable.
    private fun toggleRainNotice(binding: RainAdvanceBinding, kind: String) {
        val reminders = NoticeReminders.instance
        // The target state is the opposite of the stored one.
        val enable = !reminders.isNoticeEnabled(kind)
        // Turning a switch on stops here when notifications cannot be posted; turning one off is
        // never blocked.
        if (enable && !reminders.canPostNotifications(this)) {
            ToastUtils.show("请在系统设置中开启通知权限，才能发送消息提醒")
            return
        }
        // The new state is stored first, and then the images are repainted from storage.
        reminders.setNoticeEnabled(this, kind, enable)
        showRainSwitches(binding)
        // Any kind other than the master switch is named as the rain alert in the toast.
        val name = if (kind == NOTICE_MASTER) "所有本地推送通知" else "短时雨雪预警提醒"
        ToastUtils.show((if (enable) "已开启" else "已关闭") + name)
    }

    private fun parseHourTime(time: String): Calendar? {
        // The pattern takes date, hours, minutes and a zone offset such as +08:00. Text that does
        // not match gives null. A new formatter is made on each call.
        val date = runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX", Locale.US).parse(time) }.getOrNull() ?: return null
        // Calendar.getInstance(Locale) uses the default time zone, so the hour-of-day checks below
        // are in the device's zone, whatever offset the text carried.
        return Calendar.getInstance(Locale.CHINA).apply { this.time = date }
    }

    // The first forecast hour that falls in the slot's hours of the day.
    private fun slotStatus(hours: List<HourRain>, slot: IntRange): TimeStatus {
        // The list is sorted, so this is the earliest hour that falls in the slot.
        val hour = hours.firstOrNull { it.time.get(Calendar.HOUR_OF_DAY) in slot }
            ?: return TimeStatus("--:--", "--")
        // The time is shown as HH:mm in the device zone, and blank weather text shows "--".
        return TimeStatus(SimpleDateFormat("HH:mm", Locale.CHINA).format(hour.time.time), hour.text.ifBlank { "--" })
    }

    private fun bindRainSlot(timeText: TextView, statusText: TextView, dot: ImageView, status: TimeStatus) {
        timeText.text = status.timeText
        statusText.text = status.statusText
        // The same precipitation words the almanac looks for in the weather text.
        val wet = listOf("雨", "雪", "雷", "冰雹").any { status.statusText.contains(it) }
        // The placeholder "--" contains none of these words, so an empty slot gets the green dot.
        dot.setBackgroundColor(ContextCompat.getColor(this, if (wet) R.color.tq9_rain_blue else R.color.tq9_rain_green))
    }

    // ---- code 6: moon detail ----

    private fun bindMoonPage(binding: MoonCardBinding): View {
        val themes = ThemeBackgrounds.INSTANCE
        val advisor = AlmanacAdvisor.INSTANCE
        binding.moonBackground.setImageResource(themes.getMoonDetailPageBg(this))
        binding.moonCycleCardBackground.setImageResource(themes.getMoonDetailCycleCardBg(this))
        binding.moonReadingCardBackground.setImageResource(themes.getMoonDetailReadingCardBg(this))
        binding.moonBackIcon.setOnClickListener { finish() }
        binding.moonCycleCardBackground.setOnClickListener { MoonPhaseSelectedAction() }
        binding.moonTipText.setOnClickListener { TipViewedAction() }
        // Pinned at noon, where moonAge measures, so each principal phase falls on the day whose age names it.
        val today = Calendar.getInstance(Locale.CHINA).apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }
        val info = advisor.buildDayForecast(currentReport())
        val moon = info.moon
        binding.moonDetailIcon.setImageResource(StarResources.overviewIcon(moon.phase))
        binding.moonDetailName.text = moon.phaseName
        binding.moonDetailInfo.text = "月龄${moon.ageText}"
        binding.moonCycleScienceText.text = moon.description
        binding.moonReadingDate.text = "${SimpleDateFormat("M月d日", Locale.CHINA).format(today.time)} · ${StarResources.lunarDate(today)}"
        binding.moonReadingText.text = moon.tip
        // The tip combines the current phase with the day's mood from the same forecast.
        binding.moonTipText.text = advisor.phaseMoodText(moon.phase, info.mood)
        binding.moonCycleMonth.text = SimpleDateFormat("yyyy年M月", Locale.CHINA).format(today.time)

        // Only these four phases have slots in the cycle card.
        val principal = listOf(MoonPhase.NEW, MoonPhase.FIRST_QUARTER, MoonPhase.FULL, MoonPhase.LAST_QUARTER)
        // Phase times around today, cut to the four principal phases and ordered by time.
        val cycle = advisor.moonPhaseTimes(today).filter { it.first in principal }.sortedWith(CalendarComparator())
        val views = mapOf(
            MoonPhase.NEW to Triple(binding.moonCycleIconNew, binding.moonCycleNameNew, binding.moonCycleDateNew),
            MoonPhase.FIRST_QUARTER to Triple(binding.moonCycleIconFirst, binding.moonCycleNameFirst, binding.moonCycleDateFirst),
            MoonPhase.FULL to Triple(binding.moonCycleIconFull, binding.moonCycleNameFull, binding.moonCycleDateFull),
            MoonPhase.LAST_QUARTER to Triple(binding.moonCycleIconLast, binding.moonCycleNameLast, binding.moonCycleDateLast),
        )
        // getValue cannot miss, because cycle holds only phases in principal and the map has all
        // four. A slot with no entry in cycle keeps its layout defaults.
        cycle.forEach { (phase, time) ->
            val (icon, name, date) = views.getValue(phase)
            // Only the slot of the current phase gets the bright icon.
            icon.setImageResource(if (phase == moon.phase) StarResources.phaseIcon(phase) else StarResources.phaseIconDim(phase))
            // The name is computed for that instant rather than taken from the phase constant.
            name.text = advisor.buildMoonInfo(time, "").phaseName
            date.text = SimpleDateFormat("M月d日", Locale.CHINA).format(time.time)
        }

        // The preview shows the next principal phase, taken from the next cycle once this one has passed.
        val later = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 8) }
        // Both lists are merged and sorted, and the first time strictly after today's noon is
        // taken, so a phase at that exact instant counts as past.
        val next = (cycle + advisor.moonPhaseTimes(later).filter { it.first in principal })
            .sortedWith(CalendarComparator()).first { it.second.after(today) }
        binding.moonPreviewTitle.text = "下一月相"
        binding.moonPreviewIcon.setImageResource(StarResources.phaseIcon(next.first))
        binding.moonPreviewName.text = advisor.buildMoonInfo(next.second, "").phaseName
        binding.moonPreviewDate.text = SimpleDateFormat("M月d日", Locale.CHINA).format(next.second.time)
        // One switch drives both the card's visibility and the switch image.
        val showPreview = { shown: Boolean ->
            binding.moonPreviewCard.visibility = if (shown) View.VISIBLE else View.GONE
            binding.moonPreviewSwitch.setBackgroundResource(if (shown) R.mipmap.p_59_l_q9 else R.mipmap.p_58_k_q9)
        }
        // The preview starts hidden.
        showPreview(false)
        // Toggles from the card's current visibility, so no separate flag is kept.
        binding.moonPreviewSwitch.setOnClickListener { showPreview(binding.moonPreviewCard.visibility != View.VISIBLE) }
        return binding.root
    }

    // ---- code 7: guide ----

    private fun bindGuidePage(binding: GuideBinding): View {
        val themes = ThemeBackgrounds.INSTANCE
        binding.guidePageBackground.setImageResource(themes.getGuidePageBg(this))
        binding.guideWeatherSectionBackground.setImageResource(themes.getGuideWeatherSectionBg(this))
        binding.guideCalendarSectionBackground.setImageResource(themes.getGuideCalendarSectionBg(this))
        binding.guideStarSectionBackground.setImageResource(themes.getGuideStarSectionBg(this))
        binding.guideLifeSectionBackground.setImageResource(themes.getGuideLifeSectionBg(this))
        binding.guideMineSectionBackground.setImageResource(themes.getGuideMineSectionBg(this))
        binding.guideBack.setOnClickListener { finish() }
        // Each entry holds a tab, its background, and the section that tab scrolls to.
        val tabs = listOf(
            Triple(binding.guideTabWeather, binding.guideTabWeatherBackground, binding.guideWeatherSection),
            Triple(binding.guideTabCalendar, binding.guideTabCalendarBackground, binding.guideCalendarSection),
            Triple(binding.guideTabStar, binding.guideTabStarBackground, binding.guideStarSection),
            Triple(binding.guideTabLife, binding.guideTabLifeBackground, binding.guideLifeSection),
            Triple(binding.guideTabMine, binding.guideTabMineBackground, binding.guideMineSection),
        )
        // Only the tab at the given index gets the selected image.
        val markTab = { selected: Int ->
            tabs.forEachIndexed { index, (_, background, _) ->
                background.setImageResource(if (index == selected) R.mipmap.tq9_guide_tab_selected else R.mipmap.tq9_guide_tab_normal)
            }
        }
        // The first tab starts selected.
        markTab(0)
        tabs.forEachIndexed { index, (tab, _, section) ->
            tab.setOnClickListener {
                markTab(index)
                // scrollTo uses the section's top within its parent layout.
                binding.guideScroll.scrollTo(0, section.top)
            }
        }
        return binding.root
    }

    // ---- code 11 (and Life's 3/12/13): drying detail ----

    private class DryingStyle(val hero: Int, val color: Int, val pill: Int, val tag: String)

    private fun bindDryingPage(binding: DryingBinding): View {
        val themes = ThemeBackgrounds.INSTANCE
        binding.background.setImageResource(themes.getDryingDetailPageBg(this))
        binding.periodCardBackground.setImageResource(themes.getDryingDetailPeriodCardBg(this))
        binding.riskCardBackground.setImageResource(themes.getDryingDetailRiskCardBg(this))
        binding.suggestCardBackground.setImageResource(themes.getDryingDetailSuggestCardBg(this))
        binding.backIcon.setOnClickListener { finish() }
        val report = currentReport()
        val info = AlmanacAdvisor.INSTANCE.buildDayForecast(report)
        /**
         * The drying advice comes from the comfort part of the day forecast.
         */
        val drying = info.comfort
        // The level tags are Home's drying tags.
        val style = when (drying.level) {
            ComfortLevel.GREAT -> DryingStyle(R.mipmap.tq9_drying_great_background, R.color.tq9_drying_great, R.color.tq9_drying_pill_great, "放心晾晒")
            ComfortLevel.SUITABLE -> DryingStyle(R.mipmap.tq9_drying_suitable_background, R.color.tq9_drying_suitable, R.color.tq9_drying_pill_suitable, "适宜晾晒")
            ComfortLevel.CAREFUL -> DryingStyle(R.mipmap.tq9_drying_careful_background, R.color.tq9_drying_careful, R.color.tq9_drying_pill_careful, "谨慎晾晒")
            ComfortLevel.FORBIDDEN -> DryingStyle(R.mipmap.tq9_drying_forbidden_background, R.color.tq9_drying_forbidden, R.color.tq9_drying_pill_forbidden, "不宜晾晒")
        }
        /**
         * Resolved once and shared by the title and the score.
         */
        val color = ContextCompat.getColor(this, style.color)
        binding.heroBackground.setImageResource(style.hero)
        /**
         * Unlike weatherIconRes, this passes the report's icon code as well as its text.
         */
        binding.weatherIcon.setImageResource(WeatherIconMapper.instance.getWeatherIcon(report.now.icon, report.now.text))
        binding.weatherIcon.contentDescription = report.now.text.ifBlank { "天气" }
        binding.stateTitle.text = drying.title
        binding.stateTitle.setTextColor(color)
        /**
         * Shows the style's fixed tag, not text from the forecast.
         */
        binding.stateDesc.text = style.tag
        binding.scorePill.setBackgroundColor(ContextCompat.getColor(this, style.pill))
        binding.scoreText.text = info.score.toString()
        binding.scoreText.setTextColor(color)
        binding.periodText.text = drying.period
        binding.riskText.text = drying.risk
        binding.suggestText.text = drying.suggest
        return binding.root
    }

    companion object {
        /**
         * Intent extra keys that onCreate reads.
         */
        private const val EXTRA_CODE = "page_code"
        private const val EXTRA_NOTE_ID = "note_id"
        /**
         * The category names are display text: they are compared with note.category and shown on
         * the cards as they are.
         */
        private const val CATEGORY_ALL = "全部笔记"
        private const val CATEGORY_TRAVEL = "出行笔记"
        private const val CATEGORY_HOME = "居家气象"
        private const val CATEGORY_STARGAZE = "观星笔记"
        /**
         * Keys passed to NoticeReminders for the two switches on the rain page.
         */
        private const val NOTICE_MASTER = "master_notice"
        private const val NOTICE_RAIN = "rain_notice"

        /**
         * Opens a page by code, with no note id.
         */
        fun start(context: Context, code: Int) {
            context.startActivity(pageIntent(context, code))
        }

        fun startWithNote(context: Context, noteId: String) {
            // Code 8 with an id opens that note on the edit page.
            context.startActivity(pageIntent(context, 8).putExtra(EXTRA_NOTE_ID, noteId))
        }

        // Nothing reads the result: the main window reloads the selected city when it resumes.
        fun openForResult(activity: Activity, code: Int) {
            // The request code is the page code.
            activity.startActivityForResult(pageIntent(activity, code), code)
        }

        private fun pageIntent(context: Context, code: Int): Intent {
            val intent = Intent(context, AlmanacHomePage::class.java).putExtra(EXTRA_CODE, code)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }
}
