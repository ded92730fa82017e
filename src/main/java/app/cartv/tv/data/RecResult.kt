package app.cartv.tv.data

/** Resultado: [wav] es null y [error] lleva el tipo ("busy"|"init") si no se pudo grabar. */
class RecResult(val wav: ByteArray?, val error: String?, val reason: String, val ms: Long, val speech: Boolean)
