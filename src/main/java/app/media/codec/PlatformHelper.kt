/*
 * Gathers several unrelated platform and library callbacks in one open class, and its one field,
 * kind, switches a few of them. The roles are a rectangle shape outline, an ExoMediaDrm that
 * cannot open sessions, a ProfileInstaller diagnostics logger, MediaCodecList access, HLS playlist
 * parser creation, a parser that reads one date-time line, and a MediaCodec adapter factory.
 * Methods share no state beyond kind, which is fixed at construction, so they need no particular
 * call order. The adapter path runs createCodec, then configure, then start, and hands the started
 * codec to SynchronousMediaCodecAdapter. The companion object holds stateless helpers for OkHttp
 * protocol lists, typeface creation, media item futures and a gradient brush, and resolveTypeface
 * builds on two of them.
 */
package app.media.codec

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaDrmException
import android.net.Uri
import android.os.Trace
import android.util.Log

import composestubs.LinearGradient
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.LayoutDirection
import composestubs.PackedSizeShape

import androidx.compose.ui.text.font.GenericFontFamily
import okhttp3.Protocol

import media3stubs.exoplayer.SynchronousMediaCodecAdapter

import androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest
import media3stubs.exoplayer.ExoMediaDrm

import media3stubs.exoplayer.MediaCodecListCompat

import java.io.BufferedReader
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.HashMap

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.upstream.ParsingLoadable

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser

import androidx.media3.common.MediaItem
import androidx.media3.common.ParserException

import androidx.media3.common.util.Util
import androidx.media3.decoder.CryptoConfig
import androidx.media3.exoplayer.drm.ExoMediaDrm.OnEventListener
import okio.Buffer
import profileinstallerstubs.DiagnosticsCallback

/**
 * kind selects behaviour per call: 3 changes toString, 19 skips weight suffixes in resolveTypeface,
 * and 10 silences the ProfileInstaller logging in onDiagnosticReceived() and onResultReceived().
 */
open class PlatformHelper(
    val kind: Int,
) : PackedSizeShape,
    ExoMediaDrm,
    DiagnosticsCallback,
    MediaCodecListCompat,
    HlsPlaylistParserFactory,
    ParsingLoadable.Parser<Any>,
    MediaCodecAdapter.Factory {
    /**
     * Uses kind 17, which none of the kind checks here (3, 10, 19) match, so toString,
     * resolveTypeface and both ProfileInstaller callbacks take their default paths; it also
     * constructs a libstubs.DroppedInstance without keeping a reference to it.
     */
    constructor() : this(17) {
        libstubs.DroppedInstance()
    }

    private fun handleEvent(
        code: Int,
        extra: Any?,
    ) {
    }

    private fun clearState() {}

    /**
     * Only kind 3 reports the fixed name; any other kind falls back to the default Object string
     * of class name and hash.
     */
    override fun toString(): String {
        if (this.kind != 3) return super.toString()
        return "RectangleShape"
    }

    /**
     * Without a known multivariant playlist the parser starts from HlsMultivariantPlaylist.EMPTY
     * and no previous media playlist; the two-argument overload below passes both in instead.
     */
    override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> = HlsPlaylistParser(HlsMultivariantPlaylist.EMPTY, null)

    override fun setOnEventListener(listener: OnEventListener) {}

    /**
     * Appends a weight suffix (-thin, -light, -medium, -black) to the family name and uses
     * that typeface only if it differs from the platform defaults for the same style.
     */
    fun resolveTypeface(
        family: GenericFontFamily,
        weight: FontWeight,
        style: Int,
    ): Typeface {
        // Kind 19 skips the suffix lookup and builds the typeface straight from the family name
        // and numeric weight.
        if (this.kind == 19) return createTypeface(family.name, weight, style)
        val familyName: String = family.name
        // Integer division drops the remainder, so weight 350 gives bucket 3 and the name
        // family-light, 500 gives family-medium, 400, 600 and 700 keep the bare family name, and
        // 1000 lands in bucket 10 and gets -black.
        val bucket = weight.weight / 100 // weight bucket (100..900 -> 1..9)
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
        // An empty name leaves nothing to try, which happens only for an empty family name in a
        // bucket that adds no suffix.
        if (styledName.isEmpty().not()) {
            val create: Typeface = createTypefaceForStyle(styledName, weight, style)
            val defaultCopy: Typeface = Typeface.create(Typeface.DEFAULT, shim.ComposeJava.typefaceStyle(weight, style))
            // Typeface.create with a family name the platform lacks returns a default typeface, so
            // a suffix the platform does not know ends up equal to one of these two and the
            // candidate is dropped.
            if (create != defaultCopy && create != createTypefaceForStyle(null, weight, style)) {
                typeface = create
            }
        }
        // When no suffixed candidate survived, the plain family name is resolved with the same
        // weight and style.
        return typeface ?: createTypefaceForStyle(family.name, weight, style)
    }

    /**
     * Passes flag 64 to getPackageInfo and returns its signatures field, which may be null; a
     * package that is not installed throws NameNotFoundException to the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? = packageManager.getPackageInfo(packageName, 64).signatures

    fun getPermissionGrantResult(intentData: Intent?, resultCode: Int): Boolean {
        // Returns false unless the intent is present and resultCode is -1; a missing grant-results
        // extra also gives false.
        if (intentData == null || resultCode != -1) return false
        val intArrayExtra: IntArray? = intentData.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (intArrayExtra == null) return false
        // Returns true as soon as any entry is 0, so [-1, 0] gives true while [-1, -1] and an
        // empty array give false.
        for (i in intArrayExtra) {
            if (i == 0) return true
        }
        return false
    }

    override fun release() {}

    /**
     * Only the first line of the stream is read; an empty stream passes null to Util.parseXsDateTime.
     */
    @Throws(ParserException::class)
    override fun parse(uri: Uri, stream: InputStream): Any = Util.parseXsDateTime(BufferedReader(InputStreamReader(stream)).readLine())

    /**
     * restoreKeys and the other key, provisioning and crypto methods below throw
     * IllegalStateException, while setOnEventListener, closeSession and release do nothing;
     * openSession is the one that throws MediaDrmException.
     */
    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    override fun queryKeyStatus(sessionId: ByteArray): MutableMap<String, String> = throw IllegalStateException()

    /**
     * index must lie in 0 until getCodecCount(); both methods read the platform MediaCodecList
     * directly on each call.
     */
    override fun getCodecInfoAt(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    override fun closeSession(sessionId: ByteArray) {}

    /**
     * The outline is a rectangle from offset 0 covering the packed size; layoutDirection and
     * density do not change it.
     */
    override fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline = Outline.Rectangle(shim.ComposeJava.rect(0L, size))

    override fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray = throw IllegalStateException()

    /**
     * No feature is reported as required, and isFeatureSupported below accepts only
     * secure-playback on video/avc, whatever codecCapabilities holds.
     */
    override fun isFeatureRequired(feature: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean = false

    override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    override fun getProvisionRequest(): ProvisionRequest = throw IllegalStateException()

    override fun provideProvisionResponse(response: ByteArray) {
        throw IllegalStateException()
    }

    override fun getKeyRequest(scope: ByteArray, schemeDatas: MutableList<Any?>?, keyType: Int, optionalParameters: HashMap<String, String>?): KeyRequest = throw IllegalStateException()

    override fun onDiagnosticReceived() {
        when (kind) {
            10 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter {
        // codec is declared outside the try so both catch blocks can release a codec that was
        // created but then failed in configure or start; if createCodec itself throws, codec is
        // still null and nothing is released.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            val surface = configuration.surface
            var flags = 0
            val mediaFormat = configuration.mediaFormat
            // Flag 8 is set only when there is no output surface, the codec info reports
            // detached-surface support and the device runs SDK 35 or later; otherwise configure
            // gets 0.
            if (surface == null && configuration.codecInfo.detachedSurfaceSupported && Util.SDK_INT >= 35) flags = 8
            codec.configure(mediaFormat, surface, configuration.crypto, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // After a successful start the codec belongs to the returned adapter, and this method
            // does not release it.
            return SynchronousMediaCodecAdapter.create(
                codec,
                configuration.loudnessCodecController
            )
        } catch (e: IOException) {
            // The exception is rethrown unchanged after the release, so callers still see the
            // original IOException or RuntimeException.
            codec?.release()
            throw e
        } catch (e2: RuntimeException) {
            codec?.release()
            throw e2
        }
    }

    override fun getCryptoType(): Int = 1

    override fun onResultReceived(code: Int, extra: Any?) {
        when (kind) {
            10 -> {}
            else -> {
                var str = ""
                // Codes not listed here, such as 9 or 12, leave str empty and still reach the
                // debug log below.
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
                // Codes 6, 7 and 8 go to the error log with extra as the Throwable, so for those
                // codes extra must be null or a Throwable or the cast throws ClassCastException;
                // code 7 with an IOException, for example, logs RESULT_IO_EXCEPTION with its stack
                // trace, and every other code logs str at debug level.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", str)
                } else {
                    Log.e("ProfileInstaller", str, extra as Throwable?)
                }
            }
        }
    }

    override fun isFeatureSupported(
        feature: String,
        mimeType: String,
        codecCapabilities: MediaCodecInfo.CodecCapabilities,
    ): Boolean = "secure-playback" == feature && "video/avc" == mimeType

    override fun createPlaylistParser(multivariantPlaylist: HlsMultivariantPlaylist, previousMediaPlaylist: HlsMediaPlaylist?): ParsingLoadable.Parser<HlsPlaylist> = HlsPlaylistParser(multivariantPlaylist, previousMediaPlaylist)

    override fun createCryptoConfig(sessionId: ByteArray): CryptoConfig = throw IllegalStateException()

    override fun secureDecodersExplicit(): Boolean = false

    override fun requiresSecureDecoder(mimeType: String, sessionId: ByteArray): Boolean = throw IllegalStateException()

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray = throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")

    companion object {
        // Drops HTTP_1_0 and turns every other protocol into its toString text, keeping input
        // order and any duplicates.
        @JvmStatic
        fun toProtocolNames(list: List<Protocol>): ArrayList<String> = list
            .filter { it != Protocol.HTTP_1_0 }
            .mapTo(ArrayList()) { it.toString() }

        /** Encodes each protocol name as a length byte followed by its text. */
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(list: List<Protocol>): ByteArray {
            // For [HTTP_1_1, HTTP_2] the names http/1.1 and h2 give 12 bytes: 8, the text
            // http/1.1, 2, the text h2.
            val buffer = Buffer()
            for (value in toProtocolNames(list)) {
                // writeByte keeps only the low 8 bits of the length, and the length counts
                // characters, which equals the UTF-8 byte count only for ASCII names.
                buffer.writeByte(value.length)
                buffer.writeUtf8(value)
            }
            // Reading buffer.size bytes drains the whole buffer into one array.
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface = if (style == 0 && weight == FontWeight.Normal && (familyName == null || familyName.isEmpty())) {
            Typeface.DEFAULT
        } else {
            // The base family comes from the name with style 0, or Typeface.DEFAULT when the name
            // is null; an empty name still reaches Typeface.create(String, Int) here when style or
            // weight is not the default, and italic is requested only when style is 1.
            Typeface.create(if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0), weight.weight, style == 1)
        }

        @JvmStatic
        fun createTypefaceForStyle(familyName: String?, weight: FontWeight, style: Int): Typeface {
            // Only plain style, weight FontWeight.Normal and no family return Typeface.DEFAULT; all other
            // input goes through ComposeJava.typefaceStyle.
            if (style != 0 || weight != FontWeight.Normal || (familyName != null && familyName.length != 0)) {
                val typefaceStyle: Int = shim.ComposeJava.typefaceStyle(weight, style)
                return if (familyName != null && familyName.length != 0) {
                    Typeface.create(familyName, typefaceStyle)
                } else {
                    Typeface.defaultFromStyle(typefaceStyle)
                }
            }
            return Typeface.DEFAULT
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: MediaCodecAdapter.Configuration): MediaCodec {
            // The codec is created by the exact name in codecInfo, inside a trace section labelled
            // with that name, and IOException is declared for a codec that cannot be created.
            val codecName: String = configuration.codecInfo.name
            Trace.beginSection("createCodec:$codecName")
            val codec: MediaCodec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        // A missing java.vm.name property is null and compares unequal, so the result is false.
        @JvmStatic
        fun isDalvikVm(): Boolean = "Dalvik" == java.lang.System.getProperty("java.vm.name")

        /** Fails with UnsupportedOperationException if any item has no localConfiguration. */
        @JvmStatic
        fun toFuture(list: List<MediaItem>): ListenableFuture<*> {
            // The first item with a null localConfiguration makes the whole result a failed future. An
            // empty list goes straight to Futures.immediateFuture.
            for (item in list) {
                if (item.localConfiguration == null) {
                    val error = UnsupportedOperationException()
                    val future: SettableFuture<Any?> = SettableFuture.create()
                    future.setException(error)
                    return future
                }
            }
            // The successful future carries the same list that was passed in.
            return Futures.immediateFuture(list)
        }

        // The brush runs from the origin straight down, to an end offset whose x is 0 and whose y
        // is positive infinity.
        @JvmStatic
        fun createBounds(list: List<*>): LinearGradient = LinearGradient(list, shim.ComposeJava.offset(0.0f, 0.0f), shim.ComposeJava.offset(0.0f, Float.POSITIVE_INFINITY))
    }
}
