package com.jallenia.wifi.ui.wifi.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.WifiGuardBean
import com.jallenia.base.util.clickDelay
import com.jallenia.wifi.databinding.ActivityWifiGuardBinding
import com.jallenia.wifi.ui.wifi.WifiViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.FeatureFlags
import unnamed.SetStatusEvent
import unnamed.Yn4vCa

/**
 * WiFi 卫士页面
 */
class WifiGuardActivity : AdBaseActivity<WifiViewModel, ActivityWifiGuardBinding>() {

    companion object {
        fun startActivity(activity: Context, gotoType: Int) {
            val intent = Intent(activity, WifiGuardActivity::class.java)
            // The caller's gotoType travels as the "GOTO_TYPE" extra. Readers must use that same
            // key.
            intent.putExtra("GOTO_TYPE", gotoType)
            activity.startActivity(intent)
        }
    }

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvRight: TextView

    private var guardActive = false
    private var guardBean: WifiGuardBean? = null
    private var guardExpireDays = 3

    override fun initView() {
        Yn4vCa.q047vVy().GI(SetStatusEvent(2))

        // Any one of these flavors switches the expiry to 7 days. A flavor missing from the list
        // keeps 3.
        if(FeatureFlags.isWeekExpiryFlavor() || FeatureFlags.isWeekExpiryBasicFlavor() || FeatureFlags.isWeekExpiryPlainFlavor() || FeatureFlags.isStartLoginFlavor()
            || FeatureFlags.isStartLoginCompactFlavor() || FeatureFlags.isStartLoginClassicFlavor() || FeatureFlags.isStartLoginInterceptFlavor() || FeatureFlags.isStartLoginSimpleFlavor() || FeatureFlags.isStartLoginLiteFlavor()
            || FeatureFlags.isStartLoginInterceptLiteFlavor()  || FeatureFlags.isWeekExpiryOnlyFlavor() || FeatureFlags.isFullScreenCancelFlavor() || FeatureFlags.isFullScreenFlavor() || FeatureFlags.isWifiBodyguardLiteFlavor() ||
            FeatureFlags.isStartLoginMiniFlavor()
        ) {
            // The expiry period defaults to 3 days. Only the flavors listed above raise it to 7.
            guardExpireDays = 7
        }

        //埋点进入
        EventTracker.onEvent(this, "enter_wifi_protect")
        // 状态栏
        if (!FeatureFlags.isFullScreenCancelFlavor() && !FeatureFlags.isFullScreenFlavor()) {
            // In non-full-screen flavors, the status bar is fitted to a title view. Top-frame
            // flavors use fl_top, and all others use the shared title_bar.
            ImmersionBar.SKvbKvhU(this)
                .iQe0bI(if (FeatureFlags.isTopFrameFlavor() || FeatureFlags.isTopFrameLiteFlavor()) R.id.fl_top else com.jallenia.ad.R.id.title_bar)
                .KXlE()
        } else {
            // Full-screen flavors do not anchor the bar to any title view.
            ImmersionBar.SKvbKvhU(this)
                .yq(false)
                .KXlE()
        }

        // 基础控件
        val titleBar = mDataBinding.root
        // The title views are looked up from the binding root. Their ids come from the base and ad
        // modules rather than this binding.
        ivBack = titleBar.findViewById(com.jallenia.base.R.id.iv_back)
        tvTitle = titleBar.findViewById(com.jallenia.ad.R.id.tv_title)

        tvRight = titleBar.findViewById(com.jallenia.ad.R.id.tv_right)

        //设置初始ui
        updateGuardState()

        ivBack.setOnClickListener { finish() }

        if (FeatureFlags.isStartLoginShortExpiryFlavor() || FeatureFlags.isStartLoginFlavor() || FeatureFlags.isStartLoginCompactFlavor() || FeatureFlags.isStartLoginClassicFlavor()
            || FeatureFlags.isStartLoginInterceptFlavor() || FeatureFlags.isStartLoginSimpleFlavor() || FeatureFlags.isStartLoginLiteFlavor() || FeatureFlags.isStartLoginInterceptLiteFlavor() ||
            FeatureFlags.isStartLoginMiniFlavor()
        ) {
            // The start-login flavors route a start tap to updateLoginState.
            mDataBinding.llStart.clickDelay {
                updateLoginState()
            }
        }


        if (FeatureFlags.isToggleOpenFlavor()) {
            mDataBinding.llStart.clickDelay {
                // The branch depends on the exact label text. "开启WiFi卫士" sends the tap to
                // updateLoginState, and any other text shows the intercept count. Renaming that
                // label changes which path runs.
                if (mDataBinding.tvOpen.text == "开启WiFi卫士") {

                    updateLoginState()
                } else {
                    showInterceptCount()
                }


            }
            mDataBinding.tvOpen.clickDelay {
                if (mDataBinding.tvOpen.text == "开启WiFi卫士") {
                    updateLoginState()
                } else {
                    showInterceptCount()
                }
            }
        } else if (FeatureFlags.isFullScreenCancelFlavor() || FeatureFlags.isFullScreenFlavor() ||
            FeatureFlags.isStartInterceptFlavor()
        ) {
            // The full-screen and start-intercept flavors send a start tap to updateIntercept
            // instead.
            mDataBinding.llStart.clickDelay {
                updateIntercept()

            }
        } else {
            mDataBinding.tvOpen.clickDelay {
                if (FeatureFlags.isStartLoginInterceptFlavor() || FeatureFlags.isStartLoginInterceptLiteFlavor() || FeatureFlags.isOpenInterceptFlavor()
                    || FeatureFlags.isOpenInterceptLiteFlavor() || FeatureFlags.isWifiBodyguardFlavor() || FeatureFlags.isWifiBodyguardLiteFlavor()
                ) {
                    updateIntercept()
                } else {
                    updateLoginState()
                }

            }
        }


        if (FeatureFlags.isOpenContainerFlavor()) {
            val openContainer = findViewById<View>(R.id.ll_open)
            openContainer.clickDelay {
                updateLoginState()
            }
        } else if (FeatureFlags.isWifiManagerFlavor()) {
            ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
            // The manager flavor restyles the title in white with its own text.
            tvTitle.text = "WiFi管家"
            tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))

            val openContainer = findViewById<View>(R.id.ll_open)
            openContainer.clickDelay {
                updateLoginState()
            }
        } else if (FeatureFlags.isWifiBodyguardFlavor()) {

            tvTitle.text = "WiFi保镖"

            mDataBinding.llOpen.clickDelay {
                // The dispatch uses the exact label text. If the label is neither "立即保护" nor
                // "取消保护", the tap does nothing.
                if (mDataBinding.tvOpen.text == "立即保护") {
                    updateIntercept()
                } else if (mDataBinding.tvOpen.text == "取消保护") {

                    refreshLoadStep()
                }

            }
        } else if (FeatureFlags.isWifiGuardFlavor()) {
            ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
            tvTitle.text = "WiFi卫士"

            tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))

            // The safe calls let a layout without these views skip the listener instead of
            // crashing.
            findViewById<View>(R.id.ll_open)?.clickDelay {
                updateLoginState()
            }
            findViewById<View>(R.id.stv_wifi_guard_close)?.clickDelay {

                refreshLoadStep()
            }
            findViewById<View>(R.id.iv_wifi_guard_next_login_tips)?.clickDelay {
                // 点击下次登录提示，展示文本弹窗
                val content = "为验证你是WiFi主人，未超过7天未登录将取消保护。"

                DialogHelper.showTipDialog(

                    context = this, content = content, cancelCallback = {},
                    okCallback = {}
                )
            }


        } else if (FeatureFlags.isWifiBodyguardFlavor()) {
            val openContainer = findViewById<View>(R.id.ll_open)
            openContainer.clickDelay {
                updateIntercept()
            }
        } else if (FeatureFlags.isWifiBodyguardLiteFlavor()) {
            tvTitle.text = "WiFi保镖"

            val openContainer = findViewById<View>(R.id.ll_open)
            openContainer?.clickDelay {

                // This is the same exact-text dispatch as the bodyguard branch. An unmatched label
                // ignores the tap.
                if (mDataBinding.tvOpen.text == "立即保护") {
                    updateIntercept()
                } else if (mDataBinding.tvOpen.text == "取消保护") {

                    refreshLoadStep()
                }
            }
        }



        mDataBinding.tvCancelGuard.clickDelay {

            // These two flavors cancel directly through refreshLoadStep. All others show the
            // intercept count.
            if (FeatureFlags.isFullScreenCancelFlavor()
                || FeatureFlags.isStartInterceptFlavor()
            ) {

                refreshLoadStep()
            } else {
                showInterceptCount()
            }


        }

        tvRight.clickDelay {
            // Open-container and manager flavors cancel directly from the right title action.
            // Others show the intercept count.
            if (FeatureFlags.isOpenContainerFlavor() || FeatureFlags.isWifiManagerFlavor()) {

                refreshLoadStep()
            } else {

                showInterceptCount()
            }
        }
    }
}
