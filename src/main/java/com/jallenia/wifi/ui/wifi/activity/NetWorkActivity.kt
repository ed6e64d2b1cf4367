/*
 * Layout-only screen on AdBaseActivity, with a plain BaseViewModel and no overridden hooks.
 */
package com.jallenia.wifi.ui.wifi.activity

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wifi.databinding.ActivityNetWorkBinding

class NetWorkActivity : AdBaseActivity<BaseViewModel<*>, ActivityNetWorkBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_net_work
}
