/*
 * Base for the app's screens: it binds a data-binding layout, gets the ViewModel named by its
 * first type argument, and offers ads, toasts and the location permission request. Reward-ad
 * callbacks go through the one shared RewardListenerHolder, so only the callbacks of the last
 * loadRewardAd are live. Feed-ad reloads are limited per tag by timestamps that this activity
 * alone keeps. The permission launcher is registered when the activity is constructed, and it
 * reports to the last LocationPermissionCallback that requestLocPermission stored.
 */
package com.jallenia.base.base

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.adnetwork.AdNetwork

/**
 * A screen on its data-binding layout and ViewModel, with the ads of the ad network. onCreate binds the
 * layout, then runs initVar, initView, initDataObserver and loadData in that order.
 */
abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {

    /** Delivers a reward ad's callbacks: onReward when the reward is granted, then onClose when it closes. */
    enum class RewardListenerHolder : AdNetwork.RewardListener {
        INSTANCE;

        /**
         * loadRewardAd sets both callbacks. INSTANCE is shared by every screen, so a second
         * loadRewardAd before the first ad closes replaces them.
         */
        internal var onClose: (() -> Unit)? = null
        internal var onReward: (() -> Unit)? = null

        override fun onRewardVerify() {
            onReward?.invoke()
        }

        override fun onAdClose() {
            val closed = onClose
            // Both are cleared before the call, so an onClose that starts another reward ad keeps
            // the callbacks that the new loadRewardAd has just set.
            onClose = null
            onReward = null
            closed?.invoke()
        }
    }

    /** Shows [dialog], the location tip, while the location permission is asked for, and closes it on the answer. */
    class LocationPermissionCallback(private val dialog: Dialog) {
        internal fun onRequest(showTips: Boolean) {
            if (showTips) dialog.show()
        }

        internal fun onResult() = dialog.dismiss()
    }

    protected lateinit var mDataBinding: DB
    protected lateinit var mViewModel: VM
    protected val mHandler = Handler(Looper.getMainLooper())
    private val feedAdTimes = HashMap<String, Long>()
    private var locationCallback: LocationPermissionCallback? = null
    /**
     * Registered as a field, that is while the activity is constructed, which the Activity Result
     * API requires to happen before the activity starts. The answer, granted or not, only closes
     * the tip dialog and drops the callback.
     */
    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        locationCallback?.onResult()
        locationCallback = null
    }

    abstract fun getLayoutId(): Int

    open fun initVar() {}

    open fun initView() {}

    open fun initDataObserver() {}

    open fun loadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // This runs before the init hooks so that they can use mDataBinding and mViewModel.
        // viewModelClass reads the subclass's first type argument, and the provider returns the
        // same ViewModel after a configuration change.
        mViewModel = ViewModelProvider(this)[viewModelClass<VM>()]
        initVar()
        initView()
        initDataObserver()
        loadData()
    }

    /** Plays a reward ad; its callbacks come through [rewardListener]. */
    fun loadRewardAd(
        rewardListener: RewardListenerHolder = RewardListenerHolder.INSTANCE,
        onClose: (() -> Unit)? = null,
        onReward: (() -> Unit)? = null,
    ) {
        rewardListener.onClose = onClose
        rewardListener.onReward = onReward
        AdNetwork.showRewardAd(this, rewardListener)
    }

    /** Loads a feed ad into the container unless the one at [tag] was loaded less than 30 s ago. */
    fun loadRefreshFeedAdLimit(container: ViewGroup, tag: String) {
        val now = SystemClock.elapsedRealtime()
        val last = feedAdTimes[tag]
        // For example, a load at 10 000 ms blocks a call at 35 000 ms (25 000 < 30 000) and allows
        // one at 40 000 ms; elapsedRealtime keeps counting when the wall clock changes.
        if (last != null && now - last < FEED_AD_REFRESH_MILLIS) return
        // The time is recorded before the load. The map lives only as long as this activity, so a
        // new screen loads at once.
        feedAdTimes[tag] = now
        loadFeedAd(container, tag)
    }

    /** Loads a feed ad into the container, if there is one; [tag] names the place. */
    fun loadFeedAd(container: ViewGroup?, tag: String) {
        // A null container skips the ad without an error.
        if (container != null) AdNetwork.showFeedAd(container)
    }

    fun startInterstitial() = AdNetwork.showInterstitialAd(this)

    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /** Whether the location permission that reading the Wi-Fi name needs is granted. */
    fun checkWifiLocPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** Asks for the location permission, showing the callback's tip dialog meanwhile when [showTips]. */
    fun requestLocPermission(showTips: Boolean, callback: LocationPermissionCallback) {
        // Only the latest callback is kept, and the launcher's result reaches that one.
        locationCallback = callback
        callback.onRequest(showTips)
        locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private companion object {
        const val FEED_AD_REFRESH_MILLIS = 30_000L
    }
}
