/*
 * Helpers shared by the Robolectric tests. They drive the paused main looper, wait for Glide
 * loads, host an adapter on a plain Activity, fetch a bound row and write one-colour PNGs.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.view.View
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jseve.fgrcxrnvn.lsuaux.R
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper's due tasks, including any they post, which Robolectric's paused looper
 * otherwise leaves waiting.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds, as Glide decodes on its own threads. */
fun await(condition: () -> Boolean) {
    // At most 100 rounds with 50 ms sleeps, about five seconds, before the last check fails the
    // test with its message.
    repeat(100) {
        idle()
        if (condition()) return
        Thread.sleep(50)
    }
    assertTrue("condition not met in time", condition())
}

/** Waits until Glide has put a decoded image, not the placeholder, in the view; returns its centre colour. */
fun awaitCentreColor(image: ImageView): Int {
    await { image.drawable is BitmapDrawable && shadowOf(image.drawable).createdFromResId != R.drawable.placeholder }
    val bitmap = (image.drawable as BitmapDrawable).bitmap
    // Width and height halve with integer division, so an 8 by 8 bitmap is read at (4, 4).
    return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
}

fun themedContext() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

/** Shows a list on a screen of its own, laid out with every row bound. */
fun showList(adapter: RecyclerView.Adapter<*>): RecyclerView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    activity.setTheme(R.style.AppTheme)
    return RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        this.adapter = adapter
        activity.setContentView(this)
        // Idling lets the layout pass run, which binds the visible rows that row() reads.
        idle()
    }
}

/**
 * Throws NullPointerException when no view holder is bound at that position, such as for a row
 * laid out off screen.
 */
fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/** Writes a small image file of one colour and returns its path. */
fun imageFile(name: String, color: Int): String {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
    val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file.path
}
