// Stand-in for androidx.sqlite's framework open helper, as callbacks/CallbackAdapter.kt creates it; not the library's code.
package q6

class f_2(context: android.content.Context, name: String, callback: c6.d0_2, noBackup: Boolean, allowDataLoss: Boolean) : p6.c_2 {
    init { throw UnsupportedOperationException("stand-in") }
}
