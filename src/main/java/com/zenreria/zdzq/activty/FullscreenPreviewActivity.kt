/*
 * Builds the screen only from its starting intent's extras: the title text, then the image, taken
 * straight from a drawable resource id or else loaded by Glide from wallpaper_url with a
 * placeholder until it arrives.
 */
package com.zenreria.zdzq.activty

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.jseve.fgrcxrnvn.lsuaux.R

/**
 * Shows one wallpaper full screen. A wallpaper_resource_id of -1 marks a URL wallpaper.
 */
class FullscreenPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_preview)

        val imageView: ImageView = findViewById(R.id.iv_fullscreen)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("wallpaper_title")

        // A missing extra also yields -1, so an intent without a resource id falls through to
        // Glide.
        val resourceId = intent.getIntExtra("wallpaper_resource_id", -1)
        if (resourceId != -1) {
            imageView.setImageResource(resourceId)
        } else {
            Glide.with(this)
                .load(intent.getStringExtra("wallpaper_url"))
                .placeholder(R.drawable.placeholder)
                .into(imageView)
        }
    }
}
