// Stand-ins for media3's LoadEventInfo (t) and MediaLoadData (y_2: a its data type), as callbacks/CallbackAdapter.kt names them;
// not the library's code, no job runs them.
package o4

abstract class t
abstract class y_2 { abstract val a: Int }
