/*
 * Hosts the Compose UI over the shared Repo and manages system-bar visibility, remote keys, the
 * app language and foreground state. onCreate starts the repo, stores the gesture insets in it and
 * re-applies bar visibility whenever playbackActive changes. shouldHideBars decides the
 * visibility, and updateSystemBars applies it on focus, configuration change, resume and playback
 * change. Key events first notify remoteKeyListener, and channel keys are then routed to
 * stepCallback or the player. Because repoRef is lateinit, callbacks that can run before onCreate
 * check isInitialized first.
 */
package app.cartv.tv

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.cartv.tv.data.ChannelStep
import app.cartv.tv.data.Prefs
import app.cartv.tv.data.Repo
import java.util.Locale
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    val handler = Handler(Looper.getMainLooper())
    lateinit var repoRef: Repo

    /**
     * Posted 25 seconds after each resume and removed on pause, so it fires only if the activity
     * stays resumed that long; it forces immersive fullscreen regardless of shouldHideBars.
     */
    val hideBarsTask = Runnable {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun attachBaseContext(base: Context) {
        // Apply the saved language to this activity's resources.
        val tag = Prefs(base).lang
        val conf = Configuration(base.resources.configuration)
        conf.setLocale(Locale(tag))
        super.attachBaseContext(base.createConfigurationContext(conf))
    }

    val idleHandler = Handler(Looper.getMainLooper())
    fun shouldHideBars(): Boolean {
        val config = resources.configuration
        // Example: a 960x540 dp screen hides the bars in any state, while an 800 dp wide screen
        // hides them only in landscape during playback.
        val largeScreen = config.screenWidthDp >= 840 && config.screenHeightDp >= 480
        val landscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
        return largeScreen || (::repoRef.isInitialized && repoRef.playbackActive.value && landscape)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) updateSystemBars()
    }

    fun updateSystemBars() {
        // Draw edge-to-edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Hidden bars can still be revealed briefly by a swipe.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (shouldHideBars()) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSystemBars()
    }

    // Channel keys step the player at activity level, so they work even if nothing
    // in the view tree holds focus.
    var stepCallback: ((Int) -> Unit)? = null

    /** Any key shows the controls of a playback screen (startMediaSession sets it). */
    var remoteKeyListener: (() -> Unit)? = null
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) remoteKeyListener?.invoke()
        // A nonzero delta marks a channel key, and that value is passed to the step function.
        val dir = ChannelStep.keyDelta(event.keyCode)
        val player = (application as CarTvApp).playerLazy.value
        // stepCallback takes priority; otherwise skipStation is used only while a station is
        // loaded, and with neither the key goes to normal dispatch.
        val step = stepCallback ?: if (player.currentStation != null) player::skipStation else null
        if (dir != 0 && step != null) {
            // Steps once per press; repeats and key-up events are still consumed, so views never
            // see channel keys.
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) step(dir)
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repoRef = (application as CarTvApp).repoLazy.value
        val repo = repoRef
        repo.start()
        // Stores the bottom gesture inset, or 0 when no insets are available, and consumes the
        // insets so child views do not get them.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, _ ->
            repoRef.systemGestureBottom.value = androidx.core.view.ViewCompat.getRootWindowInsets(window.decorView)
                ?.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemGestures())?.bottom ?: 0
            androidx.core.view.WindowInsetsCompat.CONSUMED
        }
        lifecycleScope.launch {
            // Re-apply the bar visibility whenever playback starts or stops.
            repo.playbackActive.collect { updateSystemBars() }
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        updateSystemBars()

        setContent {
            RadioApp(
                repo = repo,
                hideBars = { repo.playbackActive.value && shouldHideBars() },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(hideBarsTask, 25000)
        updateSystemBars()
        if (::repoRef.isInitialized) repoRef.updater.tryInstall()
    }

    override fun onPause() {
        handler.removeCallbacks(hideBarsTask)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        if (::repoRef.isInitialized) {
            // The flag is set before onForeground, so the repo already sees itself as in the
            // foreground during that call.
            repoRef.foreground.value = true
            repoRef.onForeground()
        }
    }

    override fun onStop() {
        super.onStop()
        if (::repoRef.isInitialized) {
            repoRef.foreground.value = false
        }
    }
}
