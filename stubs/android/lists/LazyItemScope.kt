package lists

/** lists.LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
