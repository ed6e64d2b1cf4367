package com.jallenia.wifi

import android.app.Application
import unnamed.AppContext

/** The app: hands its context to the embedded SDK at start. */
class WifiApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
    }
}
