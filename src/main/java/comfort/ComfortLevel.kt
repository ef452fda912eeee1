/*
 * Declaration order sets the ordinals, so comparisons rank GREAT lowest.
 */
package comfort

/** How well the day suits drying laundry, best first. */
enum class ComfortLevel {
    GREAT,
    SUITABLE,
    CAREFUL,
    FORBIDDEN,
}
