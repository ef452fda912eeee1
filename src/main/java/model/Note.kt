/*
 * Immutable note record. createdAt and cityName are computed aliases that return timestamp and
 * city, so either name reads the same stored value.
 */
package model

/** A personal note, stamped with the city and the day's almanac values when it was written. */
class Note(
    val id: String,
    val title: String,
    val content: String,
    val category: String,
    val timestamp: Long,
    val city: String,
    val score: Int,
    val star: Int,
    val moon: String,
    val rain: String,
    val weather: String,
) {
    val createdAt: Long get() = timestamp
    val cityName: String get() = city
}
