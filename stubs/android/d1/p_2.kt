// Stand-in for the library internal whose b() app/icons/FlushJob.java (kind 0) runs in a coroutine; not the library's code, no
// job runs it.
package d1

abstract class p_2 { abstract fun b() }
