/*
 * Binds watch-face items as an image with a selection border and only hour and minute hands. Both
 * hand angles are derived from the item's id, so each face shows a fixed time.
 */
package com.zenreria.zdzq.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.clock.face.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import watchface.WatchFaceItem

/**
 * 通用表盘适配器
 */
class WatchFaceStyleAdapter : BaseQuickAdapter<WatchFaceItem, BaseViewHolder>(R.layout.item_watch_face_style) {

    override fun convert(holder: BaseViewHolder, item: WatchFaceItem) {
        val ivBackground = holder.getView<QMUIRadiusImageView>(R.id.iv_watch_background)
        
        // 设置图片资源
        ivBackground.setImageResource(item.imageRes())
        holder.setText(R.id.tv_watch_name, item.name())
        
        // 设置选中状态 - 使用边框
        if (item.isSelected()) {
            // 选中状态：粗边框 + 主色调
            ivBackground.setBorderColor(context.resources.getColor(R.color.colorPrimary))
            // Width 3 with the primary color marks selection, and width 1 in gray marks the rest.
            // Both are reapplied on every bind because rows are recycled.
            ivBackground.setBorderWidth(3)
        } else {
            // 未选中状态：细边框 + 灰色
            ivBackground.setBorderColor(context.resources.getColor(android.R.color.darker_gray))
            ivBackground.setBorderWidth(1)
        }
        
        // 设置时针指针（只显示时针和分针，相对更简单）
        val hourHand = holder.getView<View>(R.id.view_hour_hand)
        val minuteHand = holder.getView<View>(R.id.view_minute_hand)
        
        // 计算指针角度（简化逻辑）
        val hourAngle = (item.id() * 30) % 360  // 每个表盘不同的时针角度
        // For id 7: hour 7*30=210°, minute 7*6+15=57°. Id 12 gives an hour angle of 360%360=0°.
        val minuteAngle = (item.id() * 6 + 15) % 360  // 每个表盘不同的分针角度
        
        // Rotations are in degrees about each hand's pivot, and no second hand is bound in this
        // layout.
        hourHand.rotation = hourAngle.toFloat()
        minuteHand.rotation = minuteAngle.toFloat()
    }
}
