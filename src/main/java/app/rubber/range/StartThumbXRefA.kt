/*
 * Routes get and set of a RubberRangePicker's startThumbX onto a mutable property reference.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class StartThumbXRefA(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).startThumbX }
    /**
     * Accepts any Number via toFloat, so Int 8 becomes 8.0f and Double 2.5 becomes 2.5f, while
     * other types throw ClassCastException.
     */
    override fun set(value: Any) {  (receiver as RubberRangePicker).startThumbX = (value as Number).toFloat() }
    override fun getName() = "startThumbX"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    override fun getSignature() = "getStartThumbX()F"
}
