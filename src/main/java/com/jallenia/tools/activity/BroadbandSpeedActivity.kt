/*
 * A screen made only of its layout on AdBaseActivity, with the plain BaseViewModel and no hooks
 * overridden.
 */
package com.jallenia.tools.activity

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wifi.databinding.ActivityBroadbandSpeedBinding

class BroadbandSpeedActivity : AdBaseActivity<BaseViewModel<*>, ActivityBroadbandSpeedBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_broadband_speed
}
