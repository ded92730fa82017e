package q8

/** q8.h = kotlin.Pair: m = first, n = second. */
typealias h<A, B> = Pair<A, B>

val <A, B> Pair<A, B>.m: A get() = first

val <A, B> Pair<A, B>.n: B get() = second
