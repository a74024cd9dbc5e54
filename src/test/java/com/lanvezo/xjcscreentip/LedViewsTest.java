/*
 * Renders LEDTextView and SuperMarqueeView off screen with Robolectric's native graphics, then
 * checks real pixels and translations. led() builds each text view, sets its dot options, and
 * measures and lays it out at its natural size, so that draw() gets a bitmap of non-zero size.
 * litAndCorners samples one pixel per grid cell to count lit dots and to tell round dots from
 * square ones. The marquee test advances the main looper by fixed times and reads the child's
 * translation to check the direction, the wrap-around and the stop.
 */
package com.lanvezo.xjcscreentip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvezo.xjcscreentip.YYLEDView.LEDTextView;
import com.lanvezo.xjcscreentip.YYLEDView.SuperMarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dot-matrix text and the marquee that scrolls it, drawn with real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LedViewsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity as the context
     * for its views.
     */
    private final android.app.Activity mActivity = Robolectric.buildActivity(android.app.Activity.class).setup().get();

    /**
     * The type is a string, and the test below checks "1", "2" and "3" as round, square and image
     * dots. An UNSPECIFIED measure lets the view choose its size. layout() must follow, because
     * getWidth and getHeight stay 0 until layout runs.
     */
    private LEDTextView led(String type, int radius, int space) {
        LEDTextView view = new LEDTextView(mActivity, null);
        view.setText("H");
        view.setLedTextSize(100);
        view.setLedRadius(radius);
        view.setLedSpace(space);
        view.setLedColor(Color.RED);
        view.setLedType(type);
        view.setLedLightDrawable(new ColorDrawable(Color.BLUE));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private static Bitmap draw(View view) {
        // createBitmap throws IllegalArgumentException for a zero width or height, so the view
        // must be laid out with content first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Counts lit dots by their centre pixel, the corner of each dot's square checked too. */
    private static int[] litAndCorners(Bitmap bitmap, int radius, int space, int color) {
        // Each cell holds one dot's diameter plus the gap. For example, radius 3 and space 2 give
        // a pitch of 8, with centres at 4, 12, 20 and so on.
        int pitch = 2 * radius + space;
        int lit = 0;
        int corners = 0;
        for (int y = pitch / 2; y < bitmap.getHeight(); y += pitch) {
            for (int x = pitch / 2; x < bitmap.getWidth(); x += pitch) {
                if (bitmap.getPixel(x, y) == color) {
                    lit++;
                    // The pixel radius up and left of the centre lies outside a circle of that
                    // radius but inside a square of the same size, so only square dots light it.
                    // With pitch 8 and the first centre at (4, 4), that pixel is (1, 1).
                    if (bitmap.getPixel(x - radius, y - radius) == color) {
                        corners++;
                    }
                }
            }
        }
        return new int[]{lit, corners};
    }

    /**
     * Draws the letter H with the same text, size and pitch in all three dot types. The three must
     * light the same number of cells, only the square type may light the corners, and type 3 uses
     * the colour of the light drawable.
     */
    @Test
    public void textIsDrawnAsDotsOfTheChosenTypeColourAndPitch() {
        LEDTextView round = led("1", 3, 2);
        // Both sides are whole multiples of the pitch, 2*3+2 = 8, so the sampled grid lines up
        // with the cells.
        assertEquals(0, round.getWidth() % 8);
        assertEquals(0, round.getHeight() % 8);
        Bitmap roundBitmap = draw(round);
        int[] roundDots = litAndCorners(roundBitmap, 3, 2, Color.RED);
        // the letter H on a grid: a good number of dots, none of them square
        assertTrue(roundDots[0] > 10);
        assertEquals(0, roundDots[1]);
        // between two dots lies the space: no colour there
        assertEquals(0, Color.alpha(roundBitmap.getPixel(0, 0)));

        int[] squareDots = litAndCorners(draw(led("2", 3, 2)), 3, 2, Color.RED);
        assertEquals(roundDots[0], squareDots[0]);
        assertEquals(squareDots[0], squareDots[1]);

        // Type "3" is sampled for blue, the colour of the drawable set in led(), not for red.
        int[] imageDots = litAndCorners(draw(led("3", 3, 2)), 3, 2, Color.BLUE);
        assertEquals(roundDots[0], imageDots[0]);

        // a wider pitch gives fewer, larger-spaced dots for the same text
        LEDTextView sparse = led("1", 3, 6);
        assertTrue(litAndCorners(draw(sparse), 3, 6, Color.RED)[0] < roundDots[0]);
        // Here the pitch is 2*3+6 = 12, so the size must be a multiple of 12.
        assertEquals(0, sparse.getWidth() % 12);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void thinStrokesBetweenCellCentresStillLightTheirCells() {
        // At xxhdpi and size 30, the thin strokes of "三" can fall between sampled cell centres,
        // and the test needs them to light their cells anyway. The upper bound is the cell count
        // at pitch 3*2+4 = 10.
        LEDTextView view = led("1", 3, 4);
        view.setText("三");
        view.setLedTextSize(30);
        // A spec of 0 is UNSPECIFIED mode with size 0, the same measure led() uses.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // "三" is three thin strokes: some cells lit, not all
        int dots = litAndCorners(draw(view), 3, 4, Color.RED)[0];
        assertTrue(dots > 0 && dots < view.getWidth() / 10 * (view.getHeight() / 10));
    }

    @Test
    public void emptyTextAndZeroPitchDrawNothing() {
        // Radius 0 and space 0 give a pitch of 0. With no text the view must measure to zero
        // width, and it must not throw.
        LEDTextView view = led("1", 0, 0);
        view.setText("");
        view.measure(0, 0);
        assertEquals(0, view.getMeasuredWidth());
    }

    @Test
    public void marqueeScrollsEachWayGoesRoundAndStops() {
        FrameLayout root = new FrameLayout(mActivity);
        mActivity.setContentView(root);
        SuperMarqueeView marquee = new SuperMarqueeView(mActivity, null);
        LEDTextView text = led("1", 3, 2);
        marquee.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The marquee sits in a 200 by 100 frame inside the window, and the first idle lets layout
        // run before any scrolling starts.
        root.addView(marquee, new FrameLayout.LayoutParams(200, 100));
        shadowOf(Looper.getMainLooper()).idle();
        marquee.setSpeed(5);

        marquee.setDirect(SuperMarqueeView.DirectEnum.Left);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float left = text.getTranslationX();
        assertTrue(left < 0);
        // it goes round: after a long time it is still within reach of the view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 s the text must lie between fully off the left edge, with 5 px of slack, and the
        // right edge at 200. That only holds if the text wraps around instead of drifting further
        // away.
        assertTrue(text.getTranslationX() >= -text.getWidth() - 5 && text.getTranslationX() <= 200);

        marquee.stopScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // stopScroll puts the content back at zero translation.
        assertEquals(0f, text.getTranslationX(), 0f);

        marquee.setDirect(SuperMarqueeView.DirectEnum.Right);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(text.getTranslationX() > 0);

        // a new direction starts with the content back in place
        marquee.setDirect(SuperMarqueeView.DirectEnum.Up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(text.getTranslationY() < 0);
        assertEquals(0f, text.getTranslationX(), 0f);
        // Stopping before Down clears the offset from Up, so the positive Y that follows comes
        // from Down's own scrolling.
        marquee.stopScroll();

        marquee.setDirect(SuperMarqueeView.DirectEnum.Down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(text.getTranslationY() > 0);
    }
}
