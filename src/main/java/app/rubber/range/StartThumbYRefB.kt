package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import n.b0.c.a0
import n.b0.c.n_2

class StartThumbYRefB(picker: RubberRangePicker) : n_2(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).startThumbY }
    /**
     * Same property as StartThumbYRefA; any Number becomes Float, so an Int 3 stores 3f.
     */
    override fun set(value: Any) {  (receiver as RubberRangePicker).startThumbY = (value as Number).toFloat() }
    override fun getName() = "startThumbY"
    override fun getOwner(): n.g0.e_2 = a0.a(RubberRangePicker::class.java)
    override fun getSignature() = "getStartThumbY()F"
}
