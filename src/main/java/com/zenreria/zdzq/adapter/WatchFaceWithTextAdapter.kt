/*
 * Binds wallpaper entries into a text-style watch-face row. The only work done here is loading
 * each picture string into the background image with Glide.
 */
package com.zenreria.zdzq.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.clock.face.R
import com.zenreria.zdzq.entity.Bizhi
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

/**
 * 带文字的表盘适配器
 */
class WatchFaceWithTextAdapter : BaseQuickAdapter<Bizhi, BaseViewHolder>(R.layout.item_watch_face_with_text) {
    
    override fun convert(holder: BaseViewHolder, item: Bizhi) {
        val ivWatch = holder.getView<QMUIRadiusImageView>(R.id.iv_watch_background)

        // No placeholder or error image is set, so the view shows nothing until the load
        // completes.
        Glide.with(context)
                .load(item.bigpicture)
                .into(ivWatch)
    }
}
