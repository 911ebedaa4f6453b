/*
 * A mutable property reference for endThumbSpringAnimation on RubberRangePicker that matches
 * EndThumbSpringAnimationRefA member for member. Both go through the receiver on each call, so two
 * references to the same picker see the same state.
 */
package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import kotlin.jvm.internal.Reflection

class EndThumbSpringAnimationRefB(picker: RubberRangePicker) : MutablePropertyReference(picker) {
    /**
     * The result is typed Any, so callers must cast it back to SpringAnimation themselves.
     */
    override fun get(): Any { return (receiver as RubberRangePicker).endThumbSpringAnimation }
    override fun set(value: Any) {  (receiver as RubberRangePicker).endThumbSpringAnimation = value as androidx.dynamicanimation.animation.SpringAnimation }
    override fun getName() = "endThumbSpringAnimation"
    override fun getOwner(): kotlin.reflect.KDeclarationContainer = Reflection.getOrCreateKotlinClass(RubberRangePicker::class.java)
    /**
     * Same property as EndThumbSpringAnimationRefA; set() throws unless given a SpringAnimation
     * instance.
     */
    override fun getSignature() = "getEndThumbSpringAnimation()Landroid/support/animation/SpringAnimation;"
}
