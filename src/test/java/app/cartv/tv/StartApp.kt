package app.cartv.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Assume.assumeFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app the way its host does and writes a PNG of the first screen: Robolectric builds
 * CarTvApp and MainActivity, the main looper runs until the repo has its channel list (or knows the
 * server is unreachable), and the screen is drawn with native graphics. Runs only when
 * -Dcartv.start=<png path> is given (see README.md); the backend stand-in runs at cartv.base.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test fun start() {
        val out = System.getProperty("cartv.start")
        assumeFalse("run with -Dcartv.start=<png path>", out.isNullOrBlank())
        TestBackend.backend
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val repo = activity.repoRef
        val until = System.currentTimeMillis() + 60_000
        while (repo.list.value == null && repo.serverOk.value && System.currentTimeMillis() < until) {
            UiTree.idle()
            Thread.sleep(100)
        }
        UiTree.idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out!!).absoluteFile
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("cartv: base ${System.getProperty("cartv.base")}, channels ${repo.list.value?.channels?.size}, " +
            "server ok ${repo.serverOk.value}, screen: ${file.path}")
    }
}
