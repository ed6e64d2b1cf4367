/*
 * Checks that two view models deliver their events to subscribers. SharedViewModel delivers
 * through LiveData that is observed forever. MobileAccelerationViewModel delivers through two
 * flows collected on the main dispatcher.
 */
package com.jallenia.wifi.ui.wifi

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    @Test
    fun setItemIsObserved() {
        val viewModel = SharedViewModel()
        val seen = mutableListOf<String>()
        viewModel.itemLiveData.observeForever { seen += it }

        viewModel.setItem("wifi")

        assertEquals(listOf("wifi"), seen)
    }

    @Test
    fun jumpPageAndClosePageReachCollectors() {
        val viewModel = MobileAccelerationViewModel()
        val pages = mutableListOf<Int>()
        val closes = mutableListOf<Int>()
        // Main.immediate runs each launch at once on the test's main thread, so both collectors
        // are subscribed before jumpPage and closePage emit.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.jumpPage.collect { pages += it } }
        scope.launch { viewModel.closePageEvent.collect { closes += it } }

        viewModel.jumpPage(2)
        viewModel.closePage()
        // Draining the main looper lets any resumptions posted by the emissions run before the
        // lists are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(2), pages)
        assertEquals(listOf(0), closes)
        scope.cancel()
    }
}
