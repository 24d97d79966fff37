/*
 * Binds watch-face items over a scenery image with a ring whose border shows selection. The hour,
 * minute and second hands are rotated to fixed angles derived from the item's id. The same item
 * therefore always shows the same time.
 */
package com.zenreria.zdzq.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.clock.face.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import watchface.WatchFaceItem

class WatchFaceSceneryAdapter : BaseQuickAdapter<WatchFaceItem, BaseViewHolder>(
    R.layout.item_watch_face_scenery
) {

    override fun convert(holder: BaseViewHolder, item: WatchFaceItem) {
        val ivWatchBackground = holder.getView<QMUIRadiusImageView>(R.id.iv_watch_background)
        val ivWatchRing = holder.getView<QMUIRadiusImageView>(R.id.iv_watch_ring)
        
        // 设置风景背景图片
        ivWatchBackground.setImageResource(item.imageRes())
        
        // 设置表盘名称
        holder.setText(R.id.tv_watch_name, item.name())
        
        // 设置选中状态
        if (item.isSelected()) {
            ivWatchRing.setBorderColor(context.resources.getColor(R.color.colorPrimary))
            // The selected ring uses width 4 with the primary color, and an unselected ring uses
            // width 2 in gray. Setting both branches clears styling left over on recycled rows.
            ivWatchRing.setBorderWidth(4)
        } else {
            ivWatchRing.setBorderColor(context.resources.getColor(android.R.color.darker_gray))
            ivWatchRing.setBorderWidth(2)
        }
        
        // 设置时针位置（模拟不同时间）
        val hourHand = holder.getView<View>(R.id.view_hour_hand)
        val minuteHand = holder.getView<View>(R.id.view_minute_hand)
        val secondHand = holder.getView<View>(R.id.view_second_hand)
        
        // 根据不同的表盘设置不同的时针角度
        val hourAngle = (item.id() * 30) % 360
        // For id 7: hour 7*30=210°, minute 7*6+15=57°, second 7*6+30=72°. All three are taken
        // modulo 360 to stay within one turn.
        val minuteAngle = (item.id() * 6 + 15) % 360
        val secondAngle = (item.id() * 6 + 30) % 360
        
        // Rotations are applied in degrees to the hand views, so the angles above are used
        // directly.
        hourHand.rotation = hourAngle.toFloat()
        minuteHand.rotation = minuteAngle.toFloat()
        secondHand.rotation = secondAngle.toFloat()
    }
}
