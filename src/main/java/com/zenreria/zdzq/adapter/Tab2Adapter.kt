/*
 * Binds tab entries into rows. Each row's image comes from the item's icon resource and its label
 * from the item's name.
 */
package com.zenreria.zdzq.adapter

import tab.TabItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.app.clock.face.R

class Tab2Adapter : BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_tab2) {
    override fun convert(holder: BaseViewHolder, item: TabItem) {

        holder.setImageResource(androidx.media.R.id.icon, item.icon())
        holder.setText(R.id.tv_name, item.name())

    }


}
