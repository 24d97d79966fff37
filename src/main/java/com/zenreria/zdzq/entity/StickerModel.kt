/*
 * Holds a sticker type's plain and checked drawable ids. getStickerTypeModel returns a new list of
 * the text, emoji and frame types, in that order, on every call.
 */
package com.zenreria.zdzq.entity

import com.app.clock.face.R

/**
 * 贴纸类型: its icon and the icon shown while it is checked, both drawable ids.
 */
class StickerModel(val icon: Int, val checkIcon: Int) {
    companion object {
        fun getStickerTypeModel(): MutableList<StickerModel> = mutableListOf(
            StickerModel(R.drawable.ic_sticker_text, R.drawable.ic_sticker_text_checked),
            StickerModel(R.drawable.ic_sticker_emoji, R.drawable.ic_sticker_emoji_checked),
            StickerModel(R.drawable.ic_sticker_frame, R.drawable.ic_sticker_frame_checked)
        )
    }
}
