package app.cartv.tv.data

/**
 * Pure shape classifier: which UI variant to render. Car mode always wins,
 * otherwise the width decides between tablet and phone.
 */
object UiClassifier {
    fun classify(source: String?, isCar: Boolean, width: Int): String =
        when {
            // A vin or bydv source forces car mode even when isCar is false.
            source == "vin" || source == "bydv" || isCar -> "car"
            width >= 600 -> "tablet"
            else -> "phone"
        }
}
