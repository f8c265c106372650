/*
 * A horizontally scrolling list row that slides left to reveal a menu and, on release, settles
 * fully open or fully shut. Each layout pass stores the menu's width. Down and move events are
 * reported to the listener. Up or cancel calls snap, which opens the row when it has scrolled at
 * least half the menu width and otherwise calls closeMenu; both keep the open flag in step with
 * the scroll.
 */
package com.belvoro.publishvideo.view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.belvoro.publishvideo.R;

/**
 * 可左滑显示删除菜单的列表行。结构: RecyclerItemView > 横向LinearLayout > [内容(宽度设为屏幕宽),
 * 菜单(id item_llayout_slideMenu)]。松手时滑出超过菜单宽度一半则展开，否则收起。
 */
public class RecyclerItemView extends HorizontalScrollView {

    private onSlidingButtonListener listener;
    /**
     * Zero before the first layout or when there is no menu view, and snap then always closes.
     */
    private int menuWidth;
    private boolean open;

    public RecyclerItemView(Context context) {
        this(context, null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(onSlidingButtonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View menu = findViewById(R.id.item_llayout_slideMenu);
        // Re-read on every layout, so a menu whose width changes is measured again.
        menuWidth = menu == null ? 0 : menu.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release is consumed here, so HorizontalScrollView never sees it and runs no
                // fling; the smooth scroll in snap is the only settling motion.
                snap();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 滑出超过菜单一半则展开，否则收起
     */
    private void snap() {
        // Integer half: with menuWidth 200 the threshold is 100, so scrollX 100 opens and 99
        // closes.
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            smoothScrollTo(menuWidth, 0);
            open = true;
            if (listener != null) {
                listener.onMenuIsOpen(this);
            }
        } else {
            closeMenu();
        }
    }

    public void closeMenu() {
        // A row left part-way open has open false but a non-zero scroll, so it still scrolls back.
        if (!open && getScrollX() == 0) {
            return;
        }
        smoothScrollTo(0, 0);
        open = false;
    }

    public interface onSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(RecyclerItemView recyclerItemView);
    }
}
