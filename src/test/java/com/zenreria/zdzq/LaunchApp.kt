/*
 * Uses native graphics so that the window's decor view really renders into a bitmap of its own
 * size, then walks that view tree depth first for visible, non-empty texts.
 */
package com.zenreria.zdzq

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a launcher does, writes target/launch.png and prints the texts on the screen.
 * Run it with: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // The !! calls fail the test at once if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Twenty idles with 50 ms sleeps give work finished on other threads about a second to
        // post back to the main looper before the snapshot.
        repeat(20) {
            idle()
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${activityClass.name}; wrote target/launch.png")
        printTexts(root)
    }

    private fun printTexts(view: View) {
        // A view that is INVISIBLE or GONE ends the walk for its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
