// Stand-in for media3's DataSourceInputStream, as app/media/codec/PlatformHelper.kt reads it; not the library's code.
package a4

abstract class m_2 : java.io.InputStream()
