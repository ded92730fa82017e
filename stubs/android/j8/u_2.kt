package j8

/** j8.u_2.n = kotlin.Unit (its instance), as callbacks/CallbackAdapter.kt returns it. */
object u_2 { val n: Unit get() = Unit }
