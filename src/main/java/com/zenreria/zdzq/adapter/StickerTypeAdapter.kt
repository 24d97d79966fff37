/*
 * Lists sticker categories. A row shows its highlighted icon when its index equals the check
 * position kept by the base adapter, and its plain icon otherwise.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.clock.face.R
import com.zenreria.zdzq.entity.StickerModel

class StickerTypeAdapter : BaseCheckPositionAdapter<StickerModel, BaseViewHolder>(R.layout.item_sticker_type, StickerModel.getStickerTypeModel()) {
    init {
        // -1 matches no row index, so every category starts out with its plain icon until a
        // position is checked.
        checkPosition=-1
    }
    override fun convert(holder: BaseViewHolder, item: StickerModel) {
        if (getItemPosition(item)==checkPosition){
            holder.setImageResource(R.id.iv_item, item.checkIcon)
        }else{
            holder.setImageResource(R.id.iv_item, item.icon)
        }
    }
}
