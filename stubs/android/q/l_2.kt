package q

import androidx.compose.runtime.Composer

/** q.l_2.j: the composer stores the compound key hash and sets it on the current node (inlined Updater.set). */
object l_2 {
    @JvmStatic
    fun j(hash: Int, composer: Composer, value: Int, setter: (Any?, Any?) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply<Any?, Any?>(value, setter)
    }
}
