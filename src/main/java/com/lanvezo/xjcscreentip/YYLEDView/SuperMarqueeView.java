package com.lanvezo.xjcscreentip.YYLEDView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Scrolls its content (the first child) across itself in one direction, going round: what
 * leaves one edge comes back in at the other. A layout that changes its size starts the
 * scrolling again; stopScroll puts the content back in place.
 */
public class SuperMarqueeView extends FrameLayout {
    /**
     * Left and Up move toward smaller coordinates, Right and Down toward larger ones.
     */
    public enum DirectEnum {
        Left, Right, Up, Down
    }

    /**
     * Milliseconds between frames: at the default speed of 5 that is 5 px every 20 ms, 250 px a
     * second.
     */
    private static final int FRAME_DELAY = 20;

    private DirectEnum mDirect;
    private int mSpeed = 5;
    /**
     * Posts itself again after each step, so it runs until removeCallbacks drops it.
     */
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            step();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public SuperMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls the content that way; a new direction starts with the content back in place.
     */
    public void setDirect(DirectEnum direct) {
        if (direct != mDirect) {
            stopScroll();
        }
        mDirect = direct;
        // Dropping any pending frame first keeps repeated calls from running two frame loops at
        // once.
        removeCallbacks(mFrame);
        postDelayed(mFrame, FRAME_DELAY);
    }

    /**
     * Pixels moved each frame.
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void stopScroll() {
        removeCallbacks(mFrame);
        View content = getChildAt(0);
        if (content != null) {
            content.setTranslationX(0);
            content.setTranslationY(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // changed is true only when the bounds moved or resized; with no direction set yet there
        // is nothing to restart.
        if (changed && mDirect != null) {
            setDirect(mDirect);
        }
    }

    private void step() {
        View content = getChildAt(0);
        if (content == null) {
            return;
        }
        switch (mDirect) {
            case Left:
                content.setTranslationX(wrap(content.getTranslationX() - mSpeed, content.getLeft(), content.getWidth(), getWidth()));
                break;
            case Right:
                content.setTranslationX(wrap(content.getTranslationX() + mSpeed, content.getLeft(), content.getWidth(), getWidth()));
                break;
            case Up:
                content.setTranslationY(wrap(content.getTranslationY() - mSpeed, content.getTop(), content.getHeight(), getHeight()));
                break;
            default:
                content.setTranslationY(wrap(content.getTranslationY() + mSpeed, content.getTop(), content.getHeight(), getHeight()));
                break;
        }
    }

    /**
     * The translation that keeps content of the given start and size going round a space of the
     * given size: once wholly out past one edge it comes in again at the other.
     */
    private static float wrap(float translation, int start, int size, int space) {
        // Wholly past the start edge: start 0, size 100, space 300, translation -101 gives 0 - 101
        // + 100 < 0, so the content jumps to 300, just past the far edge.
        if (start + translation + size < 0) {
            return space - start;
        }
        // Wholly past the far edge: with the same numbers, translation 301 jumps to -100, just
        // before the start edge.
        if (start + translation > space) {
            return -size - start;
        }
        return translation;
    }
}
