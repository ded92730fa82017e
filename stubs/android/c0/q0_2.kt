package c0

/**
 * c0.q0_2(key, kind, items): the key lambda of items(list, key) by index, key(items[index]), as
 * app/icons/SearchResultsContent.kt builds it (kind tells apart the lists' lambdas, which all do this).
 */
class q0_2(private val key: (Any?) -> Any?, @Suppress("UNUSED_PARAMETER") kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])!!
}
