package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import n.b0.c.a0
import n.b0.c.n_2

class StartThumbSpringAnimationRefB(picker: RubberRangePicker) : n_2(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).startThumbSpringAnimation }
    override fun set(value: Any) {  (receiver as RubberRangePicker).startThumbSpringAnimation = value as g.m.a.e_2 }
    override fun getName() = "startThumbSpringAnimation"
    override fun getOwner(): n.g0.e_2 = a0.a(RubberRangePicker::class.java)
    /**
     * Same property as StartThumbSpringAnimationRefA; set() throws unless given a g.m.a.e_2
     * instance.
     */
    override fun getSignature() = "getStartThumbSpringAnimation()Landroid/support/animation/SpringAnimation;"
}
