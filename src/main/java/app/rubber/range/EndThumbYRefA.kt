/*
 * Exposes a RubberRangePicker's endThumbY as a mutable property reference whose get and set act on
 * the picker directly.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class EndThumbYRefA(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).endThumbY }
    override fun set(value: Any) {  (receiver as RubberRangePicker).endThumbY = (value as Number).toFloat() }
    override fun getName() = "endThumbY"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    /**
     * The trailing F in the descriptor is the JVM code for a float return type.
     */
    override fun getSignature() = "getEndThumbY()F"
}
