/*
 * Reads and writes a RubberRangePicker's endDrawableThumbSelected flag through the members of a
 * mutable property reference. get and set act on the receiver's live property on every call.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class EndDrawableThumbSelectedRefA(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).endDrawableThumbSelected }
    /**
     * Casts to Boolean, so any non-Boolean value throws ClassCastException.
     */
    override fun set(value: Any) {  (receiver as RubberRangePicker).endDrawableThumbSelected = value as Boolean }
    override fun getName() = "endDrawableThumbSelected"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    override fun getSignature() = "getEndDrawableThumbSelected()Z"
}
