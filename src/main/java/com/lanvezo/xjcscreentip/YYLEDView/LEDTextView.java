package com.lanvezo.xjcscreentip.YYLEDView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Text shown as a dot matrix: the text is rendered at the LED text size (sp) and sampled on a
 * grid of pitch 2 x radius + space (px); a cell is lit where the text covers any of its pixels at
 * least half; each lit cell is one dot in the LED colour, round
 * (type "1"), square ("2") or the light drawable ("3"). The view measures to the text.
 */
public class LEDTextView extends View {
    private String mText = "";
    private int mLedColor = Color.WHITE;
    private int mLedTextSize = 60;
    private int mLedRadius = 5;
    private int mLedSpace = 2;
    private String mLedType = "1";
    private Drawable mLedLightDrawable;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean[][] mDots = new boolean[0][0];

    public LEDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        changeDots();
    }

    public void setLedColor(int color) {
        mLedColor = color;
        // Colour and type only change painting, so the grid is kept. Text, size, radius and space
        // rebuild it.
        invalidate();
    }

    public void setLedTextSize(int textSize) {
        mLedTextSize = textSize;
        changeDots();
    }

    public void setLedRadius(int radius) {
        mLedRadius = radius;
        changeDots();
    }

    public void setLedSpace(int space) {
        mLedSpace = space;
        changeDots();
    }

    public void setLedType(String type) {
        mLedType = type;
        invalidate();
    }

    public void setLedLightDrawable(Drawable drawable) {
        mLedLightDrawable = drawable;
        invalidate();
    }

    private int pitch() {
        // At least 1, so a zero or negative radius and space never divide by zero. Radius 5 with
        // space 2 gives 7 px cells.
        return Math.max(1, 2 * mLedRadius + mLedSpace);
    }

    /**
     * Renders the text and samples every pixel of each grid cell, so a thin stroke that passes
     * between two cell centres still lights its cells.
     */
    private void changeDots() {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mLedTextSize,
                getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        int width = (int) Math.ceil(textPaint.measureText(mText));
        int height = (int) Math.ceil(metrics.descent - metrics.ascent);
        int pitch = pitch();
        // Integer division drops the partial cell at the right and bottom, which keeps isCovered
        // inside the bitmap. For example, 200 x 71 px at pitch 7 gives 10 rows of 28 cells.
        mDots = new boolean[height / pitch][width / pitch];
        // Empty text, or text smaller than one cell, leaves an empty grid and skips createBitmap,
        // which throws on a zero size. The view then measures 0.
        if (mText.length() > 0 && width >= pitch && height >= pitch) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The baseline at -ascent puts the top of the tallest glyph at row 0.
            new Canvas(bitmap).drawText(mText, 0, -metrics.ascent, textPaint);
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int row = 0; row < mDots.length; row++) {
                for (int col = 0; col < mDots[row].length; col++) {
                    mDots[row][col] = isCovered(pixels, width, col * pitch, row * pitch, pitch);
                }
            }
            // Recycled at once, because only the dot grid is kept.
            bitmap.recycle();
        }
        // The grid size sets the measured size, so a new layout pass is needed.
        requestLayout();
        invalidate();
    }

    /**
     * Whether any pixel of the cell of the given size at (left, top) is at least half opaque.
     */
    private static boolean isCovered(int[] pixels, int width, int left, int top, int pitch) {
        for (int y = top; y < top + pitch; y++) {
            for (int x = left; x < left + pitch; x++) {
                // Only alpha is tested, so the paint colour does not matter, only the anti-aliased
                // coverage.
                if (Color.alpha(pixels[y * width + x]) >= 128) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the first row, since every row has the same length.
        int width = mDots.length == 0 ? 0 : mDots[0].length * pitch();
        int height = mDots.length * pitch();
        setMeasuredDimension(exactOr(widthMeasureSpec, width), exactOr(heightMeasureSpec, height));
    }

    /**
     * The size the text needs unless the layout fixes one: a marquee scrolls text wider than
     * itself.
     */
    private static int exactOr(int measureSpec, int size) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(measureSpec) : size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pitch = pitch();
        mDotPaint.setColor(mLedColor);
        for (int row = 0; row < mDots.length; row++) {
            for (int col = 0; col < mDots[row].length; col++) {
                if (!mDots[row][col]) {
                    continue;
                }
                // Each dot is centred in its cell, with the space left as a gap around it.
                float cx = col * pitch + pitch / 2f;
                float cy = row * pitch + pitch / 2f;
                if ("2".equals(mLedType)) {
                    canvas.drawRect(cx - mLedRadius, cy - mLedRadius, cx + mLedRadius, cy + mLedRadius, mDotPaint);
                } else if ("3".equals(mLedType) && mLedLightDrawable != null) {
                    mLedLightDrawable.setBounds((int) (cx - mLedRadius), (int) (cy - mLedRadius),
                            (int) (cx + mLedRadius), (int) (cy + mLedRadius));
                    mLedLightDrawable.draw(canvas);
                } else {
                    canvas.drawCircle(cx, cy, mLedRadius, mDotPaint);
                }
            }
        }
    }
}
