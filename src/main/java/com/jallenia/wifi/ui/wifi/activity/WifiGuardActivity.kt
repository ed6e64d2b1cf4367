/*
 * Shows the WiFi guard screen. When no guard data is cached, it offers to start protection for the
 * current WiFi. When data is cached, it shows the protected state with a day count, a next-login
 * hint and a four-step check animation. updateGuardState does the work: it reads the JSON stored
 * under "wifi_guard_data", expires it by the last-visit time and applies one of many feature-flag
 * layouts. initView calls it once, after binding the title views and wiring taps to
 * checkLocationAndStart, runGuardSteps, showCancelDialog or requestRewardAd. Starting runs four
 * timed steps on mHandler, then startGuard asks for confirmation, saves a new WifiGuardBean and
 * redraws. Cancelling deletes the cached data and finishes.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.format.DateUtils
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.data.bean.WifiGuardBean
import com.jallenia.base.enums.LayoutEnum
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.base.util.clickDelay
import com.jallenia.tools.extension.dp
import com.jallenia.wifi.databinding.ActivityWifiGuardBinding
import com.jallenia.wifi.ui.wifi.WifiViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

import java.util.Date
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.FeatureFlags
import unnamed.FlowGuardManager
import unnamed.GuardStartEvent
import unnamed.GuardStopEvent
import unnamed.LogUtil
import unnamed.SetStatusEvent
import unnamed.ToastUtil
import unnamed.ViewAnim
import unnamed.WifiNameHolder
import unnamed.buildSpannedText
import unnamed.gone
import unnamed.invisible
import unnamed.visible

/**
 * Uses mDataBinding and mHandler from AdBaseActivity for every view and timed step. The lateinit
 * fields below are filled in initVar and initView, so the methods that read them must run after
 * those hooks.
 */
class WifiGuardActivity : AdBaseActivity<WifiViewModel, ActivityWifiGuardBinding>() {

    companion object {

        /**
         * 开启防护界面
         */
        fun startActivity(activity: Context, gotoType: Int) {
            // Only GOTO_TYPE is put on the intent, and onResume reads it: 1 shows an interstitial,
            // 2 loads a reward ad, and any other value shows neither. This helper does not set the
            // "showRewardVideo" extra, so startOnOpen stays false for launches made through it.
            val intent = Intent(activity, WifiGuardActivity::class.java)
            intent.putExtra("GOTO_TYPE", gotoType)
            activity.startActivity(intent)
        }
    }

    /**
     * These title-bar views are looked up by id in initView just before the first updateGuardState
     * call, which writes to all three. Any use before that throws, because they are lateinit.
     */
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvRight: TextView

    /**
     * Created on first use and shared by the read in updateGuardState and the writes in
     * startGuard, so stored and parsed data go through the same WifiGuardBean JSON shape.
     */
    private val gson: Gson by lazy { Gson() }
    /**
     * Both dialog handles are kept only so onDestroy can dismiss whatever is still showing.
     * cancelDialog holds the cancel confirmation; guardDialog holds the start dialogs and the
     * SSID-style cancel dialog.
     */
    private var cancelDialog: Dialog? = null
    private var guardDialog: Dialog? = null
    //当前WiFi名称
    private lateinit var currentSSID: String
    private var guardBean: WifiGuardBean? = null
    //WiFi卫士数据
    private lateinit var wifiGuardBean: WifiGuardBean
    /**
     * Sets how many days cached guard data lives and how far ahead the next-login date lies when
     * no seven-day style applies. initView raises it to 7 for a list of flavors before it calls
     * updateGuardState, so that assignment has to stay ahead of the first render.
     */
    private var guardExpireDays = 3//保镖cache时长
    /**
     * Makes the ad logic in onResume run only on the first resume of this instance. Every later
     * resume returns at once, so returning to the screen does not request another ad.
     */
    private var resumeAdsStarted = false
    /**
     * Set from the "showRewardVideo" extra. Gates checkLocationAndStart in the not-opened branch.
     * While it is false, updateGuardState only draws.
     */
    private var startOnOpen = false

    /**
     * The three set*LoadImage helpers stop their step's loading animation first, then set the
     * final image chosen by the caller. They are the step-end actions that startLoadingAnimation
     * posts at 1.5 s intervals.
     */
    private fun setFirstLoadImage(res: Int) {
        ViewAnim.stop(mDataBinding.ivFirstLoad)
        mDataBinding.ivFirstLoad.setImageResource(res)
    }

    private fun setSecondLoadImage(res: Int) {
        ViewAnim.stop(mDataBinding.ivSecondLoad)
        mDataBinding.ivSecondLoad.setImageResource(res)
    }

    private fun setThirdLoadImage(res: Int) {
        ViewAnim.stop(mDataBinding.ivThirdLoad)
        mDataBinding.ivThirdLoad.setImageResource(res)
    }

    /**
     * Unlike the first three helpers, the fourth also runs onFinish, after its image is set. This
     * is how startLoadingAnimation hands control on: runGuardSteps passes startGuard, so the
     * confirm dialog appears together with the last step.
     */
    private fun setFourthLoadImage(res: Int, onFinish: () -> Unit) {
        ViewAnim.stop(mDataBinding.ivFourthLoad)
        mDataBinding.ivFourthLoad.setImageResource(res)
        onFinish()
    }

    /**
     * markFirstLoaded and markSecondLoaded give steps one and two a fixed loaded icon on the
     * protected screen, with no per-call image. updateGuardUi posts them at 1500 and 3000 ms.
     */
    private fun markFirstLoaded() {
        ViewAnim.stop(mDataBinding.ivFirstLoad)
        mDataBinding.ivFirstLoad.setImageResource( R.drawable.icon_wifi_item_loaded_white)
    }
    private fun markSecondLoaded() {
        ViewAnim.stop(mDataBinding.ivSecondLoad)
        mDataBinding.ivSecondLoad.setImageResource(R.drawable.icon_wifi_item_loaded_white)
    }

    // 第三项加载结束：停止加载动画，按当前状态显示拦截次数
    private fun updateThirdLoadState() {
        ViewUtil.hide(mDataBinding.ivThirdLoad)
        ViewAnim.stop(mDataBinding.ivThirdLoad)
        ViewUtil.show(mDataBinding.tvInterceptNum)

        // The FlowGuardManager flags are tested in this order, and only the first true one
        // applies. For example, with UnlockingTextInfo and PreviousSuccess both true, the count is
        // cleared rather than set to "0". If no flag is true, the count reads "0次".
        if (FlowGuardManager.UnlockingText){
            mDataBinding.tvInterceptNum.text = buildSpannedText { }

        }else if (FlowGuardManager.UnlockingTextInfo){
            mDataBinding.tvInterceptNum.text = ""
        }else if (FlowGuardManager.Lockingbeenprogress){
            mDataBinding.tvInterceptNum.text = buildSpannedText { }

        }else if (FlowGuardManager.PreviousSuccess || FlowGuardManager.LoginSuccess || FlowGuardManager.findWifiSuccess){
            mDataBinding.tvInterceptNum.text = "0"
        }else if (FlowGuardManager.DidSwitchNetwork){
            // These two branches only change view visibility. tvInterceptNum was made visible
            // above, so it keeps whatever text it already had.
            mDataBinding.ivThirdLoad.gone()
        }else if (FlowGuardManager.CurrentProcess){
            mDataBinding.ivThirdLoad.gone()
            mDataBinding.tvInterceptNum.visible()
        }else if (FlowGuardManager.WifiCurrent || FlowGuardManager.FindingWifi){
            mDataBinding.tvInterceptNum.text = "0"
        }else if (FlowGuardManager.ShowFlowAnimation){
            // ShowFlowAnimation and ShowLoadedIcon bring back the step icon hidden at the top of
            // this method and show the loaded image instead of a count.
            mDataBinding.ivThirdLoad.visible()
            mDataBinding.ivThirdLoad.setImageResource( R.drawable.icon_wifi_item_loaded_white)
        }else if (FlowGuardManager.ShowVideoAndAI){
            mDataBinding.ivThirdLoad.gone()
            mDataBinding.tvInterceptNum.visible()
            mDataBinding.tvInterceptNum.text = "0次"
        }else if (FlowGuardManager.ShowLoadedIcon){
            mDataBinding.ivThirdLoad.visible()
            mDataBinding.ivThirdLoad.setImageResource( R.drawable.icon_wifi_item_loaded_white)
        }else{
            mDataBinding.tvInterceptNum.text ="0次"
        }
    }

    // 第四项加载结束：停止加载动画，按当前状态显示登录状态
    private fun updateFourthLoadState() {
        // tvLoginIng is first shown or hidden from UnlockingTextInfo alone. The two blocks that
        // follow may then change its visibility again.
        ViewUtil.hide(mDataBinding.ivFourthLoad)
        ViewAnim.stop(mDataBinding.ivFourthLoad)
        if (FlowGuardManager.UnlockingTextInfo){
            ViewUtil.hide(mDataBinding.tvLoginIng)
        }else{
            ViewUtil.show(mDataBinding.tvLoginIng)
        }

        // This block is independent of the chain below, so the two guard shapes can appear, and
        // the lottie can be hidden, together with any branch of that chain.
        if (FlowGuardManager.DidInterceptResultSuccess || FlowGuardManager.DidLoginFail || FlowGuardManager.Prompt){
            ViewUtil.show(mDataBinding.root.findViewById(R.id.iv_guard_shape))
            ViewUtil.show(mDataBinding.root.findViewById(R.id.iv_guard_shape_cent))
            ViewUtil.invisible(mDataBinding.lottieView)
        }
        // The first true flag wins. If none matches, tvLoginIng keeps the visibility set above and
        // ivFourthLoad stays hidden from the start of the method.
        if (FlowGuardManager.DidSwitchNetwork){
            mDataBinding.ivFourthLoad.gone()
            mDataBinding.tvLoginIng.invisible()
        }else if (FlowGuardManager.CurrentProcess){
            mDataBinding.ivFourthLoad.gone()
            mDataBinding.tvLoginIng.visible()
        }else if (FlowGuardManager.ShowFlowAnimation){
            mDataBinding.ivFourthLoad.visible()
            mDataBinding.ivFourthLoad.setImageResource( R.drawable.icon_wifi_item_loaded_white)
        }else if (FlowGuardManager.ShowVideoAndAI){
            mDataBinding.ivFourthLoad.gone()
            mDataBinding.tvLoginIng.visible()
            mDataBinding.tvLoginIng.text = "进行中"
        }else if (FlowGuardManager.ShowLoadedIcon){
            mDataBinding.ivFourthLoad.visible()
            mDataBinding.ivFourthLoad.setImageResource( R.drawable.icon_wifi_item_loaded_white)
        }
    }


    // 点击事件处理
    private fun onBackClicked(view: View) {
        finish()
    }

    private fun showSpannedDialog(spanned: Spanned) {
        // The trailing lambda passed to DialogHelper finishes the activity when the dialog invokes
        // it. updateGuardUi uses this dialog for the network-safety tip, so accepting that tip
        // also closes the screen.
        DialogHelper.showContentDialog(this, spanned, null) { finish() }
    }

    // 根据是否已开启保镖及各应用样式刷新页面
    fun updateGuardState() {
        // The stored value is turned into a string. A non-empty result is taken as existing guard
        // data, and the same string is parsed as WifiGuardBean JSON further down.
        val cache = MMKVUtil.get("wifi_guard_data").toString()
        // These styles write the current WiFi name into tv_wifi_name before the opened/not-opened
        // split, so the name is set in both states. The ?. lookup skips layouts that have no such
        // view.
        if (FeatureFlags.isBlackOpenStyle() || FeatureFlags.isWifiNameStyle() || FeatureFlags.isWifiNameCancelStyle()|| FeatureFlags.isWifiNameGuardStyle() || FeatureFlags.isMustOpenWifiNameStyle()) {
            findViewById<TextView>(R.id.tv_wifi_name)?.text = WifiNameHolder.getCurrentWifiName()
        }
        if (cache.isNotEmpty()) {
            // A stored 0, or a missing key that reads as the default 0, means no visit has been
            // recorded. In that case expiry is skipped, and the save below starts the clock.
            val lastEnterWifiGuardTime =
                MMKVUtil.get(CacheKey.lastEnterWifiGuardTime, 0L) as Long
            //存过时间
            if (lastEnterWifiGuardTime > 0) {
                val currentTimeMillis = System.currentTimeMillis()
                val difference =
                    currentTimeMillis - lastEnterWifiGuardTime // 获取时间差值（毫秒）
                // Integer division rounds down to whole days. For example, 4 days 1 hour is
                // 349,200,000 ms; divided by 86400 that is 4041, and divided by 1000 it is 4. With
                // guardExpireDays at 3, days must reach 4 to expire, so 3.9 days (3 after
                // rounding) keeps the data.
                val days = difference / 86400 / 1000 // 转换为天数

                // Both keys are deleted before the recursive call, so the second pass finds no
                // visit time and renders from the cleared cache. The return keeps this pass from
                // going on to parse data it has just deleted.
                if (days > guardExpireDays) {
                    // 超过保镖有效天数 重置
                    MMKVUtil.delete("wifi_guard_data")
                    MMKVUtil.delete(CacheKey.lastEnterWifiGuardTime)
                    updateGuardState()
                    return
                }
            }
            // Each render of the opened state refreshes the last-visit time. Expiry therefore
            // counts from the most recent visit, not from the bean's createTime.
            MMKVUtil.save(CacheKey.lastEnterWifiGuardTime, System.currentTimeMillis())
            // wifiGuardBean is assigned only here, and updateGuardUi reads it. Any new call to
            // updateGuardUi must come after this line, or the lateinit access throws.
            wifiGuardBean = gson.fromJson(cache, WifiGuardBean::class.java)
            // For the styles in this list, the cancel action moves: some styles get tvCancelGuard,
            // the must-open styles get their own view set, and the rest get the title bar's right
            // text. That right text then receives a video icon chosen by style.
            if (FeatureFlags.isStartOnlyStyle() || FeatureFlags.isTipsStyle() || FeatureFlags.isTestBgStyle() || FeatureFlags.isNetworkGuardStyle() || FeatureFlags.isDoubleBgStyle() || FeatureFlags.isCancelVideoStyle() || FeatureFlags.isPaddedVideoStyle() || FeatureFlags.isUpperTitleStyle() || FeatureFlags.isBlackVideoStyle() || FeatureFlags.isLottieCenterStyle() || FeatureFlags.isToggledBgStyle() || FeatureFlags.isSecondCenterStyle() || FeatureFlags.isCancelTitleStyle() || FeatureFlags.isHyphenTitleStyle() || FeatureFlags.isWifiNameCancelStyle() ||FeatureFlags.isSmartGuardStyle() || FeatureFlags.isMustOpenWifiNameStyle() || FeatureFlags.isMustOpenStyle()) {
                if (FeatureFlags.isCancelVideoStyle() || FeatureFlags.isCancelTitleStyle() || FeatureFlags.isHyphenTitleStyle() || FeatureFlags.isNetworkGuardStyle() || FeatureFlags.isWifiNameCancelStyle()) {
                    ViewUtil.show(mDataBinding.tvCancelGuard)//显示取消保镖
                } else if (FeatureFlags.isMustOpenWifiNameStyle() || FeatureFlags.isMustOpenStyle()) {
                    mDataBinding.root.findViewById<View>(R.id.must_close_any)?.visibility = View.GONE
                    mDataBinding.root.findViewById<View>(R.id.must_open_any)?.visibility = View.VISIBLE
                    mDataBinding.root.findViewById<View>(R.id.tv_cancel_guard)?.visibility = View.VISIBLE
                    mDataBinding.root.findViewById<View>(R.id.iv_wifi_guard_bg_top)?.visibility = View.VISIBLE
                } else {
                    tvRight.visibility = View.VISIBLE
                    tvRight.text = "取消保护"
                    ViewUtil.hide(mDataBinding.tvCancelGuard)
                    ViewUtil.hide(mDataBinding.llCancelGuard)
                }
                // Tips and double-bg styles use a 14 sp right action with 12 dp of end padding,
                // applied after the action was made visible above.
                if (FeatureFlags.isTipsStyle()||FeatureFlags.isDoubleBgStyle()){
                    tvRight.textSize = 14f
                    tvRight.setPadding(0, 0, SizeUtil.dp2px(12f), 0)
                }
                if (FeatureFlags.isStartOnlyStyle() || FeatureFlags.isTipsStyle() || FeatureFlags.isTestBgStyle() || FeatureFlags.isDoubleBgStyle() || FeatureFlags.isCancelTitleStyle() || FeatureFlags.isUpperTitleStyle() || FeatureFlags.isHyphenTitleStyle() || FeatureFlags.isCancelVideoStyle() || FeatureFlags.isNetworkGuardStyle() || FeatureFlags.isWifiNameCancelStyle()) {
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // are set to its minimum size first. A drawable with no bounds has zero size
                    // and would not appear.
                    val drawable = ContextCompat.getDrawable(this, R.drawable.icon_see_video_white)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    tvRight.setCompoundDrawables(drawable, null, null, null)
                } else if (FeatureFlags.isPaddedVideoStyle()) {
                    val drawable = ContextCompat.getDrawable(this, R.drawable.icon_see_video_white)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    tvRight.setCompoundDrawables(drawable, null, null, null)
                    tvRight.compoundDrawablePadding = 5.dp
                } else if (FeatureFlags.isBlackVideoStyle()) {
                    val drawable = ContextCompat.getDrawable(this, R.drawable.icon_see_video_black)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    tvRight.setCompoundDrawables(drawable, null, null, null)
                }
            }
            // In the opened state the start button, open controls and tips panel are hidden. Some
            // branches below show parts of them again; for example, home-bg re-shows llStart and
            // tvOpen.
            ViewUtil.hide(mDataBinding.llStart)
            ViewUtil.hide(mDataBinding.llOpen)
            ViewUtil.hide(mDataBinding.ivOpen)
            findViewById<ConstraintLayout>(R.id.clWifiGuardTips)?.visibility =
                View.GONE
            ViewUtil.hide(mDataBinding.tvOpen)
            // Cancel-row styles also drop the cancel row here, even if an earlier block showed it.
            if (FeatureFlags.isCancelRowStyle() || FeatureFlags.isOpenCancelRowStyle()) {
                ViewUtil.hide(mDataBinding.llCancelGuard)
            }
            // The title defaults to the saved SSID except for these styles, and several branches
            // below overwrite it again with a fixed label.
            if (FeatureFlags.isToggledBgStyle() || FeatureFlags.isMustOpenWifiNameStyle() || FeatureFlags.isMustOpenStyle()) {
                tvTitle.text = "WiFi保镖"
            } else {
                tvTitle.text = wifiGuardBean.ssid
            }
            // Only the first matching style applies. The first group keeps what was set above, and
            // the must-open group was already drawn in the earlier cancel block.
            if (FeatureFlags.isBlackVideoStyle() || FeatureFlags.isCancelRowStyle() || FeatureFlags.isOpenCancelRowStyle() || FeatureFlags.isCancelVideoStyle() || FeatureFlags.isStartOnlyStyle() || FeatureFlags.isTipsStyle()) {
                //暂无
            } else if (FeatureFlags.isWifiNameStyle() || FeatureFlags.isWifiNameGuardStyle()) {
                ViewUtil.show(mDataBinding.tvCancelGuard) //显示取消保镖
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isGuardImageBgStyle()) {
                ViewUtil.show(mDataBinding.tvCancelGuard)
                tvTitle.text = "WiFi保镖"
                mDataBinding.llRoot.setBackgroundResource(R.drawable.shape_wifi_guard_bg)
            } else if (FeatureFlags.isPackageBgStyle() || FeatureFlags.isLayoutBgStyle()) {
                ViewUtil.show(mDataBinding.tvCancelGuard)
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.llRoot.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
            } else if (FeatureFlags.isSplashBgStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.llRoot.setBackgroundResource(R.drawable.shape_open_wifi_bg_ready)
            } else if (FeatureFlags.isSafetyProtectStyle()) {
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(R.drawable.gradient_wifi_bg)
            } else if (FeatureFlags.isDoubleBgStyle()) {
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
            } else if (FeatureFlags.isTestBgStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.llRoot.setBackgroundResource(R.drawable.shape_wifi_test_bg)
            } else if (FeatureFlags.isUpperTitleStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.llRoot.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
            } else if (FeatureFlags.isToggledBgStyle()) {
                ViewUtil.hide(findViewById<View>(R.id.iv_guard_center))
                ViewUtil.show(mDataBinding.lottieView)
                findViewById<View>(com.jallenia.base.R.id.iv_bg).visibility = View.GONE
            } else if (FeatureFlags.isLottieCenterStyle()) {
                ViewUtil.hide(findViewById<View>(R.id.iv_guard_center))
                ViewUtil.show(mDataBinding.lottieView)
            } else if (FeatureFlags.isSecondCenterStyle()) {
                findViewById<ImageView>(R.id.iv_guard_center).setImageResource(R.drawable.ic_guard_center_bg2)
            } else if (FeatureFlags.isBlackOpenStyle()) {
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isCancelTitleStyle() || FeatureFlags.isWifiNameCancelStyle()) {
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isHomeBgStyle()) {
                tvTitle.text = "WiFi卫士"
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.show(mDataBinding.tvOpen)
            } else if (FeatureFlags.isHyphenTitleStyle()) {
                tvTitle.text = "Wi-Fi卫士"
            } else if (FeatureFlags.isNetworkGuardStyle() || FeatureFlags.isWhiteNetworkGuardStyle()) {
                tvTitle.text = "网络保镖"
            } else if (FeatureFlags.isWhiteGuardStyle()) {
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isCancelShownStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvCancelGuard)
            } else if (FeatureFlags.isHiddenOpenIconStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvCancelGuard)
                mDataBinding.ivOpen.visibility = View.GONE
            } else if (FeatureFlags.isSafetyScanStyle()) {
                ViewUtil.show(mDataBinding.lottieView)
                tvTitle.text = "安全扫描"
            } else if (FeatureFlags.isSmartGuardStyle()) {
                tvTitle.text = "智能保镖"
            } else if (FeatureFlags.isExceptionLoadingStyle()) {
                // Exception-loading swaps the lottie for the finished panel and shows the right
                // action and the login-limit text.
                mDataBinding.lottieView.gone()
                findViewById<View>(R.id.ll_guard_finish).visible()
                tvRight.visible()
                mDataBinding.tvLoginLimit.visible()
            } else if (FeatureFlags.isGuardLogoStyle()) {
                tvTitle.text = "WiFi卫士"
                mDataBinding.clGuard.visible()
                findViewById<View>(R.id.tv_cancel_guard)?.gone()
                findViewById<View>(R.id.lottie_guard_logo)?.gone()
                findViewById<View>(R.id.ll_guard_finish)?.visible()
                findViewById<View>(R.id.ll_open)?.gone()
                findViewById<View>(R.id.cl_wifi_guard_before_open_container)?.gone()
                findViewById<View>(R.id.cl_center)?.visible()
            } else if (FeatureFlags.isMustOpenWifiNameStyle() || FeatureFlags.isMustOpenStyle()) {
                // 已在上方处理
            } else if (FeatureFlags.isGuardingLottieStyle()) {
                // Guarding-lottie and guard-days relabel tvOpen as "取消保护". With the toggle-open
                // flavor, a tap on it then goes to requestRewardAd, because the text no longer
                // equals "开启WiFi卫士". With the bodyguard flavors, a tap on llOpen opens
                // showCancelDialog.
                mDataBinding.lottieView.setAnimation("json/lottie_guarding.json")
                mDataBinding.tvOpen.text = "取消保护"
                mDataBinding.llOpen.visible()
                mDataBinding.tvOpen.visible()
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isGuardDaysStyle()) {
                mDataBinding.tvOpen.text = "取消保护"
                mDataBinding.clGuard.visible()
                mDataBinding.tvLoginLimit.gone()
                mDataBinding.llOpen.visible()
                mDataBinding.tvOpen.visible()
                mDataBinding.tvGuardDays.visible()
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isSplashLottieStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.show(mDataBinding.tvCancelGuard)//显示取消保镖
                ViewUtil.show(mDataBinding.llCancelGuard)
                mDataBinding.tvOpen.visible()
                mDataBinding.lottieView.setAnimation("json/wifi_guard.json")
            } else if (FeatureFlags.isMustCloseStyle()) {
                tvTitle.text = "WiFi保镖"
                tvRight.visible()
                mDataBinding.root.findViewById<View>(R.id.must_close_any)?.gone()
                mDataBinding.root.findViewById<View>(R.id.must_open_any)?.visible()
            } else if (FeatureFlags.isPaddedVideoStyle()) {
                tvRight.visibility = View.VISIBLE
                tvRight.text = "取消保护"
                ViewUtil.hide(mDataBinding.tvCancelGuard)
                ViewUtil.hide(mDataBinding.llCancelGuard)
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
            } else {
                ViewUtil.show(mDataBinding.tvCancelGuard)//显示取消保镖
                ViewUtil.show(mDataBinding.llCancelGuard)
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
            }
            // Draws the protected panel, the day counter and the next-login hint, and schedules
            // the four step results.
            updateGuardUi()
        } else {
            // Not-opened state. Most styles draw the start screen and call checkLocationAndStart
            // only when startOnOpen is true; otherwise a call only renders.
            // Home bg, hidden open icon, smart guard, exception loading, guarding lottie, guard
            // logo, must open, splash lottie, guard days and must close never start from here.
            if (FeatureFlags.isUpperTitleStyle()) {
                tvTitle.text = "WIFI保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                // checkLocationAndStart is reached here only when the activity was opened with
                // "showRewardVideo" set to true. The layout for the style is set before the call,
                // so the page is already drawn when the ad flow begins.
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isPaddedVideoStyle()) {
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llOpen)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isBlackVideoStyle()) {
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_guard_center)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                ViewUtil.show(mDataBinding.ivOpen)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isSplashBgStyle()) {
                // Splash-bg puts its background on contentLayout rather than on llRoot, which the
                // other branches use.
                mDataBinding.contentLayout.setBackgroundResource(R.drawable.img_splash_bg)
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_wifi_guard)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isTestBgStyle()) {
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_wifi_guard)
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isStartOnlyStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isTipsStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(findViewById<View>(R.id.clWifiGuardTips))
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isSafetyProtectStyle()) {
                tvTitle.text = "WiFi安全防护"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(R.drawable.gradient_wifi_bg)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isDoubleBgStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
                mDataBinding.clGuard.setBackgroundResource(R.drawable.gradient_wifi_bg)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isCancelVideoStyle() || FeatureFlags.isCancelTitleStyle() || FeatureFlags.isWifiNameStyle() || FeatureFlags.isWifiNameCancelStyle() || FeatureFlags.isCancelShownStyle()|| FeatureFlags.isWifiNameGuardStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
                // In this and several following branches tv_cancel_guard is hidden, so the
                // not-opened page offers no cancel entry. The ?. lookup skips layouts that have no
                // such view.
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
            } else if (FeatureFlags.isGuardImageBgStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
                mDataBinding.llRoot.setBackgroundResource(R.drawable.img_wifi_guard_bg)
            } else if (FeatureFlags.isHyphenTitleStyle()) {
                tvTitle.text = "Wi-Fi卫士"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
            } else if (FeatureFlags.isCancelRowStyle()) {
                // Cancel-row styles show tvOpen and the cancel row but leave ivOpen and clGuard
                // untouched.
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.show(mDataBinding.llCancelGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isOpenCancelRowStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.show(mDataBinding.llCancelGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isPackageBgStyle() || FeatureFlags.isLayoutBgStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
                // The background image comes from LayoutEnum, keyed by this app's package name, so
                // the same code can show a different image per package.
                mDataBinding.llRoot.setBackgroundResource(LayoutEnum.getWifiGuardLlRootImg(packageName))
            } else if (FeatureFlags.isLottieCenterStyle() || FeatureFlags.isSecondCenterStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isToggledBgStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                findViewById<View>(com.jallenia.base.R.id.iv_bg)?.visibility = View.VISIBLE
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isBlackOpenStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
                mDataBinding.llRoot.setBackgroundResource(com.jallenia.tools.R.drawable.bg_wifi_guard)
            } else if (FeatureFlags.isHomeBgStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =View.GONE
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.show(mDataBinding.tvOpen)
                // Home-bg does not start on its own, with or without startOnOpen. It sets tvOpen
                // to the exact text the toggle-open flavor compares against, so a later tap there
                // goes to checkLocationAndStart.
                mDataBinding.tvOpen.text = "开启WiFi卫士"
                mDataBinding.lottieView.setImageResource(R.drawable.ic_wifi_guard)
                tvTitle.text = "WiFi卫士"
                mDataBinding.llRoot.setBackgroundResource(R.drawable.bg_home)
            } else if (FeatureFlags.isNetworkGuardStyle()) {
                tvTitle.text = "网络保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
            } else if (FeatureFlags.isWhiteNetworkGuardStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_wifi_guard)
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
                tvTitle.text = "网络保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isWhiteGuardStyle()) {
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))
                mDataBinding.ivOpen.setImageResource(R.drawable.ic_wifi_guard)
                findViewById<View>(R.id.tv_cancel_guard)?.visibility =
                    View.GONE
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
            } else if (FeatureFlags.isHiddenOpenIconStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
            } else if (FeatureFlags.isSmartGuardStyle()) {
                tvTitle.text = "智能保镖"
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
            } else if (FeatureFlags.isExceptionLoadingStyle()) {
                // Exception-loading, guarding-lottie and guard-days show clGuard and hide the
                // login-limit text before their step animation, so only the steps are visible.
                mDataBinding.clGuard.visible()
                mDataBinding.tvLoginLimit.gone()
                // These styles start a loading animation right away with an empty callback,
                // without waiting for startOnOpen.
                startLoadingAnimation(R.drawable.ic_exception) {}
            } else if (FeatureFlags.isGuardingLottieStyle()) {
                mDataBinding.clGuard.visible()
                mDataBinding.tvLoginLimit.gone()
                startLoadingAnimation(R.drawable.ic_exception) {}
            } else if (FeatureFlags.isGuardLogoStyle()) {
                tvTitle.text = "WiFi卫士"
                mDataBinding.clGuard.visible()
                findViewById<View>(R.id.tv_cancel_guard)?.gone()
                findViewById<View>(R.id.lottie_guard_logo)?.gone()
                findViewById<View>(R.id.ll_guard_finish)?.gone()
                findViewById<View>(R.id.ll_open)?.visible()
                findViewById<View>(R.id.cl_wifi_guard_before_open_container)?.visible()
                findViewById<View>(R.id.cl_center)?.gone()
            } else if (FeatureFlags.isMustOpenWifiNameStyle() || FeatureFlags.isMustOpenStyle()) {
                // Must-open styles set the two view groups the opposite way from the opened
                // branch: must_close_any is shown, and must_open_any, the cancel text and the top
                // background are hidden.
                mDataBinding.root.findViewById<View>(R.id.must_close_any)?.visibility = View.VISIBLE
                mDataBinding.root.findViewById<View>(R.id.must_open_any)?.visibility = View.GONE
                mDataBinding.root.findViewById<View>(R.id.tv_cancel_guard)?.visibility = View.GONE
                mDataBinding.root.findViewById<View>(R.id.iv_wifi_guard_bg_top)?.visibility = View.GONE
                ViewUtil.show(mDataBinding.llStart)
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                tvTitle.text = "WiFi保镖"
            } else if (FeatureFlags.isSplashLottieStyle()) {
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.llStart)
                mDataBinding.tvCancelGuard.gone()
                mDataBinding.clGuard.gone()
                mDataBinding.tvLoginLimit.gone()
                // Splash-lottie runs the step animation and its own lottie file at the same time.
                // Neither is tied to startOnOpen, and the empty callback means nothing follows the
                // last step.
                startLoadingAnimation(R.drawable.ic_exception) {}
                mDataBinding.lottieView.setAnimation("json/wifi_guard_splash.json")
                mDataBinding.lottieView.playAnimation()
            } else if (FeatureFlags.isGuardDaysStyle()) {
                mDataBinding.clGuard.visible()
                mDataBinding.tvLoginLimit.gone()
                mDataBinding.llOpen.visible()
                mDataBinding.tvOpen.visible()
                mDataBinding.tvGuardDays.invisible()
                startLoadingAnimation(R.drawable.ic_exception) {}
            } else if (FeatureFlags.isMustCloseStyle()) {
                tvTitle.text = "WiFi保镖"
                tvRight.gone()
                mDataBinding.root.findViewById<View>(R.id.must_close_any)?.visible()
                mDataBinding.root.findViewById<View>(R.id.must_open_any)?.gone()
            } else {
                // This is the fallback for styles with no branch above: a dark back icon and
                // title, the open icon and label, and a background chosen by package name.
                ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_black)
                tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.base.R.color.color_333333))
                tvTitle.text = "WiFi保镖"
                ViewUtil.show(mDataBinding.ivOpen)
                ViewUtil.show(mDataBinding.tvOpen)
                ViewUtil.hide(mDataBinding.clGuard)
                if (startOnOpen) {
                    checkLocationAndStart()
                }
                mDataBinding.llRoot.setBackgroundResource(LayoutEnum.getWifiGuardLlRootImg(packageName))
            }
        }
    }

    //请求激励视频
    private fun requestRewardAd() {
        // The cancel dialog opens only when the reward callback fires.
        loadRewardAd(onReward = { showCancelDialog() })
    }

    private fun updateGuardUi(){
        // Called only from the opened branch of updateGuardState, after wifiGuardBean has been
        // parsed there.
        ViewUtil.show(mDataBinding.clGuard)


        // The rotating-icon style spins a static image. The other styles play ivGuard's own
        // animation, and the two guard-bg styles also give it a shaped background.
        if (FeatureFlags.isRotatingIconStyle()){
            mDataBinding.ivGuard.setImageResource(R.drawable.bg_guard_rotate)
            ViewAnim.startRotation(mDataBinding.ivGuard)
        }else{
            mDataBinding.ivGuard.playAnimation()

            if (FeatureFlags.isGuardBgStyle() || FeatureFlags.isGuardBgShapeStyle()){
                mDataBinding.viewGuardBg.setBackgroundResource(R.drawable.wifi_guard_bg_shape)
            }
        }

        val currentTime=System.currentTimeMillis()
        val startTime=wifiGuardBean.createTime
        // This is whole days since createTime plus one, so the first day reads 1. For example, 0
        // to 23 hours gives 1, and 30 hours gives 1 + 1 = 2.
        val protectedDays=(currentTime-startTime)/DateUtils.DAY_IN_MILLIS+1

        // The first matching style decides where the count goes and how it is worded. Close-button
        // style shows a switch label instead of a day count.
        if (FeatureFlags.isForYouTextStyle() || FeatureFlags.isForYouLabelStyle()
            || FeatureFlags.isWeeklyLoginStyle() || FeatureFlags.isForYouCaptionStyle()){
            mDataBinding.tvGuardDays.setText("已为您开启保护"+protectedDays+"天")
        }else if (FeatureFlags.isNetworkSafetyStyle()){
            mDataBinding.tvGuardDays.setText("为您开启保护"+protectedDays+"天")
        }else if (FeatureFlags.isCloseButtonStyle()){
            mDataBinding.ivGuard.setImageResource(R.drawable.bg_guard_open)
            mDataBinding.tvGuardSwitch.setText("关闭WiFi卫士")
        }else if (FeatureFlags.isWifiNameStyle() || FeatureFlags.isWifiNameLabelStyle() || FeatureFlags.isWifiNameCaptionStyle()){
            mDataBinding.tvGuardDays.setText("已保护"+protectedDays+"天")
            mDataBinding.root.findViewById<TextView>(R.id.tv_wifi_name).text = WifiNameHolder.getCurrentWifiName()
        }else if (FeatureFlags.isOpenedDaysStyle()){
            mDataBinding.tvGuardDays.setText("已开启保护"+protectedDays+"天")
        }else if (FeatureFlags.isSsidDaysStyle()){
            mDataBinding.tvGuardDays.setText("【 "+wifiGuardBean.ssid+"】已保护"+protectedDays+"天")
        }else if (FeatureFlags.isDayCountStyle() || FeatureFlags.isDayCountSsidStyle()){
            mDataBinding.tvGuardDays.setText("已开启保护第"+protectedDays+"天")
        }else if (FeatureFlags.isButtonDaysStyle()){
            mDataBinding.tvGuardSwitch.setText("已开启保护"+protectedDays+"天")
            mDataBinding.btnGuardSwitch.isEnabled = false
        }else{ mDataBinding.tvGuardDays.setText("已保护"+protectedDays+"天") }

        // The next-login date is one week ahead for the seven-day and weekly-login styles,
        // otherwise guardExpireDays ahead. The Int product stays in range: 3 days is 259,200,000
        // ms and 7 days is 604,800,000 ms, both below the Int maximum.
        val millis=if (FeatureFlags.isSevenDayStyle()||
            FeatureFlags.isSevenDayDateStyle() ||
            FeatureFlags.isSevenDayExpiryStyle()){
            System.currentTimeMillis()+ DateUtils.WEEK_IN_MILLIS
        }else{
            if (!FeatureFlags.isWeeklyLoginStyle()){
                System.currentTimeMillis()+ guardExpireDays*24*3600*1000
            }else{
                System.currentTimeMillis()+ DateUtils.WEEK_IN_MILLIS
            }
        }
        //下次登录时间提示
        val text = TimeUtil.date2String(
            Date(millis), if (FeatureFlags.isSevenDayStyle() ||
                FeatureFlags.isSevenDayDateStyle() ||FeatureFlags.isWeeklyLoginStyle()|| FeatureFlags.isChineseDateStyle()||FeatureFlags.isGuardCancelStyle()||
                FeatureFlags.isWifiNameCaptionStyle() || FeatureFlags.isDayCountStyle() || FeatureFlags.isMonthDayStyle() || FeatureFlags.isWifiNameLabelStyle()) "MM月dd日" else "MM/dd"
        )
        // The date reads "MM月dd日" for the listed styles and "MM/dd" otherwise. It is then put into
        // either a fixed seven-day hint or the wifi_guard_text_login_limit string resource.
        mDataBinding.tvLoginTip.text = String.format(
            if (FeatureFlags.isSevenDayStyle() || FeatureFlags.isWeeklyLoginStyle() || FeatureFlags.isLoginTipStyle()) "下次登录时间：%1s前\n为验证你是WiFi主人，若超过7天未登录将取消保护" else getText(
                R.string.wifi_guard_text_login_limit
            ).toString(), text)

        // All four step icons start an 800 ms animation. The posts below resolve them one at a
        // time at 1.5 s intervals: steps one and two get the loaded icon, and steps three and four
        // are resolved from the FlowGuardManager flags.
        ViewAnim.animateView(mDataBinding.ivStepFirst, 800)
        ViewAnim.animateView(mDataBinding.ivStepSecond, 800)
        ViewAnim.animateView(mDataBinding.ivStepThird, 800)
        ViewAnim.animateView(mDataBinding.ivStepFourth, 800)

        mHandler.postDelayed({ markFirstLoaded() }, 1500)
        mHandler.postDelayed({ markSecondLoaded() }, 3000)
        mHandler.postDelayed({ updateThirdLoadState() }, 4500)
        mHandler.postDelayed({ updateFourthLoadState() }, 6000)

        //网络安全保障提示
        if (FeatureFlags.isNetworkSafetyStyle()){
            // The network-safety tip is posted at 7.5 s, after the last step at 6 s. Because
            // showSpannedDialog finishes the activity, accepting the tip closes the screen.
            val safetyTip = Html.fromHtml("<font color='#3662EC'>网络安全保障已开启</font>")
            mHandler.postDelayed({ showSpannedDialog(safetyTip) }, 7500)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_guard
    }

    override fun initVar() {
        // currentSSID is read once here. startGuard and showCancelDialog both use this captured
        // name, so they show and save the same network even if the connection changes later.
        currentSSID = WifiNameHolder.getCurrentWifiName()
        startOnOpen = intent.getBooleanExtra("showRewardVideo", false)
    }

    override  fun initDataObserver() {}

    /**
     * 展示取消保护弹窗
     */
    private fun showCancelDialog(){
        // The message is taken from the first matching style. The SSID styles embed currentSSID;
        // for example, a network named MyWiFi gives "是否取消对MyWiFi的保护".
        val cancelMsg=if (FeatureFlags.isGuardCancelStyle() || FeatureFlags.isSsidDaysStyle()){
            "取消WiFi卫士你的WiFi将不再受到安全保护，确认退出吗？"
        }else if (FeatureFlags.isSsidCancelStyle() || FeatureFlags.isDayCountSsidStyle()){
            "是否取消对$currentSSID"+"的保护"
        }else if (FeatureFlags.isButtonDaysStyle()){
            "是否取消对$currentSSID"+"的保护\n（取消WiFi保镖后你的WiFi将不再收到安全保护，确认退出吗）"
        }else{
            "取消WiFi保镖你的WiFi将不再受到安全保护，确认退出吗？"
        }
        // All three dialog variants confirm the same way: they delete "wifi_guard_data", show a
        // toast and finish. lastEnterWifiGuardTime is left in place, and the next start overwrites
        // it through refreshResultState.
        if (FeatureFlags.isSsidDialogStyle()){
            guardDialog = DialogHelper.showSsidCancelDialog(this, currentSSID, 1) {
                MMKVUtil.delete("wifi_guard_data")
                ToastUtil.show("已取消保护")
                finish()
            }
        }else if (FeatureFlags.isWifiNameStyle()){
            cancelDialog = DialogHelper.showCancelConfirmDialog(this,  cancelMsg){
                MMKVUtil.delete("wifi_guard_data")
                ToastUtil.show("已取消保护")
                finish()
            }
        }else{
            cancelDialog = DialogHelper.showCancelTipDialog(this,  cancelMsg){
                MMKVUtil.delete("wifi_guard_data")
                if (FeatureFlags.isSsidDaysStyle() || FeatureFlags.isWifiNameCaptionStyle()
                    || FeatureFlags.isSsidCancelStyle() || FeatureFlags.isDayCountSsidStyle()) {
                    ToastUtil.show("取消保护成功！")
                }else{
                    ToastUtil.show("已取消保护")
                }
                finish()
            }
        }
    }

    override fun initView() {
        EventBus.getDefault().post(SetStatusEvent(2))

        if(FeatureFlags.isWeekExpiryFlavor() || FeatureFlags.isWeekExpiryBasicFlavor() || FeatureFlags.isWeekExpiryPlainFlavor() || FeatureFlags.isStartLoginFlavor()
            || FeatureFlags.isStartLoginCompactFlavor() || FeatureFlags.isStartLoginClassicFlavor() || FeatureFlags.isStartLoginInterceptFlavor() || FeatureFlags.isStartLoginSimpleFlavor() || FeatureFlags.isStartLoginLiteFlavor()
            || FeatureFlags.isStartLoginInterceptLiteFlavor()  || FeatureFlags.isWeekExpiryOnlyFlavor() || FeatureFlags.isFullScreenCancelFlavor() || FeatureFlags.isFullScreenFlavor() || FeatureFlags.isWifiBodyguardLiteFlavor() ||
            FeatureFlags.isStartLoginMiniFlavor()
        ) {
            // These flavors keep guard data for 7 days instead of 3. The value is set before
            // updateGuardState below, so the first render already expires by it.
            guardExpireDays = 7
        }

        //埋点进入
        EventTracker.onEvent(this, "enter_wifi_protect")
        // 状态栏
        if (!FeatureFlags.isFullScreenCancelFlavor() && !FeatureFlags.isFullScreenFlavor()) {
            // Full-screen flavors only set the status-bar font. The others pad the title bar,
            // using fl_top for the two top-frame flavors and title_bar for the rest.
            ImmersionBar.with(this)
                .titleBar(if (FeatureFlags.isTopFrameFlavor() || FeatureFlags.isTopFrameLiteFlavor()) R.id.fl_top else com.jallenia.ad.R.id.title_bar)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }

        // 基础控件
        val root = mDataBinding.root
        ivBack = root.findViewById(com.jallenia.base.R.id.iv_back)
        tvTitle = root.findViewById(com.jallenia.ad.R.id.tv_title)

        // All three title views must be assigned before the render call that follows, because
        // updateGuardState writes to each of them.
        tvRight = root.findViewById(com.jallenia.ad.R.id.tv_right)

        //设置初始ui
        updateGuardState()

        ivBack.setOnClickListener { finish() }

        if (FeatureFlags.isStartLoginShortExpiryFlavor() || FeatureFlags.isStartLoginFlavor() || FeatureFlags.isStartLoginCompactFlavor() || FeatureFlags.isStartLoginClassicFlavor()
            || FeatureFlags.isStartLoginInterceptFlavor() || FeatureFlags.isStartLoginSimpleFlavor() || FeatureFlags.isStartLoginLiteFlavor() || FeatureFlags.isStartLoginInterceptLiteFlavor() ||
            FeatureFlags.isStartLoginMiniFlavor()
        ) {
            // The start-login flavors route a start tap to checkLocationAndStart.
            mDataBinding.llStart.clickDelay {
                checkLocationAndStart()
            }
        }


        if (FeatureFlags.isToggleOpenFlavor()) {
            // For this flavor llStart and tvOpen share the same label test, so a tap on either one
            // starts or cancels in the same way.
            mDataBinding.llStart.clickDelay {
                // The branch depends on the exact label text. "开启WiFi卫士" sends the tap to
                // checkLocationAndStart, and any other text cancels after a reward ad. Renaming that
                // label changes which path runs.
                if (mDataBinding.tvOpen.text == "开启WiFi卫士") {

                    checkLocationAndStart()
                } else {
                    requestRewardAd()
                }


            }
            mDataBinding.tvOpen.clickDelay {
                if (mDataBinding.tvOpen.text == "开启WiFi卫士") {
                    checkLocationAndStart()
                } else {
                    requestRewardAd()
                }
            }
        } else if (FeatureFlags.isFullScreenCancelFlavor() || FeatureFlags.isFullScreenFlavor() ||
            FeatureFlags.isStartInterceptFlavor()
        ) {
            // The full-screen and start-intercept flavors send a start tap to runGuardSteps
            // instead.
            mDataBinding.llStart.clickDelay {
                runGuardSteps()

            }
        } else {
            // This is the default tvOpen tap. The intercept and bodyguard flavors run the steps
            // directly, without the reward ad or the permission check; the rest go through
            // checkLocationAndStart.
            mDataBinding.tvOpen.clickDelay {
                if (FeatureFlags.isStartLoginInterceptFlavor() || FeatureFlags.isStartLoginInterceptLiteFlavor() || FeatureFlags.isOpenInterceptFlavor()
                    || FeatureFlags.isOpenInterceptLiteFlavor() || FeatureFlags.isWifiBodyguardFlavor() || FeatureFlags.isWifiBodyguardLiteFlavor()
                ) {
                    runGuardSteps()
                } else {
                    checkLocationAndStart()
                }

            }
        }


        // These blocks attach the per-flavor ll_open and title-bar handlers, and only the first
        // matching flavor applies. The manager and guard flavors also switch the title bar to a
        // white back icon and white text.
        if (FeatureFlags.isOpenContainerFlavor()) {
            val openContainer = findViewById<View>(R.id.ll_open)
            openContainer.clickDelay {
                checkLocationAndStart()
            }
        } else if (FeatureFlags.isWifiManagerFlavor()) {
            ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
            tvTitle.text = "WiFi管家"
            tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))

            val openContainer = findViewById<View>(R.id.ll_open)
            openContainer.clickDelay {
                checkLocationAndStart()
            }
        } else if (FeatureFlags.isWifiBodyguardFlavor()) {

            tvTitle.text = "WiFi保镖"

            // This flavor branches on tvOpen's text: "立即保护" runs the steps, "取消保护" opens
            // showCancelDialog with no reward ad, and any other text does nothing.
            mDataBinding.llOpen.clickDelay {
                if (mDataBinding.tvOpen.text == "立即保护") {
                    runGuardSteps()
                } else if (mDataBinding.tvOpen.text == "取消保护") {

                    showCancelDialog()
                }

            }
        } else if (FeatureFlags.isWifiGuardFlavor()) {
            ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
            tvTitle.text = "WiFi卫士"

            tvTitle.setTextColor(ContextCompat.getColor(this, com.jallenia.ad.R.color.white))

            findViewById<View>(R.id.ll_open)?.clickDelay {
                checkLocationAndStart()
            }
            // The close control opens showCancelDialog directly, without the reward ad that
            // tvCancelGuard uses for most flavors.
            findViewById<View>(R.id.stv_wifi_guard_close)?.clickDelay {

                showCancelDialog()
            }
            findViewById<View>(R.id.iv_wifi_guard_next_login_tips)?.clickDelay {
                // 点击下次登录提示，展示文本弹窗
                val content = "为验证你是WiFi主人，若超过7天未登录将取消保护。"

                // Both callbacks are empty, so this dialog only explains the seven-day login rule
                // and changes no state.
                DialogHelper.showTipDialog(

                    context = this, content = content, cancelCallback = {},
                    okCallback = {}
                )
            }


        } else if (FeatureFlags.isWifiBodyguardFlavor()) {
            val openContainer = findViewById<View>(R.id.ll_open)
            openContainer.clickDelay {
                runGuardSteps()
            }
        } else if (FeatureFlags.isWifiBodyguardLiteFlavor()) {
            tvTitle.text = "WiFi保镖"

            val openContainer = findViewById<View>(R.id.ll_open)
            // The lite flavor uses ?. on ll_open, so a layout without that view gets no handler,
            // and it applies the same label test as the non-lite bodyguard flavor.
            openContainer?.clickDelay {

                if (mDataBinding.tvOpen.text == "立即保护") {
                    runGuardSteps()
                } else if (mDataBinding.tvOpen.text == "取消保护") {

                    showCancelDialog()
                }
            }
        }



        mDataBinding.tvCancelGuard.clickDelay {

            // These two flavors cancel directly through showCancelDialog. All others cancel after a
            // reward ad.
            if (FeatureFlags.isFullScreenCancelFlavor()
                || FeatureFlags.isStartInterceptFlavor()
            ) {

                showCancelDialog()
            } else {
                requestRewardAd()
            }


        }

        tvRight.clickDelay {
            // Open-container and manager flavors cancel directly from the right title action.
            // Others cancel after a reward ad.
            if (FeatureFlags.isOpenContainerFlavor() || FeatureFlags.isWifiManagerFlavor()) {

                showCancelDialog()
            } else {

                requestRewardAd()
            }
        }
    }

    fun startGuard() {
        val ssid = currentSSID
        // Each branch shows a confirm dialog. Its callback saves a new WifiGuardBean JSON under
        // "wifi_guard_data", redraws through refreshResultState and posts GuardStartEvent. The
        // save must come before the redraw, because updateGuardState reads that key. While a guard
        // is already running, showProtectDialog is used with 0 and the method returns early.
        if (FeatureFlags.isGuardRunning()) {
            guardDialog = DialogHelper.showProtectDialog(this, ssid, 0) {
                LogUtil.log("已开启保护")
                EventTracker.track(this, "wifi_protect_start")
                // currentSSID is set once in initVar, so the saved name is the one the dialog
                // shows. The timestamp is taken at confirm time.
                val data = WifiGuardBean(currentSSID, 0, System.currentTimeMillis())
                val json = gson.toJson(data)
                MMKVUtil.save("wifi_guard_data", json)
                refreshResultState()
                EventBus.getDefault().post(GuardStartEvent(data))
            }
            return
        }
        // Locked or blocked protection returns after showing its dialog, so the icon-mode branches
        // below are not reached.
        if (FeatureFlags.isProtectLocked() || FeatureFlags.isProtectBlocked()){
            guardDialog = DialogHelper.showProtectStartDialog(this, ssid) {
                LogUtil.log("已开启保护")
                EventTracker.track(this, "wifi_protect_start")
                val data = WifiGuardBean(currentSSID, 0, System.currentTimeMillis())
                val json = gson.toJson(data)
                MMKVUtil.save("wifi_guard_data", json)
                refreshResultState()
                EventBus.getDefault().post(GuardStartEvent(data))
                // These images are set after refreshResultState has posted the step-end updates.
                // The four icons therefore show the loading image until markFirstLoaded and the
                // later posts replace them, 1.5 s apart.
                mDataBinding.ivFirstLoad.setImageResource(R.drawable.icon_wifi_item_loading_white)
                mDataBinding.ivSecondLoad.setImageResource(R.drawable.icon_wifi_item_loading_white)
                mDataBinding.ivThirdLoad.setImageResource(R.drawable.icon_wifi_item_loading_white)
                mDataBinding.ivFourthLoad.setImageResource(R.drawable.icon_wifi_item_loading_white)
            }
            return
        }
        if (FeatureFlags.isWhiteIconMode()) {
            // 白色图标弹窗
            guardDialog = DialogHelper.showProtectStartDialog(this, ssid) {
                LogUtil.log("已开启保护")
                EventTracker.track(this, "wifi_protect_start")
                val data = WifiGuardBean(currentSSID, 0, System.currentTimeMillis())
                val json = gson.toJson(data)
                MMKVUtil.save("wifi_guard_data", json)
                refreshResultState()
                EventBus.getDefault().post(GuardStartEvent(data))
                mDataBinding.ivFirstLoad.setImageResource(R.drawable.icon_wifi_item_loading_white)
                mDataBinding.ivSecondLoad.setImageResource(R.drawable.icon_wifi_item_loading_white)
                mDataBinding.ivThirdLoad.setImageResource(R.drawable.icon_wifi_item_loading_white)
                mDataBinding.ivFourthLoad.setImageResource(R.drawable.icon_wifi_item_loading_white)
            }
        }else if (FeatureFlags.isGameSpeedMode()){
            guardDialog = DialogHelper.showProtectStartDialog(this, ssid) {
                LogUtil.log("已开启保护")
                // Game-speed mode shows the cancel entry as soon as protection is confirmed, then
                // uses its own loading image for all four steps.
                findViewAt(R.id.tv_cancel_guard).visibility = View.VISIBLE
                EventTracker.track(this, "wifi_protect_start")
                val data = WifiGuardBean(currentSSID, 0, System.currentTimeMillis())
                val json = gson.toJson(data)
                MMKVUtil.save("wifi_guard_data", json)
                refreshResultState()
                EventBus.getDefault().post(GuardStartEvent(data))
                mDataBinding.ivFirstLoad.setImageResource(R.drawable.ic_game_speed_load)
                mDataBinding.ivSecondLoad.setImageResource(R.drawable.ic_game_speed_load)
                mDataBinding.ivThirdLoad.setImageResource(R.drawable.ic_game_speed_load)
                mDataBinding.ivFourthLoad.setImageResource(R.drawable.ic_game_speed_load)
            }
        } else if (FeatureFlags.isGameSpeedLoadMode()) {
            guardDialog = DialogHelper.showProtectStartDialog(this, ssid) {
                LogUtil.log("已开启保护")
                EventTracker.track(this, "wifi_protect_start")
                val data = WifiGuardBean(currentSSID, 0, System.currentTimeMillis())
                val json = gson.toJson(data)
                MMKVUtil.save("wifi_guard_data", json)
                refreshResultState()
                EventBus.getDefault().post(GuardStartEvent(data))
                mDataBinding.ivFirstLoad.setImageResource(R.drawable.ic_game_speed_load)
                mDataBinding.ivSecondLoad.setImageResource(R.drawable.ic_game_speed_load)
                mDataBinding.ivThirdLoad.setImageResource(R.drawable.ic_game_speed_load)
                mDataBinding.ivFourthLoad.setImageResource(R.drawable.ic_game_speed_load)
            }
        } else {
            // 普通弹窗
            guardDialog = DialogHelper.showProtectStartDialog(this, ssid) {
                LogUtil.log("已开启保护")
                // In the normal dialog, the cancel entry is shown only when one of these two flags
                // is on; otherwise it keeps the visibility the redraw gives it.
                if (FeatureFlags.isCancelGuardVisible() || FeatureFlags.isCancelGuardAllowed()) {
                    findViewById<View?>(R.id.tv_cancel_guard)?.visibility = View.VISIBLE
                }
                EventTracker.track(this, "wifi_protect_start")
                val data = WifiGuardBean(currentSSID, 0, System.currentTimeMillis())
                val json = gson.toJson(data)
                MMKVUtil.save("wifi_guard_data", json)
                refreshResultState()
                EventBus.getDefault().post(GuardStartEvent(data))
            }
        }
    }


    override fun loadData() {
        super.loadData()
        // super.loadData runs first. A feed ad is then loaded into ad_view only for the listed
        // flags.
        if (FeatureFlags.isFeedAdOn() || FeatureFlags.isWhiteIconMode() || FeatureFlags.isProtectBlocked() || FeatureFlags.isGameSpeedLoadMode() || FeatureFlags.isGameSpeedMode()){
            loadFeedAd(mDataBinding.root.findViewById<ViewGroup>(com.jallenia.base.R.id.ad_view),"WifiGuardActivity_loadData")
        }
    }

    override fun onDestroy() {
        // The dialogs are dismissed so none outlives the activity window. The handler queue is
        // then cleared, so no pending step, onFinish or safety tip runs on destroyed views.
        // GuardStopEvent is posted on every destroy, whether or not protection was started.
        guardDialog?.dismiss()
        cancelDialog?.dismiss()
        ViewAnim.stop(mDataBinding.ivFirstLoad)
        ViewAnim.stop(mDataBinding.ivSecondLoad)
        ViewAnim.stop(mDataBinding.ivThirdLoad)
        ViewAnim.stop(mDataBinding.ivFourthLoad)
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().post(GuardStopEvent())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (resumeAdsStarted) return
        resumeAdsStarted = true
        if (!FeatureFlags.isResumeAdBlocked()) {
            // GOTO_TYPE comes from startActivity: 1 starts an interstitial, 2 loads a reward ad,
            // and the default 0 does neither. The whole block is skipped when resume ads are
            // blocked; the auto-interstitial check below does not depend on that flag.
            if (intent.getIntExtra("GOTO_TYPE",0) == 1) {
                startInterstitial()
            } else if (intent.getIntExtra("GOTO_TYPE",0) == 2) {
                loadRewardAd()
            }
        }
        if (FeatureFlags.isAutoInterstitialOn()) {
            startInterstitial();
        }

    }


    /**
     * 启动阶梯加载动画
     */
    fun startLoadingAnimation(loadedImageRes: Int, onFinish: () -> Unit) {
        val binding = mDataBinding;
        // All four icons start their 800 ms loading animation together. Their ends are posted at
        // 1500, 3000, 4500 and 6000 ms, so step n ends at n × 1.5 s, and onFinish runs with the
        // fourth, 6 s after the call. onDestroy clears these posts, so onFinish does not run if
        // the screen closes first.
        ViewAnim.playLoading(binding.ivFirstLoad, 800);
        ViewAnim.playLoading(binding.ivSecondLoad, 800);
        ViewAnim.playLoading(binding.ivThirdLoad, 800);
        ViewAnim.playLoading(binding.ivFourthLoad, 800);
        mHandler.postDelayed({ setFirstLoadImage(loadedImageRes) }, 1500);
        mHandler.postDelayed({
            setSecondLoadImage(loadedImageRes);
        }, 3000);
        mHandler.postDelayed({
            setThirdLoadImage(loadedImageRes);
        }, 4500);
        mHandler.postDelayed({
            setFourthLoadImage(loadedImageRes, onFinish);
        }, 6000);
    }


    fun checkLocationAndStart() {
        // The check runs in the reward ad's close callback, so the permission step or the guard
        // steps happen only after the ad. Without the WiFi location permission, a toast says the
        // name can't be read, a location dialog is created and handed to the permission request
        // callback, and the flow stops there. With the permission, runGuardSteps starts the four
        // steps.
        loadRewardAd(rewardListener = RewardListenerHolder.INSTANCE, onClose = {
            if (!checkWifiLocPermission()) {
                showToast("无法获取到WiFi名称，暂时无法使用此功能");
                val isShowTipsDialog = MMKVUtil.get("isShowTipsDialog", false) as Boolean;
                var locationDialog = DialogHelper.createLocationDialog(this);
                requestLocPermission(true, LocationPermissionCallback(locationDialog));
                return@loadRewardAd;
            }
            runGuardSteps();
        });
    }

    /** Starts protection: the four steps load in turn, then the start dialog asks to confirm. */
    private fun runGuardSteps() {
        // clGuard is shown so the step rows are visible. startGuard runs only after the fourth
        // step ends, 6 s later.
        ViewUtil.show(mDataBinding.clGuard)
        startLoadingAnimation(R.drawable.icon_wifi_item_loaded_white) { startGuard() }
    }

    /** Draws the page from the guard data just saved; starting is a visit, so an old last visit can't expire it. */
    private fun refreshResultState() {
        MMKVUtil.save(CacheKey.lastEnterWifiGuardTime, System.currentTimeMillis())
        updateGuardState()
    }

    /**
     * This is a plain findViewById with a non-null return type, used by the game-speed branch of
     * startGuard.
     */
    private fun findViewAt(id: Int): View = findViewById(id)
}
