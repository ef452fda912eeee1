/*
 * Keeps the user's city list, recent cities, selected city, chosen sea spot, hidden recent ids,
 * permission counters and an auto-location flag in PrefStore, all through the single INSTANCE. The
 * city lists are stored as JSON arrays of city objects. Every read parses the whole array again
 * and every write replaces it, so the only state is what the preferences hold. Reads of the city
 * list pass through cityFromJson, dedupeCities and ensureSelectedCity, and that last step can
 * write back. Selection is kept both as the selected-city id and as each city's current flag, and
 * selectCity and saveOrder rewrite the flags from that id.
 */
package weather.city;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import model.City;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class CityStore {
   public static final CityStore INSTANCE = new CityStore();
   /**
    * Stored city lists whose id set equals exactly these ids are collapsed by ensureSelectedCity.
    * The id of defaultCity is one of them.
    */
   private static final Set<String> presetCityIds = SetsKt.setOf(new String[]{"101210101", "101010100", "101020100", "101280101"});

   /**
    * The constructor is private, so INSTANCE is the only object, and it holds no fields of its
    * own.
    */
   private CityStore() {
   }

   /**
    * Serialises one city with the keys cityFromJson reads back. The name is normalised first, so a
    * stored name always carries an administrative suffix.
    */
   private final JSONObject cityToJson(City city) {
      try {
         return (new JSONObject()).put("name", this.normalizeCityName(city.getName())).put("adm", city.getAdm()).put("id", city.getLocationId()).put("lat", city.getLat()).put("lon", city.getLon()).put("district", city.getDistrict()).put("current", city.getCurrent());
      } catch (JSONException e) {
         // The JSONException is thrown on unchanged, although this method declares no checked
         // exception.
         throw rethrowUnchecked(e);
      }
   }

   /**
    * Every write path builds its cities through here, so names get normalised again and only the
    * current flag changes.
    */
   private final City copyWithCurrent(City city, boolean current) {
      return new City(this.normalizeCityName(city.getName()), city.getAdm(), city.getLocationId(), city.getLat(), city.getLon(), city.getDistrict(), current);
   }

   private final List<City> defaultCityList() {
      return CollectionsKt.mutableListOf(new City[]{this.defaultCity()});
   }

   /**
    * The first listed substring found in the name decides the district, checked in this order. A
    * name that matches none gives an empty string, which is then stored as the district.
    */
   private final String districtOf(String cityName) {
      String district;
      if (StringsKt.contains(cityName, "舟山", false)) {
         district = "定海区";
      } else if (StringsKt.contains(cityName, "杭州", false)) {
         district = "西湖区";
      } else if (StringsKt.contains(cityName, "黄山", false)) {
         district = "屯溪区";
      } else if (StringsKt.contains(cityName, "北京", false)) {
         district = "朝阳区";
      } else if (StringsKt.contains(cityName, "上海", false)) {
         district = "浦东新区";
      } else if (StringsKt.contains(cityName, "广州", false)) {
         district = "越秀区";
      } else if (StringsKt.contains(cityName, "深圳", false)) {
         district = "南山区";
      } else if (StringsKt.contains(cityName, "青岛", false)) {
         district = "市南区";
      } else if (StringsKt.contains(cityName, "厦门", false)) {
         district = "思明区";
      } else {
         district = "";
      }

      return district;
   }

   // A stored list that is exactly the preset cities collapses to the single selected city.
   private final List<City> ensureSelectedCity(List<City> cities) {
      // The size check is a cheap early exit. Lists that have already passed through dedupeCities
      // have unique ids, so equal sizes plus equal id sets means exactly the preset cities.
      if (cities.size() == presetCityIds.size()) {
         Set ids = new LinkedHashSet();
         Iterator idIterator = cities.iterator();

         while(idIterator.hasNext()) {
            ids.add(((City)idIterator.next()).getLocationId());
         }

         if (Intrinsics.areEqual(CollectionsKt.toSet(ids), presetCityIds)) {
            String selectedId = PrefStore.getInstance().getString("tq9_selected_city", "");
            Iterator selectedIterator = cities.iterator();

            while(true) {
               boolean hasNext = selectedIterator.hasNext();
               City currentCity = null;
               City selectedCity = null;
               List result;
               if (hasNext) {
                  Object candidate = selectedIterator.next();
                  if (!Intrinsics.areEqual(((City)candidate).getLocationId(), selectedId)) {
                     continue;
                  }

                  selectedCity = (City)candidate;
               }

               // Choice order is the stored selected id, then the first city flagged current, then
               // the fallback that CollectionsKt.first takes from the list.
               City chosen = selectedCity;
               if (selectedCity == null) {
                  Iterator currentIterator = cities.iterator();

                  while(true) {
                     if (currentIterator.hasNext()) {
                        Object candidate = currentIterator.next();
                        if (!((City)candidate).getCurrent()) {
                           continue;
                        }

                        currentCity = (City)candidate;
                     }

                     chosen = currentCity;
                     if (currentCity == null) {
                        chosen = CollectionsKt.first(cities);
                     }
                     break;
                  }
               }

               result = CollectionsKt.mutableListOf(new City[]{this.copyWithCurrent(chosen, true)});
               // Although it is reached from getCities, this writes the collapsed list and the
               // selected id back. After that, later reads no longer match the preset set.
               this.saveCities(result);
               PrefStore.getInstance().putString("tq9_selected_city", chosen.getLocationId());
               return result;
            }
         }
      }

      return cities;
   }

   /**
    * Keeps the first city seen for each location id and preserves order. For example, ids A, B, A
    * give A, B.
    */
   private final List<City> dedupeCities(List<City> cities) {
      HashSet seenIds = new HashSet();
      ArrayList unique = new ArrayList();
      Iterator iterator = cities.iterator();

      while(iterator.hasNext()) {
         Object city = iterator.next();
         if (seenIds.add(((City)city).getLocationId())) {
            unique.add(city);
         }
      }

      cities = CollectionsKt.toMutableList((Iterable)unique);
      // An empty input, or one that empties out, becomes the default city list. Because of this,
      // callers can rely on a non-empty result.
      if (cities.isEmpty()) {
         cities = CollectionsKt.mutableListOf(new City[]{this.defaultCity()});
      }

      return cities;
   }

   private final City cityFromJson(JSONObject json) {
      // Every missing key falls back to the matching field of a fresh default city. An empty JSON
      // object therefore becomes the default city's name, id and coordinates, with current set to
      // false.
      CityStore store = INSTANCE;
      City fallback = store.defaultCity();
      String name = json.optString("name", fallback.getName());
      name = store.normalizeCityName(name);
      String adm = json.optString("adm", fallback.getAdm());
      String id = json.optString("id", fallback.getLocationId());
      String lat = json.optString("lat", fallback.getLat());
      String lon = json.optString("lon", fallback.getLon());
      String district = json.optString("district", "");
      String rawName;
      // The district is derived only when it is stored blank. It is derived from the raw,
      // unnormalised name, which works because districtOf matches on substrings. For an empty
      // object the raw name is the default name, giving the default district.
      if (StringsKt.isBlank(district)) {
         rawName = json.optString("name", fallback.getName());
         district = store.districtOf(rawName);
      }

      // A missing current flag reads as false, so old or partial entries are never treated as
      // selected.
      boolean current = json.optBoolean("current", false);
      return new City(name, adm, id, lat, lon, district, current);
   }

   /**
    * Replaces the whole stored city list with this one. Nothing is merged with what was stored
    * before.
    */
   private final void saveCities(List<City> cities) {
      JSONArray array = new JSONArray();
      Iterator iterator = cities.iterator();

      while(iterator.hasNext()) {
         array.put(INSTANCE.cityToJson((City)iterator.next()));
      }

      PrefStore.getInstance().putString("tq9_cities", array.toString());
   }

   /**
    * Works like saveCities, but writes to the recent-cities key.
    */
   private final void saveRecentCities(List<City> cities) {
      JSONArray array = new JSONArray();
      Iterator iterator = cities.iterator();

      while(iterator.hasNext()) {
         array.put(INSTANCE.cityToJson((City)iterator.next()));
      }

      PrefStore.getInstance().putString("tq9_recent_cities", array.toString());
   }

   /**
    * The sea name and the city id it belongs to are written as a pair. selectCity checks the city
    * id to decide whether to keep the pair.
    */
   private final void saveSelectedSea(String seaName, String cityId) {
      PrefStore.getInstance().putString("tq9_selected_sea", seaName);
      PrefStore.getInstance().putString("tq9_selected_sea_city", cityId);
   }

   /**
    * Returns a new City on every call, with current set to true. Its id is one of presetCityIds.
    */
   public final City defaultCity() {
      return new City("杭州市", "浙江省", "101210101", "30.2741", "120.1551", "西湖区", true);
   }

   /**
    * Selection and recents are updated separately. The recent entry keeps the city exactly as it
    * was passed in, including its own current flag.
    */
   public final void addCity(City city) {
      this.selectCity(this.copyWithCurrent(city, true));
      this.addRecentCity(city);
   }

   /**
    * Moves the city to the front of the recents, removing any earlier entry with the same id. For
    * example, recents B, A, C plus A give A, B, C. The list is never trimmed here.
    */
   public final void addRecentCity(City city) {
      Iterable recent = this.getRecentCities();
      Collection others = new ArrayList();
      Iterator iterator = recent.iterator();

      while(true) {
         Object other;
         while(iterator.hasNext()) {
            other = iterator.next();
            if (!Intrinsics.areEqual(((City)other).getLocationId(), city.getLocationId())) {
               others.add(other);
            }
         }

         List updated = CollectionsKt.toMutableList((Iterable)others);
         updated.add(0, city);
         this.saveRecentCities(updated);
         return;
      }
   }

   /**
    * A permission that was never recorded reads as 0.
    */
   public final int getPermissionState(String permission) {
      return PrefStore.getInstance().getInt("tq9_permission_" + permission, 0);
   }

   public final List<City> getCities() {
      String stored = PrefStore.getInstance().getString("tq9_cities", "");
      boolean empty = false;
      // A missing or blank stored value falls back to the default city, not to an empty list.
      if (stored == null || StringsKt.isBlank(stored)) {
         empty = true;
      }

      if (empty) {
         return this.defaultCityList();
      } else {
         Object parsed;
         try {
            parsed = new JSONArray(stored);
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }

         JSONArray array;
         // A parse failure is wrapped as a Result failure and turned into null. Corrupt storage
         // therefore yields the default list instead of an exception.
         if (parsed instanceof Result.Failure) {
            array = null;
         } else {
            array = (JSONArray)parsed;
         }

         if (array == null) {
            return this.defaultCityList();
         } else {
            List cities = new ArrayList();
            int length = array.length();

            for(int i = 0; i < length; ++i) {
               JSONObject object = array.optJSONObject(i);
               // An array entry that is not an object is read as an empty object. cityFromJson
               // then turns it into the default city with current set to false, and dedupeCities
               // may later merge it with another default-id entry.
               if (object == null) {
                  object = new JSONObject();
               }

               cities.add(this.cityFromJson(object));
            }

            // Every branch of this method returns at least one city, so callers may take the first
            // element.
            return this.ensureSelectedCity(this.dedupeCities(cities));
         }
      }
   }

   /**
    * Chooses a city in this order: the one whose id matches the stored selected id, then the first
    * city flagged current, then the first city in the list. This method calls getCities, so it can
    * trigger the preset collapse and write back.
    */
   public final City getSelectedCity() {
      String selectedId = PrefStore.getInstance().getString("tq9_selected_city", "");
      List cities = this.getCities();
      Iterator iterator = cities.iterator();

      City found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         found = (City)iterator.next();
      } while(!Intrinsics.areEqual(found.getLocationId(), selectedId));

      if (found != null) {
         return found;
      } else {
         Iterator currentIterator = cities.iterator();

         while(true) {
            if (currentIterator.hasNext()) {
               Object candidate = currentIterator.next();
               if (!((City)candidate).getCurrent()) {
                  continue;
               }

               found = (City)candidate;
            }

            City result = found;
            if (found == null) {
               // getCities never returns an empty list, so taking the first element cannot fail
               // here.
               result = (City)CollectionsKt.first(cities);
            }

            return result;
         }
      }
   }

   /**
    * Auto-location counts as on until it is explicitly turned off.
    */
   public final boolean isAutoLocation() {
      return PrefStore.getInstance().getBoolean("tq9_auto_location", true);
   }

   /**
    * Unlike getCities, this returns an empty list on blank or unparsable storage. It also skips
    * deduplication and the preset check.
    */
   public final List<City> getRecentCities() {
      String stored = PrefStore.getInstance().getString("tq9_recent_cities", "");
      boolean empty = false;
      if (stored == null || StringsKt.isBlank(stored)) {
         empty = true;
      }

      if (empty) {
         return new ArrayList<>();
      } else {
         Object parsed;
         try {
            parsed = new JSONArray(stored);
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }

         JSONArray array;
         if (parsed instanceof Result.Failure) {
            array = null;
         } else {
            array = (JSONArray)parsed;
         }

         if (array == null) {
            return new ArrayList<>();
         } else {
            List cities = new ArrayList();
            int length = array.length();

            for(int i = 0; i < length; ++i) {
               JSONObject object = array.optJSONObject(i);
               if (object == null) {
                  object = new JSONObject();
               }

               cities.add(this.cityFromJson(object));
            }

            return cities;
         }
      }
   }

   /**
    * Trims the name, maps a blank name to the default city's name, and otherwise appends the city
    * suffix when none of the listed endings is present. For example, a bare two-character city
    * name gains the suffix, while a name already ending in the district suffix is returned
    * trimmed.
    */
   public final String normalizeCityName(String name) {
      name = StringsKt.trim(name).toString();
      if (StringsKt.isBlank(name)) {
         return this.defaultCity().getName();
      } else {
         // Names that already end in an administrative suffix are kept as they are.
         List suffixes = CollectionsKt.listOf(new String[]{"市", "县", "区", "旗", "盟", "州", "地区", "自治州", "自治县", "特别行政区"});
         Iterator iterator = suffixes.iterator();

         while(iterator.hasNext()) {
            if (StringsKt.endsWith(name, (String)iterator.next(), false)) {
               return name;
            }
         }

         // Any name without a listed ending gets the city suffix, whatever kind of place it
         // actually is.
         return name + "市";
      }
   }

   public final void removeCity(City city) {
      // Must be read before the list changes. Only removing the selected city moves the selection,
      // to the entry CollectionsKt.first picks from the updated list.
      boolean wasSelected = Intrinsics.areEqual(PrefStore.getInstance().getString("tq9_selected_city", ""), city.getLocationId());
      Iterable cities = this.getCities();
      Collection remaining = new ArrayList();
      Iterator iterator = cities.iterator();

      while(iterator.hasNext()) {
         Object other = iterator.next();
         if (!Intrinsics.areEqual(((City)other).getLocationId(), city.getLocationId())) {
            remaining.add(other);
         }
      }

      // Removing the last city falls back to the default list, so the stored list never becomes
      // empty.
      List remainingList = CollectionsKt.toMutableList((Iterable)remaining);
      List updated;
      if (remainingList.isEmpty()) {
         updated = this.defaultCityList();
      } else {
         updated = this.dedupeCities(remainingList);
      }

      this.saveCities(updated);
      // The city is also dropped from the recents, so a removed city does not reappear there.
      this.removeRecentCity(city);
      if (wasSelected) {
         // Only the selected id moves here. The current flags on the saved list are left as they
         // were until the next selectCity or saveOrder.
         PrefStore.getInstance().putString("tq9_selected_city", ((City)CollectionsKt.first(updated)).getLocationId());
      }

   }

   /**
    * If the stored recents are blank or corrupt, this saves an empty array in their place.
    */
   public final void removeRecentCity(City city) {
      Iterable recent = this.getRecentCities();
      Collection remaining = new ArrayList();
      Iterator iterator = recent.iterator();

      while(iterator.hasNext()) {
         Object other = iterator.next();
         if (!Intrinsics.areEqual(((City)other).getLocationId(), city.getLocationId())) {
            remaining.add(other);
         }
      }

      this.saveRecentCities((List)remaining);
   }

   public final void saveOrder(List<City> ordered) {
      // The selected id must be read before the new order is saved, because getSelectedCity reads
      // the stored list.
      String selectedId = this.getSelectedCity().getLocationId();
      Iterable unique = this.dedupeCities(ordered);
      ordered = new ArrayList(CollectionsKt.collectionSizeOrDefault(unique, 10));
      Iterator iterator = unique.iterator();

      while(iterator.hasNext()) {
         City city = (City)iterator.next();
         // Each city's current flag is recomputed, so exactly the city whose id equals the
         // selected id is flagged. A list without that city ends up with no city flagged.
         ordered.add(INSTANCE.copyWithCurrent(city, Intrinsics.areEqual(city.getLocationId(), selectedId)));
      }

      this.saveCities(ordered);
   }

   /**
    * Puts the chosen city first with current set to true, clears the flag on every other city, and
    * stores its id as the selected city. The previous id must be read before that write so that a
    * re-selection can still be detected.
    */
   public final void selectCity(City city) {
      City selected = this.copyWithCurrent(city, true);
      String previousId = PrefStore.getInstance().getString("tq9_selected_city", "");
      Iterable cities = this.getCities();
      Collection others = new ArrayList();
      Iterator iterator = cities.iterator();

      while(iterator.hasNext()) {
         Object other = iterator.next();
         if (!Intrinsics.areEqual(((City)other).getLocationId(), selected.getLocationId())) {
            others.add(other);
         }
      }

      Collection unselected = new ArrayList(CollectionsKt.collectionSizeOrDefault(others, 10));
      iterator = others.iterator();

      while(iterator.hasNext()) {
         City other = (City)iterator.next();
         unselected.add(INSTANCE.copyWithCurrent(other, false));
      }

      List reordered = CollectionsKt.toMutableList((Iterable)unselected);
      reordered.add(0, selected);
      this.saveCities(this.dedupeCities(reordered));
      PrefStore.getInstance().putString("tq9_selected_city", selected.getLocationId());
      // Re-selecting the same city keeps an already chosen sea spot.
      if (Intrinsics.areEqual(previousId, selected.getLocationId())) {
         String seaCity = PrefStore.getInstance().getString("tq9_selected_sea_city", "");
         if (!StringsKt.isBlank(seaCity)) {
            return;
         }
      }

      // A newly selected city, or a re-selection with no sea pair stored, gets the sea name
      // derived from the city. It is stored alongside that city's id.
      this.saveSelectedSea(this.seaNameOf(selected), selected.getLocationId());
   }

   /**
    * This only writes the flag. isAutoLocation treats a value that was never written as true.
    */
   public final void setAutoLocation(boolean enabled) {
      PrefStore.getInstance().putBoolean("tq9_auto_location", enabled);
   }

   /**
    * Granting resets the counter to 0, while each denial adds one to the stored count. For
    * example, two denials from 0 store 2, and a later grant stores 0 again.
    */
   public final void setPermissionState(String permission, boolean granted) {
      PrefStore.getInstance().putInt("tq9_permission_" + permission, granted ? 0 : this.getPermissionState(permission) + 1);
   }

   /**
    * Returns the stored location ids with surrounding whitespace trimmed, skipping blank entries
    * and dropping duplicates. Blank or corrupt storage yields an empty set.
    */
   public final Set<String> getHiddenDefaultRecent() {
      String stored = PrefStore.getInstance().getString("tq9_hidden_default_recent", "");
      boolean empty = false;
      if (stored == null || StringsKt.isBlank(stored)) {
         empty = true;
      }

      if (empty) {
         return SetsKt.emptySet();
      } else {
         Object parsed;
         try {
            parsed = new JSONArray(stored);
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }

         JSONArray array;
         if (parsed instanceof Result.Failure) {
            array = null;
         } else {
            array = (JSONArray)parsed;
         }

         if (array == null) {
            return SetsKt.emptySet();
         } else {
            Set hiddenIds = new LinkedHashSet();
            int length = array.length();

            for(int i = 0; i < length; ++i) {
               String id = StringsKt.trim(array.optString(i)).toString();
               if (!StringsKt.isBlank(id)) {
                  hiddenIds.add(id);
               }
            }

            return hiddenIds;
         }
      }
   }

   /**
    * Adds the city's id to the hidden set and rewrites the whole array. Hiding the same id twice
    * stores it only once.
    */
   public final void hideDefaultRecent(City city) {
      Set hiddenIds = CollectionsKt.toMutableSet(this.getHiddenDefaultRecent());
      hiddenIds.add(city.getLocationId());
      JSONArray array = new JSONArray();
      Iterator iterator = hiddenIds.iterator();

      while(iterator.hasNext()) {
         array.put((String)iterator.next());
      }

      PrefStore.getInstance().putString("tq9_hidden_default_recent", array.toString());
   }

   /**
    * The first listed substring found in the city name picks a fixed sea-spot name. If none
    * matches, the city name itself is returned unchanged.
    */
   public final String seaNameOf(City city) {
      String seaName = city.getName();
      if (StringsKt.contains(seaName, "青岛", false)) {
         seaName = "\u9752\u5c9b\u6808\u6865";
      } else if (StringsKt.contains(seaName, "烟台", false)) {
         seaName = "\u70df\u53f0\u6e2f";
      } else if (StringsKt.contains(seaName, "威海", false)) {
         seaName = "\u5a01\u6d77\u6e2f";
      } else if (StringsKt.contains(seaName, "厦门", false)) {
         seaName = "\u53a6\u95e8\u9f13\u6d6a\u5c7f";
      } else if (StringsKt.contains(seaName, "深圳", false)) {
         seaName = "\u6df1\u5733\u5c0f\u6885\u6c99";
      } else if (StringsKt.contains(seaName, "舟山", false)) {
         seaName = "\u6c88\u5bb6\u95e8\u6e2f";
      } else if (StringsKt.contains(seaName, "宁波", false)) {
         seaName = "\u5b81\u6ce2\u5317\u4ed1";
      } else if (StringsKt.contains(seaName, "大连", false)) {
         seaName = "\u5927\u8fde\u6e2f";
      } else if (StringsKt.contains(seaName, "天津", false)) {
         seaName = "\u5929\u6d25\u6e2f";
      } else if (StringsKt.contains(seaName, "上海", false)) {
         seaName = "\u5434\u6dde\u53e3";
      }

      return seaName;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // Generic types are erased, so this cast is not checked at run time and the original
      // exception is thrown as it is. The RuntimeException return type lets callers write it after
      // throw, so the compiler sees that the branch ends.
      throw (T) thrown;
   }
}
