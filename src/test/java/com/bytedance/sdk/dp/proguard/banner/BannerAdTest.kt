/*
 * Robolectric tests for the video banner. Each test loads a BannerAd through BannerExample with
 * this instance's params, then checks the card it builds and how the card follows items posted on
 * the EventBus. They also check its styling from params, and the host callbacks and Logger lines
 * for shows and clicks. The player screen a tap opens is rebuilt from the recorded start intent,
 * so its inputs can be read back.
 */
package com.bytedance.sdk.dp.proguard.banner

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.sdk.dp.DPWidgetBannerParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPBannerListener
import com.bytedance.sdk.dp.R
import com.bytedance.sdk.dp.act.DPDrawPlayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.AdCache
import unnamed.AdData
import unnamed.AdNativeData
import unnamed.DataChangedEvent
import unnamed.DataLoadedEvent
import unnamed.EventBus
import unnamed.ImageItem
import unnamed.Logger
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    /**
     * Each map the host listener receives, in call order; tests compare them with group_id maps.
     */
    private val clicks = mutableListOf<Map<String, Any>>()
    private val shows = mutableListOf<Map<String, Any>>()
    private val listener = object : IDPBannerListener {
        override fun onDPClick(map: MutableMap<String, Any>) { clicks += map }
        override fun onDPClientShow(map: MutableMap<String, Any>) { shows += map }
    }
    /**
     * Scene home and position 3 reappear in every show and click log line. JUnit makes a new
     * instance per test, so each test's changes to params stay its own.
     */
    private val params = DPWidgetBannerParams().apply { mListener = listener; mScene = "home"; mComponentPosition = 3 }
    private val ads = mutableListOf<BannerAd>()

    /**
     * Each banner stays subscribed to the process-wide EventBus until destroy, so a live one would
     * react to the next test's posts.
     */
    @After
    fun destroyAds() = ads.forEach { it.destroy() }

    private fun item(id: Long, title: String) = AdData().apply { this.id = id; this.title = title }
    /**
     * Every load is recorded for the cleanup; the code id and the 1 are the same in all tests.
     */
    private fun load(item: AdData?) = BannerExample.load("code", 1, item, params).also { ads += it }
    private fun BannerAd.card() = view as BannerView
    /**
     * Looks inside the card; reaching it through view builds the card if it isn't built yet.
     */
    private fun <T : View> BannerAd.find(id: Int) = card().findViewById<T>(id)
    private fun BannerAd.title() = find<TextView>(R.id.ttdp_banner_title).text.toString()
    /**
     * True when a line under Logger.TAG starts with the prefix; the expected lines give component,
     * position, scene and group_id in that order.
     */
    private fun logged(prefix: String) = ShadowLog.getLogsForTag(Logger.TAG).any { it.msg.startsWith(prefix) }
    /**
     * nextStartedActivity removes the intent it returns, so each start is read once; the activity
     * is only created, which is enough to read what it was given.
     */
    private fun openedPlayer() = Robolectric.buildActivity(DPDrawPlayActivity::class.java,
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).create().get()

    @Test
    fun bannerAdBuildsItsViewOnceGivesItsItemReportsTheShowAndLeavesOnDestroy() {
        // publishTime is given in seconds.
        val item = item(7, "Title").apply { user = AdData.User("Ann"); commentCount = 5; publishTime = 1_600_000_000 }
        val ad = load(item)

        // The getter returns the one built view each time.
        assertSame(ad.view, ad.view)
        assertSame(item, (ad.apiDatas.single() as AdNativeData).data)
        assertEquals(listOf("Title", "Ann"), listOf(ad.getTitle(), ad.userName))
        assertEquals(5, ad.commentCount)
        // Seconds become milliseconds: 1 600 000 000 s times 1000 is 1 600 000 000 000 ms.
        assertEquals(1_600_000_000_000L, ad.publishTime)
        ad.reportShow()
        // group_id 7 comes from the item's id.
        assertTrue(logged("show {component=video_banner, position=3, scene=home, group_id=7}"))

        ad.destroy()
        // After destroy no cache entry is left under the params' hash code.
        assertNull(AdCache.getInstance().remove(params.hashCode()))
        // A post after destroy no longer reaches the card, which keeps Title.
        EventBus.getInstance().post(DataLoadedEvent(item(8, "Other")))
        assertEquals("Title", ad.title())
    }

    @Test
    fun bannerFollowsChangedAndLoadedItems() {
        val ad = load(item(7, "Old"))
        // Builds the card first, so the events below update a live view.
        ad.view

        // A change matches on the old item's id, 7, not its title, and the card then shows the new
        // item.
        EventBus.getInstance().post(DataChangedEvent(item(7, "x"), item(8, "Changed")))
        assertEquals("Changed", ad.title())
        // A loaded item replaces the shown one whatever its id.
        EventBus.getInstance().post(DataLoadedEvent(item(9, "Loaded")))
        assertEquals("Loaded", ad.title())
        // A change to null empties the card: the empty view shows and the content hides.
        EventBus.getInstance().post(DataChangedEvent(item(9, "x"), null))
        assertEquals(View.VISIBLE, ad.find<View>(R.id.ttdp_banner_empty_view).visibility)
        assertEquals(View.GONE, ad.find<View>(R.id.ttdp_banner_content_container).visibility)
    }

    @Test
    fun itemsChangedOrLoadedBeforeTheCardIsBuiltAreKeptAndABannerWithoutItemIgnoresChanges() {
        val ad = load(item(7, "Old"))
        // The card isn't built yet. The change and the later load are both kept, and the card
        // built by title() shows the last one, Loaded.
        EventBus.getInstance().post(DataChangedEvent(item(7, "x"), item(8, "Changed")))
        EventBus.getInstance().post(DataLoadedEvent(item(9, "Loaded")))
        assertEquals("Loaded", ad.title())

        // With no item there is no id to match, so the change to item 8 is not taken and the empty
        // view stays.
        val empty = load(null)
        EventBus.getInstance().post(DataChangedEvent(item(7, "x"), item(8, "New")))
        assertEquals(View.VISIBLE, empty.find<View>(R.id.ttdp_banner_empty_view).visibility)
    }

    @Test
    fun changeOfAnotherItemIsIgnored() {
        val ad = load(item(7, "Old"))
        ad.view

        // The old item is 8, not the shown 7, so nothing changes.
        EventBus.getInstance().post(DataChangedEvent(item(8, "x"), item(9, "New")))
        assertEquals("Old", ad.title())
    }

    @Test
    fun bannerBindsCoverTitleAtTheBottomAndLikes() {
        // A temp file gives the cover a local URI for the image loader to read.
        val coverFile = File.createTempFile("cover", ".png").apply { writeBytes(ByteArray(16)) }
        params.apply {
            // Gravity 2 puts the title at the bottom; the other margins and text style come
            // straight from these fields.
            mTitleGravity = 2; mTitleLeftMargin = 10f; mTitleRightMargin = 20f
            mTitleTextSize = 18f; mTitleTextColor = Color.RED; mTitleTypeface = Typeface.DEFAULT_BOLD
        }
        val ad = load(item(7, "Title").apply { likeCount = 12345; cover = ImageItem(coverFile.toURI().toString()) })

        val title = ad.find<TextView>(R.id.ttdp_banner_title)
        assertEquals("Title", title.text.toString())
        assertEquals(18f, title.textSize)
        assertEquals(Color.RED, title.currentTextColor)
        assertSame(Typeface.DEFAULT_BOLD, title.typeface)
        // The 10f margin comes through as 10 whole pixels.
        assertEquals(10, (title.layoutParams as LinearLayout.LayoutParams).leftMargin)
        val titleLayout = ad.find<LinearLayout>(R.id.ttdp_banner_title_layout)
        // At the bottom, the title layout is aligned to the parent's bottom and its gradient runs
        // bottom to top.
        assertTrue((titleLayout.layoutParams as RelativeLayout.LayoutParams).rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0)
        assertEquals(GradientDrawable.Orientation.BOTTOM_TOP, (titleLayout.background as GradientDrawable).orientation)
        val up = ad.find<TextView>(R.id.ttdp_banner_up_text)
        // 12345 likes read as 1.23 with the 万 unit, that is 1.2345 ten-thousands shown to two
        // decimals.
        assertEquals("1.23万人点赞", up.text.toString())
        assertEquals(View.VISIBLE, up.visibility)
        // The likes text takes a left margin of 16 and the title's right margin of 20.
        assertEquals(listOf(16, 20), (up.layoutParams as LinearLayout.LayoutParams).let { listOf(it.leftMargin, it.rightMargin) })

        val cover = ad.find<ImageView>(R.id.ttdp_banner_cover)
        // Waits up to 5 s of real time, since the cover loads off the main thread. Each round
        // sleeps 20 ms and idles the main looper, and the loop ends as soon as a drawable is set.
        val deadline = System.currentTimeMillis() + 5000
        while (cover.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // Picasso hands results back after a delay
        }
        assertNotNull(cover.drawable)
        assertEquals(ImageView.ScaleType.CENTER_CROP, cover.scaleType)
    }

    @Test
    fun otherGravityPutsTheTitleOnTopAndShowUpFalseHidesTheLikes() {
        // With gravity left unset the title goes to the top, and mShowUp false removes the likes
        // line.
        params.mShowUp = false
        val ad = load(item(7, "Title"))

        val titleLayout = ad.find<LinearLayout>(R.id.ttdp_banner_title_layout)
        assertTrue((titleLayout.layoutParams as RelativeLayout.LayoutParams).rules[RelativeLayout.ALIGN_PARENT_TOP] != 0)
        // On top, the gradient runs top to bottom.
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, (titleLayout.background as GradientDrawable).orientation)
        assertEquals(View.GONE, ad.find<View>(R.id.ttdp_banner_up_text).visibility)
    }

    @Test
    fun tapOpensThePlayerOnTheItemAndReportsAndAttachingReportsTheShow() {
        val item = item(7, "Title")
        val ad = load(item)

        // Attaching the card to a live activity is what sends onDPClientShow, with group_id as the
        // Long 7.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(ad.view)
        assertEquals(listOf(mapOf("group_id" to 7L)), shows)
        // A tap reports the same map to the host, logs the click and starts the player with the
        // very same item instance.
        ad.view.performClick()
        assertEquals(listOf(mapOf("group_id" to 7L)), clicks)
        assertTrue(logged("click {component=video_banner, position=3, scene=home, group_id=7}"))
        assertSame(item, openedPlayer().item)
    }

    @Test
    fun withoutItemTheEmptyLayoutShowsAndItsTapOpensThePlayerOnNone() {
        val ad = load(null)

        // Without an item, the text getters give empty strings and the numbers are 0.
        assertEquals(listOf("", ""), listOf(ad.getTitle(), ad.userName))
        assertEquals(listOf(0L, 0L), listOf(ad.commentCount.toLong(), ad.publishTime))
        assertTrue(ad.apiDatas.isEmpty())
        assertEquals(View.GONE, ad.find<View>(R.id.ttdp_banner_content_container).visibility)
        val empty = ad.find<View>(R.id.ttdp_banner_empty_view)
        assertEquals(View.VISIBLE, empty.visibility)
        // The empty view's tap still opens the player, with no item, and logs a click without
        // group_id, but the host hears nothing.
        empty.performClick()
        assertNull(openedPlayer().item)
        assertTrue(clicks.isEmpty())
        assertTrue(logged("click {component=video_banner, position=3, scene=home}"))
    }

    @Test
    fun playerScreenHoldsWhatItWasStartedWith() {
        val item = item(7, "Title")
        // Only identity is checked, so an empty IDPAdListener is enough.
        val adListener = object : IDPAdListener {}

        // Started with no activity at hand, so the intent must carry FLAG_ACTIVITY_NEW_TASK.
        DPDrawPlayActivity.start(item, "code", 2, "scene", listener, adListener)
        // peek leaves the intent in place for openedPlayer to take.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val player = openedPlayer()
        // The item, code, scene and ad listener arrive unchanged; the 2 and the banner listener
        // are not checked here.
        assertEquals(listOf(item, "code", "scene", adListener), listOf(player.item, player.codeId, player.scene, player.adListener))
    }
}
