// Stand-in for the cue-list copy (C) that callbacks/CallbackAdapter.kt (kind 22) calls; not the library's code, no job runs it.
package o3

object g_2 { fun C(cues: Any?, durationUs: Any?): Any? = throw UnsupportedOperationException("stand-in") }
