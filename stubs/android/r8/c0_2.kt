package r8

/** r8.c0_2.M = kotlin.collections' Set.plus(Iterable): the set with the elements added. */
object c0_2 {
    @JvmStatic fun <T> M(set: Set<T>, elements: Iterable<T>): Set<T> = set + elements
}
