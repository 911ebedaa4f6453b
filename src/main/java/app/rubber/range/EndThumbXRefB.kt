/*
 * A second mutable property reference over endThumbX of a RubberRangePicker that behaves like
 * EndThumbXRefA.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class EndThumbXRefB(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).endThumbX }
    /**
     * The value goes through toFloat, so Long 7 gives 7.0f, and a Double beyond the Float range
     * gives infinity.
     */
    override fun set(value: Any) {  (receiver as RubberRangePicker).endThumbX = (value as Number).toFloat() }
    override fun getName() = "endThumbX"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    override fun getSignature() = "getEndThumbX()F"
}
