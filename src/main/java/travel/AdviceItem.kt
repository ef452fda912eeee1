/*
 * Immutable travel advice record. summary returns label, advice and tipText both return outfit,
 * and outdoorText returns schedule; all are recomputed on each read.
 */
package travel

import advice.AdviceGroup

/** Travel advice of a day: group and label by level, then schedule, outfit and commute texts. */
class AdviceItem(
    val group: AdviceGroup,
    val label: String,
    score: Int,
    level: Int,
    val schedule: String,
    val outfit: String,
    val commute: String,
) {
    val summary: String get() = label
    val advice: String get() = outfit
    val tipText: String get() = outfit
    val outdoorText: String get() = schedule
}
