package app.imageloader.imageloader.imageloader.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Rupiah amounts with dots between thousands: "5000000" gives "5.000.000". Text that is not a
 * number is returned as it is.
 */
object PriceFormatter {
    fun format(price: String): String {
        val value = price.toBigDecimalOrNull() ?: return price
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = '.'; decimalSeparator = ',' }
        return DecimalFormat("#,##0.##", symbols).format(value)
    }
}
