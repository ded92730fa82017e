package q8

/** q8.x_2 = kotlin.Unit; q8.x_2.a = the Unit instance. */
object x_2 {
    @JvmField val a: Unit = Unit
}
