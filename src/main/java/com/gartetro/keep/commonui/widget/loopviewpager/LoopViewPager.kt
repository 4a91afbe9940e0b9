/*
 * Makes a view pager whose pages wrap around and can advance on a timer. setAdapter wraps the
 * caller's adapter in an InfinitePagerAdapter and gives that wrapper to the base pager. getAdapter
 * and getCurrentItem translate back to the caller's adapter and to real positions. A private
 * page-change listener, installed in init, redirects away from the edge pages once scrolling
 * settles and forwards translated callbacks to the one outer listener. Auto-scroll runs through a
 * main-looper Handler that reposts itself every ten seconds, and window attach, focus and touch
 * events start, pause and resume it.
 */
package com.gartetro.keep.commonui.widget.loopviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.pager.infinite.InfinitePagerAdapter
import com.gartetro.keep.commonui.view.CommonViewPager

class LoopViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): CommonViewPager(context, attrs) {
    /**
     * Holds the single caller-supplied listener. Only internalPageListener calls it, with
     * translated positions, so the base pager never sees it directly.
     */
    internal var mOuterPageChangeListener : ViewPager.OnPageChangeListener? = null
    private var loopAdapter : InfinitePagerAdapter? = null

    //true为启用缓存，false为禁用缓存，默认为false
    private var boundaryCaching = false

    //是否处于自动滚动状态
    private var autoScrolling = false

    /**
     * Kept here because performAutoScroll drops ticks while the view is detached.
     */
    private var attachedToWindow = false

    private val autoScrollIntervalMs = 10000L
    /**
     * Set on every focus loss and cleared on the next focus gain, which then calls
     * startAutoScroll. A focus gain with no earlier loss does nothing.
     */
    private var pausedByFocusLoss = false

    /**
     * Each AUTO_SCROLL message performs one step and queues the next one autoScrollIntervalMs
     * later. One pending message keeps the loop going until removeCallbacksAndMessages clears it.
     */
    private val autoScrollHandler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                AUTO_SCROLL -> {
                    performAutoScroll()
                    sendEmptyMessageDelayed(AUTO_SCROLL, autoScrollIntervalMs)
                }

                else -> super.handleMessage(msg)
            }
        }
    }

    @Suppress("unused")
    override fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        // Stored rather than passed to super, because init gives the base pager's listener slot to
        // internalPageListener.
        this.mOuterPageChangeListener = listener
    }


    companion object {
        private const val AUTO_SCROLL = 1
    }

    // Replaces the pager's internal scroller via reflection
    private fun replaceScroller() {
        // Returns early in the layout editor, so preview rendering never reaches the reflection
        // below.
        if (isInEditMode) {
            return
        }

        // Looks up declared ViewPager fields by name and opens them so the scroller instance can
        // be swapped. Any lookup, access or cast failure is swallowed, and the existing scroller
        // stays.
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("j")
            scrollerField.isAccessible = true

            val interpolatorField = ViewPager::class.java.getDeclaredField("i0")
            interpolatorField.isAccessible = true

            // This field is read with a null receiver, so it must be static. Its Interpolator is
            // handed to the new scroller.
            val interpolator = interpolatorField.get(null) as Interpolator
            val scroller = SmoothScroller(context, interpolator)

            scrollerField.set(this, scroller)
        } catch (e: Exception) {}
    }

    private fun performAutoScroll() {
        // A tick is a no-op unless the view is attached, its window has focus, auto-scroll is on
        // and an adapter is set. The handler still reposts the next tick in every case.
        if (!attachedToWindow || !hasWindowFocus() || !autoScrolling || loopAdapter == null) {
            return
        }

        // Passes the base pager's raw position, not the translated one from the override, into
        // setCurrentItem(Int, Boolean). That method maps it with nextPosition before
        // smooth-scrolling.
        setCurrentItem(super.getCurrentItem(), true)
    }

    fun startAutoScroll() {
        // With zero or one real page there is nothing to rotate, so no tick is scheduled.
        if (loopAdapter == null || loopAdapter!!.realCount <= 1) {
            return
        }
        autoScrolling = true
        // Clearing first keeps at most one AUTO_SCROLL message queued when start runs several
        // times, for example on attach and again on a focus gain.
        autoScrollHandler.removeCallbacksAndMessages(null)
        autoScrollHandler.sendEmptyMessageDelayed(AUTO_SCROLL, autoScrollIntervalMs)
    }

    fun stopAutoScroll() {
        autoScrolling = false
        autoScrollHandler.removeCallbacksAndMessages(null)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A finger down or a drag cancels the pending tick. Lifting or cancelling schedules a new
        // tick a full interval later, but only while auto-scroll is on.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                autoScrollHandler.removeCallbacksAndMessages(null)
            }

            MotionEvent.ACTION_MOVE -> {
                autoScrollHandler.removeCallbacksAndMessages(null)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (autoScrolling) {
                    autoScrollHandler.sendEmptyMessageDelayed(AUTO_SCROLL, autoScrollIntervalMs)
                }
            }
        }
        // Touch handling itself is left to the base class. This override only changes the timer.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Return the actual underlying adapter
     */
    override fun getAdapter(): PagerAdapter? {
        // Returns the caller's adapter unwrapped, so callers never see the InfinitePagerAdapter.
        return if (loopAdapter != null) {
            loopAdapter!!.realAdapter
        } else {
            null
        }
    }

    /**
     * Return the actual position of a virtual position
     * When not wrapped yet will return 0
     *
     * @return the actual position of a virtual position
     */
    override fun getCurrentItem(): Int {
        // Code in this class that needs the wrapper's raw index calls super.getCurrentItem()
        // instead, as performAutoScroll and internalPageListener do.
        return if (loopAdapter != null) {
            loopAdapter!!.toRealPosition(super.getCurrentItem())
        } else {
            0
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        // Attaching always tries to start the timer. startAutoScroll declines when there is no
        // adapter or only one real page.
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        stopAutoScroll()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            if (pausedByFocusLoss) {
                pausedByFocusLoss = false
                startAutoScroll()
            }
        } else {
            pausedByFocusLoss = true
            stopAutoScroll()
        }
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // A null adapter clears the wrapper too. After that, getAdapter returns null and
        // getCurrentItem returns 0.
        if (adapter == null) {
            this.loopAdapter = null
            super.setAdapter(null)
            return
        }
        this.loopAdapter = InfinitePagerAdapter(adapter)
        // Each call makes a new wrapper, so the stored boundaryCaching flag is applied to it
        // before the base pager sees it.
        this.loopAdapter!!.setInfiniteEnabled(boundaryCaching)

        super.setAdapter(loopAdapter)
        // Jumps without animation to real item 0 through the override, so nextPosition decides the
        // raw starting index.
        setCurrentItem(0, false)
    }

    fun setBoundaryCaching(flag: Boolean) {
        boundaryCaching = flag
        // Applies at once to the current wrapper and is remembered for wrappers made by later
        // setAdapter calls.
        loopAdapter?.setInfiniteEnabled(flag)
    }

    override fun setCurrentItem(item: Int) {
        // Compares against the real position from getCurrentItem. Asking for the page already
        // shown does nothing; any other item is reached with animation.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true)
        }
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // Every positioning call, including the listener's edge redirects, goes through
        // nextPosition to turn the requested item into a raw index of the wrapper. An adapter must
        // be set first.
        val position = loopAdapter!!.nextPosition(item)
        super.setCurrentItem(position, smoothScroll)
    }

    /**
     * We have an issue when we need to redirect from first position to a sub last position. Or from the end one to a
     * sub first position. If we do it right away we get a visual flicking.
     * So in that case the redirection will happen after animation playout.
     * For that we employ internalPageListener
     */
    private val internalPageListener : ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            // Both fields start at -1, so the first offset or selection never matches a stored
            // value.
            private var lastPositionOffset = -1f
            private var lastSelectedPosition = -1f

            override fun onPageScrollStateChanged(state: Int) {
                if (loopAdapter != null) {
                    val currentItem = super@LoopViewPager.getCurrentItem()
                    val realPosition = loopAdapter!!.toRealPosition(currentItem)
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // When scrolling stops on raw index 0 or on the last raw index, jumps
                        // without animation to the matching real position, so the edge page is
                        // left only after the animation ends.
                        if (currentItem == 0 || currentItem == loopAdapter!!.count - 1) {
                            setCurrentItem(realPosition, false)
                        }
                    }
                }

                // The outer listener receives every state change, after any redirect.
                mOuterPageChangeListener?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                var innerPosition = position
                if (loopAdapter != null) {
                    innerPosition = loopAdapter!!.toRealPosition(position)
                    // Redirects from an edge index only when this callback and the previous one
                    // both report a zero offset.
                    if (positionOffset == 0f && lastPositionOffset == 0f && (position == 0 || position == loopAdapter!!.count - 1)) {
                        setCurrentItem(innerPosition, false)
                    }
                }
                lastPositionOffset = positionOffset

                if (mOuterPageChangeListener != null) {
                    // For the last real page the offset is not passed on. Past halfway the
                    // listener gets page 0 with zero offset; otherwise it gets the last page with
                    // zero offset. For example, with realCount 4 and offset 0.7 on real page 3, it
                    // receives (0, 0, 0).
                    if (innerPosition != loopAdapter!!.realCount - 1) {
                        mOuterPageChangeListener?.onPageScrolled(
                            innerPosition,
                            positionOffset,
                            positionOffsetPixels
                        )
                    } else {
                        if (positionOffset > .5) {
                            mOuterPageChangeListener?.onPageScrolled(0, 0f, 0)
                        } else {
                            mOuterPageChangeListener?.onPageScrolled(
                                innerPosition,
                                0f,
                                0
                            )
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                val realPosition = loopAdapter!!.toRealPosition(position).toFloat()
                // Repeated selections of the same real page are dropped, so raw indices that map
                // to the same real page report it only once.
                if (lastSelectedPosition != realPosition) {
                    lastSelectedPosition = realPosition
                    mOuterPageChangeListener?.onPageSelected(realPosition.toInt())
                }
            }
        }

    init {
        overScrollMode = android.view.View.OVER_SCROLL_NEVER
        // internalPageListener is declared above this init block, so it is already assigned here.
        // Moving init above it would register null.
        super.setOnPageChangeListener(internalPageListener)
        // Runs after the listener is set up, so a failed scroller swap leaves the listener in
        // place.
        replaceScroller()
    }
}
