package g0

/** g0.g0_2(tag, items) = app.icons.IndexedAction: the contentType lambda of items(list), which reads the item and gives null. */
typealias g0_2 = app.icons.IndexedAction
