/*
 * Drives AlmanacHomePage, one activity that serves several pages chosen by an integer code. The
 * tests use 1 for the city picker, 8 for the note editor and 10 for the notes home. open starts a
 * page the way its callers do, and launched builds the activity from the intent that call
 * produced, so the code and any note id travel in a real intent. City tests read CityStore back
 * for the selection, the recent list and hidden defaults. Note tests go through NoteRepository, so
 * a note saved in the editor is the same one the notes home lists.
 */
package app.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.template.example.R;

import java.util.ArrayList;
import java.util.List;

import app.notes.NoteRepository;
import app.weather3.WeatherRepository;
import app.weather4.WeatherNow;
import model.City;
import model.Note;
import weather.city.CityStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlmanacHomePageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NoteRepository notes = NoteRepository.INSTANCE;

    /** Opens a page the way its callers do and returns the started page. */
    static AlmanacHomePage open(int code) {
        // Companion.start only issues the intent; launched then captures it and builds the
        // activity with setup.
        AlmanacHomePage.Companion.start(RuntimeEnvironment.getApplication(), code);
        return launched();
    }

    static AlmanacHomePage launched() {
        // Each call consumes the most recent started intent, so it pairs with exactly one start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(AlmanacHomePage.class, intent).setup().get();
    }

    private static String text(AlmanacHomePage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void search(AlmanacHomePage page, String keyword) {
        ((EditText) page.findViewById(R.id.city_search_input)).setText(keyword);
        page.findViewById(R.id.city_search_button).performClick();
    }

    private static List<String> recentNames() {
        List<String> names = new ArrayList<>();
        for (City city : CityStore.INSTANCE.getRecentCities()) names.add(city.getName());
        return names;
    }

    @Test
    public void searchedCityIsPickedSelectedAndRemembered() {
        AlmanacHomePage page = open(1);
        // 北京 matches one city and the result panel becomes visible. Tapping the result selects
        // location 101010100, puts 北京市 at the head of the recent list and finishes the page.
        search(page, "北京");
        ViewGroup results = page.findViewById(R.id.city_search_result_container);
        assertEquals(View.VISIBLE, page.findViewById(R.id.city_search_result_panel).getVisibility());
        assertEquals(1, results.getChildCount());

        results.getChildAt(0).performClick();
        assertEquals("101010100", CityStore.INSTANCE.getSelectedCity().getLocationId());
        assertEquals("北京市", recentNames().get(0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void searchWithNoMatchToastsAndHidesTheResults() {
        AlmanacHomePage page = open(1);
        // The first search makes the panel visible, so the second one shows that a miss hides it
        // again.
        search(page, "北京");
        search(page, "火星");
        assertEquals("未找到相关城市，请更换关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.city_search_result_panel).getVisibility());
        // A failed search keeps the picker open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void recentCityIsRemovedAndTheDefaultOneHidden() {
        // With one stored recent city the list shows two rows: 上海市 and, below it, a default 杭州市
        // entry that is not in the stored list.
        CityStore.INSTANCE.addRecentCity(new City("上海市", "上海市", "101020100", "31.2304", "121.4737"));
        AlmanacHomePage page = open(1);
        ViewGroup recent = page.findViewById(R.id.city_recent_container);
        assertEquals(2, recent.getChildCount());

        // Deleting 上海市 empties the stored recents while the default 杭州市 row remains. The container
        // is rebuilt in place, so the same reference stays valid.
        recent.getChildAt(0).findViewById(R.id.tq9_recent_city_delete).performClick();
        assertTrue(recentNames().isEmpty());
        assertEquals("杭州市", text(page, R.id.tq9_recent_city_text));

        // Deleting the default row removes no stored city; instead it records the id 101210101 in
        // the hidden-default set.
        recent.getChildAt(0).findViewById(R.id.tq9_recent_city_delete).performClick();
        assertEquals(0, recent.getChildCount());
        assertTrue(CityStore.INSTANCE.getHiddenDefaultRecent().contains("101210101"));
    }

    @Test
    public void presetCardShowsItsWeatherNow() {
        City beijing = new City("北京市", "北京市", "101010100", "39.9042", "116.4074");
        // The card's temperature and weather text must equal this fetch, so the test follows
        // whatever the repository returns for 北京市.
        WeatherNow now = WeatherRepository.fetchWeatherNow(beijing);
        AlmanacHomePage page = open(1);
        View card = ((ViewGroup) page.findViewById(R.id.city_list_container)).getChildAt(0);

        assertEquals("北京市", ((TextView) card.findViewById(R.id.tq9_city_name)).getText().toString());
        // The temperature is shown with a degree sign appended.
        assertEquals(now.getTemp() + "°", ((TextView) card.findViewById(R.id.tq9_city_temp)).getText().toString());
        assertEquals(now.getText(), ((TextView) card.findViewById(R.id.tq9_city_weather_text)).getText().toString());
        card.performClick();
        assertEquals("101010100", CityStore.INSTANCE.getSelectedCity().getLocationId());
    }

    @Test
    public void newNoteIsSavedWithTheLinkedWeatherAndListedFirst() {
        // An existing note is saved first, so the notes home later has two cards to show.
        notes.saveToTop(notes.createNote("old", "旧笔记", "", "出行笔记", 1000L, null));
        AlmanacHomePage edit = open(8);
        ((EditText) edit.findViewById(R.id.edit_note_title_input)).setText("看月");
        ((EditText) edit.findViewById(R.id.edit_note_content_input)).setText("满月很亮");
        edit.findViewById(R.id.edit_category_stargaze).performClick();
        // Linking the weather fills a score, shown as 衡值 followed by the number stored with the
        // note.
        edit.findViewById(R.id.link_weather_button).performClick();
        String score = text(edit, R.id.edit_note_score_text);
        edit.findViewById(R.id.save_note_button).performClick();
        assertTrue(edit.isFinishing());

        // The new note is first in the repository and carries the stargaze category chosen in the
        // editor.
        Note saved = notes.getFirstNote();
        assertEquals("观星笔记", saved.getCategory());
        assertEquals("衡值" + saved.getScore(), score);
        AlmanacHomePage home = open(10);
        // Card 1 shows the title and content joined by a newline. Card 2 holds the older note, and
        // card 3 is hidden since only two notes exist.
        assertEquals("看月\n满月很亮", text(home, R.id.notes_card1_content));
        assertEquals("观星笔记", text(home, R.id.notes_card1_category));
        assertEquals(View.VISIBLE, home.findViewById(R.id.notes_card2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.notes_card3).getVisibility());
    }

    @Test
    public void noteIsEditedThroughStartWithNoteThenDeleted() {
        notes.saveToTop(notes.createNote("n1", "西湖", "晴", "出行笔记", 1000L, null));
        AlmanacHomePage home = open(10);
        // Tapping a card starts the editor for that note; launched picks up that intent.
        home.findViewById(R.id.notes_card1).performClick();
        AlmanacHomePage edit = launched();
        assertEquals("西湖", text(edit, R.id.edit_note_title_input));
        ((EditText) edit.findViewById(R.id.edit_note_title_input)).setText("西湖夜游");
        edit.findViewById(R.id.edit_category_home).performClick();
        edit.findViewById(R.id.save_note_button).performClick();
        assertEquals("西湖夜游", notes.findNote("n1").getTitle());
        assertEquals("居家气象", notes.findNote("n1").getCategory());
        // The edit kept id n1, so saving updated the note in place instead of adding one.
        assertEquals(1, notes.loadNotes().size());

        AlmanacHomePage.Companion.startWithNote(app, "n1");
        // startWithNote opens the editor for a given id, and deleting from it removes that note.
        launched().findViewById(R.id.delete_note_button).performClick();
        assertNull(notes.findNote("n1"));
    }

    @Test
    public void notesHomeFiltersByCategory() {
        notes.saveToTop(notes.createNote("a", "出门", "", "出行笔记", 2000L, null));
        notes.saveToTop(notes.createNote("b", "星空", "", "观星笔记", 1000L, null));
        AlmanacHomePage home = open(10);
        // The stargaze filter leaves only 星空 on card 1 and hides card 2.
        home.findViewById(R.id.notes_filter_stargaze).performClick();
        assertEquals("星空", text(home, R.id.notes_card1_content));
        assertEquals(View.GONE, home.findViewById(R.id.notes_card2).getVisibility());

        home.findViewById(R.id.notes_filter_home).performClick();
        // No note is in the home category, so the empty text shows and card 1 is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.notes_empty_text).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.notes_card1).getVisibility());
    }

    @Test
    public void deletingAnUnknownNoteChangesNothing() {
        notes.saveToTop(notes.createNote("keep", "保留", "", "出行笔记", 1000L, null));
        AlmanacHomePage.Companion.startWithNote(app, "missing");
        AlmanacHomePage edit = launched();
        // An unknown id opens an editor with empty fields.
        assertEquals("", text(edit, R.id.edit_note_title_input));
        // Deleting from that editor leaves the saved note untouched.
        edit.findViewById(R.id.delete_note_button).performClick();
        assertEquals(1, notes.loadNotes().size());
        assertEquals("保留", notes.getFirstNote().getTitle());
    }
}
