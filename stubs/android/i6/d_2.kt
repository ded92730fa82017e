// Stand-in for androidx.profileinstaller's DiagnosticsCallback under the shrunk member names that
// app/media/codec/PlatformHelper.kt implements (o a diagnostic, r a result with its code); not the library's code.
package i6

interface d_2 {
    fun o()
    fun r(code: Int, extra: Any?)
}
