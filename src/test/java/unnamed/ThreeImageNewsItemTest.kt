/*
 * Binds ThreeImageNewsItem into a holder inflated from its own layout, with three real PNG files
 * of different shapes as its images, and waits for the asynchronous loads to reach the views. It
 * then checks the size each bitmap is decoded to, the corners the outer views clip to, and that
 * rebinding with fewer than three images clears every view. The 360 dp wide xxhdpi qualifier makes
 * the screen 1080 px wide.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import com.bytedance.sdk.dp.R
import com.bytedance.sdk.dp.proguard.ax.ItemHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ThreeImageNewsItemTest {
    /**
     * In the same order as sizes and urls, so the nth view gets the nth image.
     */
    private val ids = listOf(R.id.ttdp_news_three_image1, R.id.ttdp_news_three_image2, R.id.ttdp_news_three_image3)
    /**
     * Square, wide and tall sources, all expected to come out the same size after cropping.
     */
    private val sizes = listOf(100 to 100, 300 to 100, 100 to 300)
    /**
     * Real PNG files written with ImageIO and passed as file URIs, so loading reads and decodes
     * actual images.
     */
    private val urls = sizes.map { (w, h) ->
        File.createTempFile("news", ".png").also { ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", it) }.toURI().toString()
    }

    // Plays the SDK list's part: inflates the item's layout, holds it and binds the item.
    private fun bind(images: List<FeedImage>?, holder: ItemHolder? = null): ItemHolder {
        val item = ThreeImageNewsItem(FeedItem().apply { imageList = images })
        // A holder passed in is reused as is, like a recycled row.
        val bound = holder ?: ItemHolder(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(item.getLayoutId(), null))
        item.bind(bound)
        return bound
    }

    private fun ItemHolder.images() = ids.map { getView(it) as ImageView }

    private fun bindThreeAndLoad() = bind(urls.map(::FeedImage)).also { holder ->
        val deadline = System.currentTimeMillis() + 5000
        // Waits at most five seconds and stops once every view has a drawable; the sleep gives
        // loads running on other threads time to finish.
        while (holder.images().any { it.drawable == null } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // Picasso hands results back after a delay
        }
    }

    // The radius of each corner of the view's clip (top-left, top-right, bottom-right, bottom-left): how far
    // along the top and bottom edges the clip's outline starts.
    private fun clipRadii(view: View): List<Int> {
        // Draws the view onto a 1x1 canvas whose clipPath keeps a copy of the path instead of
        // clipping.
        var clip = Path()
        view.draw(object : Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            override fun clipPath(path: Path) = true.also { clip = Path(path) }
        })
        // approximate(0.5f) yields triples of fraction, x and y, and each chunk keeps its point;
        // with radius r only at the top-left, the top edge runs from x = r to x = w, giving r and
        // 0.
        val points = clip.approximate(0.5f).toList().chunked(3).map { it[1] to it[2] }
        val (w, h) = view.width.toFloat() to view.height.toFloat()
        val top = points.filter { it.second == 0f }.map { it.first }
        val bottom = points.filter { it.second == h }.map { it.first }
        return listOf(top.min(), w - top.max(), w - bottom.max(), bottom.min()).map { Math.round(it) }
    }

    @Test
    fun bindsTheThreeImagesAtHalfTheirSizeWithTheOuterCornersRounded() {
        val holder = bindThreeAndLoad()

        val bitmaps = holder.images().map { (it.drawable as BitmapDrawable).bitmap }
        // each view shows its own image, cropped to 1080 px / 3 / 2 wide and 80 dp (240 px) / 2 high
        assertEquals(sizes, bitmaps.map { shadowOf(it).createdFromBitmap.let { image -> image.width to image.height } })
        assertEquals(List(3) { 180 to 120 }, bitmaps.map { it.width to it.height })

        val row = holder.images()[0].parent as View
        // Lays the row out at the full 1080 px width so the views have sizes before clipRadii
        // draws them.
        row.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
        // The first view rounds its left corners and the third its right; the middle one isn't
        // checked.
        val r = SettingsManager.getInstance().imageCornerRadius
        assertEquals(listOf(r, 0, 0, r), clipRadii(holder.images()[0]))
        assertEquals(listOf(0, r, r, 0), clipRadii(holder.images()[2]))
    }

    @Test
    fun withFewerThanThreeImagesEachViewIsCleared() {
        val holder = bindThreeAndLoad()

        // A null list and a two-image list both count as fewer than three.
        for (images in listOf(null, urls.take(2).map(::FeedImage))) {
            bind(images, holder)
            holder.images().forEach { assertNull(it.drawable) } // a loaded URL would come back from Picasso's cache at once
        }
    }
}
