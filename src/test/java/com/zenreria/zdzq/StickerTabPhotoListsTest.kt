/*
 * Robolectric tests for three list adapters. The sticker type list swaps in the checked icon only
 * at checkPosition, the tab list shows each TabItem's icon and name, and the photo list loads each
 * MediaModel's file into its row.
 */
package com.zenreria.zdzq

import android.widget.ImageView
import android.widget.TextView
import com.app.clock.face.R
import com.doris.media.picker.model.MediaModel
import com.zenreria.zdzq.adapter.PhotoAdapter
import com.zenreria.zdzq.adapter.StickerTypeAdapter
import com.zenreria.zdzq.adapter.Tab2Adapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tab.TabItem

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerTabPhotoListsTest {
    /**
     * Reads, through Robolectric's drawable shadow, which resource id a view's drawable came from,
     * so icons compare by id.
     */
    private fun ImageView.resource() = shadowOf(drawable).createdFromResId

    @Test
    fun stickerTypesShowTheCheckedIconAtCheckPosition() {
        val adapter = StickerTypeAdapter()
        val list = showList(adapter)
        val plain = listOf(R.drawable.ic_sticker_text, R.drawable.ic_sticker_emoji, R.drawable.ic_sticker_frame)
        // Before checkPosition is assigned, every row shows its plain icon, in text, emoji, frame
        // order.
        assertEquals(plain, (0..2).map { list.row(it).findViewById<ImageView>(R.id.iv_item).resource() })

        adapter.checkPosition = 1
        // Notifying and idling rebinds the rows, so the new checkPosition is drawn before they are
        // read again.
        adapter.notifyDataSetChanged()
        idle()
        val icons = (0..2).map { list.row(it).findViewById<ImageView>(R.id.iv_item).resource() }
        assertEquals(listOf(R.drawable.ic_sticker_text, R.drawable.ic_sticker_emoji_checked, R.drawable.ic_sticker_frame), icons)
    }

    @Test
    fun tabsShowIconsAndNames() {
        val tabs = listOf(TabItem(R.drawable.ic_sticker_text, "文字"), TabItem(R.drawable.ic_sticker_frame, "相框"))
        val list = showList(Tab2Adapter().apply { setList(tabs) })
        tabs.forEachIndexed { position, tab ->
            val row = list.row(position)
            assertEquals(tab.icon(), row.findViewById<ImageView>(androidx.media.R.id.icon).resource())
            assertEquals(tab.name(), row.findViewById<TextView>(R.id.tv_name).text.toString())
        }
    }

    @Test
    fun photosLoadFromTheirPaths() {
        // Two distinct opaque colours, each written to its own 8 by 8 PNG, tell the two loaded
        // images apart by their centre pixel.
        val colors = listOf(0xFFFF8F00.toInt(), 0xFF6A1B9A.toInt())
        val photos = colors.mapIndexed { i, color -> MediaModel(imageFile("photo$i.png", color)) }
        val list = showList(PhotoAdapter().apply { setList(photos) })
        colors.forEachIndexed { position, color ->
            val image = list.row(position).findViewById<ImageView>(R.id.img)
            assertEquals(color, awaitCentreColor(image))
        }
    }
}
