/*
 * Holds a String in LiveData for observers; setItem must run on the main thread.
 */
package com.jallenia.wifi.ui.wifi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    val itemLiveData = MutableLiveData<String>()

    fun setItem(item: String) {
        itemLiveData.value = item
    }
}
