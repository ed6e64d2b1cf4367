/*
 * Only inflates its layout through AdBaseActivity; its ViewModel resolves to BaseViewModel itself,
 * and it overrides no init hook.
 */
package com.jallenia.tools.activity

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wifi.databinding.ActivityNetWorkSafeCheckBinding

class NetWorkSafeCheckActivity : AdBaseActivity<BaseViewModel<*>, ActivityNetWorkSafeCheckBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_net_work_safe_check
}
