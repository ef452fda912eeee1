/*
 * Turns a weather condition code and its condition text into a mipmap resource id for an icon.
 * Callers go through the shared instance and call getWeatherIcon. That method trims the code and
 * matches it against a fixed table of numeric strings. Any code outside the table, or one whose
 * hash matches but fails the equality check, is passed to iconForText, which scans the text for
 * keywords in a fixed order. No state is kept between calls, so the result depends only on the two
 * arguments.
 */
package app.weather;

import com.template.example.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class WeatherIconMapper {
	/**
	 * The single shared instance. The private constructor below leaves this field as the only way
	 * to reach the mapping, and the class holds no other fields, so callers share no mutable
	 * state.
	 */
	public static final WeatherIconMapper instance = new WeatherIconMapper();

	private WeatherIconMapper() {
	}

	// Picks an icon from keywords in the condition text, most specific keyword first.
	private final int iconForText(String text) {
		return StringsKt.contains(text, "\u96f7", false) ? R.mipmap.tq9_weather_thunder_shower : StringsKt.contains(text, "\u51bb\u96e8", false) ? R.mipmap.tq9_weather_freezing_rain : StringsKt.contains(text, "\u66b4\u96e8", false) ? R.mipmap.tq9_weather_rainstorm : StringsKt.contains(text, "\u5927\u96e8", false) ? R.mipmap.tq9_weather_heavy_rain : StringsKt.contains(text, "\u4e2d\u96e8", false) ? R.mipmap.tq9_weather_moderate_rain : StringsKt.contains(text, "\u96e8", false) ? R.mipmap.tq9_weather_light_rain : StringsKt.contains(text, "\u66b4\u96ea", false) ? R.mipmap.tq9_weather_snowstorm : StringsKt.contains(text, "\u5927\u96ea", false) ? R.mipmap.tq9_weather_heavy_snow : StringsKt.contains(text, "\u4e2d\u96ea", false) ? R.mipmap.tq9_weather_moderate_snow : StringsKt.contains(text, "\u96ea", false) ? R.mipmap.tq9_weather_light_snow : StringsKt.contains(text, "\u96fe", false) ? R.mipmap.tq9_weather_fog : StringsKt.contains(text, "\u973e", false) ? R.mipmap.tq9_weather_haze : (StringsKt.contains(text, "\u6c99", false) || StringsKt.contains(text, "\u5c18", false)) ? R.mipmap.tq9_weather_sand : StringsKt.contains(text, "\u9634", false) ? R.mipmap.tq9_weather_overcast : StringsKt.contains(text, "\u4e91", false) ? R.mipmap.tq9_weather_cloudy : StringsKt.contains(text, "\u6674", false) ? R.mipmap.tq9_weather_sunny : R.mipmap.tq9_weather_unknown;
	}

	// Maps a weather icon code to a mipmap; unknown codes fall back to the condition text.
	public final int getWeatherIcon(String icon, String text) {
		// Both arguments are checked up front even though text is read only on the fallback path.
		// A null text therefore throws even when the code alone would have matched.
		Intrinsics.checkNotNullParameter(icon, "icon");
		Intrinsics.checkNotNullParameter(text, "text");
		// Surrounding whitespace is ignored, so " 101 " and "101" give the same icon. Other
		// formatting, such as a leading zero, is not normalised and falls through to the text.
		String s = StringsKt.trim(icon).toString();
		// Switching on String.hashCode narrows each code to a single candidate. For "100" the hash
		// is 49*31*31 + 48*31 + 48 = 48625, the first case below. Each case then re-checks with
		// equals because a different string can share that hash, and such a string goes to
		// iconForText rather than borrowing this code's icon.
		switch (s.hashCode()) {
			case 48625:
				return s.equals("100") ? R.mipmap.tq9_weather_sunny : iconForText(text);
			case 48626:
				return s.equals("101") ? R.mipmap.tq9_weather_cloudy : iconForText(text);
			case 48627:
				return s.equals("102") ? R.mipmap.tq9_weather_few_clouds : iconForText(text);
			case 48628:
				return s.equals("103") ? R.mipmap.tq9_weather_cloudy : iconForText(text);
			case 48629:
				return s.equals("104") ? R.mipmap.tq9_weather_overcast : iconForText(text);
			case 48780:
				// The codes in the 150s map to the separate sunny_night and cloudy_night
				// resources, while 154 shares the overcast icon with 104.
				return s.equals("150") ? R.mipmap.tq9_weather_sunny_night : iconForText(text);
			case 48781:
				return s.equals("151") ? R.mipmap.tq9_weather_cloudy_night : iconForText(text);
			case 48782:
				return s.equals("152") ? R.mipmap.tq9_weather_cloudy_night : iconForText(text);
			case 48783:
				return s.equals("153") ? R.mipmap.tq9_weather_cloudy_night : iconForText(text);
			case 48784:
				return s.equals("154") ? R.mipmap.tq9_weather_overcast : iconForText(text);
			case 49586:
				// Every code from 200 through 213, fourteen in all, shares the gale icon. Code 210
				// hashes to 50*961 + 49*31 + 48 = 49617, which is why the case labels jump from
				// 49595 to 49617 between 209 and 210.
				return s.equals("200") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49587:
				return s.equals("201") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49588:
				return s.equals("202") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49589:
				return s.equals("203") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49590:
				return s.equals("204") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49591:
				return s.equals("205") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49592:
				return s.equals("206") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49593:
				return s.equals("207") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49594:
				return s.equals("208") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49595:
				return s.equals("209") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49617:
				return s.equals("210") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49618:
				return s.equals("211") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49619:
				return s.equals("212") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 49620:
				return s.equals("213") ? R.mipmap.tq9_weather_gale : iconForText(text);
			case 50547:
				// The rain codes from 300 to 318 do not get one icon each. Codes 308, 310 through
				// 312 and 316 through 318 all share the rainstorm icon, and 313 is the only one
				// giving freezing rain.
				return s.equals("300") ? R.mipmap.tq9_weather_shower : iconForText(text);
			case 50548:
				return s.equals("301") ? R.mipmap.tq9_weather_heavy_rain : iconForText(text);
			case 50549:
				return s.equals("302") ? R.mipmap.tq9_weather_thunder_shower : iconForText(text);
			case 50550:
				return s.equals("303") ? R.mipmap.tq9_weather_thunder_shower : iconForText(text);
			case 50551:
				return s.equals("304") ? R.mipmap.tq9_weather_hail : iconForText(text);
			case 50552:
				return s.equals("305") ? R.mipmap.tq9_weather_light_rain : iconForText(text);
			case 50553:
				return s.equals("306") ? R.mipmap.tq9_weather_moderate_rain : iconForText(text);
			case 50554:
				return s.equals("307") ? R.mipmap.tq9_weather_heavy_rain : iconForText(text);
			case 50555:
				return s.equals("308") ? R.mipmap.tq9_weather_rainstorm : iconForText(text);
			case 50556:
				return s.equals("309") ? R.mipmap.tq9_weather_drizzle : iconForText(text);
			case 50578:
				return s.equals("310") ? R.mipmap.tq9_weather_rainstorm : iconForText(text);
			case 50579:
				return s.equals("311") ? R.mipmap.tq9_weather_rainstorm : iconForText(text);
			case 50580:
				return s.equals("312") ? R.mipmap.tq9_weather_rainstorm : iconForText(text);
			case 50581:
				return s.equals("313") ? R.mipmap.tq9_weather_freezing_rain : iconForText(text);
			case 50582:
				return s.equals("314") ? R.mipmap.tq9_weather_light_rain : iconForText(text);
			case 50583:
				return s.equals("315") ? R.mipmap.tq9_weather_heavy_rain : iconForText(text);
			case 50584:
				return s.equals("316") ? R.mipmap.tq9_weather_rainstorm : iconForText(text);
			case 50585:
				return s.equals("317") ? R.mipmap.tq9_weather_rainstorm : iconForText(text);
			case 50586:
				return s.equals("318") ? R.mipmap.tq9_weather_rainstorm : iconForText(text);
			case 50702:
				return s.equals("350") ? R.mipmap.tq9_weather_shower : iconForText(text);
			case 50703:
				return s.equals("351") ? R.mipmap.tq9_weather_heavy_rain : iconForText(text);
			case 50835:
				return s.equals("399") ? R.mipmap.tq9_weather_light_rain : iconForText(text);
			case 51508:
				return s.equals("400") ? R.mipmap.tq9_weather_light_snow : iconForText(text);
			case 51509:
				return s.equals("401") ? R.mipmap.tq9_weather_moderate_snow : iconForText(text);
			case 51510:
				return s.equals("402") ? R.mipmap.tq9_weather_heavy_snow : iconForText(text);
			case 51511:
				return s.equals("403") ? R.mipmap.tq9_weather_snowstorm : iconForText(text);
			case 51512:
				return s.equals("404") ? R.mipmap.tq9_weather_rain_snow : iconForText(text);
			case 51513:
				return s.equals("405") ? R.mipmap.tq9_weather_rain_snow : iconForText(text);
			case 51514:
				return s.equals("406") ? R.mipmap.tq9_weather_sleet : iconForText(text);
			case 51515:
				return s.equals("407") ? R.mipmap.tq9_weather_snow_shower : iconForText(text);
			case 51516:
				return s.equals("408") ? R.mipmap.tq9_weather_light_snow : iconForText(text);
			case 51517:
				return s.equals("409") ? R.mipmap.tq9_weather_moderate_snow : iconForText(text);
			case 51539:
				return s.equals("410") ? R.mipmap.tq9_weather_heavy_snow : iconForText(text);
			case 51669:
				return s.equals("456") ? R.mipmap.tq9_weather_sleet : iconForText(text);
			case 51670:
				return s.equals("457") ? R.mipmap.tq9_weather_rain_snow : iconForText(text);
			case 51796:
				return s.equals("499") ? R.mipmap.tq9_weather_light_snow : iconForText(text);
			case 52469:
				return s.equals("500") ? R.mipmap.tq9_weather_fog : iconForText(text);
			case 52470:
				return s.equals("501") ? R.mipmap.tq9_weather_haze : iconForText(text);
			case 52471:
				return s.equals("502") ? R.mipmap.tq9_weather_haze : iconForText(text);
			case 52472:
				return s.equals("503") ? R.mipmap.tq9_weather_sand : iconForText(text);
			case 52473:
				return s.equals("504") ? R.mipmap.tq9_weather_floating_dust : iconForText(text);
			// There are no cases for 505 or 506, so those codes go through default and are
			// resolved from the text.
			case 52476:
				return s.equals("507") ? R.mipmap.tq9_weather_dust_storm : iconForText(text);
			case 52477:
				return s.equals("508") ? R.mipmap.tq9_weather_dust_storm : iconForText(text);
			case 52478:
				return s.equals("509") ? R.mipmap.tq9_weather_fog : iconForText(text);
			case 52500:
				return s.equals("510") ? R.mipmap.tq9_weather_fog : iconForText(text);
			case 52501:
				return s.equals("511") ? R.mipmap.tq9_weather_haze : iconForText(text);
			case 52502:
				return s.equals("512") ? R.mipmap.tq9_weather_haze : iconForText(text);
			case 52503:
				return s.equals("513") ? R.mipmap.tq9_weather_haze : iconForText(text);
			case 52504:
				return s.equals("514") ? R.mipmap.tq9_weather_fog : iconForText(text);
			case 52505:
				return s.equals("515") ? R.mipmap.tq9_weather_fog : iconForText(text);
			case 56313:
				// Codes 900 and 901 are the only way to get the hot and cold icons, because
				// iconForText has no keyword yielding either. The same holds for hail, drizzle,
				// sleet, gale and the other code-only icons.
				return s.equals("900") ? R.mipmap.tq9_weather_hot : iconForText(text);
			case 56314:
				return s.equals("901") ? R.mipmap.tq9_weather_cold : iconForText(text);
			default:
				// Unlisted or non-numeric codes land here, and the icon then depends only on the
				// text keywords.
				return iconForText(text);
		}
	}
}
