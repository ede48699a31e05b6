/*
 * Stand-in for the carousel view library, which no registry serves: a ViewPager whose pages come
 * from a ViewListener. Only what InvoiceTemplateSelectionDialog calls: pageCount,
 * setViewListener, addOnPageChangeListener and stopCarousel.
 */
package com.synnapps.carouselview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Gives the view of one page; a null view leaves that page empty.
 */
fun interface ViewListener {
    fun setViewForPosition(position: Int): View?
}

class CarouselView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val pager = ViewPager(context)
    private var viewListener: ViewListener? = null
    private var autoPlay = true
    private val advanceTask = Runnable { advance() }

    var pageCount: Int = 0
        set(value) {
            field = value
            pager.adapter?.notifyDataSetChanged()
        }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = if (viewListener == null) 0 else pageCount

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = viewListener?.setViewForPosition(position) ?: View(container.context)
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        postDelayed(advanceTask, SLIDE_INTERVAL)
    }

    fun setViewListener(listener: ViewListener) {
        viewListener = listener
        pager.adapter?.notifyDataSetChanged()
    }

    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        pager.addOnPageChangeListener(listener)
    }

    /**
     * Pages then move only when the user swipes.
     */
    fun stopCarousel() {
        autoPlay = false
        removeCallbacks(advanceTask)
    }

    private fun advance() {
        if (!autoPlay) return
        val count = pager.adapter?.count ?: 0
        if (count > 0) pager.currentItem = (pager.currentItem + 1) % count
        postDelayed(advanceTask, SLIDE_INTERVAL)
    }

    companion object {
        private const val SLIDE_INTERVAL = 3500L
    }
}
