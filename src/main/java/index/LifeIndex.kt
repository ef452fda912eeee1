/*
 * Holds one index's type, category and text; code, status, value and desc read those same fields.
 */
package index

/** One life index of the report, such as 运动 or 穿衣, by its type code. */
class LifeIndex(
    val type: String,
    name: String,
    val category: String,
    val text: String,
) {
    val code: String get() = type
    val status: String get() = category
    val value: String get() = category
    val desc: String get() = text
}
