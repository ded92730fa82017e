// Stand-in for the Compose UI internal whose one method app/icons/FlushJob.java (kind 0) runs in a coroutine; not the
// library's code, no job runs it.
package composestubs

abstract class ComposeUiTask { abstract fun run() }
