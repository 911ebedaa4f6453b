/*
 * Wraps a RubberRangePicker's startThumbSpringAnimation as a mutable property reference. get
 * returns whatever animation the picker holds now, set swaps in a new one, and getName and
 * getOwner identify the property.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class StartThumbSpringAnimationRefA(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    /**
     * If the receiver is not a RubberRangePicker, this cast throws ClassCastException.
     */
    override fun get(): Any { return (receiver as RubberRangePicker).startThumbSpringAnimation }
    override fun set(value: Any) {  (receiver as RubberRangePicker).startThumbSpringAnimation = value as androidx.dynamicanimation.animation.SpringAnimation }
    override fun getName() = "startThumbSpringAnimation"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    /**
     * The descriptor names a getter returning SpringAnimation; set() casts to SpringAnimation and throws
     * otherwise.
     */
    override fun getSignature() = "getStartThumbSpringAnimation()Landroid/support/animation/SpringAnimation;"
}
