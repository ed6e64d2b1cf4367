/*
 * Binds its layout through AdBaseActivity; no init hook is overridden, so the layout alone decides
 * what it shows.
 */
package com.jallenia.wifi.ui.wifi.activity

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wifi.databinding.ActivityCheckSecurityBinding

class CheckSecurityActivity : AdBaseActivity<BaseViewModel<*>, ActivityCheckSecurityBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_check_security
}
