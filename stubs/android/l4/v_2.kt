// Stand-in for media3's ParsingLoadable.Parser under the shrunk name that app/media/codec/PlatformHelper.kt implements
// (b = parse); not the library's code.
package l4

import android.net.Uri

interface v_2 {
    fun b(uri: Uri, stream: a4.m_2): Any
}
