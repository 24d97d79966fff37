/*
 * Robolectric tests for the watch face adapters and their generated view bindings. WatchFaceItem
 * rows show image and name, the selected one with a wider primary-coloured border, and hands or
 * digital time set from the item, not the clock. Bizhi rows load bigpicture through Glide, and
 * each binding finds every view or names the one it lacks.
 */
package com.zenreria.zdzq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.clock.face.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.zenreria.zdzq.adapter.WatchFaceAdapter
import com.zenreria.zdzq.adapter.WatchFaceSceneryAdapter
import com.zenreria.zdzq.adapter.WatchFaceStyle1Adapter
import com.zenreria.zdzq.adapter.WatchFaceStyle2Adapter
import com.zenreria.zdzq.adapter.WatchFaceStyle3Adapter
import com.zenreria.zdzq.adapter.WatchFaceStyleAdapter
import com.zenreria.zdzq.adapter.WatchFaceWithTextAdapter
import com.zenreria.zdzq.databinding.ItemWatchFaceSceneryBinding
import com.zenreria.zdzq.databinding.ItemWatchFaceStyle1Binding
import com.zenreria.zdzq.databinding.ItemWatchFaceStyle2Binding
import com.zenreria.zdzq.databinding.ItemWatchFaceStyle3Binding
import com.zenreria.zdzq.databinding.ItemWatchFaceStyleBinding
import com.zenreria.zdzq.databinding.ItemWatchFaceWithTextBinding
import com.zenreria.zdzq.entity.Bizhi
import java.lang.reflect.Modifier
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import watchface.WatchFaceItem

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatchFaceListsTest {
    private val context = themedContext()
    /**
     * Expected border colours: colorPrimary for the selected row, the platform's darker_gray for
     * the others.
     */
    private val primary = context.getColor(R.color.colorPrimary)
    private val gray = context.getColor(android.R.color.darker_gray)
    /**
     * Row 0, id 3, is selected and row 1, id 7, is not, so every adapter is checked in both border
     * states.
     */
    private val items = listOf(
        WatchFaceItem(3, "经典", R.mipmap.qd_01, true),
        WatchFaceItem(7, "运动", R.mipmap.qd_02, false)
    )

    private fun show(adapter: BaseQuickAdapter<WatchFaceItem, *>) = showList(adapter.apply { setList(items) })

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.rotation(id: Int) = findViewById<View>(id).rotation

    /** Checks the image, the name and the selection border of both rows. */
    private fun assertRows(adapter: BaseQuickAdapter<WatchFaceItem, *>, imageId: Int, borderId: Int, widths: Pair<Int, Int>) =
        show(adapter).also { list ->
            items.forEachIndexed { position, item ->
                val row = list.row(position)
                assertEquals(item.imageRes(), shadowOf(row.findViewById<ImageView>(imageId).drawable).createdFromResId)
                assertEquals(item.name(), row.text(R.id.tv_watch_name))
                // The border may be on the image itself or on a separate view, which is why
                // borderId is passed apart from imageId.
                val border = row.findViewById<QMUIRadiusImageView>(borderId)
                assertEquals(if (item.isSelected()) primary else gray, border.borderColor)
                // widths.first applies to the selected row, widths.second to the others.
                assertEquals(if (item.isSelected()) widths.first else widths.second, border.borderWidth)
            }
        }

    @Test
    fun watchFaceAdapterShowsImageNameAndSelection() {
        assertRows(WatchFaceAdapter(), R.id.iv_watch_face, R.id.iv_watch_face, 3 to 1)
    }

    @Test
    fun styleAdaptersTurnTheHandsById() {
        val style = assertRows(WatchFaceStyleAdapter(), R.id.iv_watch_background, R.id.iv_watch_background, 3 to 1).row(0)
        // These angles are constants, so the hands are set from the item alone and the result
        // never depends on when the test runs.
        assertEquals(90f, style.rotation(R.id.view_hour_hand))
        assertEquals(33f, style.rotation(R.id.view_minute_hand))

        val style1 = assertRows(WatchFaceStyle1Adapter(), R.id.iv_watch_background, R.id.iv_watch_background, 3 to 1).row(0)
        assertEquals(97.5f, style1.rotation(R.id.view_hour_hand))
        assertEquals(90f, style1.rotation(R.id.view_minute_hand))
        assertEquals(288f, style1.rotation(R.id.view_second_hand))

        // The scenery adapter's border is on a separate ring view, 4 wide when selected and 2
        // otherwise, and its angles are read from row 1, id 7.
        val scenery = assertRows(WatchFaceSceneryAdapter(), R.id.iv_watch_background, R.id.iv_watch_ring, 4 to 2).row(1)
        assertEquals(210f, scenery.rotation(R.id.view_hour_hand))
        assertEquals(57f, scenery.rotation(R.id.view_minute_hand))
        assertEquals(72f, scenery.rotation(R.id.view_second_hand))
    }

    @Test
    fun style3ShowsDigitalTimeDateAndSteps() {
        val row = assertRows(WatchFaceStyle3Adapter(), R.id.iv_watch_background, R.id.iv_watch_background, 3 to 1).row(1)
        val now = Calendar.getInstance()
        // Time and steps for row 1 are constants, but month, day and weekday follow today's date.
        assertEquals("07:35", row.text(R.id.tv_digital_time))
        assertEquals("6,638", row.text(R.id.tv_steps))
        // Calendar.MONTH counts from 0, so January is expected as "1".
        assertEquals((now.get(Calendar.MONTH) + 1).toString(), row.text(R.id.tv_month))
        assertEquals(now.get(Calendar.DAY_OF_MONTH).toString(), row.text(R.id.tv_day))
        val weekdays = listOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes a
        // Sunday-first list.
        assertEquals(weekdays[now.get(Calendar.DAY_OF_WEEK) - 1], row.text(R.id.tv_weekday))
    }

    @Test
    fun bizhiAdaptersLoadTheBigPicture() {
        // Two one-colour PNG files, each set as bigpicture of a bare Bizhi, so the loaded images
        // tell the rows apart by centre colour.
        val wallpapers = listOf(imageFile("red.png", 0xFFC62828.toInt()), imageFile("blue.png", 0xFF1565C0.toInt()))
            .map { path -> Bizhi().apply { bigpicture = path } }
        for (adapter in listOf<BaseQuickAdapter<Bizhi, *>>(WatchFaceStyle2Adapter(), WatchFaceWithTextAdapter())) {
            val list = showList(adapter.apply { setList(wallpapers) })
            listOf(0xFFC62828.toInt(), 0xFF1565C0.toInt()).forEachIndexed { position, color ->
                val image = list.row(position).findViewById<ImageView>(R.id.iv_watch_background)
                assertEquals(color, awaitCentreColor(image))
            }
            if (adapter is WatchFaceStyle2Adapter) {
                // Style2 hands get no exact expected angle, only a range of 1 to 359 degrees, both
                // ends included.
                listOf(R.id.view_hour_hand, R.id.view_minute_hand, R.id.view_second_hand)
                    .forEach { assertTrue(list.row(0).rotation(it) in 1f..359f) }
            }
        }
    }

    @Test
    fun bindingsInflateEveryView() {
        val inflater = LayoutInflater.from(context)
        val bindings = listOf(ItemWatchFaceSceneryBinding.inflate(inflater), ItemWatchFaceStyleBinding.inflate(inflater),
            ItemWatchFaceStyle1Binding.inflate(inflater), ItemWatchFaceStyle2Binding.inflate(inflater),
            ItemWatchFaceStyle3Binding.inflate(inflater), ItemWatchFaceWithTextBinding.inflate(inflater))
        for (binding in bindings) {
            assertTrue(binding.root is ConstraintLayout)
            // Reflection over the binding's public instance fields checks that every view
            // reference was found after inflating.
            binding.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }
                .forEach { assertNotNull(it.name, it.get(binding)) }
        }
        // bind() on an already inflated root finds the same view objects, which assertSame proves
        // for the steps text.
        val style3 = ItemWatchFaceStyle3Binding.bind(bindings[4].root)
        // The layout gives the digital time no preset text, so it reads empty until an adapter
        // fills it.
        assertEquals("", style3.digitalTimeText.text.toString())
        assertSame(bindings[4].root.findViewById<View>(R.id.tv_steps), style3.stepsText)

        val parent = FrameLayout(context)
        // With attachToParent true, the inflated root is added to the given parent.
        val attached = ItemWatchFaceWithTextBinding.inflate(inflater, parent, true)
        assertSame(parent, attached.root.parent)
    }

    @Test
    fun bindingNamesTheMissingView() {
        val root = ItemWatchFaceStyle2Binding.inflate(LayoutInflater.from(context)).root
        // Detaching view_outer_ring from its parent before bind() makes that binding's
        // required-view lookup fail.
        val ring = root.findViewById<View>(R.id.view_outer_ring)
        (ring.parent as ViewGroup).removeView(ring)

        val error = runCatching { ItemWatchFaceStyle2Binding.bind(root) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        // The generated binding throws NullPointerException with a message ending in the missing
        // view's full resource name, package:id/name.
        assertTrue(error!!.message!!, error.message!!.endsWith("Missing required view with ID: ${context.packageName}:id/view_outer_ring"))
    }
}
