/*
 * Shows a swipeable detail view of wallpapers from the LitePal store, with a short title, up to
 * four tags, up to four neighbour thumbnails and a favourite toggle for the page in view. onCreate
 * binds the views, reads the intent extras and builds the list once in loadWallpapers, then
 * attaches listeners. After that, the pager's page-selected callback keeps currentIndex and the
 * shown details in step. The list comes from the first source that yields rows: up to 40 randomly
 * ordered dynamic entries whose tags match the type, then a text search over types and title, then
 * six entries built locally. The last offset and the viewed ids persist in the "wallpaper_prefs"
 * preferences between openings.
 */
package com.zenreria.zdzq.activty

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.jseve.fgrcxrnvn.lsuaux.R
import com.zenreria.zdzq.adapter.Wallpaper1PagerAdapter
import com.zenreria.zdzq.entity.Bizhi
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import kotlin.math.abs
import kotlin.properties.Delegates
import org.litepal.LitePal

class Wallpaper1DetailActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager2
    private lateinit var titleView: TextView
    private lateinit var wallpaperTitleView: TextView
    private lateinit var backIcon: ImageView
    private lateinit var favoriteIcon: ImageView
    private lateinit var leftArrow: ImageView
    private lateinit var rightArrow: ImageView
    private lateinit var tagsLayout: LinearLayout
    private lateinit var similarLayout: LinearLayout

    /**
     * Four tag labels, filled in order by updateTags; labels beyond the number of tags are hidden.
     */
    private lateinit var tagViews: List<TextView>
    /**
     * Four thumbnail slots; slot n shows the n-th neighbour returned by pickNeighborIndices.
     */
    private lateinit var similarViews: List<QMUIRadiusImageView>

    /**
     * The same instance is handed to the pager adapter, so loadWallpapers clears and refills it
     * rather than replacing it.
     */
    private var wallpapers = ArrayList<Bizhi>()
    /**
     * Index of the page in view; set at load and by onPageSelected, and read by the arrows, the
     * thumbnails and toggleFavorite.
     */
    private var currentIndex = 0
    /**
     * Throws if read before onCreate assigns it; holds -1 when the intent has no id.
     */
    var wallpaperId: Long by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper_detail)

        bindViews()

        val wallpaperType = intent.getStringExtra("wallpaper_type") ?: ""
        val wallpaperTitle = intent.getStringExtra("wallpaper_title") ?: ""
        wallpaperId = intent.getLongExtra("wallpaper_id", -1)

        // Must come after bindViews, because it sets the adapter and fills the bound views;
        // listeners are attached only afterwards.
        loadWallpapers(wallpaperType, wallpaperTitle)
        setupListeners()
    }

    private fun bindViews() {
        viewPager = findViewById(R.id.viewpager)
        titleView = findViewById(R.id.tv_title)
        wallpaperTitleView = findViewById(R.id.tv_wallpaper_title)
        backIcon = findViewById(R.id.iv_back)
        favoriteIcon = findViewById(R.id.iv_favorite)
        leftArrow = findViewById(R.id.iv_left_arrow)
        rightArrow = findViewById(R.id.iv_right_arrow)
        tagsLayout = findViewById(R.id.ll_tags)
        similarLayout = findViewById(R.id.ll_similar_wallpapers)

        tagViews = listOf(
            findViewById(R.id.tag_1),
            findViewById(R.id.tag_2),
            findViewById(R.id.tag_3),
            findViewById(R.id.tag_4)
        )

        similarViews = listOf(
            findViewById(R.id.iv_similar_1),
            findViewById(R.id.iv_similar_2),
            findViewById(R.id.iv_similar_3),
            findViewById(R.id.iv_similar_4)
        )
    }

    private fun loadWallpapers(type: String, title: String) {
        // The count picks the branch and bounds the random offset; an empty type gives the pattern
        // "%%", which matches every non-null tags value.
        val dynamicWallpaperCount = LitePal
            .where("dynamic = '2' and tags like ?", "%$type%")
            .count(Bizhi::class.java)

        val loadedWallpapers = if (dynamicWallpaperCount > 0) {
            // Page size; pickRandomOffset hard-codes the same 40, so both must change together.
            val totalLimit = 40
            val lastOffset = loadLastOffset()
            val randomOffset = pickRandomOffset(dynamicWallpaperCount, lastOffset)
            val viewedIds = loadViewedIds()

            // 加载动态壁纸
            val dynamicWallpapers = LitePal
                .where("dynamic = '2' and tags like ?", "%$type%")
                .limit(totalLimit)
                .offset(randomOffset)
                .order("RANDOM()")
                .find(Bizhi::class.java)

            // Puts the selected wallpaper at position 0, ahead of the random page. The random page
            // can also contain it. When no "wallpaper_id" extra was passed, the lookup uses -1, and
            // an id that is not stored adds nothing.
            LitePal.find(Bizhi::class.java, wallpaperId)?.let { dynamicWallpapers.add(0, it) }

            // 去掉看过的壁纸ID
            val freshWallpapers = if (viewedIds.isNotEmpty() && dynamicWallpapers.size > viewedIds.size) {
                // Filtering runs only when the page has more rows than the stored id set; e.g. 41
                // rows against 100 stored ids skips it. If every row was already viewed, the
                // unfiltered page is kept, so this step never empties the list.
                val newWallpapers = dynamicWallpapers.filter { !viewedIds.contains(it.id.toString()) }
                if (newWallpapers.isEmpty()) dynamicWallpapers else ArrayList(newWallpapers)
            } else {
                dynamicWallpapers
            }

            // 保存看过的壁纸ID
            val idsToSave = freshWallpapers.map { it.id.toString() }
            // Records the rows shown this time; saveViewedIds drops the whole history once it
            // would pass 100 ids.
            saveViewedIds(idsToSave)

            // 保存随机位置
            saveLastOffset(randomOffset)

            freshWallpapers

        } else {
            // 动态壁纸不足，搜索兜底
            val matchingWallpapers = LitePal
                .where(
                    "type2 like ? or type1 like ? or title like ?",
                    "%$type%", "%$type%", "%$title%"
                )
                .limit(20)
                .order("RANDOM()")
                .find(Bizhi::class.java)

            if (matchingWallpapers.isEmpty()) {
                // Reached only when the search finds nothing, so the pager always gets at least
                // one entry.
                buildFallbackWallpapers(title)
            } else {
                matchingWallpapers
            }
        }

        wallpapers.clear()
        wallpapers.addAll(loadedWallpapers)

        val pagerAdapter = Wallpaper1PagerAdapter(this, wallpapers)
        viewPager.adapter = pagerAdapter

        // 找到当前壁纸的位置
        currentIndex = wallpapers.indexOfFirst { it.title.contains(title) }.takeIf { it >= 0 } ?: 0
        // The callback is not registered yet at this point, so showWallpaper is called directly.
        // The first entry whose title contains the passed title is chosen; an empty title matches
        // index 0, and no match also falls back to 0.
        viewPager.setCurrentItem(currentIndex, false)
        showWallpaper(currentIndex)
    }

    /**
     * 选择随机偏移
     */
    private fun pickRandomOffset(total: Int, lastOffset: Int): Int {
        // With 40 or fewer matches one page covers them all, so the offset stays 0. For a total of
        // 100, maxOffset is 60 and the offset is drawn from 0 to 59.
        if (total <= 40) return 0
        val maxOffset = total - 40

        var newOffset = (0 until maxOffset).random()
        if (lastOffset != -1) {
            // -1 means no saved offset. Otherwise it redraws until the new offset is at least 10
            // away from the last one; e.g. a last offset of 30 rejects 21 to 39. The check is
            // skipped when maxOffset is 20 or less.
            while (abs(newOffset - lastOffset) < 10 && maxOffset > 20) {
                newOffset = (0 until maxOffset).random()
            }
        }
        return newOffset
    }

    /**
     * 保存本次、读取上次随机位置
     */
    private fun saveLastOffset(offset: Int) {
        getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
            .edit()
            .putInt("last_offset", offset)
            .apply()
    }

    /**
     * Returns -1 when nothing is saved yet, which pickRandomOffset treats as having no previous
     * offset.
     */
    private fun loadLastOffset(): Int {
        return getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
            .getInt("last_offset", -1)
    }

    /**
     * 保存、读取看过的壁纸ID
     */
    private fun saveViewedIds(newIds: List<String>) {
        val pref = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
        // Copies into a new HashSet, because Android's rule is that the set returned by
        // getStringSet must not be modified.
        val oldIds = loadViewedIds().toHashSet()

        // The history is cleared, not trimmed: with 90 stored ids and 15 new ones, only the 15 new
        // ones remain.
        if (oldIds.size + newIds.size > 100) {
            oldIds.clear()
        }

        oldIds.addAll(newIds)
        pref.edit().putStringSet("viewed_ids", oldIds).apply()
    }

    private fun loadViewedIds(): MutableSet<String> {
        val pref = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
        return pref.getStringSet("viewed_ids", HashSet()) ?: HashSet()
    }

    private fun buildFallbackWallpapers(title: String): ArrayList<Bizhi> {
        val fallbackWallpapers = ArrayList<Bizhi>()

        val intentImageResId = intent.getIntExtra("image_resource_id", R.drawable.placeholder)
        val intentSubtitle = intent.getStringExtra("subtitle") ?: ""

        // The first entry is built from the title and an optional subtitle; e.g. title "A B" with
        // subtitle "x" gives tags "A,B,高清,壁纸,x".
        val defaultWallpaper = Bizhi().apply {
            id = 17989
            type2 = "壁纸"
            isset = 0
            bigpicture = "resource://$intentImageResId"
            iscollection = 0
            isdownload = 0
            collection = 6528
            this.title = "精美$title 壁纸"
            type1 = "mobile"
            tags = "${title.replace(" ", ",")},高清,壁纸"
            if (intentSubtitle.isNotEmpty()) {
                tags += ",$intentSubtitle"
            }
            downloadnum = 571
            like = 2579
            islike = 0
            smallpicture = "resource://$intentImageResId"
            dynamic = 2
        }
        fallbackWallpapers.add(defaultWallpaper)

        val fallbackTypes = listOf("唯美", "高清", "优质", "热门", "风景")
        val fallbackNames = listOf("海枯石烂", "情有独钟", "一往情深", "红豆相思", "心有灵犀", "情投意合")

        val imageResIds = listOf(
            R.mipmap.qd_01, R.mipmap.qd_02, R.mipmap.qd_03, R.mipmap.qd_04,
            R.mipmap.qd_10, R.mipmap.qd_11, R.mipmap.qd_12, R.mipmap.qd_13,
            R.mipmap.qd_20, R.mipmap.qd_21, R.mipmap.qd_22, R.mipmap.qd_23,
            R.mipmap.qd_30, R.mipmap.qd_31, R.mipmap.qd_32, R.mipmap.qd_33
        )

        // Runs for i from 1 to 5, adding ids 18001 to 18005, so the result always holds six
        // entries.
        for (i in 1 until 6) {
            val wallpaper = Bizhi().apply {
                id = (18000 + i).toLong()
                type2 = "壁纸"
                // Title and tags share one random pair, so the tags repeat the title's words.
                val firstPart = fallbackTypes.random()
                val secondPart = fallbackNames.random()
                this.title = "$firstPart $secondPart 壁纸"
                this.tags = "$firstPart,$secondPart,壁纸"

                // One image is drawn per entry and used for both the big and the small picture.
                val randomImageResId = imageResIds.random()
                bigpicture = "resource://$randomImageResId"
                smallpicture = "resource://$randomImageResId"
            }
            fallbackWallpapers.add(wallpaper)
        }

        return fallbackWallpapers
    }

    private fun showWallpaper(index: Int) {
        // The index must be in range; callers pass pager positions or currentIndex.
        val wallpaper = wallpapers[index]

        titleView.text = formatTitle(wallpaper.title)
        wallpaperTitleView.text = wallpaper.title

        val isFav = wallpaper.iscollection == 1
        updateFavoriteIcon(isFav)

        updateTags(wallpaper.tags)
        updateSimilarWallpapers(index)

        // The arrows hide at the ends of the list; a single entry hides both.
        leftArrow.visibility = if (index > 0) View.VISIBLE else View.INVISIBLE
        rightArrow.visibility = if (index < wallpapers.size - 1) View.VISIBLE else View.INVISIBLE
    }

    private fun formatTitle(title: String): String {
        val separators = listOf(" ", "/", "-")
        // Splits on any space, slash or hyphen. "Sea-Sky Blue" gives "Sea/Sky", "Mountains Blue"
        // gives "Mountains" because the first part is longer than 4, and a title with no separator
        // is returned unchanged.
        val parts = title.split(*separators.toTypedArray())
        return if (parts.size >= 2) {
            val first = parts[0].trim()
            val second = parts[1].trim()
            if (first.length <= 4 && second.length <= 4) {
                "$first/$second"
            } else {
                parts[0].trim()
            }
        } else {
            title
        }
    }

    private fun pickNeighborIndices(currentIndex: Int, total: Int, count: Int): List<Int> {
        // Returns at most count indices and at most total - 1 of them, so the current index is
        // never included.
        if (total <= 1) return emptyList()

        val result = mutableListOf<Int>()
        // Walks forward with wrap-around from the next index; e.g. current 5 of 7 with count 4
        // gives 6, 0, 1, 2.
        var i = (currentIndex + 1) % total

        while (result.size < count && result.size < total - 1) {
            if (i == currentIndex) {
                i = (i + 1) % total
                if (i == currentIndex) break
                continue
            }
            result.add(i)
            i = (i + 1) % total
        }
        return result
    }

    private fun updateTags(tagsString: String) {
        // Splits on both ASCII and full-width commas and drops empty pieces; e.g. "a,,b，c" gives
        // a, b, c. Spaces around a piece are kept.
        val tags = tagsString.split(",", "，").filter { it.isNotEmpty() }
        tagViews.forEachIndexed { index, textView ->
            if (index < tags.size) {
                textView.text = tags[index]
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    private fun updateSimilarWallpapers(currentIndex: Int) {
        val similarIndices = pickNeighborIndices(currentIndex, wallpapers.size, 4)
        similarViews.forEachIndexed { index, imageView ->
            if (index < similarIndices.size) {
                val wallpaperIndex = similarIndices[index]
                val wallpaper = wallpapers[wallpaperIndex]

                if (wallpaper.smallpicture.startsWith("resource://")) {
                    try {
                        val resId = wallpaper.smallpicture.substringAfter("resource://").toInt()
                        Glide.with(this)
                            .load(resId)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .into(imageView)
                    } catch (e: Exception) {
                        imageView.setImageResource(R.drawable.placeholder)
                    }
                } else {
                    Glide.with(this)
                        .load(wallpaper.smallpicture)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(imageView)
                }
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }
    }

    private fun updateFavoriteIcon(isFav: Boolean) {
        favoriteIcon.setImageResource(if (isFav) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
    }

    private fun setupListeners() {
        backIcon.setOnClickListener { finish() }

        favoriteIcon.setOnClickListener {
            toggleFavorite()
        }

        leftArrow.setOnClickListener {
            // Only moves the pager; currentIndex and the details are updated by onPageSelected.
            if (currentIndex > 0) {
                viewPager.setCurrentItem(currentIndex - 1)
            }
        }

        rightArrow.setOnClickListener {
            if (currentIndex < wallpapers.size - 1) {
                viewPager.setCurrentItem(currentIndex + 1)
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The only place currentIndex changes after the initial load.
                currentIndex = position
                showWallpaper(position)
            }
        })

        // 设置相似壁纸点击事件 - 跳转到对应的壁纸
        similarViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                // 确保有足够的壁纸可以切换
                if (wallpapers.size > index + 1) {
                    // Uses the same forward, wrapping order as pickNeighborIndices, so thumbnail n
                    // opens the n-th neighbour. A thumbnail that no neighbour fills does nothing.
                    val targetIndex = (currentIndex + index + 1) % wallpapers.size
                    viewPager.setCurrentItem(targetIndex)
                }
            }
        }
    }

    private fun toggleFavorite() {
        val currentWallpaper = wallpapers[currentIndex]
        // Any value other than 1 becomes 1, and 1 becomes 0.
        val newFavStatus = if (currentWallpaper.iscollection == 1) 0 else 1
        currentWallpaper.iscollection = newFavStatus

        updateFavoriteIcon(newFavStatus == 1)

        // Only rows already stored in LitePal are written back. Locally built entries change in
        // memory only, so their flag lasts only while this list is held.
        if (currentWallpaper.isSaved) {
            currentWallpaper.save()
        }

        val message = if (newFavStatus == 1) "已添加到收藏" else "已取消收藏"
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
