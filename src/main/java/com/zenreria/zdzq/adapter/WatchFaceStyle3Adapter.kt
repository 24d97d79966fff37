/*
 * Binds watch-face items as a digital face. The time text and step count are derived from the
 * item's id. The month, day and weekday come from the device calendar at bind time. The image
 * border marks selection, as in the other face adapters.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.clock.face.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import watchface.WatchFaceItem
import java.util.Calendar

/**
 * 表盘适配器
 */
class WatchFaceStyle3Adapter : BaseQuickAdapter<WatchFaceItem, BaseViewHolder>(R.layout.item_watch_face_style3) {
    
    // 星期名称数组
    private val weekdayNames = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
    
    override fun convert(holder: BaseViewHolder, item: WatchFaceItem) {
        val ivBackground = holder.getView<QMUIRadiusImageView>(R.id.iv_watch_background)
        
        // 设置图片资源
        ivBackground.setImageResource(item.imageRes())
        
        // 设置表盘名称
        holder.setText(R.id.tv_watch_name, item.name())
        
        // 设置数字时间
        val hour = item.id() % 12
        val minute = (item.id() * 5) % 60
        // An hour of 0 is shown as 12. For id 12: hour 0 → "12", minute 60%60=0, giving "12:00".
        // For id 7 the text is "07:35".
        val timeText = String.format("%02d:%02d", if (hour == 0) 12 else hour, minute)
        holder.setText(R.id.tv_digital_time, timeText)
        
        // 设置日期信息
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so 1 is added. A new Calendar instance is read on each
        // bind, so the date matches the moment the row is bound.
        val month = (calendar.get(Calendar.MONTH) + 1).toString()  // 月份 (1-12)
        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()    // 日期 (1-31)
        
        holder.setText(R.id.tv_month, month)
        holder.setText(R.id.tv_day, day)
        
        // 设置星期
        val weekdayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1  // 0-6
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the array, which starts
        // with Sunday.
        holder.setText(R.id.tv_weekday, weekdayNames[weekdayIndex])
        
        // 设置步数（模拟数据）
        val stepCount = (item.id() * 234) % 5000 + 5000  // 5000-9999范围
        // For id 7: 1638%5000+5000=6638, formatted with the default locale's grouping separator,
        // for example "6,638". Non-negative ids give values from 5000 to 9999.
        val stepsText = String.format("%,d", stepCount)  // 添加千分位分隔符
        holder.setText(R.id.tv_steps, stepsText)
        
        // 设置选中状态 - 使用边框
        if (item.isSelected()) {
            // 选中状态：粗边框 + 主色调
            ivBackground.setBorderColor(context.resources.getColor(R.color.colorPrimary))
            // Selected uses width 3 with the primary color and unselected uses width 1 in gray.
            // Rows are recycled, so both branches set both values.
            ivBackground.setBorderWidth(3)
        } else {
            // 未选中状态：细边框 + 灰色
            ivBackground.setBorderColor(context.resources.getColor(android.R.color.darker_gray))
            ivBackground.setBorderWidth(1)
        }
    }
}
