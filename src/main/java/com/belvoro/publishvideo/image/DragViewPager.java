/*
 * Every event first goes to the GestureDetector and then through per-gesture state in
 * dispatchTouchEvent. ACTION_DOWN records the start and clears decided and dragging. The first
 * move past touchSlop fixes the direction, and a mostly downward move that canDragDown allows
 * becomes a drag. During a drag, events bypass the pager and instead translate and scale
 * currentShowView until release. The host must keep currentShowView set to the visible page's
 * view.
 */
package com.belvoro.publishvideo.image;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * 大图浏览的ViewPager: 单击图片回调onPictureClick；当前图片向下拖动时跟随手指移动并缩小，
 * 松手时拖动超过高度的1/6回调onPictureRelease，否则弹回原位。
 * 图片(SubsamplingScaleImageView)放大后只有顶边已露出时才可下拉。
 */
public class DragViewPager extends ViewPager {

    /**
     * View that is moved and scaled during a drag; while it is null no drag starts, because
     * canDragDown returns false.
     */
    private View currentShowView;
    private IAnimClose iAnimClose;
    private final GestureDetector gestureDetector;
    /**
     * Distance in pixels a finger must move before the gesture's direction is judged.
     */
    private final int touchSlop;

    private float downX;
    private float downY;
    /** 本次手势是否已判断过方向 */
    private boolean decided;
    private boolean dragging;

    public DragViewPager(Context context) {
        this(context, null);
    }

    public DragViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 等待双击超时后才算单击，双击留给图片缩放
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (iAnimClose != null) {
                    iAnimClose.onPictureClick();
                }
                return true;
            }
        });
    }

    public void setCurrentShowView(View currentShowView) {
        this.currentShowView = currentShowView;
    }

    public void setIAnimClose(IAnimClose iAnimClose) {
        this.iAnimClose = iAnimClose;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 图片在按下时就禁止父控件拦截，所以在分发时处理拖动和单击
        gestureDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                decided = false;
                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!dragging) {
                    decided = true;   // 双指缩放，不拖动
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Direction is judged once per gesture: with a slop of 16, dx = 5 and dy = 30
                // starts a drag because 30 > 5, while dx = 30 and dy = 20 leaves the gesture to
                // the pager for paging.
                if (!decided && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    decided = true;
                    if (dy > Math.abs(dx) && canDragDown()) {
                        dragging = true;
                        // A copy of the event turned into ACTION_CANCEL tells the pager and its
                        // child to drop the gesture, since its later events no longer reach them.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    // Upward motion is clamped to zero, so the view never rises above its start,
                    // while horizontal motion follows the finger freely.
                    float move = Math.max(dy, 0);
                    // On a 1200 px tall pager a 300 px drag gives 1 - 300/1200 = 0.75, and 600 px
                    // or more stays at 0.5; the max with 1 avoids dividing by zero before layout.
                    float scale = Math.max(0.5f, 1 - move / Math.max(getHeight(), 1));
                    currentShowView.setTranslationX(dx);
                    currentShowView.setTranslationY(move);
                    currentShowView.setScaleX(scale);
                    currentShowView.setScaleY(scale);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only a real ACTION_UP can close; a cancel always springs back. With a height
                    // of 1200 the threshold is 200 px.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && ev.getRawY() - downY > getHeight() / 6f && iAnimClose != null) {
                        iAnimClose.onPictureRelease(currentShowView);
                    } else {
                        currentShowView.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200).start();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 当前图片的顶边已在视图内(没有可往上滚的内容)时才可下拉
     */
    private boolean canDragDown() {
        if (currentShowView == null) {
            return false;
        }
        if (currentShowView instanceof SubsamplingScaleImageView) {
            // sourceToViewCoord(0, 0) is the image's top-left corner in view coordinates; a y of
            // at least -1 means the top edge is visible, allowing one pixel of rounding, and a
            // null result also allows dragging.
            PointF top = ((SubsamplingScaleImageView) currentShowView).sourceToViewCoord(0, 0);
            return top == null || top.y >= -1;
        }
        return true;
    }

    public interface IAnimClose {
        /** 单击图片 */
        void onPictureClick();

        /** 下拉后松手 */
        void onPictureRelease(View view);
    }
}
