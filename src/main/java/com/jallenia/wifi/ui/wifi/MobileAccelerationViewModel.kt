/*
 * Relays one-shot page-jump and page-close events to collectors through two shared flows,
 * launching each emit in viewModelScope so callers need not suspend.
 */
package com.jallenia.wifi.ui.wifi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MobileAccelerationViewModel: ViewModel() {
    /**
     * Without replay or buffer, an event emitted while nobody collects is lost.
     */
    private val jumpPageFlow = MutableSharedFlow<Int>()

    val jumpPage = jumpPageFlow.asSharedFlow()

    private val closePageFlow = MutableSharedFlow<Int>()

    val closePageEvent = closePageFlow.asSharedFlow()

    fun jumpPage(page: Int){
        viewModelScope.launch {
            jumpPageFlow.emit(page)
        }
    }

    fun closePage(){
        viewModelScope.launch {
            closePageFlow.emit(0)
        }
    }
}
