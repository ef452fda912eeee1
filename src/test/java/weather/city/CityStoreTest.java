/*
 * Exercises the CityStore singleton under Robolectric, whose data lives in PrefStore. The tests
 * cover adding, selecting, reordering and removing cities, and how stored names gain a suffix,
 * district and sea spot. They also check recovery from an unreadable stored list and the counting
 * of permission refusals.
 */
package weather.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.City;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class CityStoreTest {
    /**
     * This is the shared singleton, not a fresh store per test. The first test expects it to
     * already hold the default city 101210101.
     */
    private final CityStore store = CityStore.INSTANCE;
    private final City qingdao = new City("青岛", "山东省", "101120201", "36.0671", "120.3826");
    private final City beijing = new City("北京市", "北京市", "101010100", "39.9042", "116.4074");

    private static List<String> ids(List<City> cities) {
        List<String> ids = new ArrayList<>();
        for (City city : cities) ids.add(city.getLocationId());
        return ids;
    }

    @Test
    public void citiesAreAddedSelectedReorderedRemovedAndRemembered() {
        store.addCity(qingdao);
        store.addCity(beijing);
        // The city added last becomes the selected one.
        assertEquals("101010100", store.getSelectedCity().getLocationId());
        // New cities go to the front, newest first, and the default 101210101 stays last.
        assertEquals(Arrays.asList("101010100", "101120201", "101210101"), ids(store.getCities()));
        // Recent cities hold only the added ones, newest first; the default never appears here.
        assertEquals(Arrays.asList("101010100", "101120201"), ids(store.getRecentCities()));

        store.selectCity(store.getCities().get(1));
        // Qingdao was added as 青岛 but comes back as 青岛市, so selecting it reads the normalised
        // stored copy.
        assertEquals("青岛市", store.getSelectedCity().getName());

        List<City> reordered = store.getCities();
        // Moves Beijing from the front to the end, giving 101120201, 101210101, 101010100 before
        // saving.
        reordered.add(reordered.remove(0));
        store.saveOrder(reordered);
        List<City> cities = store.getCities();
        // The saved list is 101010100, 101210101, 101120201, not the order passed in. The current
        // flag stays on Qingdao, the selected city, which is now at index 2.
        assertEquals(Arrays.asList("101010100", "101210101", "101120201"), ids(cities));
        assertFalse(cities.get(0).getCurrent());
        assertTrue(cities.get(2).getCurrent());

        store.removeCity(qingdao);
        // Removing the selected Qingdao moves the selection to Beijing, now first in the list, and
        // drops Qingdao from the recent cities.
        assertEquals("101010100", store.getSelectedCity().getLocationId());
        assertEquals(Arrays.asList("101010100"), ids(store.getRecentCities()));

        store.removeCity(store.defaultCity());
        store.removeCity(beijing);
        // Even after every city is removed, the list holds the default city again, and it becomes
        // selected as 杭州市.
        assertEquals(Arrays.asList("101210101"), ids(store.getCities()));
        assertEquals("杭州市", store.getSelectedCity().getName());
    }

    @Test
    public void storedNamesGetTheirSuffixDistrictAndSeaSpot() {
        store.addCity(new City("深圳", "广东省", "101280601", "22.5431", "114.0579"));
        City shenzhen = store.getSelectedCity();
        // Adding a city also stores the 市 suffix and a district.
        assertEquals("深圳市", shenzhen.getName());
        assertEquals("南山区", shenzhen.getDistrict());
        // Adding a city also writes a sea spot under the key tq9_selected_sea.
        assertEquals("深圳小梅沙", PrefStore.getInstance().getString("tq9_selected_sea", ""));
        // normalizeCityName trims whitespace and leaves a name ending in 区 unchanged. A blank name
        // falls back to the default city's name.
        assertEquals("朝阳区", store.normalizeCityName(" 朝阳区 "));
        assertEquals("杭州市", store.normalizeCityName(" "));
    }

    @Test
    public void unreadableStoredListGivesTheDefaultCity() {
        // A stored value that is not JSON gives just the default city, with no recent cities.
        PrefStore.getInstance().putString("tq9_cities", "not json");
        assertEquals(Arrays.asList("101210101"), ids(store.getCities()));
        assertEquals("西湖区", store.getSelectedCity().getDistrict());
        assertTrue(store.getRecentCities().isEmpty());
    }

    @Test
    public void refusalsAreCountedUntilPermissionIsGranted() {
        store.setPermissionState("loc", false);
        store.setPermissionState("loc", false);
        // Each refusal adds one to the count, so two refusals give 2. A grant resets the count to
        // 0.
        assertEquals(2, store.getPermissionState("loc"));
        store.setPermissionState("loc", true);
        assertEquals(0, store.getPermissionState("loc"));
    }
}
