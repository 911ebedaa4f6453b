/*
 * A mutable property reference over endThumbY of a RubberRangePicker, with the same members as
 * EndThumbYRefA.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class EndThumbYRefB(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).endThumbY }
    /**
     * toFloat lets Int, Long or Double inputs through, so Int 40 stores 40.0f, and any other type
     * throws ClassCastException.
     */
    override fun set(value: Any) {  (receiver as RubberRangePicker).endThumbY = (value as Number).toFloat() }
    override fun getName() = "endThumbY"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    override fun getSignature() = "getEndThumbY()F"
}
