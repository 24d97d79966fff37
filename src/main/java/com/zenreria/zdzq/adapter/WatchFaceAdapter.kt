/*
 * Binds watch-face items into a list. Each row shows the item's image resource and name. A
 * bordered image marks whether the item is selected.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.clock.face.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import watchface.WatchFaceItem

/**
 * 表盘列表适配器
 */
class WatchFaceAdapter : BaseQuickAdapter<WatchFaceItem, BaseViewHolder>(R.layout.item_watch_face) {
    
    override fun convert(holder: BaseViewHolder, item: WatchFaceItem) {
        val ivWatch = holder.getView<QMUIRadiusImageView>(R.id.iv_watch_face)
        
        // 设置图片资源
        ivWatch.setImageResource(item.imageRes())
        
        // 设置文本
        holder.setText(R.id.tv_watch_name, item.name())
        
        // 设置选中状态 - 使用边框
        if (item.isSelected()) {
            // 选中状态：粗边框 + 主色调
            ivWatch.setBorderColor(context.resources.getColor(R.color.colorPrimary))
            // Both branches set both the color and the width. Recycled rows would otherwise keep a
            // previous item's border. Selected faces get width 3 and unselected faces get width 1.
            ivWatch.setBorderWidth(3)
        } else {
            // 未选中状态：细边框 + 灰色
            ivWatch.setBorderColor(context.resources.getColor(android.R.color.darker_gray))
            ivWatch.setBorderWidth(1)
        }
    }
}
