package co.belbefen.isdlink.util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object MathUtil {

    @JvmField
    val accuracy1 = DecimalFormat("0.0")
    @JvmField
    val accuracy2 = DecimalFormat("0.00")
    @JvmField
    val accuracy3 = DecimalFormat("0.000")
    @JvmField
    val cell = DecimalFormat("00")
    /** Amps and volts as the Java tree's screens show them: 1.5A, 4.35V. */
    @JvmField
    val current = DecimalFormat("0.0")
    @JvmField
    val voltage = DecimalFormat("0.00")

    @JvmStatic
    fun getDouble(s: String?): Double {
        if (s.isNullOrBlank()) {
            return 0.0
        }
        try {
            // Strips Δ, letters and '-', so "-3.5V" gives 3.5; the sign is lost.
            val value = s.replace("[Δa-zA-Z\\-]".toRegex(), "")
            // Separators follow the device locale; unparsable text yields 0.0.
            return NumberFormat.getInstance(Locale.getDefault()).parse(value)?.toDouble() ?: 0.0
        } catch (e: Exception) {
        }
        return 0.0
    }

    fun getInt(s: String?): Int {
        if (s.isNullOrBlank()) {
            return 0
        }
        try {
            val value = s.replace("[Δa-zA-Z\\-]".toRegex(), "")
            // Fractions truncate: "12.7A" gives 12.
            return NumberFormat.getInstance(Locale.getDefault()).parse(value)?.toInt() ?: 0
        } catch (e: Exception) {
        }
        return 0
    }

    /**
     * Like getInt, but keeps the sign: "-50" gives -50, "1000ms" gives 1000; no digits give 0.
     */
    @JvmStatic
    fun getIntCleaned(s: String?): Int {
        return s?.replace("[^0-9\\-]".toRegex(), "")?.toIntOrNull() ?: 0
    }

    @JvmStatic
    fun changeEndian(i:Int):Int{
        // Infix and/shl/ushr share one precedence and run left to right, so each mask applies
        // before its shift: 0x12345678 becomes 0x78563412.
        return (i and 0xFFFFFF.inv() ushr 24) or // Move first byte to last
                (i and 0xFF00 shl 8) or          // Move second byte to second last
                (i and 0xFF0000 ushr 8) or      // Move third byte to second
                (i and 0x000000FF shl 24)       // Move last byte to first
    }
}
