/*
 * Three constants; declaration order fixes their ordinal values and compareTo results.
 */
package advice

/** Travel advice group by day level: 4–5, 2–3 and 1. */
enum class AdviceGroup {
    GROUP_45,
    GROUP_23,
    GROUP_1,
}
