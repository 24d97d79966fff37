/*
 * A wallpaper row kept through LitePalSupport. save() fills id, tags holds comma-separated tags,
 * and iscollection is 1 while the wallpaper is a favourite and 0 otherwise.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

/**
 * 壁纸
 */
class Bizhi : LitePalSupport() {
    var id: Long = 0
    var type1: String = ""
    var type2: String = ""
    var title: String = ""
    var tags: String = ""
    var bigpicture: String = ""
    var smallpicture: String = ""
    var isset: Int = 0
    var iscollection: Int = 0
    var isdownload: Int = 0
    var collection: Int = 0
    var downloadnum: Int = 0
    var like: Int = 0
    var islike: Int = 0
    var dynamic: Int = 0
}
