package com.bradano.home.activities

import com.bradano.room.LocalRoomDatabase
import com.bradano.utils.base.TV9Base

/** The stored notifications' unviewed count (the header badge counts notificationView = 0 rows). */
class NotificationUtils private constructor() {

    /** Marks every stored notification as viewed, so the badge count drops to zero. */
    fun resetNotificationCount() {
        val context = TV9Base.instance ?: return
        LocalRoomDatabase.getDatabase(context).getArticleDao().markAllViewed()
    }

    companion object {
        private val instance = NotificationUtils()

        fun getInstance(): NotificationUtils = instance
    }
}
