/*
 * Shows a swipeable set of wallpapers stored through LitePal, starting from the one named in the
 * launching intent, with its title, tags, favourite state and four thumbnails of the following
 * pages. onCreate binds views, reads the intent extras, builds the list through loadWallpaperList
 * and only then registers listeners. loadWallpaperList ends in showWallpapers, which fills the
 * wallpapers field that the pager adapter also reads. Each page change runs bindWallpaper, which
 * refreshes the header, tags, thumbnails and arrows for that position. Between launches the
 * activity keeps a capped set of shown ids and the last random offset in the "wallpaper_prefs"
 * shared preferences.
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
import com.zenreria.zdzq.adapter.WallpaperPagerAdapter
import com.zenreria.zdzq.entity.Bizhi
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import kotlin.math.abs
import kotlin.properties.Delegates
import org.litepal.LitePal

class WallpaperDetailActivity : AppCompatActivity() {
    private lateinit var viewPager: ViewPager2
    private lateinit var tvTitle: TextView
    private lateinit var tvWallpaperTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var ivFavorite: ImageView
    private lateinit var ivLeftArrow: ImageView
    private lateinit var ivRightArrow: ImageView
    private lateinit var llTags: LinearLayout
    private lateinit var llSimilarWallpapers: LinearLayout
    /**
     * Filled only by showWallpapers and handed by reference to the pager adapter, so it is cleared
     * and refilled in place rather than replaced; the arrows, thumbnails and toggleFavorite all
     * index into it.
     */
    private var wallpapers: ArrayList<Bizhi> = arrayListOf()
    /**
     * Index of the shown page, kept in step with the pager by onPageSelected and read by the
     * arrow, thumbnail and favourite handlers.
     */
    private var currentPosition = 0
    private lateinit var tagViews: List<TextView>
    private lateinit var similarWallpaperViews: List<QMUIRadiusImageView>
    /**
     * Must be assigned before any read; onCreate sets it before loadWallpaperList uses it, with -1
     * when the extra is absent.
     */
    var wallpaperId: Long by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper_detail)

        bindViews()
        val wallpaperType = intent.getStringExtra("wallpaper_type") ?: ""
        val wallpaperTitle = intent.getStringExtra("wallpaper_title") ?: ""
        wallpaperId = intent.getLongExtra("wallpaper_id", -1)
        loadWallpaperList(wallpaperType, wallpaperTitle)
        // Listeners come after loading, so the page-change callback is not yet registered when
        // showWallpapers sets the first item, which is why showWallpapers binds that page itself.
        setupListeners()
    }

    private fun bindViews() {
        viewPager = findViewById(R.id.viewpager)
        tvTitle = findViewById(R.id.tv_title)
        tvWallpaperTitle = findViewById(R.id.tv_wallpaper_title)
        ivBack = findViewById(R.id.iv_back)
        ivFavorite = findViewById(R.id.iv_favorite)
        ivLeftArrow = findViewById(R.id.iv_left_arrow)
        ivRightArrow = findViewById(R.id.iv_right_arrow)
        llTags = findViewById(R.id.ll_tags)
        llSimilarWallpapers = findViewById(R.id.ll_similar_wallpapers)

        // Initialize tag views
        tagViews = listOf(
            findViewById(R.id.tag_1),
            findViewById(R.id.tag_2),
            findViewById(R.id.tag_3),
            findViewById(R.id.tag_4)
        )

        // Initialize similar wallpaper views
        similarWallpaperViews = listOf(
            findViewById(R.id.iv_similar_1),
            findViewById(R.id.iv_similar_2),
            findViewById(R.id.iv_similar_3),
            findViewById(R.id.iv_similar_4)
        )
    }

    private fun loadWallpaperList(wallpaperType: String, wallpaperTitle: String) {
        // 先获取符合条件的总数
        val whereClause = "dynamic = '2' and tags like ?"
        // An empty type gives "%%", which matches any tags value.
        val tagPattern = "%$wallpaperType%"
        val totalCount = LitePal.where(whereClause, tagPattern)
            .count(Bizhi::class.java)

        // This local list shadows the wallpapers field; the field is filled from it only in
        // showWallpapers.
        var wallpapers: MutableList<Bizhi>

        if (totalCount > 0) {
            val pageSize = 40 // 每次加载40条
            val lastOffset = getLastOffset()
            val randomOffset = pickRandomOffset(totalCount, lastOffset)
            val viewedIds = getViewedIds()

            // 加载当前tag下的40条壁纸
            wallpapers = LitePal.where(whereClause, tagPattern)
                .limit(pageSize)
                .offset(randomOffset)
                .order("RANDOM()")
                .find(Bizhi::class.java)

            // The requested wallpaper, when stored, goes first, before filtering, so it is dropped
            // if its id was recorded as viewed.
            LitePal.find(Bizhi::class.java, wallpaperId)?.let { wallpapers.add(0, it) }

            // Filtering runs only when the page holds more rows than the stored id set. With 10
            // stored ids and 41 loaded rows the viewed ones are removed; with 60 stored ids
            // nothing is removed. If every row was already viewed, the unfiltered list is kept.
            if (viewedIds.isNotEmpty() && wallpapers.size > viewedIds.size) {
                val filtered = wallpapers.filter { !viewedIds.contains(it.id.toString()) }
                if (filtered.isNotEmpty()) {
                    wallpapers = ArrayList(filtered)
                }
            }

            // The ids of whatever is shown are recorded, and the offset is kept so the next
            // pickRandomOffset can avoid landing near it.
            saveViewedIds(wallpapers.map { it.id.toString() })
            saveLastOffset(randomOffset)
        } else {
            // With no dynamic rows for the tag, a wider match on either type column or the title
            // is tried, capped at 20 random rows.
            wallpapers = LitePal.where(
                "type2 like ? or type1 like ? or title like ?",
                "%$wallpaperType%",
                "%$wallpaperType%",
                "%$wallpaperTitle%"
            ).limit(20)
                .order("RANDOM()")
                .find(Bizhi::class.java)

            if (wallpapers.isEmpty()) {
                // Passes the title, not the type, so the built first item's title contains it and
                // showWallpapers selects that item.
                wallpapers = buildFallbackWallpapers(wallpaperTitle)
            }
        }

        showWallpapers(wallpapers, wallpaperTitle)
    }

    private fun saveViewedIds(ids: List<String>) {
        val prefs = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
        val viewedSet = getViewedIds().toMutableSet()
        // 如果总数超过上限，清空记录重新开始
        val MAX_VIEWED_IDS = 100
        // The set is reset rather than trimmed: with 70 stored and 41 new ids the sum 111 exceeds
        // 100, so only the 41 new ids remain.
        if (viewedSet.size + ids.size > MAX_VIEWED_IDS) {
            viewedSet.clear()
        }
        viewedSet.addAll(ids)
        // A copy was built through toMutableSet, so the set returned by getStringSet is not edited
        // in place.
        prefs.edit().putStringSet("viewed_ids", viewedSet).apply()
    }

    private fun getLastOffset(): Int {
        val prefs = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
        // -1 means no offset has been stored yet, which pickRandomOffset treats as having nothing
        // to avoid.
        return prefs.getInt("last_offset", -1)
    }

    private fun saveLastOffset(offset: Int) {
        val prefs = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
        prefs.edit().putInt("last_offset", offset).apply()
    }

    private fun pickRandomOffset(totalCount: Int, lastOffset: Int): Int {
        // 40 matches the page size in loadWallpaperList; with at most 40 rows a single page from 0
        // already covers them.
        if (totalCount <= 40) return 0
        val maxOffset = totalCount - 40
        // The range excludes maxOffset itself; with 100 rows maxOffset is 60 and candidates run
        // from 0 to 59.
        var candidate = (0 until maxOffset).random()
        if (lastOffset != -1) {
            // Re-roll offsets that lie too close to the previous one
            while (abs(candidate - lastOffset) < 10 && maxOffset > 20) {
                candidate = (0 until maxOffset).random()
            }
        }
        return candidate
    }

    private fun getViewedIds(): Set<String> {
        val prefs = getSharedPreferences("wallpaper_prefs", MODE_PRIVATE)
        // The fallback covers both a missing key and a null return, so callers always get a set.
        return prefs.getStringSet("viewed_ids", HashSet()) ?: HashSet()
    }

    private fun showWallpapers(wallpapers: List<Bizhi>, wallpaperTitle: String) {
        this.wallpapers.clear()
        this.wallpapers.addAll(wallpapers)

        // A new adapter is made on each call; it shares the field list filled just above.
        val adapter = WallpaperPagerAdapter(this, this.wallpapers)
        viewPager.adapter = adapter

        // Find current position
        currentPosition = wallpapers.indexOfFirst { it.title.contains(wallpaperTitle) }
        if (currentPosition < 0) currentPosition = 0

        viewPager.setCurrentItem(currentPosition, false)
        // Bound directly because the page-change callback is registered only later in onCreate.
        bindWallpaper(currentPosition)
    }

    private fun setupListeners() {
        ivBack.setOnClickListener { finish() }

        ivFavorite.setOnClickListener {
            toggleFavorite()
        }

        ivLeftArrow.setOnClickListener {
            if (currentPosition > 0) {
                // Smooth scroll; currentPosition is updated by onPageSelected once the page
                // changes, not here.
                viewPager.setCurrentItem(currentPosition - 1)
            }
        }

        ivRightArrow.setOnClickListener {
            if (currentPosition < wallpapers.size - 1) {
                viewPager.setCurrentItem(currentPosition + 1)
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Besides showWallpapers, this is the only place that moves currentPosition.
                currentPosition = position

                bindWallpaper(position)
            }
        })

        similarWallpaperViews.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                if (wallpapers.size > index + 1) {
                    // This matches the order of pickSimilarIndices, which shows a thumbnail at this
                    // index only then. For example, with 6 items, current 5 and index 0, the target
                    // is 0.
                    val newIndex = (currentPosition + index + 1) % wallpapers.size
                    viewPager.setCurrentItem(newIndex)
                }
            }
        }
    }

    private fun bindWallpaper(position: Int) {
        val wallpaper = wallpapers[position]

        // Set wallpaper title and info
        tvTitle.text = formatTitle(wallpaper.title)
        tvWallpaperTitle.text = wallpaper.title
        val favorite = wallpaper.iscollection
        updateFavoriteIcon(favorite == 1)

        // Bind tags
        bindTags(wallpaper.tags)

        // Bind similar wallpapers
        bindSimilarWallpapers(position)

        // Update navigation arrow visibility
        ivLeftArrow.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        // Arrows use INVISIBLE rather than GONE, so the layout keeps their space at either end of
        // the list.
        ivRightArrow.visibility = if (position < wallpapers.size - 1) View.VISIBLE else View.INVISIBLE
    }

    private fun formatTitle(title: String): String {
        // Shorten the title to its first part, or its first two parts if both are short
        val parts = title.split(" ", "/", "-")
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

    private fun bindTags(tags: String) {
        // Both the ASCII comma and the full-width comma separate tags, and empty pieces from
        // doubled or trailing commas are dropped; only the first four tags show, and unused tag
        // views are GONE.
        val tagList = tags.split(",", "，").filter { it.isNotEmpty() }

        tagViews.forEachIndexed { index, textView ->
            if (index < tagList.size) {
                textView.text = tagList[index]
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    private fun bindSimilarWallpapers(position: Int) {
        val nextIndices = pickSimilarIndices(position, wallpapers.size, 4)

        similarWallpaperViews.forEachIndexed { index, imageView ->
            if (index < nextIndices.size) {
                val similarWallpaper = wallpapers[nextIndices[index]]

                // Load image using Glide
                val smallPicture = similarWallpaper.smallpicture
                if (smallPicture.startsWith("resource://")) {
                    // Handle resource IDs
                    try {
                        val resId = similarWallpaper.smallpicture.substringAfter("resource://").toInt()
                        Glide.with(this)
                            .load(resId)
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .into(similarWallpaperViews[index])
                    } catch (e: Exception) {
                        // A suffix that is not an integer throws in toInt and leaves the
                        // placeholder shown.
                        similarWallpaperViews[index].setImageResource(R.drawable.placeholder)
                    }
                } else {
                    // Handle URLs
                    Glide.with(this)
                        .load(similarWallpaper.smallpicture)
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(similarWallpaperViews[index])
                }
                similarWallpaperViews[index].visibility = View.VISIBLE
            } else {
                similarWallpaperViews[index].visibility = View.GONE
            }
        }
    }

    /**
     * Walks forward from the next index, wrapping at total and skipping currentIndex, until it has
     * desired indices or every other index. With total 6, current 4 and desired 4 it returns 5, 0,
     * 1, 2; with total 3 and current 1 the cap of total - 1 stops it at 2, 0, which also keeps the
     * loop finite for small lists.
     */
    private fun pickSimilarIndices(currentIndex: Int, total: Int, desired: Int): List<Int> {
        if (total <= 1) return emptyList()
        val result = mutableListOf<Int>()
        var cursor = (currentIndex + 1) % total
        while (result.size < desired && result.size < total - 1) {
            if (cursor != currentIndex) {
                result.add(cursor)
            }
            cursor = (cursor + 1) % total
            if (cursor == currentIndex) cursor = (cursor + 1) % total
        }
        return result
    }

    private fun toggleFavorite() {
        val wallpaper = wallpapers[currentPosition]
        // Any value other than 1 counts as not favourite and flips to 1.
        val newStatus = if (wallpaper.iscollection == 1) 0 else 1
        wallpaper.iscollection = newStatus

        updateFavoriteIcon(newStatus == 1)

        // Only rows already in the database are written; fallback items built in memory keep the
        // change only while the activity lives.
        if (wallpaper.isSaved) {
            wallpaper.save()
        }

        // Show feedback
        val message = if (newStatus == 1) "已添加到收藏" else "已取消收藏"
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun updateFavoriteIcon(isFavorite: Boolean) {
        ivFavorite.setImageResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
    }

    private fun buildFallbackWallpapers(typeName: String): ArrayList<Bizhi> {
        val list = arrayListOf<Bizhi>()
        // Without the extra, the placeholder drawable serves as the first item's image.
        val resId = intent.getIntExtra("image_resource_id", R.drawable.placeholder)
        val baseTags = intent.getStringExtra("subtitle").orEmpty()
        val first = Bizhi().apply {
            id = 17989
            type2 = "壁纸"
            isset = 0
            bigpicture = "resource://$resId"
            iscollection = 0
            isdownload = 0
            collection = 6528
            title = "精美${typeName} 壁纸"
            type1 = "mobile"
            // Spaces in the name become tag separators, so "山 水" yields the tags "山,水,高清,壁纸", plus
            // the subtitle when one is given.
            tags = "${typeName.replace(" ", ",")},高清,壁纸"
            if (baseTags.isNotEmpty()) tags += "," + baseTags
            downloadnum = 571
            like = 2579
            islike = 0
            smallpicture = "resource://$resId"
            dynamic = 2
        }
        list.add(first)

        val tagsPool = listOf("唯美", "高清", "优质", "热门", "风景")
        val moods = listOf("海枯石烂", "情有独钟", "一往情深", "红豆相思", "心有灵犀", "情投意合")
        val collections = listOf(
            R.mipmap.qd_01, R.mipmap.qd_02, R.mipmap.qd_03, R.mipmap.qd_04,
            R.mipmap.qd_10, R.mipmap.qd_11, R.mipmap.qd_12, R.mipmap.qd_13,
            R.mipmap.qd_20, R.mipmap.qd_21, R.mipmap.qd_22, R.mipmap.qd_23,
            R.mipmap.qd_30, R.mipmap.qd_31, R.mipmap.qd_32, R.mipmap.qd_33
        )

        // Five extra items get ids 18001 to 18005 and a random tag, mood and mipmap image each, so
        // titles and images differ between launches; fields not set here keep the Bizhi defaults.
        for (i in 1..5) {
            val extra = Bizhi().apply {
                id = (i + 18000).toLong()
                type2 = "壁纸"
                val tag1 = tagsPool.random()
                val tag2 = moods.random()
                title = "$tag1 $tag2 壁纸"
                tags = "$tag1,$tag2,壁纸"
                val img = collections.random()
                bigpicture = "resource://$img"
                smallpicture = "resource://$img"
            }
            list.add(extra)
        }
        return list
    }
}
