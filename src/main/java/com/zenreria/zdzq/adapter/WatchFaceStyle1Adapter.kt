/*
 * Binds watch-face items as an image with a selection border and three hands. The hand angles come
 * from a pretend time computed from the item's id. The hour hand also advances with the minutes,
 * as on a real analog clock.
 */
package com.zenreria.zdzq.adapter

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.clock.face.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import watchface.WatchFaceItem

/**
 * 表盘适配器
 */
class WatchFaceStyle1Adapter : BaseQuickAdapter<WatchFaceItem, BaseViewHolder>(R.layout.item_watch_face_style1) {

    override fun convert(holder: BaseViewHolder, item: WatchFaceItem) {
        val ivBackground = holder.getView<QMUIRadiusImageView>(R.id.iv_watch_background)
        val pointerContainer = holder.getView<FrameLayout>(R.id.pointer_container)
        
        // 设置图片资源
        ivBackground.setImageResource(item.imageRes())
        holder.setText(R.id.tv_watch_name, item.name())
        
        // 设置选中状态 - 使用边框
        if (item.isSelected()) {
            // 选中状态：粗边框 + 主色调
            ivBackground.setBorderColor(context.resources.getColor(R.color.colorPrimary))
            // Selected faces get a 3-wide primary-color border and unselected faces a 1-wide gray
            // one. Both values are set each time because rows are recycled.
            ivBackground.setBorderWidth(3)
        } else {
            // 未选中状态：细边框 + 灰色
            ivBackground.setBorderColor(context.resources.getColor(android.R.color.darker_gray))
            ivBackground.setBorderWidth(1)
        }
        
        // 设置时针指针
        val hourHand = holder.getView<View>(R.id.view_hour_hand)
        val minuteHand = holder.getView<View>(R.id.view_minute_hand)
        val secondHand = holder.getView<View>(R.id.view_second_hand)
        
        // 计算指针角度
        val hour = item.id() % 12
        // For id 7: hour 7%12=7, minute 35%60=35, second (42+30)%60=12.
        val minute = (item.id() * 5) % 60  // 简化的分钟逻辑
        val second = (item.id() * 6 + 30) % 60  // 简化的秒针逻辑
        
        // At 30° per hour plus 0.5° per minute, id 7 gives 210+17.5=227.5°. The result is a Double
        // because of the 0.5 factor.
        val hourAngle = hour * 30 + minute * 0.5  // 时针角度
        val minuteAngle = minute * 6  // 分针角度
        val secondAngle = second * 6  // 秒针角度
        
        // For id 7 the minute hand lands at 35*6=210° and the second hand at 12*6=72°.
        hourHand.rotation = hourAngle.toFloat()
        minuteHand.rotation = minuteAngle.toFloat()
        secondHand.rotation = secondAngle.toFloat()
    }
}
