/*
 * Shows a fixed layout on the AdBaseActivity base; it overrides no hook, so it adds only what the
 * base offers.
 */
package com.jallenia.tools.activity

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wifi.databinding.ActivityScanningInternetBinding

class ScanningInternetActivity : AdBaseActivity<BaseViewModel<*>, ActivityScanningInternetBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_scanning_internet
}
