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

class Wallpaper1PagerAdapter(
    private val context: Context,
    private val wallpapers: List<Bizhi>
) : RecyclerView.Adapter<Wallpaper1PagerAdapter.WallpaperViewHolder>() {

    inner class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: QMUIRadiusImageView = itemView.findViewById(R.id.iv_watch_background)
        /**
         * Resource id from this holder's latest bind: the parsed id, the placeholder id if parsing
         * failed, or -1 for URL wallpapers.
         */
        var resourceId: Int = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_wallpaper1, parent, false)
        return WallpaperViewHolder(view)
    }

    override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
        val wallpaper = wallpapers[position]
        val bigpicture = wallpaper.bigpicture
        
        if (bigpicture.startsWith("resource://")) {
            // 影像資源背景
            try {
                val resourceId = wallpaper.bigpicture.substringAfter("resource://").toInt()
                Glide.with(context)
                    .load(resourceId)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holder.imageView)
                    
                // Only reached after the parse succeeded, so the stored id is the one Glide was
                // asked to load.
                holder.resourceId = resourceId
            } catch (e: Exception) {
                // The placeholder is shown and its id recorded, so the preview still gets a
                // resource id instead of -1.
                holder.imageView.setImageResource(R.drawable.placeholder)
                holder.resourceId = R.drawable.placeholder
            }
        } else {
            // 網絡URL
            Glide.with(context)
                .load(wallpaper.bigpicture)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.imageView)
                
            // Holders are recycled, so this reset stops a URL row from keeping the resource id of
            // a row bound earlier.
            holder.resourceId = -1
        }
        
        // 設置點擊事件，打開全屏預覽
        holder.imageView.setOnClickListener {
            // holder.resourceId is read when the tap happens, not when the listener is created, so
            // it reflects the holder's latest bind.
            openFullscreen(wallpaper, holder.resourceId)
        }
    }

    override fun getItemCount(): Int = wallpapers.size
    
    private fun openFullscreen(wallpaper: Bizhi, resourceId: Int) {
        // The preview always gets the raw picture string and the resource id together; -1 in the
        // id extra marks a URL wallpaper.
        val intent = Intent(context, FullscreenPreviewActivity::class.java).apply {
            putExtra("wallpaper_id", wallpaper.id)
            putExtra("wallpaper_url", wallpaper.bigpicture)
            putExtra("wallpaper_title", wallpaper.title)
            putExtra("wallpaper_resource_id", resourceId)
        }
        context.startActivity(intent)
    }
}
