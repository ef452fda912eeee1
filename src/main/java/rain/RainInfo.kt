/*
 * Immutable rain record whose extra properties are computed aliases. level returns alert,
 * levelLabel returns rank, start and end return the two times, and summary returns advice.
 * weatherText, headline, label and trend all return the same text.
 */
package rain

import app.alert.PrecipitationAlert

/** The day's rain and snow summary: alert level, its share of the score, texts and time span. */
class RainInfo(
    val alert: PrecipitationAlert,
    val score: Int,
    val text: String,
    val startTime: String,
    val endTime: String,
    val rank: String,
    val advice: String,
) {
    val level: PrecipitationAlert get() = alert
    val levelLabel: String get() = rank
    val weatherText: String get() = text
    val headline: String get() = text
    val label: String get() = text
    val trend: String get() = text
    val start: String get() = startTime
    val end: String get() = endTime
    val summary: String get() = advice
}
