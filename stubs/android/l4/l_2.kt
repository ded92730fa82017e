// Stand-in for media3's MediaCodecAdapter, as app/media/codec/PlatformHelper.kt returns it; not the library's code.
package l4

interface l_2
