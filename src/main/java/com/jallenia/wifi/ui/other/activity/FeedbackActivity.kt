/*
 * Binds its layout through AdBaseActivity and overrides nothing else, so the screen does only what
 * the layout declares.
 */
package com.jallenia.wifi.ui.other.activity

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wifi.databinding.ActivityFeedbackBinding

class FeedbackActivity : AdBaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_feedback
}
