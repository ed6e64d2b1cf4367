/*
 * Tab host: each bottom-bar view switches the fragment container to its tab and creates the
 * fragment the first time. Fragments are found again by their tags, and hidden ones are held at
 * STARTED, so BaseLazyFragment waits to load until its tab is shown.
 */
package com.jallenia.wifi.ui.main

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.MMKVUtil
import com.jallenia.wifi.databinding.ActivityMainBinding
import com.jallenia.wifi.ui.wifi.MyFragment
import com.jallenia.wifi.ui.wifi.WifiFragment

/** The launcher: the app's tabs, each an entry of the bottom bar and its fragment; the first shows at start. */
class MainActivity : AdBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    /**
     * Lazy because mDataBinding is set only in onCreate; the factories run only when a tab is
     * first shown.
     */
    private val tabs: List<Pair<View, () -> Fragment>> by lazy {
        listOf(mDataBinding.tabWifi to { WifiFragment.newInstance() }, mDataBinding.tabMy to { MyFragment.newInstance() })
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        tabs.forEachIndexed { index, (tab, _) -> tab.setOnClickListener { showTab(index) } }
        showTab(0)
    }

    /** Shows the tab's fragment, adding it the first time; the others are hidden and not resumed. */
    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, (tab, create) ->
            tab.isSelected = i == index
            // The tags tab0 and tab1 also find fragments restored after recreation, so those are
            // not added twice.
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_container, create(), "tab$i")
                } else {
                    transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                }
            } else if (fragment != null) {
                // Holding a hidden tab at STARTED keeps it from resuming. For example, showTab(1)
                // after start hides tab0 and adds tab1.
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        // commitNow applies the change at once, so the next showTab finds the fragment just added.
        transaction.commitNow()
    }

    /** Records the date the My tab was last resumed. */
    fun setLastResumeDate(date: String) = MMKVUtil.save("last_resume_date", date)
}
