/*
 * A mutable property reference over startThumbX of a RubberRangePicker, with the same members as
 * StartThumbXRefA.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class StartThumbXRefB(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).startThumbX }
    override fun set(value: Any) {  (receiver as RubberRangePicker).startThumbX = (value as Number).toFloat() }
    override fun getName() = "startThumbX"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    /**
     * The F at the end of the descriptor marks a float return in JVM notation.
     */
    override fun getSignature() = "getStartThumbX()F"
}
