/*
 * Layout-only screen: AdBaseActivity binds the layout and gives it a plain BaseViewModel, and
 * nothing else is overridden.
 */
package com.jallenia.tools.activity

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wifi.databinding.ActivitySignalEnhanceBinding

class SignalEnhanceActivity : AdBaseActivity<BaseViewModel<*>, ActivitySignalEnhanceBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_signal_enhance
}
