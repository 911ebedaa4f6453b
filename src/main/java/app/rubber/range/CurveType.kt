/*
 * Names three fixed curve kinds: LINEAR, CUBIC and RIGID.
 */
package app.rubber.range

enum class CurveType {
    LINEAR, CUBIC, RIGID
}
