package app.media.codec

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaCrypto
import android.media.MediaDrmException
import android.media.MediaFormat
import android.net.Uri
import android.os.Trace
import android.util.Log
import android.view.Surface

import f1.d0_2
import f1.g0_2
import f1.i0_2
import f1.o0_2

import fa.m
import fa.u_2

import media3stubs.exoplayer.SynchronousMediaCodecAdapter

import h4.r_2
import h4.s_2
import h4.t

import j4.p_2

import java.io.BufferedReader
import java.io.EOFException
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap

import k2.m
import k2.o
import k2.o_2

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import l4.v_2

import na.m_2

import s4.q_2

import v3.f0_2
import v3.m0_2

import w6.x_2

import sa.L
import sa.V
import sa.n
import sa.p

/**
 * kind selects behaviour per call: 3 changes toString, 19 skips weight suffixes in
 * resolveTypeface, and 10 silences the ProfileInstaller logging in o() and r().
 */
open class PlatformHelper(
    val kind: Int,
) : o0_2,
    q_2,
    t,
    i6.d_2,
    p_2,
    o_2,
    v_2,
    MediaCodecAdapter.Factory {
    /**
     * The no-arg form always uses kind 17, so toString, resolveTypeface and logging take their
     * default paths.
     */
    constructor() : this(17) {
        j2.b_2()
    }

    private fun handleEvent(
        code: Int,
        extra: Any?,
    ) {
    }

    private fun clearState() {}

    override fun toString(): String {
        if (this.kind != 3) return super.toString()
        return "RectangleShape"
    }

    override fun s(): q_2 = j4.o_2(j4.l_2.l, null)

    override fun t(event: h4.d_2) {}

    /**
     * Appends a weight suffix (-thin, -light, -medium, -black) to the family name and uses
     * that typeface only if it differs from the platform defaults for the same style.
     */
    fun resolveTypeface(
        family: k2.m_2,
        weight: k2.k_2,
        style: Int,
    ): Typeface {
        if (this.kind == 19) return createTypeface(family.d, weight, style)
        val familyName: String = family.d
        // Integer division, so 350 gives 3 and maps to "-light", 500 gives 5 and maps to
        // "-medium", and anything under 200 maps to "-thin".
        val bucket = weight.m / 100 // weight bucket (100..900 -> 1..9)
        val styledName = if (bucket in 0..1) {
            "$familyName-thin"
        } else if (bucket in 2..3) {
            "$familyName-light"
        } else if (bucket == 4) {
            familyName
        } else if (bucket == 5) {
            "$familyName-medium"
        } else if (bucket in 6..7) {
            familyName
        } else if (bucket in 8..10) {
            "$familyName-black"
        } else {
            familyName
        }
        var typeface: Typeface? = null
        // styledName is empty only when the family name is empty and the bucket adds no suffix;
        // then the plain family is used.
        if (styledName.isEmpty().not()) {
            val create: Typeface = createTypefaceForStyle(styledName, weight, style)
            val defaultCopy: Typeface = Typeface.create(Typeface.DEFAULT, x_2.r(weight, style))
            // Typeface.create falls back to a default face when the named family is missing, so
            // matching either default means the suffixed family is absent.
            if (create != defaultCopy && create != createTypefaceForStyle(null, weight, style)) {
                typeface = create
            }
        }
        return typeface ?: createTypefaceForStyle(family.d, weight, style)
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES; signatures may come back null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? = packageManager.getPackageInfo(packageName, 64).signatures

    fun getPermissionGrantResult(intentData: Intent?, resultCode: Int): Boolean {
        // -1 is Activity.RESULT_OK; any other result code counts as not granted.
        if (intentData == null || resultCode != -1) return false
        val intArrayExtra: IntArray? = intentData.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (intArrayExtra == null) return false
        // Returns true if any single permission was granted (0 is PERMISSION_GRANTED), not only
        // when all were.
        for (i in intArrayExtra) {
            if (i == 0) return true
        }
        return false
    }

    override fun a() {}

    /**
     * Only the first line of the stream is read; an empty stream passes null to y3.u_2.N.
     */
    @Throws(m0_2::class)
    override fun b(uri: Uri, stream: a4.m_2): Any = y3.u_2.N(BufferedReader(InputStreamReader(stream)).readLine())

    /**
     * These DRM operations are unsupported here and always throw IllegalStateException.
     */
    override fun c(bytes: ByteArray, otherBytes: ByteArray) {
        throw IllegalStateException()
    }

    override fun d(bytes: ByteArray): MutableMap<String, String> = throw IllegalStateException()

    override fun f(id: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(id)

    override fun g(bytes: ByteArray) {}

    override fun h(size: Long, layoutDirection: r2.k_2, density: r2.b_2): i0_2 = g0_2(o1.c_2.c(0L, size))

    override fun i(bytes: ByteArray, otherBytes: ByteArray): ByteArray = throw IllegalStateException()

    override fun j(str: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean = false

    override fun k(): Int = MediaCodecList.getCodecCount()

    override fun l(): s_2 = throw IllegalStateException()

    override fun m(bytes: ByteArray) {
        throw IllegalStateException()
    }

    override fun n(bytes: ByteArray, list: MutableList<Any?>?, type: Int, map: HashMap<String, String>?): r_2 = throw IllegalStateException()

    override fun o() {
        when (kind) {
            10 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            val surface = configuration.surface
            var intValue = 0
            val mediaFormat = configuration.mediaFormat
            if (surface == null && configuration.codecInfo.detachedSurfaceSupported && y3.u_2.a >= 35) intValue = 8
            // Configure and start are traced as separate sections so each step's cost shows on its
            // own.
            codec.configure(mediaFormat, surface, configuration.crypto, intValue)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return SynchronousMediaCodecAdapter.create(
                codec,
                configuration.loudnessCodecController
            )
        } catch (e: IOException) {
            // A codec that was created but failed to configure or start is released before
            // rethrowing, so it is never leaked.
            codec?.release()
            throw e
        } catch (e2: RuntimeException) {
            codec?.release()
            throw e2
        }
    }

    override fun q(): Int = 1

    /**
     * Codes 6, 7 and 8 are logged as errors with extra as the cause, so extra must then be a
     * Throwable or null. Any code not listed logs an empty message.
     */
    override fun r(code: Int, extra: Any?) {
        when (kind) {
            10 -> {}
            else -> {
                var str = ""
                when (code) {
                    1 -> str = "RESULT_INSTALL_SUCCESS"
                    2 -> str = "RESULT_ALREADY_INSTALLED"
                    3 -> str = "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> str = "RESULT_NOT_WRITABLE"
                    5 -> str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> str = "RESULT_IO_EXCEPTION"
                    8 -> str = "RESULT_PARSE_EXCEPTION"
                    10 -> str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
                }
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", str)
                } else {
                    Log.e("ProfileInstaller", str, extra as Throwable?)
                }
            }
        }
    }

    /**
     * Reports support only for the "secure-playback" feature on "video/avc", whatever the
     * capabilities say.
     */
    override fun u(
        namesFilter: String,
        mimes: String,
        codecCapabilities: MediaCodecInfo.CodecCapabilities,
    ): Boolean = "secure-playback" == namesFilter && "video/avc" == mimes

    override fun v(option: j4.l_2, listener: j4.i_2): q_2 = j4.o_2(option, listener)

    override fun w(bytes: ByteArray): b4.b_2 = throw IllegalStateException()

    override fun x(): Boolean = false

    override fun y(str: String, bytes: ByteArray): Boolean = throw IllegalStateException()

    @Throws(MediaDrmException::class)
    override fun z(): ByteArray = throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")

    companion object {
        // HTTP_1_0 is always dropped, so it never appears in the encoded list.
        @JvmStatic
        fun toProtocolNames(list: List<u_2>): ArrayList<String> = list
            .filter { it != u_2.HTTP_1_0 }
            .mapTo(ArrayList()) { it.m }

        /** Encodes each protocol name as a length byte followed by its text. */
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(list: List<u_2>): ByteArray {
            // For example, ["h2", "http/1.1"] encodes as 2, 'h', '2', 8, "http/1.1", which is 12
            // bytes.
            val buffer = sa.h()
            for (value in toProtocolNames(list)) {
                buffer.L(value.length)
                buffer.V(value)
            }
            return buffer.p(buffer.n)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: k2.k_2, style: Int): Typeface = if (style == 0 && weight == k2.k_2.o && (familyName == null || familyName.isEmpty())) {
            Typeface.DEFAULT
        } else {
            // Typeface.create with a weight needs API 28 or later; style 1 selects italic, and the
            // family is created upright first so the weight and italic are applied on top.
            Typeface.create(if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0), weight.m, style == 1)
        }

        @JvmStatic
        fun createTypefaceForStyle(familyName: String?, weight: k2.k_2, style: Int): Typeface {
            // Only plain style, weight k2.k_2.o and no family return Typeface.DEFAULT; all other
            // input goes through x_2.r.
            if (style != 0 || weight != k2.k_2.o || (familyName != null && familyName.length != 0)) {
                val x: Int = x_2.r(weight, style)
                return if (familyName != null && familyName.length != 0) {
                    Typeface.create(familyName, x)
                } else {
                    Typeface.defaultFromStyle(x)
                }
            }
            return Typeface.DEFAULT
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: MediaCodecAdapter.Configuration): MediaCodec {
            val a: String = configuration.codecInfo.name
            Trace.beginSection("createCodec:$a")
            val createByCodecName: MediaCodec = MediaCodec.createByCodecName(a)
            Trace.endSection()
            return createByCodecName
        }

        @JvmStatic
        fun isDalvikVm(): Boolean = "Dalvik" == java.lang.System.getProperty("java.vm.name")

        /** Fails with UnsupportedOperationException if any item has no `b`. */
        @JvmStatic
        fun toFuture(list: List<f0_2>): j8.x_2 {
            // The first item with a null b makes the whole result a failed future. An empty list
            // goes straight to m_2.x.
            for (item in list) {
                if (item.b == null) {
                    val error = UnsupportedOperationException()
                    val future: j8.o_2 = j8.t()
                    future.l(error)
                    return future
                }
            }
            return m_2.x(list)
        }

        @JvmStatic
        fun createBounds(list: List<*>): d0_2 = d0_2(list, m_2.c(0.0f, 0.0f), m_2.c(0.0f, Float.POSITIVE_INFINITY))
    }
}
