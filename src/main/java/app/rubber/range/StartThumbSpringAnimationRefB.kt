/*
 * A second mutable property reference over startThumbSpringAnimation of a RubberRangePicker that
 * matches StartThumbSpringAnimationRefA. For the same picker, both read and write the one
 * property, so a change made through either shows in the other.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class StartThumbSpringAnimationRefB(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    /**
     * The result is typed Any, so callers cast it back to SpringAnimation.
     */
    override fun get(): Any { return (receiver as RubberRangePicker).startThumbSpringAnimation }
    override fun set(value: Any) {  (receiver as RubberRangePicker).startThumbSpringAnimation = value as androidx.dynamicanimation.animation.SpringAnimation }
    override fun getName() = "startThumbSpringAnimation"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    /**
     * Same property as StartThumbSpringAnimationRefA; set() throws unless given a SpringAnimation
     * instance.
     */
    override fun getSignature() = "getStartThumbSpringAnimation()Landroid/support/animation/SpringAnimation;"
}
