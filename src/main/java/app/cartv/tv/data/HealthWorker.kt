/*
 * Runs the catalog health check as a background WorkManager coroutine job. It takes the repository
 * lazily held by the application object and starts it before checking.
 */
package app.cartv.tv.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.cartv.tv.CarTvApp

/**
 * Фоновый health-check каталога.
 */
class HealthWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {
        val repo = (applicationContext as CarTvApp).repoLazy.value
        repo.start()
        repo.runHealthCheck()
        // Success is reported whatever runHealthCheck finds; only a thrown exception ends the work
        // another way.
        return Result.success()
    }
}
