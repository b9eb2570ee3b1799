package com.bradano.login.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import changedetector.downloadSplash

/**
 * The one-time work HomeCallback enqueues once a network is available: fetches the version data
 * (splash image, app version) and stores it through ResponseHandler's splash branch.
 */
class SplashDownloader(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        downloadSplash()
        return Result.success()
    }
}
