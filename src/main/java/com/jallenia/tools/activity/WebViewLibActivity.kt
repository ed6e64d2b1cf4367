/*
 * Web page screen. startActivity packs the URL and the title flag as extras, and initView shows
 * the title when asked, loads the URL and copies each finished page's title into the title view.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.tools.R
import com.jallenia.wifi.databinding.ActivityWebViewBinding

/** Shows a web page in the app; with showTitle, the page's title above it. */
class WebViewLibActivity : AdBaseActivity<BaseViewModel<*>, ActivityWebViewBinding>() {

    companion object {
        fun startActivity(context: Context, url: String, showTitle: Boolean) {
            context.startActivity(
                Intent(context, WebViewLibActivity::class.java).putExtra("url", url).putExtra("showTitle", showTitle)
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun initView() {
        // This only makes the title visible; without the flag, the layout's own visibility stands.
        if (intent.getBooleanExtra("showTitle", false)) mDataBinding.tvTitle.visibility = View.VISIBLE
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mDataBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The title is updated even while it is hidden.
                mDataBinding.tvTitle.text = view.title
            }
        }
        // The url extra is required; if the screen is started without it, !! throws.
        mDataBinding.webView.loadUrl(intent.getStringExtra("url")!!)
    }
}
