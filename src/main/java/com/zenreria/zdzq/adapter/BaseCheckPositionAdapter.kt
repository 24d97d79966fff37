/*
 * Subclasses decide what checked means when they bind a row; this class only stores the index.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list adapter that remembers which position is checked.
 */
abstract class BaseCheckPositionAdapter<T, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {
    /**
     * Starts at 0. Assigning it rebinds no rows, so callers notify the adapter afterwards.
     */
    var checkPosition: Int = 0
}
