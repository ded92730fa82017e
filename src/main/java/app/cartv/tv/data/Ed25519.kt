package app.cartv.tv.data

import java.math.BigInteger
import java.security.MessageDigest

/**
 * Minimal, self-contained Ed25519 signature verification.
 *
 * Implements ONLY `verify`: decompress R and A from their 32-byte encodings,
 * compute k = SHA-512(R || A || M) mod l, and check s*B == R + k*A on the Ed25519
 * twisted-Edwards curve (extended coordinates). No signing or key-generation API
 * is exposed, and no private key material is stored or handled in this file.
 */
object Ed25519 {
    private val p: BigInteger = BigInteger.ONE.shiftLeft(255) - BigInteger.valueOf(19)
    private val l: BigInteger =
        BigInteger.ONE.shiftLeft(252) + BigInteger("27742317777372353535851937790883648493")
    private val TWO: BigInteger = BigInteger.valueOf(2)
    private val d: BigInteger =
        BigInteger.valueOf(-121665).multiply(inv(BigInteger.valueOf(121666))).mod(p)
    private val sqrtM1: BigInteger = TWO.modPow((p - BigInteger.ONE).shiftRight(2), p)

    private val BASE: Pt by lazy {
        val by = BigInteger.valueOf(4).multiply(inv(BigInteger.valueOf(5))).mod(p)
        val bx = recoverX(by, false)!!
        Pt(bx, by, BigInteger.ONE, bx.multiply(by).mod(p))
    }

    class Pt(val x: BigInteger, val y: BigInteger, val z: BigInteger, val t: BigInteger)

    private fun inv(a: BigInteger) = a.modPow(p - TWO, p)

    private fun recoverX(y: BigInteger, sign: Boolean): BigInteger? {
        val y2 = y.multiply(y)
        val x2 = (y2 - BigInteger.ONE).multiply(inv(d.multiply(y2) + BigInteger.ONE)).mod(p)
        /**
         * Because p ≡ 5 mod 8, x2^((p+3)/8) is a square root of either x2 or -x2. The next line
         * handles the second case by multiplying by sqrt(-1).
         */
        var x = x2.modPow((p + BigInteger.valueOf(3)).shiftRight(3), p)
        if (x.multiply(x).subtract(x2).mod(p).signum() != 0) x = x.multiply(sqrtM1).mod(p)
        /**
         * Neither candidate squares to x2, so y is not on the curve.
         */
        if (x.multiply(x).subtract(x2).mod(p).signum() != 0) return null
        /**
         * x = 0 with the sign bit set is a non-canonical encoding.
         */
        if (x.signum() == 0 && sign) return null
        /**
         * Pick the root whose low bit matches the encoded sign.
         */
        if (x.testBit(0) != sign) x = p - x
        return x
    }

    private fun add(a: Pt, b: Pt): Pt {
        val A = (a.y - a.x).multiply(b.y - b.x).mod(p)
        val B = (a.y + a.x).multiply(b.y + b.x).mod(p)
        val C = TWO.multiply(a.t).multiply(b.t).multiply(d).mod(p)
        val D = TWO.multiply(a.z).multiply(b.z).mod(p)
        // E to H may be negative or at least p. Every output coordinate is reduced with mod, which
        // is never negative.
        val E = B - A
        val F = D - C
        val G = D + C
        val H = B + A
        return Pt(E.multiply(F).mod(p), G.multiply(H).mod(p), F.multiply(G).mod(p), E.multiply(H).mod(p))
    }

    private fun mul(s: BigInteger, pt: Pt): Pt {
        var r = Pt(BigInteger.ZERO, BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO) // identity
        // Double-and-add from the top bit. When s = 0 the loop never runs and the identity is
        // returned.
        for (i in s.bitLength() - 1 downTo 0) {
            r = add(r, r)
            if (s.testBit(i)) r = add(r, pt)
        }
        return r
    }

    private fun littleEndianToBigInt(src: ByteArray, offset: Int, len: Int): BigInteger {
        val be = src.copyOfRange(offset, offset + len).reversedArray()
        return BigInteger(1, be)
    }

    private fun decode(src: ByteArray, off: Int): Pt? {
        val y0 = littleEndianToBigInt(src, off, 32)
        val sign = y0.testBit(255)
        val y = y0.clearBit(255)
        // Rejecting y >= p keeps every point to a single encoding.
        if (y >= p) return null
        val x = recoverX(y, sign) ?: return null
        return Pt(x, y, BigInteger.ONE, x.multiply(y).mod(p))
    }

    /**
     * Verify a standard (non-prehash, empty-context) Ed25519 signature.
     * [pub] = 32-byte public key, [msg] = the exact signed bytes, [sig] = 64 bytes (R||S).
     */
    fun verify(pub: ByteArray, msg: ByteArray, sig: ByteArray): Boolean {
        if (pub.size != 32 || sig.size != 64) return false
        return try {
            val a = decode(pub, 0) ?: return false
            val r = decode(sig, 0) ?: return false
            val s = littleEndianToBigInt(sig, 32, 32)
            // Requiring s < l rules out a second encoding, s + l, of the same signature.
            if (s >= l) return false
            // The SHA-512 digest is read little-endian, which is why it is reversed before
            // building the BigInteger.
            val k = BigInteger(
                1,
                MessageDigest.getInstance("SHA-512").apply {
                    update(sig, 0, 32); update(pub); update(msg)
                }.digest().reversedArray(),
            ).mod(l)
            val sB = mul(s, BASE)
            val rKA = add(r, mul(k, a))
            // The points are compared projectively, X1*Z2 == X2*Z1 and likewise for Y, so no
            // inversion is needed.
            val lx = sB.x.multiply(rKA.z).subtract(rKA.x.multiply(sB.z)).mod(p)
            val ly = sB.y.multiply(rKA.z).subtract(rKA.y.multiply(sB.z)).mod(p)
            lx.signum() == 0 && ly.signum() == 0
        } catch (e: Exception) {
            false
        }
    }

    // BASE's lazy initializer as a static, as SingletonSupplier calls it.
    @JvmStatic fun basePoint(): Pt {
        val by = BigInteger.valueOf(4).multiply(inv(BigInteger.valueOf(5))).mod(p)
        val bx = recoverX(by, false)!!
        return Pt(bx, by, BigInteger.ONE, bx.multiply(by).mod(p))
    }
}
