package d9

/** d9.c_2 = kotlin.jvm.functions.Function1. */
typealias c_2<P1, R> = Function1<P1, R>
