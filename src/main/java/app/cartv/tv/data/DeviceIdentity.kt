package app.cartv.tv.data

/**
 * Identité stable du véhicule/tablette.
 *
 * Ordre de collecte (DeviceId.kt) :
 *   1. props DiLink `sys.vin` / `persist.sys.dms.config.vin` — VIN réel 17 car.
 *   2. sinon `sys.virtual.vin` / `persist.sys.cloud.last_vin` — VIN virtuel
 *      BYD `BYD` + 16 hex.
 *   3. sinon Android ID.
 *   4. sinon UUID persistant.
 * L'id est un SHA-256 de la valeur, tronqué à 32 hex.
 */
data class DeviceIdentity(val id: String, val source: String /* "vin" | "bydv" | "aid" */) {
    /** Forme courte lisible : 8 premiers caractères du hash en majuscules, en deux groupes de 4. */
    val short: String get() = id.take(8).uppercase().let { "${it.take(4)}-${it.takeLast(4)}" }
}
