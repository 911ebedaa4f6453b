package app.rubber.range

import com.jem.rubberpicker.RubberRangePicker
import n.b0.c.a0
import n.b0.c.n_2

class StartThumbXRefB(picker: RubberRangePicker) : n_2(picker) {
    override fun get(): Any { return (receiver as RubberRangePicker).startThumbX }
    /**
     * Same property as StartThumbXRefA; any Number becomes Float, so an Int 9 stores 9f.
     */
    override fun set(value: Any) {  (receiver as RubberRangePicker).startThumbX = (value as Number).toFloat() }
    override fun getName() = "startThumbX"
    override fun getOwner(): n.g0.e_2 = a0.a(RubberRangePicker::class.java)
    override fun getSignature() = "getStartThumbX()F"
}
