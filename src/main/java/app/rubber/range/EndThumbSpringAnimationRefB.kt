package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import n.b0.c.a0
import n.b0.c.n_2

class EndThumbSpringAnimationRefB(picker: RubberRangePicker) : n_2(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).endThumbSpringAnimation }
    override fun set(value: Any) {  (receiver as RubberRangePicker).endThumbSpringAnimation = value as g.m.a.e_2 }
    override fun getName() = "endThumbSpringAnimation"
    override fun getOwner(): n.g0.e_2 = a0.a(RubberRangePicker::class.java)
    /**
     * Same property as EndThumbSpringAnimationRefA; set() throws unless given a g.m.a.e_2
     * instance.
     */
    override fun getSignature() = "getEndThumbSpringAnimation()Landroid/support/animation/SpringAnimation;"
}
