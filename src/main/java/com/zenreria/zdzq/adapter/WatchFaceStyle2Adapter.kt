/*
 * Binds wallpaper entries as watch faces. Glide loads each picture string into the background, and
 * the three hands are rotated to random angles. New angles are drawn on every bind, so a rebound
 * row shows a different time.
 */
package com.zenreria.zdzq.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.clock.face.R
import com.zenreria.zdzq.entity.Bizhi
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import random.RandomUtils

/**
 * 表盘适配器
 */
class WatchFaceStyle2Adapter : BaseQuickAdapter<Bizhi, BaseViewHolder>(R.layout.item_watch_face_style2) {

    override fun convert(holder: BaseViewHolder, item: Bizhi) {
        val ivBackground = holder.getView<QMUIRadiusImageView>(R.id.iv_watch_background)

        Glide.with(context)
            .load(item.bigpicture)
            .into(ivBackground)

        // 设置指针
        val hourHand = holder.getView<View>(R.id.view_hour_hand)
        val minuteHand = holder.getView<View>(R.id.view_minute_hand)
        val secondHand = holder.getView<View>(R.id.view_second_hand)

        

        // 随机角度
        val hourAngle = (RandomUtils.nextInt(1, 360) % 360)
        // Each angle is drawn on its own, so the hands do not relate to one another like real
        // clock time.
        val minuteAngle = (RandomUtils.nextInt(1, 360) % 360)
        val secondAngle = (RandomUtils.nextInt(1, 360) % 360)

        // Angles are in degrees and reduced modulo 360 before this point.
        hourHand.rotation = hourAngle.toFloat()
        minuteHand.rotation = minuteAngle.toFloat()
        secondHand.rotation = secondAngle.toFloat()

    }
}
