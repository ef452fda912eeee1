/*
 * Holds one day's moon values as read-only properties. phaseCode, title, text and summary are
 * computed aliases that re-read phase, phaseName (for both title and text) and description on
 * every access.
 */
package lunar

import moon.MoonPhase

/** The moon of a day: phase, its name and age, score weight and the texts that go with it. */
class MoonInfo(
    val phase: MoonPhase,
    val phaseName: String,
    val ageText: String,
    val weight: Int,
    val description: String,
    val tip: String,
    moodText: String,
) {
    val phaseCode: MoonPhase get() = phase
    val title: String get() = phaseName
    val text: String get() = phaseName
    val summary: String get() = description
}
