package android.support.v4.media.session

import androidx.compose.runtime.Composer

/** android.support.v4.media.session.a_2.m: a string resource read inside its own replace group (key). */
object a_2 {
    @JvmStatic
    fun m(composer: Composer, key: Int, id: Int, @Suppress("UNUSED_PARAMETER") same: Composer, @Suppress("UNUSED_PARAMETER") end: Boolean): String {
        composer.startReplaceGroup(key)
        val text = na.StringResources.string(id, composer)
        composer.endReplaceGroup()
        return text
    }
}
