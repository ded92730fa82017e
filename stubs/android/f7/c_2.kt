// Stand-in for a library internal that app/media/codec/PlatformHelper.kt builds (media3's synchronous MediaCodec adapter); not the library's code.
package f7

import android.media.MediaCodec

class c_2(codec: MediaCodec, controller: g6.l0_2?) : l4.l_2 {
    init { throw UnsupportedOperationException("stand-in") }
}
