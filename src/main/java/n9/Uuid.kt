package n9

import java.io.Serializable

class Uuid(
    /**
     * The most significant 64 bits of this UUID's 128 bit value.
     */
    val mostSigBits: Long,
    /**
     * The least significant 64 bits of this UUID's 128 bit value.
     */
    val leastSigBits: Long,
) : Comparable<Uuid>,
    Serializable {

    /**
     * Compares the value of this UUID with the supplied UUID, the most
     * significant bits first, each half as an unsigned value.
     *
     * @param  other The UUID to which this UUID is to be compared
     * @return a negative number, zero or a positive number as this UUID is less than, equal to, or greater than [other]
     */
    public override fun compareTo(other: Uuid): Int {
        // Halves compare as unsigned. A half with the top bit set, such as 0x8000000000000000,
        // sorts after 1, whereas a signed compare would put it first.
        return if (mostSigBits != other.mostSigBits) {
            java.lang.Long.compareUnsigned(mostSigBits, other.mostSigBits)
        } else {
            java.lang.Long.compareUnsigned(leastSigBits, other.leastSigBits)
        }
    }

    /**
     * The result is `true` if and only if the argument is a UUID object
     * that contains the same value, bit for bit, as this UUID.
     *
     * @param  any The object to be compared
     * @return `true` if the objects are the same; `false` otherwise
     */
    public override fun equals(any: Any?): Boolean {
        // Equality needs both halves equal, which keeps it consistent with compareTo returning
        // zero.
        if (this === any) return true
        if (any !is Uuid) return false

        return (mostSigBits == any.mostSigBits && leastSigBits == any.leastSigBits)
    }

    /**
     * Returns a hash code for this UUID.
     *
     * @return A hash code value for this UUID
     */

    public override fun hashCode(): Int {
        // XOR folds both halves into one value, so equal UUIDs always hash equal. Swapping the
        // halves gives the same hash.
        return java.lang.Long.hashCode(mostSigBits xor leastSigBits)
    }

    /**
     * Returns the hex form of this UUID in 8-4-4-4-12 groups separated by `-`.
     *
     * @return A string representation of this UUID
     */
    public override fun toString(): String {
        // 36 bytes hold 32 hex digits plus dashes at 8, 13, 18 and 23.
        val chars = ByteArray(36)
        shim.KotlinInternals.formatBytesInto(mostSigBits, chars, 0, 0, 4)
        chars[8] = '-'.code.toByte()
        shim.KotlinInternals.formatBytesInto(mostSigBits, chars, 9, 4, 6)
        chars[13] = '-'.code.toByte()
        shim.KotlinInternals.formatBytesInto(mostSigBits, chars, 14, 6, 8)
        chars[18] = '-'.code.toByte()
        shim.KotlinInternals.formatBytesInto(leastSigBits, chars, 19, 0, 2)
        chars[23] = '-'.code.toByte()
        shim.KotlinInternals.formatBytesInto(leastSigBits, chars, 24, 2, 8)
        return chars.decodeToString()
    }

    companion object {
        /**
         * The UUID with all bits zero.
         */
        public val ZERO: Uuid = Uuid(0, 0)

    }
}
