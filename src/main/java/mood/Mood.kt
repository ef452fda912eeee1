/*
 * Four mood values. ordinal() follows the declared order, from RAIN_SOON at 0 to CALM at 3.
 */
package mood

/** The day's mood that picks the moon-phase saying. */
enum class Mood {
    RAIN_SOON,
    WINDY,
    EXTREME,
    CALM,
}
