// Stand-ins for androidx.sqlite's SupportSQLiteOpenHelper (c_2), its Configuration (a_2: b the name, c the callback) and
// Factory (b_2: j creates), as callbacks/CallbackAdapter.kt names them; not the library's code, no job runs them.
package p6

abstract class a_2 {
    abstract val b: String?
    abstract val c: c6.d0_2
}

interface b_2 { fun j(configuration: a_2): c_2 }

interface c_2
