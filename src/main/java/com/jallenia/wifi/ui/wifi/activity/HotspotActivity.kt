/*
 * Reads the WifiObj passed to it and puts its name into the hotspot_for title string.
 */
package com.jallenia.wifi.ui.wifi.activity

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.model.WifiObj
import com.jallenia.wifi.databinding.ActivityHotspotBinding

/** Creating a hotspot in place of the network given as the extra "wifiObj". */
class HotspotActivity : AdBaseActivity<BaseViewModel<*>, ActivityHotspotBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_hotspot

    override fun initView() {
        // The extra is required; if it is missing, the cast fails.
        val wifi = intent.getSerializableExtra("wifiObj") as WifiObj
        mDataBinding.tvTitle.text = getString(R.string.hotspot_for, wifi.name)
    }
}
