package com.jallenia.base.base

import android.app.Application

/** The app's Application: gives helpers that take no Context the application context. */
class BaseApplication : Application() {

    companion object {
        lateinit var instance: BaseApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
