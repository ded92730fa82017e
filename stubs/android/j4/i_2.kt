// Stand-in for a library listener that app/media/codec/PlatformHelper.kt passes; not the library's code.
package j4

interface i_2
