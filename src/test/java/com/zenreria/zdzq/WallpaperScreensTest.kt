/*
 * Robolectric tests run on both wallpaper detail screens in turn. With no matching rows, a screen
 * shows six built-in pages. Stored Bizhi rows are listed with the requested one first and viewed
 * ids left out. Arrows, thumbnails and swipes move the pager, favouriting writes iscollection only
 * for stored rows, and a tap opens FullscreenPreviewActivity.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.jseve.fgrcxrnvn.lsuaux.R
import com.zenreria.zdzq.activty.FullscreenPreviewActivity
import com.zenreria.zdzq.activty.Wallpaper1DetailActivity
import com.zenreria.zdzq.activty.WallpaperDetailActivity
import com.zenreria.zdzq.entity.Bizhi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = listOf(WallpaperDetailActivity::class.java, Wallpaper1DetailActivity::class.java)

    /**
     * Sets up the screen and idles once. The default id of -1 names no stored row, and every call
     * passes the same image resource and subtitle.
     */
    private fun open(screen: Class<out Activity>, type: String, title: String, id: Long = -1): Activity {
        val intent = Intent(app, screen)
            .putExtra("wallpaper_type", type)
            .putExtra("wallpaper_title", title)
            .putExtra("wallpaper_id", id)
            .putExtra("image_resource_id", R.mipmap.qd_01)
            .putExtra("subtitle", "自然")
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    private fun store(title: String, tags: String) = Bizhi().apply {
        this.title = title
        this.tags = tags
        bigpicture = "resource://${R.mipmap.qd_02}"
        smallpicture = bigpicture
        dynamic = 2
        save()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.pager() = findViewById<ViewPager2>(R.id.viewpager)
    private fun Activity.visibleTags() = listOf(R.id.tag_1, R.id.tag_2, R.id.tag_3, R.id.tag_4)
        .map { findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }

    /** The list the pager shows, as the screen handed it to its adapter. */
    @Suppress("UNCHECKED_CAST")
    private fun Activity.shown(): List<Bizhi> {
        val adapter = pager().adapter!!
        // Reads the adapter's private wallpapers field by reflection, so renaming that field makes
        // these tests fail with NoSuchFieldException.
        return adapter.javaClass.getDeclaredField("wallpapers").apply { isAccessible = true }.get(adapter) as List<Bizhi>
    }

    private fun Activity.assertShowsPage(position: Int) {
        val wallpaper = shown()[position]
        assertEquals(position, pager().currentItem)
        assertEquals(wallpaper.title, text(R.id.tv_wallpaper_title))
        // With four tag views, only the first four comma-separated tags are expected, and tag
        // views beyond the row's tag count must be hidden.
        assertEquals(wallpaper.tags.split(",").take(4), visibleTags())
        val left = findViewById<View>(R.id.iv_left_arrow).visibility
        val right = findViewById<View>(R.id.iv_right_arrow).visibility
        // On the first page the left arrow is INVISIBLE, not GONE, as is the right arrow on the
        // last page. With six pages, page 5 hides the right arrow.
        assertEquals(if (position > 0) View.VISIBLE else View.INVISIBLE, left)
        assertEquals(if (position < shown().size - 1) View.VISIBLE else View.INVISIBLE, right)
    }

    @Test
    fun emptyDatabaseShowsTheBuiltInList() = screens.forEach { screen ->
        val activity = open(screen, "风景", "山水")

        assertEquals(6, activity.pager().adapter!!.itemCount)
        assertEquals("精美山水 壁纸", activity.text(R.id.tv_wallpaper_title))
        assertEquals("精美山水/壁纸", activity.text(R.id.tv_title))
        // The first and last tags equal the wallpaper_title and subtitle extras that open()
        // passes.
        assertEquals(listOf("山水", "高清", "壁纸", "自然"), activity.visibleTags())
        activity.assertShowsPage(0)
        listOf(R.id.iv_similar_1, R.id.iv_similar_2, R.id.iv_similar_3, R.id.iv_similar_4)
            .forEach { assertEquals(View.VISIBLE, activity.findViewById<View>(it).visibility) }
    }

    /**
     * Both passes share one database and one preferences file. So each pass clears viewed_ids and
     * types its rows by the screen's class name, to see only its own.
     */
    @Test
    fun storedRowsShowTheRequestedOneFirstAndLeaveOutViewedOnes() = screens.forEach { screen ->
        app.getSharedPreferences("wallpaper_prefs", 0).edit().clear().commit()
        val type = screen.simpleName
        val first = (1..5).map { store("海景 $it", "$type,高清") }
        val activity = open(screen, type, first[2].title, first[2].id)

        assertEquals(6, activity.pager().adapter!!.itemCount)
        assertEquals(first[2].id, activity.shown()[0].id)
        activity.assertShowsPage(0)
        val viewed = app.getSharedPreferences("wallpaper_prefs", 0).getStringSet("viewed_ids", null)
        // Opening the screen records every listed stored row as viewed, not just the page on show,
        // so all five ids are in the set.
        assertEquals(first.map { it.id.toString() }.toSet(), viewed)

        val newer = (6..8).map { store("海景 $it", "$type,高清") }
        val later = open(screen, type, newer[0].title, newer[0].id)

        assertEquals(newer[0].id, later.shown()[0].id)
        // The five viewed ids are left out, so the later screen lists exactly the three new rows,
        // with the requested one at page 0.
        assertEquals(newer.map { it.id }.toSet(), later.shown().map { it.id }.toSet())
        assertEquals("海景 6", later.text(R.id.tv_wallpaper_title))
    }

    @Test
    fun storedRowsShowWithoutAKnownId() = screens.forEach { screen ->
        val type = screen.simpleName
        val rows = (1..3).map { store("湖泊 $it", type) }
        val activity = open(screen, type, "湖泊")

        assertEquals(rows.map { it.id }.toSet(), activity.shown().map { it.id }.toSet())
        assertEquals(3, activity.shown().size)
        activity.assertShowsPage(0)
    }

    @Test
    fun arrowsThumbnailsAndSwipesChangeThePage() = screens.forEach { screen ->
        val activity = open(screen, "风景", "山水")

        // The expected pages trace each move: right arrow 0 to 1, third thumbnail to 4, left arrow
        // back to 3, then a swipe forward to 4.
        activity.findViewById<View>(R.id.iv_right_arrow).performClick()
        idle()
        activity.assertShowsPage(1)
        activity.findViewById<View>(R.id.iv_similar_3).performClick()
        idle()
        activity.assertShowsPage(4)
        activity.findViewById<View>(R.id.iv_left_arrow).performClick()
        idle()
        activity.assertShowsPage(3)

        val pager = activity.pager()
        pager.beginFakeDrag()
        // A negative offset drags the content left, towards the next page, and 60% of the width
        // carries it to page 4. The settle animates, hence the wait for the idle state.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        await { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        activity.assertShowsPage(4)
    }

    @Test
    fun favouriteIsWrittenForStoredRowsOnly() = screens.forEach { screen ->
        val type = screen.simpleName
        val row = store("星空", type)
        val activity = open(screen, type, row.title, row.id)
        val favorite = activity.findViewById<ImageView>(R.id.iv_favorite)

        favorite.performClick()
        // Reading the row back through LitePal shows that the click saved the flag, not only
        // swapped the icon.
        assertEquals(1, LitePal.find(Bizhi::class.java, row.id).iscollection)
        assertEquals("已添加到收藏", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_favorite, shadowOf(favorite.drawable).createdFromResId)

        favorite.performClick()
        assertEquals(0, LitePal.find(Bizhi::class.java, row.id).iscollection)
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_favorite_border, shadowOf(favorite.drawable).createdFromResId)

        val count = LitePal.where().count(Bizhi::class.java)
        val builtIn = open(screen, "无此类型", "无此标题")
        builtIn.findViewById<ImageView>(R.id.iv_favorite).performClick()
        assertEquals("已添加到收藏", ShadowToast.getTextOfLatestToast())
        // A built-in page still shows the added toast, yet the row count is unchanged, so no row
        // was inserted for it.
        assertEquals(count, LitePal.where().count(Bizhi::class.java))
    }

    @Test
    fun tappingThePageOpensThePreview() = screens.forEach { screen ->
        val activity = open(screen, "风景", "山水")
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, through which the
        // test reaches the bound page.
        val pages = activity.pager().getChildAt(0) as RecyclerView
        val imageId = if (screen == WallpaperDetailActivity::class.java) R.id.iv_wallpaper else R.id.iv_watch_background
        pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(imageId).performClick()

        // Robolectric records the started intent without launching it, so the test builds the
        // preview from that intent itself.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullscreenPreviewActivity::class.java.name, intent.component!!.className)
        val preview = Robolectric.buildActivity(FullscreenPreviewActivity::class.java, intent).setup().get()
        assertEquals("精美山水 壁纸", preview.findViewById<TextView>(R.id.tv_title).text.toString())
        val image = preview.findViewById<ImageView>(R.id.iv_fullscreen)
        // qd_01 is the image_resource_id that open() passed, so the detail screen handed on a
        // resource id and the preview took its resource branch.
        assertEquals(R.mipmap.qd_01, shadowOf(image.drawable).createdFromResId)
    }

    @Test
    fun previewLoadsAUrlWallpaper() {
        // A resource id of -1 sends the preview down its Glide branch, which loads the local PNG
        // path given as wallpaper_url.
        val intent = Intent(app, FullscreenPreviewActivity::class.java)
            .putExtra("wallpaper_url", imageFile("wallpaper.png", 0xFF2E7D32.toInt()))
            .putExtra("wallpaper_title", "森林")
            .putExtra("wallpaper_resource_id", -1)
        val preview = Robolectric.buildActivity(FullscreenPreviewActivity::class.java, intent).setup().get()
        val image = preview.findViewById<ImageView>(R.id.iv_fullscreen)

        assertEquals(0xFF2E7D32.toInt(), awaitCentreColor(image))
        assertEquals("森林", preview.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
