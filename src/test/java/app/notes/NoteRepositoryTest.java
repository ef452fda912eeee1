/*
 * Exercises the shared NoteRepository singleton through its public calls. Notes built by
 * createNote are stored with saveToTop, read back by loadNotes, listByCategory, findNote and
 * getFirstNote, and removed with deleteNote. The assertions fix three rules: notes are ordered
 * newest timestamp first, saving replaces a note by id, and defaults fill a note built without a
 * report. The third test writes raw text under the preference key to show how malformed stored
 * data is filtered on read. Each test expects the store to start empty, since counts such as three
 * notes are asserted exactly.
 */
package app.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.almanac.AlmanacAdvisor;
import app.weather3.WeatherRepository;
import index.LifeIndexInfo;
import model.City;
import model.Note;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefStore;
import report.WeatherReport;

@RunWith(RobolectricTestRunner.class)
public class NoteRepositoryTest {
    private final NoteRepository repo = NoteRepository.INSTANCE;

    private static List<String> titles(List<Note> notes) {
        List<String> titles = new ArrayList<>();
        for (Note note : notes) titles.add(note.getTitle());
        return titles;
    }

    @Test
    public void notesAreCreatedFoundSavedToTopDeletedAndListedNewestFirst() {
        // The notes are saved with timestamps 1000, 3000 and 2000 but listed as 3000, 2000, 1000,
        // so the order comes from the timestamp and not from the save order. The null id here
        // still yields a note that can be stored.
        repo.saveToTop(repo.createNote("trip", "西湖", "晴好", "出行笔记", 1000L, null));
        repo.saveToTop(repo.createNote(null, "看月", "满月", "观星笔记", 3000L, null));
        repo.saveToTop(repo.createNote("home", "除湿", "回南天", "居家气象", 2000L, null));
        assertEquals(Arrays.asList("看月", "除湿", "西湖"), titles(repo.loadNotes()));
        assertEquals(Arrays.asList("看月"), titles(repo.listByCategory("观星笔记")));
        // The category 全部笔记 matches every note instead of filtering them.
        assertEquals(3, repo.listByCategory("全部笔记").size());

        // The padded id still finds the note, so lookups ignore surrounding spaces. With no
        // report, the note gets the city 杭州 and the moon placeholder --.
        Note trip = repo.findNote(" trip ");
        assertEquals("西湖", trip.getTitle());
        assertEquals("杭州", trip.getCity());
        assertEquals("--", trip.getMoon());

        // Saving a second note with id trip replaces the first one: the list stays at three and
        // the newer copy, with timestamp 4000, comes first.
        repo.saveToTop(repo.createNote("trip", "西湖夜游", "晴好", "出行笔记", 4000L, null));
        assertEquals(Arrays.asList("西湖夜游", "看月", "除湿"), titles(repo.loadNotes()));
        assertEquals("西湖夜游", repo.getFirstNote().getTitle());

        repo.deleteNote("trip");
        assertNull(repo.findNote("trip"));
        assertEquals(Arrays.asList("看月", "除湿"), titles(repo.loadNotes()));
    }

    @Test
    public void noteWithReportCarriesTheDaysAlmanac() {
        WeatherReport report = WeatherRepository.loadOverview(new City("北京市", "北京市", "101010100", "39.9042", "116.4074"));
        LifeIndexInfo day = AlmanacAdvisor.INSTANCE.buildDayForecast(report);
        // An empty id still produces a generated id, and the unknown category 其它 becomes 出行笔记. The
        // score, star, moon and rain fields are copied from the day forecast that AlmanacAdvisor
        // builds for the same report.
        Note note = repo.createNote("", "天气", "记录", "其它", 5000L, report);
        assertEquals("北京", note.getCity());
        assertEquals("出行笔记", note.getCategory());
        assertEquals(day.getScore(), note.getScore());
        assertEquals(day.getStar(), note.getStar());
        assertEquals(day.getMoon().getPhaseName(), note.getMoon());
        assertEquals(day.getRain().getText(), note.getRain());
        assertEquals(report.getNow().getText(), note.getWeather());
        assertTrue(note.getId().length() > 0);
    }

    @Test
    public void badStoredNotesAndUnknownIdsChangeNothing() {
        // The first stored entry has no id and is dropped on load. The second keeps its title, but
        // its unknown category 别的 is replaced by 出行笔记.
        PrefStore.getInstance().putString("tq9_personal_notes", "[{\"title\":\"无编号\"},{\"id\":\"k\",\"title\":\"留下\",\"category\":\"别的\"}]");
        List<Note> notes = repo.loadNotes();
        assertEquals(Arrays.asList("留下"), titles(notes));
        assertEquals("出行笔记", notes.get(0).getCategory());

        // Deleting an id that is absent, or one made only of whitespace, leaves the list as it
        // was.
        repo.deleteNote("missing");
        repo.deleteNote("  ");
        assertEquals(Arrays.asList("留下"), titles(repo.loadNotes()));

        // Text that is not JSON yields an empty list instead of an exception.
        PrefStore.getInstance().putString("tq9_personal_notes", "not json");
        assertTrue(repo.loadNotes().isEmpty());
    }
}
