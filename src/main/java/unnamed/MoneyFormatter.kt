package unnamed

import com.github.mikephil.charting.formatter.ValueFormatter
import com.tools.base.utils.ext.format

/** Money text for the charts: the amount with two decimals (the line chart's marker and the charts' values). */
class MoneyFormatter private constructor() {

    fun format(value: Float): String = com.tools.base.utils.ext.format(value)

    companion object {
        private val INSTANCE = MoneyFormatter()

        fun instance(): MoneyFormatter = INSTANCE

        fun valueFormatter(): ValueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = format(value)
        }
    }
}
