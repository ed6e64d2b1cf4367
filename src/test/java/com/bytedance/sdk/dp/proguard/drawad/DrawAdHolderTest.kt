/*
 * Robolectric tests of the ad page in the draw feed. serve registers a FeedAd with AdLoader, along
 * with a video that ShadowMediaPlayer knows. open starts DPDrawPlayActivity and builds it from the
 * recorded intent, and idle moves the paused choreographer and main looper forward in frames.
 * Checks read the page's views and three records: the host IDPAdListener calls, the adapter's
 * PlayListener calls and the ad video's own reports, together with Logger lines. Every timing
 * assertion counts milliseconds from the idle calls made so far.
 */
package com.bytedance.sdk.dp.proguard.drawad

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.R
import com.bytedance.sdk.dp.act.DPDrawPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.AdData
import unnamed.AdLoader
import unnamed.EventBus
import unnamed.FeedAd
import unnamed.FrameVisibilityEvent
import unnamed.Logger
import unnamed.SdkSettings
import java.io.IOException
import java.time.Duration

/** Plays the SDK around the draw feed: DPDrawPlayActivity (as a banner tap opens it) or a DrawAdapter of its own. */
@RunWith(RobolectricTestRunner::class)
class DrawAdHolderTest {
    /**
     * Each host callback as a name and its map, in call order.
     */
    private val host = mutableListOf<Pair<String, Map<String, Any>>>()
    private val adListener = object : IDPAdListener {
        override fun onDPAdShow(map: MutableMap<String, Any>) { host += "show" to map }
        override fun onDPAdClicked(map: MutableMap<String, Any>) { host += "click" to map }
        override fun onDPAdPlayStart(map: MutableMap<String, Any>) { host += "start" to map }
        override fun onDPAdPlayPause(map: MutableMap<String, Any>) { host += "pause" to map }
        override fun onDPAdPlayContinue(map: MutableMap<String, Any>) { host += "continue" to map }
        override fun onDPAdPlayComplete(map: MutableMap<String, Any>) { host += "complete" to map }
    }
    /**
     * The adapter's PlayListener calls by name; open sets this listener on each new activity after
     * setup.
     */
    private val plays = mutableListOf<String>()
    private val playListener = object : DrawAdapter.PlayListener {
        override fun onStart() { plays += "start" }
        override fun onPause() { plays += "pause" }
        override fun onContinue() { plays += "continue" }
        override fun onComplete() { plays += "complete" }
        override fun onError() { plays += "error" }
    }
    /**
     * Every MediaPlayer the shadows create, so a test can check that only one was made and the
     * state it ended in.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        // SdkSettings is one instance shared across tests, and tests change it, so each test first
        // restores these values. The 3 s countdown sets the waits after an end page.
        SdkSettings.getInstance().apply {
            drawAdEndEnabled = true; drawAdEndMode = 0; drawAdEndCountdown = 3; useSdkPlayer = true; avatarClickable = true
        }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        ShadowChoreographer.setPaused(true) // frames come as idle() moves the clock, not on their own
    }

    // In frames of 25 ms: while the disc spins, each frame holds the looper's other messages back until it is drawn.
    private fun idle(ms: Long) = repeat((ms / 25).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)) }
    private fun serve(duration: Long, url: String? = "https://ads.test/$duration.mp4") = FeedAd().apply {
        title = "Shoes"; description = "Light shoes"; buttonText = "Buy"; this.duration = duration; videoUrl = url
        url?.let { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(duration.toInt(), 0)) }
        // Registered under code, the id open starts the player with.
        AdLoader.configure("code", this)
    }
    /**
     * With no item the ad is page 0; with an item it comes after it as page 1.
     */
    private fun open(item: AdData? = null): ActivityController<DPDrawPlayActivity> {
        DPDrawPlayActivity.start(item, "code", 1, "home", null, adListener)
        return Robolectric.buildActivity(DPDrawPlayActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
            .also { it.get().adapter.playListener = playListener; idle(25) } // a frame lays the feed out
    }
    /**
     * The feed is the content view's first child.
     */
    private fun Activity.feed() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
    private fun Activity.page(position: Int) =
        (feed().findViewHolderForAdapterPosition(position) as DrawAdapter.Page).drawHolder as DrawAdHolder
    private fun ViewGroup.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun reports() = ShadowLog.getLogsForTag(Logger.TAG).map { it.msg }
    /**
     * The resource a background was created from, to tell the two button backgrounds apart.
     */
    private fun View.bg() = shadowOf(background).createdFromResId

    /**
     * The map every host callback is expected to carry for this page.
     */
    private fun ids(page: DrawAdHolder) = mapOf("ad_id" to "code", "request_id" to page.adData.requestId, "scene" to "home")

    @Test
    fun adPageBindsTheLoadedAdAndALoadAfterRecycleIsDropped() {
        // No URL, so nothing plays; idle(350) lets the ad load and bind.
        serve(15_000, url = null)
        val page = open().also { idle(350) }.get().page(0)

        val small = page.smallCardLayout
        // The source line prefixes the title with @, and the description shows twice on the small
        // card.
        assertEquals(listOf("Shoes", "Light shoes", "Buy", "@Shoes", "Light shoes"), listOf(small.text(R.id.ttdp_draw_item_video_ad_title),
            small.text(R.id.ttdp_draw_item_video_ad_desc), small.text(R.id.ttdp_draw_item_video_ad_btn),
            small.text(R.id.ttdp_draw_item_video_ad_source), small.text(R.id.ttdp_draw_item_video_ad_desc_tv)))
        assertEquals("Light shoes", page.bigCardLayout.text(R.id.ttdp_draw_item_video_ad_desc))
        assertEquals("Buy", page.overLayout.text(R.id.ttdp_draw_item_video_ad_btn))
        assertNotNull(page.commLayout.avatarView.drawable)
        page.bigCardButton.performClick()
        // Start entries are filtered out, so only the show and the click from the big card's
        // button are compared.
        assertEquals(listOf("show" to ids(page), "click" to ids(page)), host.filter { it.first != "start" })

        // A second player whose activity is destroyed before idle lets its load arrive.
        val late = open()
        val latePage = late.get().page(0)
        late.pause().stop().destroy()
        idle(350)
        // The late load is not bound: there is no ad and the title is empty.
        assertNull(latePage.adData)
        assertEquals("", latePage.smallCardLayout.text(R.id.ttdp_draw_item_video_ad_title))
    }

    @Test
    fun sdkPlayerRevealsTheCardsAt5And7And12SecondsThenReplaysAfterTheCountdownInMode1() {
        SdkSettings.getInstance().drawAdEndMode = 1
        serve(15_000)
        val page = open().also { idle(350) }.get().page(0)
        val video = page.adData.customVideo

        assertEquals(View.VISIBLE, page.playerView.visibility)
        // At first the button row is hidden and the source row shows.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(page.btnLayout.visibility, page.sourceLayout.visibility))
        // Open plus idle(350) makes about 375 ms. The waits below bring the clock to about 5.5,
        // 7.5, 12.5, 15.5 and 18.5 s, each just past a step of the 15 s video.
        idle(5_100)
        assertEquals(View.VISIBLE, page.btnLayout.visibility)
        // At 5 s the row appears with the plain button background; by 7 s it is blue.
        assertEquals(R.drawable.ttdp_draw_item_video_ad_btn_bg, page.smallCardButton.bg())
        idle(2_000)
        assertEquals(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue, page.smallCardButton.bg())
        idle(5_000)
        // By 12 s the big card has replaced the button row.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(page.bigCardLayout.visibility, page.btnLayout.visibility))
        idle(3_000)
        // Past the 15 s end, the end page shows and the video has reported start and finish.
        assertEquals(View.VISIBLE, page.overLayout.visibility)
        assertEquals(listOf("start", "finish"), video.reports)
        idle(3_000)
        // In mode 1, after the 3 s countdown the end page leaves and the video starts again,
        // reporting a second start.
        assertEquals(View.GONE, page.overLayout.visibility)
        assertEquals(listOf("start", "finish", "start"), video.reports)
        assertTrue(reports().containsAll(listOf("ad_overlay_show {ad_id=code, scene=home}", "ad_overlay_click {ad_id=code, scene=home}")))
    }

    @Test
    fun shortVideoShowsTheButtonRowAtOnceAndMode2MovesOnAfterTheCountdownAsAnAutomaticSkip() {
        SdkSettings.getInstance().drawAdEndMode = 2
        serve(6_000)
        val activity = open(AdData().apply { title = "Clip" }).get()
        activity.feed().scrollToPosition(1) // the feed ends with the ad page
        idle(375)
        val page = activity.page(1)

        // With a 6 s video the row shows at once, already blue, without waiting for the 5 or 7 s
        // marks.
        assertEquals(View.VISIBLE, page.btnLayout.visibility)
        assertEquals(R.drawable.ttdp_draw_item_video_ad_btn_bg_blue, page.smallCardButton.bg())
        // The video ends at 6 s and the end page shows.
        idle(6_000)
        assertEquals(View.VISIBLE, page.overLayout.visibility)
        // In mode 2, 3.5 s covers the 3 s countdown, after which the feed moves on by itself and
        // logs an automatic skip.
        idle(3_500)
        assertEquals(0, activity.adapter.selected) // past its last page the feed starts over
        assertTrue(reports().contains("ad_overlay_skip {ad_id=code, auto=true, scene=home}"))
        // No replay here, unlike mode 1.
        assertEquals(listOf("start", "finish"), page.adData.customVideo.reports)
    }

    @Test
    fun playbackIsReportedToTheAdsVideoReporterTheHostAndThePlayListener() {
        serve(6_000)
        val controller = open().also { idle(350) }
        val page = controller.get().page(0)

        // A tap on the small card is the host's click and logs ad_click and ad_card_click.
        page.smallCardLayout.performClick()
        idle(2_000)
        // Pausing and resuming the activity pauses and then continues the video.
        controller.pause().resume()
        // 2 s plus 4.5 s passes the 6 s end, so the video completes.
        idle(4_500)
        controller.pause()
        // Reports may carry details after a space, so only the first word is compared.
        assertEquals(listOf("start", "pause", "continue", "finish"), page.adData.customVideo.reports.map { it.substringBefore(' ') })
        // The host hears every step with the same ids map.
        assertEquals(listOf("show", "start", "click", "pause", "continue", "complete").map { it to ids(page) }, host)
        assertEquals(listOf("start", "pause", "continue", "complete"), plays)
        assertTrue(reports().containsAll(listOf("ad_play {ad_id=code}", "ad_click {ad_id=code}", "ad_card_click {ad_id=code, scene=home}",
            "ad_pause {ad_id=code}", "ad_continue {ad_id=code}", "ad_complete {ad_id=code}", "ad_overlay_leave {ad_id=code, scene=home}")))
        assertTrue(page.showCover && !page.countdown.isCounting) // mode 0 stays on the end page: no countdown

        val broken = serve(6_000, url = "https://ads.test/gone.mp4").apply { coverUrl = "file:///cover.png" }
        // Preparing this source throws, so playback fails as it starts.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.videoUrl), IOException("gone"))
        val failed = open().also { idle(350) }.get().page(0)
        // A single start_error 1 report follows. The cover shows in place of the video, and the
        // PlayListener hears error last.
        assertEquals(listOf("start_error 1"), failed.adData.customVideo.reports)
        assertEquals(View.VISIBLE, failed.coverView.visibility)
        assertEquals("error", plays.last())
    }

    @Test
    fun adsOwnViewPlaysInTheFrameItsEmptyViewFollowsSelectionAndTheBusHidesOnlyItsFrame() {
        // The ad then plays in its own view, placed as the media container's first child.
        SdkSettings.getInstance().useSdkPlayer = false
        serve(15_000)
        val activity = open(AdData().apply { title = "Clip" }).get()
        activity.feed().scrollToPosition(1)
        idle(375)
        val page = activity.page(1)

        assertSame(page.adView, page.mediaContainer.getChildAt(0))
        // The same 5 s mark brings the button row with the ad's own view.
        idle(5_100)
        assertEquals(View.VISIBLE, page.btnLayout.visibility)
        // Moving to page 0 detaches the empty view from the ad view, and returning reattaches it.
        activity.feed().scrollToPosition(0)
        idle(50)
        assertNull(page.emptyView.parent)
        activity.feed().scrollToPosition(1)
        idle(50)
        assertSame(page.adView, page.emptyView.parent)
        // Here the start comes before the show, then a pause and a continue from leaving and
        // returning.
        assertEquals(listOf("start", "show", "pause", "continue"), host.map { it.first })
        // An event naming position 0 leaves this page's container visible; one naming 1 makes it
        // invisible.
        EventBus.getInstance().post(FrameVisibilityEvent(0, true))
        assertEquals(View.VISIBLE, page.mediaContainer.visibility)
        EventBus.getInstance().post(FrameVisibilityEvent(1, true))
        assertEquals(View.INVISIBLE, page.mediaContainer.visibility)
    }

    @Test
    fun unselectStopsSelectReplaysResumeRestartsOnceAndDestroyReleasesThePlayerAndTheAd() {
        serve(15_000)
        val controller = open(AdData().apply { title = "Clip" })
        controller.get().feed().scrollToPosition(1)
        // 1375 ms after the scroll, the ad page's video is playing.
        idle(1_375)
        val page = controller.get().page(1)
        val ad = page.adData

        // Unselecting stops playback, and selecting the page again plays it.
        controller.get().feed().scrollToPosition(0)
        idle(50)
        assertFalse(page.playerView.isPlaying)
        controller.get().feed().scrollToPosition(1)
        idle(50)
        assertTrue(page.playerView.isPlaying)
        // Pausing and resuming the activity leaves it playing.
        controller.pause().resume()
        idle(50)
        assertTrue(page.playerView.isPlaying)
        // Destroy releases the one MediaPlayer to END, destroys the ad and clears the page's data.
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)
        assertTrue(ad.destroyed)
        assertNull(page.adData)
        // Reselecting gives a second start and the resume a continue; destroy adds a break after
        // the last pause.
        assertEquals(listOf("start", "pause", "start", "pause", "continue", "pause", "break"), ad.customVideo.reports.map { it.substringBefore(' ') })
    }
}
