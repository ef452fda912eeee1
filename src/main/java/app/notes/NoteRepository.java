/*
 * Stores notes as one JSON array string in PrefStore under a single key, and records the
 * first-visit time under another key. Every read goes through loadNotes, which parses the whole
 * array, drops entries without an id and sorts newest first. Each write (saveToTop, deleteNote)
 * reloads that list, edits it in memory and hands it to saveNotes, which sorts again and rewrites
 * the whole string. createNote only builds a Note from a weather report and does not persist it;
 * saving is left to saveToTop.
 */
package app.notes;

import app.almanac.AlmanacAdvisor;

import app.weather4.WeatherNow;

import index.LifeIndexInfo;

import kotlin.Result;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import model.City;

import model.Note;

import lunar.MoonInfo;

import prefs.PrefStore;

import rain.RainInfo;

import report.WeatherReport;

import weather.city.CityStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 笔记仓库对象，负责笔记持久化与加载。
 */
public final class NoteRepository {
    public static final NoteRepository INSTANCE = new NoteRepository();

    private NoteRepository() {}

    /**
     * Writes the time only while no positive value is stored, so later calls keep the original
     * timestamp.
     */
    public final void markFirstVisit() {
        if (PrefStore.getInstance().getLong("tq9_personal_first_visit", 0L) <= 0L) {
            PrefStore.getInstance().putLong("tq9_personal_first_visit", System.currentTimeMillis());
        }
    }

    /**
     * Counts whole elapsed days plus one, so the first-visit day is day 1. For example, 36 hours
     * later gives 129,600,000 / 86,400,000 = 1, plus 1 = 2. A missing value also yields 1, and
     * Math.max keeps a clock set before the stored time from going below 1.
     */
    public final int daysSinceFirstVisit() {
        long first = PrefStore.getInstance().getLong("tq9_personal_first_visit", 0L);
        if (first <= 0L) return 1;
        return Math.max(1, (int) ((System.currentTimeMillis() - first) / 86_400_000L) + 1);
    }

    public final List<Note> loadNotes() {
        String raw = PrefStore.getInstance().getString("tq9_personal_notes", "");
        if (raw == null || StringsKt.isBlank(raw)) return new ArrayList<>();
        Object arrayResult;
        try {
            // Malformed JSON is caught and turned into a Result.Failure, which the next step maps
            // to null, so the method returns an empty list instead of throwing.
            arrayResult = new JSONArray(raw);
        } catch (Throwable e) {
            arrayResult = ResultKt.createFailure(e);
        }
        JSONArray array = (JSONArray) (arrayResult instanceof Result.Failure ? null : arrayResult);
        if (array == null) return new ArrayList<>();
        List<Note> list = new ArrayList<>();
        int count = array.length();
        for (int i = 0; i < count; i++) {
            JSONObject obj = array.optJSONObject(i);
            // A non-object element becomes an empty object, whose blank id makes parseNote return
            // null, so such entries are skipped.
            if (obj == null) obj = new JSONObject();
            Note note = INSTANCE.parseNote(obj);
            if (note != null) list.add(note);
        }
        // 默认按时间从新到旧
        return CollectionsKt.toMutableList(CollectionsKt.sortedWith(list, new NewestFirstComparator<>()));
    }

    /**
     * Replaces any note with the same id rather than adding a duplicate. The index-0 position is
     * not what ends up stored, because saveNotes re-sorts by timestamp before writing.
     */
    public final void saveToTop(Note note) {
        Intrinsics.checkNotNullParameter(note, "note");
        List<Note> current = loadNotes();
        List<Note> list = new ArrayList<>();
        for (Note other : current) {
            if (!Intrinsics.areEqual(other.getId(), note.getId())) list.add(other);
        }
        List<Note> next = CollectionsKt.toMutableList(list);
        next.add(0, note);
        INSTANCE.saveNotes(next);
    }

    /**
     * Null or whitespace-only ids are ignored; otherwise the id is trimmed before matching, and
     * the list is rewritten even when nothing matched.
     */
    public final void deleteNote(String id) {
        String noteId = id != null ? StringsKt.trim(id).toString() : null;
        String trimmedId = noteId != null ? noteId : "";
        if (StringsKt.isBlank(trimmedId)) return;
        List<Note> current = loadNotes();
        List<Note> list = new ArrayList<>();
        for (Note note : current) {
            if (!Intrinsics.areEqual(note.getId(), trimmedId)) list.add(note);
        }
        INSTANCE.saveNotes(list);
    }

    /**
     * The pattern gives month and day without zero padding, each followed by its Chinese unit
     * character; any formatting failure is caught and yields "--".
     */
    public final String formatDate(long timestamp) {
        Object obj;
        try {
            obj = new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(timestamp));
        } catch (Throwable e) {
            obj = ResultKt.createFailure(e);
        }
        Throwable error = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
        if (error != null) return "--";
        return (String) obj;
    }

    /**
     * Scans a freshly loaded list, so each call re-reads and re-parses the stored JSON.
     */
    public final Note findNote(String id) {
        String noteId = id != null ? StringsKt.trim(id).toString() : null;
        String trimmedId = noteId != null ? noteId : "";
        if (StringsKt.isBlank(trimmedId)) return null;
        for (Note note : loadNotes()) {
            if (Intrinsics.areEqual(note.getId(), trimmedId)) return note;
        }
        return null;
    }

    public final List<Note> listByCategory(String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        // The "全部笔记" value acts as the all-notes filter. Any other value is compared exactly
        // against stored categories, which parseNote has normalized to three values, so an unknown
        // category returns an empty list.
        if (Intrinsics.areEqual(category, "全部笔记")) {
            return loadNotes();
        }
        List<Note> out = new ArrayList<>();
        for (Note note : loadNotes()) if (Intrinsics.areEqual(note.getCategory(), category)) out.add(note);
        return out;
    }

    /**
     * Returns the note with the largest timestamp, or null when none are stored.
     */
    public final Note getFirstNote() {
        return CollectionsKt.firstOrNull(loadNotes());
    }

    public final Note createNote(String id, String title, String content, String category, Long timestamp, WeatherReport data) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(category, "category");
        // Without a report there is no life index, so score and star fall back to 0, and moon and
        // rain to "--", below.
        LifeIndexInfo life = data != null ? AlmanacAdvisor.INSTANCE.buildDayForecast(data) : null;
        City city = (data != null ? data.getCity() : null);
        // Falls back to the currently selected city when the report is null or has no city.
        if (city == null) city = CityStore.INSTANCE.getSelectedCity();

        // A null or blank id gets a fresh random UUID, so only passing an existing id lets
        // saveToTop replace that note.
        String saveId = id != null && !StringsKt.isBlank(id) ? id : UUID.randomUUID().toString();
        String saveCategory = INSTANCE.normalizeCategory(category);
        long saveTime = timestamp != null ? timestamp : System.currentTimeMillis();
        // Only a single trailing "市" is removed; names without it are unchanged.
        String saveCity = StringsKt.removeSuffix(city.getName(), "市");
        int score = life != null ? life.getScore() : 0;
        int star = life != null ? life.getStar() : 0;
        MoonInfo moonInfo = life != null ? life.getMoon() : null;
        String moon = moonInfo != null ? moonInfo.getText() : null;
        if (moon == null) moon = "--";
        RainInfo rainInfo = life != null ? life.getRain() : null;
        String rain = rainInfo != null ? rainInfo.getText() : null;
        if (rain == null) rain = "--";
        WeatherNow now = data != null ? data.getNow() : null;
        String weather = now != null ? now.getText() : null;
        if (weather == null || StringsKt.isBlank(weather)) weather = "--";

        return new Note(saveId, title, content, saveCategory, saveTime, saveCity, score, star, moon, rain, weather);
    }

    /**
     * Maps the two known categories to themselves and everything else, null included, to "出行笔记",
     * so stored categories always take one of three values.
     */
    public final String normalizeCategory(String category) {
        return Intrinsics.areEqual(category, "观星笔记") ? "观星笔记" : (Intrinsics.areEqual(category, "居家气象") ? "居家气象" : "出行笔记");
    }

    /**
     * Writes in newest-first order regardless of input order, replacing the entire stored string.
     */
    private final void saveNotes(List<Note> notes) {
        JSONArray array = new JSONArray();
        for (Note note : CollectionsKt.sortedWith(notes, new NewestFirstComparator<>())) {
            array.put(INSTANCE.toJson(note));
        }
        PrefStore.getInstance().putString("tq9_personal_notes", array.toString());
    }

    private final Note parseNote(JSONObject json) {
        String id = StringsKt.trim(json.optString("id")).toString();
        // optString returns an empty string for a missing id, so notes without one are dropped.
        if (StringsKt.isBlank(id)) return null;
        String title = StringsKt.trim(json.optString("title", "")).toString();
        String content = StringsKt.trim(json.optString("content", "")).toString();
        String category = normalizeCategory(json.optString("category", "出行笔记"));
        // A missing timestamp becomes the load time, so such a note is dated anew on every load
        // until it is saved with a real value.
        long timestamp = json.optLong("timestamp", System.currentTimeMillis());
        // A missing city defaults to the city selected at load time, with the same "市" stripping
        // as createNote.
        String cityName = json.optString("city", StringsKt.removeSuffix(CityStore.INSTANCE.getSelectedCity().getName(), "市"));
        int score = json.optInt("score", 0);
        int star = json.optInt("star", 0);
        String moon = json.optString("moon", "--");
        String rain = json.optString("rain", "--");
        String weather = json.optString("weather", "--");

        return new Note(id, title, content, category, timestamp, cityName, score, star, moon, rain, weather);
    }

    /**
     * JSONObject.put declares the checked JSONException; it is passed through rethrow unchanged,
     * so the method needs no throws clause.
     */
    private final JSONObject toJson(Note note) {
        try {
            return new JSONObject().put("id", note.getId()).put("title", note.getTitle()).put("content", note.getContent()).put("category", note.getCategory()).put("timestamp", note.getTimestamp()).put("city", note.getCity()).put("score", note.getScore()).put("star", note.getStar()).put("moon", note.getMoon()).put("rain", note.getRain()).put("weather", note.getWeather());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Casts both arguments to Note, so it only works on note lists; swapping the arguments to
     * compareValues puts larger timestamps first.
     */
    public static final class NewestFirstComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T o1, T o2) {
            return ComparisonsKt.compareValues(((Note) o2).getTimestamp(), ((Note) o1).getTimestamp());
        }
    }
}
