/*
 * Routes get and set of a RubberRangePicker's endThumbX onto a mutable property reference.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class EndThumbXRefA(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).endThumbX }
    /**
     * Any Number is accepted: Int 12 becomes 12.0f and Double 3.75 becomes 3.75f, while values
     * that are not numbers throw ClassCastException.
     */
    override fun set(value: Any) {  (receiver as RubberRangePicker).endThumbX = (value as Number).toFloat() }
    override fun getName() = "endThumbX"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    override fun getSignature() = "getEndThumbX()F"
}
