package com.jallenia.wifi.ui.wifi.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.csch.flowuniversalkeys.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.WifiGuardBean
import com.jallenia.base.util.MMKVUtil
import com.jallenia.wifi.databinding.ActivityWifiGuardBinding
import com.jallenia.wifi.ui.wifi.WifiViewModel
import unnamed.DialogHelper
import unnamed.EventBus
import unnamed.EventTracker
import unnamed.FeatureFlags
import unnamed.GuardStartEvent
import unnamed.GuardStopEvent
import unnamed.LogUtil
import unnamed.ViewAnim

// Later part of WifiGuardActivity: starting the guard flows,
// the lifecycle hooks, the loading animation and the location check.
// Members used here that are declared in other parts of the class:
// val gson: Gson
// fun findViewAt(id: Int): View
// fun refreshResultState()
// fun updateIntercept()
// fun setFirstLoadImage(binding: ActivityWifiGuardBinding, step: Int)
// fun setSecondLoadImage(binding: ActivityWifiGuardBinding, step: Int)
// fun setThirdLoadImage(binding: ActivityWifiGuardBinding, step: Int)
// fun setFourthLoadImage(binding: ActivityWifiGuardBinding, step: Int, onFinish: () -> Unit)
class WifiGuardActivity : AdBaseActivity<WifiViewModel, ActivityWifiGuardBinding>() {

    /**
     * GOTO_TYPE is read in onResume: 1 shows an interstitial, 2 loads a reward ad, and any other
     * value shows neither.
     */
    companion object {
        fun startActivity(activity: Context, gotoType: Int) {
            val intent = Intent(activity, WifiGuardActivity::class.java)
            intent.putExtra("GOTO_TYPE", gotoType)
            activity.startActivity(intent)
        }
    }

    private var ivBack: ImageView? = null
    private var guardBean: WifiGuardBean? = null
    private var guardActive: Boolean = false
    private var guardDialog: Dialog? = null
    private var cancelDialog: Dialog? = null

    private lateinit var currentSSID: String


    /**
     * The first matching flag picks the dialog. Each confirm callback stores a new WifiGuardBean
     * under "wifi_guard_data", replacing the earlier one.
     */
    fun startGuard() {
        val ssid = currentSSID
        // This branch uses showProtectDialog with a 0 argument instead of showProtectStartDialog,
        // and leaves the load icons unchanged.
        if (FeatureFlags.isGuardRunning()) {
            guardDialog = DialogHelper.showProtectDialog(this, ssid, 0) {
                LogUtil.log("已开启保护")
                EventTracker.track(this, "wifi_protect_start")
                // currentSSID is read again when the user confirms, so the saved name can differ
                // from the ssid the dialog shows if it changed in between. The timestamp is also
                // taken at confirm time.
                val data1 = WifiGuardBean(currentSSID, 0, System.currentTimeMillis())
                val json1 = gson.toJson(data1)
                MMKVUtil.save("wifi_guard_data", json1)
                // The result state is refreshed before GuardStartEvent is posted, so the screen
                // shows the saved data first.
                refreshResultState()
                EventBus.getDefault().post(GuardStartEvent(data1))
            }
            return
        }
        if (FeatureFlags.isProtectLocked() || FeatureFlags.isProtectBlocked()){
            guardDialog = DialogHelper.showProtectStartDialog(this, ssid) {
                LogUtil.log("已开启保护")
                EventTracker.track(this, "wifi_protect_start")
                val data2 = WifiGuardBean(currentSSID, 0, System.currentTimeMillis())
                val json2 = gson.toJson(data2)
                MMKVUtil.save("wifi_guard_data", json2)
                refreshResultState()
                EventBus.getDefault().post(GuardStartEvent(data2))
                // These branches reset all four load icons. The locked/blocked and white-icon
                // branches use the white drawable, and the game-speed branches use
                // ic_game_speed_load.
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
                if (FeatureFlags.isCancelGuardVisible() || FeatureFlags.isCancelGuardAllowed()) {
                    // findViewById is null-safe here, so a layout without tv_cancel_guard skips
                    // this step.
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
        // The feed ad loads only when at least one of these flags is on.
        if (FeatureFlags.isFeedAdOn() || FeatureFlags.isWhiteIconMode() || FeatureFlags.isProtectBlocked() || FeatureFlags.isGameSpeedLoadMode() || FeatureFlags.isGameSpeedMode()){
            loadFeedAd(mDataBinding.root.findViewById<ViewGroup>(com.jallenia.base.R.id.ad_view),"WifiGuardActivity_loadData")
        }
    }

    override fun onDestroy() {
        // Open dialogs are dismissed before the window goes away.
        guardDialog?.dismiss()
        cancelDialog?.dismiss()
        ViewAnim.stop(mDataBinding.ivFirstLoad)
        ViewAnim.stop(mDataBinding.ivSecondLoad)
        ViewAnim.stop(mDataBinding.ivThirdLoad)
        ViewAnim.stop(mDataBinding.ivFourthLoad)
        // This drops the pending load-step posts from startLoadingAnimation, so they cannot touch
        // the binding or call onFinish after destroy.
        mHandler.removeCallbacksAndMessages(null)
        // GuardStopEvent is posted on every destroy, even if no guard was started.
        EventBus.getDefault().post(GuardStopEvent())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Ads start at most once per activity instance. Later resumes return here.
        if (guardActive) return
        guardActive = true
        if (!FeatureFlags.isResumeAdBlocked()) {
            if (intent.getIntExtra("GOTO_TYPE",0) == 1) {
                startInterstitial()
            } else if (intent.getIntExtra("GOTO_TYPE",0) == 2) {
                loadRewardAd()
            }
        }
        // This check is separate from GOTO_TYPE and from isResumeAdBlocked, so with GOTO_TYPE 1 a
        // second interstitial can start.
        if (FeatureFlags.isAutoInterstitialOn()) {
            startInterstitial();
        }

    }


    /**
     * 启动阶梯加载动画
     */
    fun startLoadingAnimation(allowIntercept: Int, onFinish: () -> Unit) {
        val binding = mDataBinding;
        // All four spinners start together, each given 800.
        ViewAnim.playLoading(binding.ivFirstLoad, 800);
        ViewAnim.playLoading(binding.ivSecondLoad, 800);
        ViewAnim.playLoading(binding.ivThirdLoad, 800);
        ViewAnim.playLoading(binding.ivFourthLoad, 800);
        // The icons settle one by one, 1500 ms apart, at 1500, 3000, 4500 and 6000 ms.
        mHandler.postDelayed({ setFirstLoadImage(binding, allowIntercept) }, 1500);
        mHandler.postDelayed({
            setSecondLoadImage(binding, allowIntercept);
        }, 3000);
        mHandler.postDelayed({
            setThirdLoadImage(binding, allowIntercept);
        }, 4500);
        mHandler.postDelayed({
            // Only the fourth step gets onFinish, so it runs about 6 s after the start unless the
            // posts are removed.
            setFourthLoadImage(binding, allowIntercept, onFinish);
        }, 6000);
    }


    fun checkLocationAndStart() {
        loadRewardAd(adSource = RewardListenerHolder.INSTANCE, listener = {
            if (!checkWifiLocPermission()) {
                showToast("无法获取到WiFi名称，暂时无法使用此功能");
                val flag = MMKVUtil.get("isShowTipsDialog", false) as Boolean;
                var mDialog = DialogHelper.createLocationDialog(this);
                requestLocPermission(true, LocationPermissionCallback(mDialog));
                return@loadRewardAd;
            }
            updateIntercept();
        });
    }
}
