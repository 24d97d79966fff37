package com.zenreria.zdzq.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.app.clock.face.R
import com.zenreria.zdzq.activty.FullscreenPreviewActivity
import com.zenreria.zdzq.entity.Bizhi
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import random.RandomUtils

class WallpaperPagerAdapter(
    private val context: Context,
    private val wallpapers: List<Bizhi>
) : RecyclerView.Adapter<WallpaperPagerAdapter.WallpaperViewHolder>() {

    inner class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: QMUIRadiusImageView = itemView.findViewById(R.id.iv_wallpaper)
        val hourHand = itemView.findViewById<View>(R.id.view_hour_hand)
        val minuteHand = itemView.findViewById<View>(R.id.view_minute_hand)
        val secondHand = itemView.findViewById<View>(R.id.view_second_hand)
        /**
         * Set on every bind: the parsed id, the placeholder id after a failed parse, or -1 for a
         * URL. The click handler reads it from here.
         */
        var resourceId: Int = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false)
        return WallpaperViewHolder(view)
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val wallpaper = wallpapers[position]
        val bigpicture = wallpaper.bigpicture
        if (bigpicture.startsWith("resource://")) {
            // 处理影像资源背景
            try {
                val resourceId = wallpaper.bigpicture.substringAfter("resource://").toInt()
                Glide.with(context)
                    .load(resourceId)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holder.imageView)
                holder.resourceId = resourceId
            } catch (e: Exception) {
                // The fallback keeps the preview working by handing it the placeholder's resource
                // id.
                holder.imageView.setImageResource(R.drawable.placeholder)
                holder.resourceId = R.drawable.placeholder
            }
        } else {
            // 处理网络URL
            Glide.with(context)
                .load(wallpaper.bigpicture)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.imageView)
            // This reset is required because a recycled holder may still hold a resource id from
            // another row.
            holder.resourceId = -1
        }
        // 设置随机时间指针
        // Set random time pointers
        val hour = RandomUtils.nextInt(1, 360) % 360
        // Taking the value modulo 360 keeps each angle within one full turn before it becomes a
        // rotation in degrees.
        val minute = RandomUtils.nextInt(1, 360) % 360
        val second = RandomUtils.nextInt(1, 360) % 360
        // Rotations are in degrees about each hand view's pivot. New random values are drawn on
        // every bind, so a row shows different hand positions each time it is rebound or scrolled
        // back into view.
        holder.hourHand.rotation = hour.toFloat()
        holder.minuteHand.rotation = minute.toFloat()
        holder.secondHand.rotation = second.toFloat()
        // 设置点击事件
        // Set click event
        holder.imageView.setOnClickListener {
            // Reads the holder field at tap time, so the id sent matches the most recent bind.
            openFullscreen(wallpaper, holder.resourceId)
        }
    }
    override fun getItemCount(): Int = wallpapers.size
    
    private fun openFullscreen(wallpaper: Bizhi, resourceId: Int) {
        // The URL extra always carries the raw picture string. A resource id of -1 means the image
        // came from the network.
        val intent = Intent(context, FullscreenPreviewActivity::class.java).apply {
            putExtra("wallpaper_id", wallpaper.id)
            putExtra("wallpaper_url", wallpaper.bigpicture)
            putExtra("wallpaper_title", wallpaper.title)
            putExtra("wallpaper_resource_id", resourceId)
        }
        context.startActivity(intent)
    }
}
