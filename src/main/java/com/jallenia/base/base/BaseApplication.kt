/*
 * The Application stores itself as instance at the start of onCreate and then initialises
 * AppContext; helpers that read instance throw if they run earlier.
 */
package com.jallenia.base.base

import android.app.Application
import unnamed.AppContext

/** The app's Application: gives helpers that take no Context, and the embedded SDK, the application context. */
class BaseApplication : Application() {

    companion object {
        lateinit var instance: BaseApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContext.init(this)
    }
}
