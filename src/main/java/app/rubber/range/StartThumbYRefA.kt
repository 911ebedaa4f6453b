/*
 * Exposes a RubberRangePicker's startThumbY as a mutable property reference that reads and writes
 * the picker on each call.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class StartThumbYRefA(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).startThumbY }
    /**
     * Int 25 stores 25.0f and a Double past the Float range stores infinity, while values that are
     * not numbers throw ClassCastException.
     */
    override fun set(value: Any) {  (receiver as RubberRangePicker).startThumbY = (value as Number).toFloat() }
    override fun getName() = "startThumbY"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    override fun getSignature() = "getStartThumbY()F"
}
