package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.union

/** layout.UnionInsets(a, b) = a.union(b). */
fun UnionInsets(a: WindowInsets, b: WindowInsets): WindowInsets = a.union(b)
