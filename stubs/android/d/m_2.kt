package d

import app.cartv.tv.MainActivity

/** The delayed task callbacks/CallbackAdapter.kt posts when the bars show on a screen that hides them: hides them again. */
class m_2(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() = activity.updateSystemBars()
}
