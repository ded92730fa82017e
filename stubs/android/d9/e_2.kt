package d9

/** d9.e_2 = kotlin.jvm.functions.Function2. */
typealias e_2<P1, P2, R> = Function2<P1, P2, R>
