/*
 * A second mutable property reference over startThumbY of a RubberRangePicker that behaves like
 * StartThumbYRefA.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class StartThumbYRefB(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).startThumbY }
    /**
     * Any Number passes through toFloat, so Long 6 becomes 6.0f, and other values throw
     * ClassCastException.
     */
    override fun set(value: Any) {  (receiver as RubberRangePicker).startThumbY = (value as Number).toFloat() }
    override fun getName() = "startThumbY"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    override fun getSignature() = "getStartThumbY()F"
}
