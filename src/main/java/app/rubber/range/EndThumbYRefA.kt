package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import n.b0.c.a0
import n.b0.c.n_2

class EndThumbYRefA(picker: RubberRangePicker) : n_2(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).endThumbY }
    /**
     * Any Number works: a Long 12 is stored as 12f; non-numeric values throw ClassCastException.
     */
    override fun set(value: Any) {  (receiver as RubberRangePicker).endThumbY = (value as Number).toFloat() }
    override fun getName() = "endThumbY"
    override fun getOwner(): n.g0.e_2 = a0.a(RubberRangePicker::class.java)
    override fun getSignature() = "getEndThumbY()F"
}
