/*
 * ordinal() follows the declared cycle order: NEW is 0, FULL is 4 and WANING_CRESCENT is 7.
 */
package moon

/** The eight moon phases in cycle order, from the new moon. */
enum class MoonPhase {
    NEW,
    WAXING_CRESCENT,
    FIRST_QUARTER,
    WAXING_GIBBOUS,
    FULL,
    WANING_GIBBOUS,
    LAST_QUARTER,
    WANING_CRESCENT,
}
