package profileinstallerstubs

/**
 * androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback as app/media/codec/PlatformHelper.kt implements it: a
 * diagnostic (the one it logs, so no code) and a result with its code; not the library's code.
 */
interface DiagnosticsCallback {
    fun onDiagnosticReceived()
    fun onResultReceived(code: Int, extra: Any?)
}
