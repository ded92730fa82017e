package d9

/** d9.a_2 = kotlin.jvm.functions.Function0. */
typealias a_2<R> = Function0<R>
