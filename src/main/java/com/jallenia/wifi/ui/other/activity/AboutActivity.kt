/*
 * Layout-only screen on AdBaseActivity; it overrides no hook, so it shows whatever the bound
 * layout holds.
 */
package com.jallenia.wifi.ui.other.activity

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wifi.databinding.ActivityAboutBinding

class AboutActivity : AdBaseActivity<BaseViewModel<*>, ActivityAboutBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_about
}
