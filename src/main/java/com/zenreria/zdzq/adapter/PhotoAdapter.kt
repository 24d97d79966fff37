/*
 * Displays picked media as a grid or list of images. Each bind passes the item's path to Glide,
 * which loads it asynchronously into the row's image view.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.doris.media.picker.model.MediaModel
import com.app.clock.face.R

class PhotoAdapter : BaseQuickAdapter<MediaModel, BaseViewHolder>(R.layout.item_photo_1){
    override fun convert(holder: BaseViewHolder, item: MediaModel) {
        Glide.with(context).load(item.path).into(holder.getView<ImageView>(R.id.img))
    }
}
