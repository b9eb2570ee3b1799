package com.bradano.login.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.HomeRepository
import changedetector.runChangeDetector
import kotlin.jvm.internal.Ref

/**
 * Background check of the master hit content: sets up the home repository and, when the remote
 * version differs from the detected one, refreshes the stored master data.
 */
class ChangeDetectorWorker(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val isSetupComplete = Ref.BooleanRef()
        val homeRepository = Ref.ObjectRef<HomeRepository>()
        homeRepository.element = HomeRepository(context)
        runChangeDetector(isSetupComplete, homeRepository)
        return Result.success()
    }
}
