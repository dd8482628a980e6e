/*
 * Draws a custom keyboard on top of the platform KeyboardView. After the base view draws, the done
 * key gets its own background drawable and every other key except delete gets the common one. Each
 * key's label is then painted centred in its bounds. A single Paint is set up in the constructors
 * and resized per key, and a single Rect is reused for each key's bounds.
 */
package com.xm.bk.bill.ui.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;

import com.xm.bk.bill.R;

import unnamed.DensityUtils;

public class BKKeyboardView extends KeyboardView {

    private float textSize = 18.0f;
    private float smallTextSize = 14.0f;
    /**
     * Length of the horizontal stroke drawn for the minus key, converted from dp once at
     * construction.
     */
    private float minusLength = DensityUtils.dpToPx(8.0f);
    private Context context;
    private Paint paint = new Paint();
    Canvas canvas;
    private Rect keyBounds;

    public BKKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        keyBounds = new Rect();
        this.context = context;
        // initPaint reads context, so it must run after that field is assigned; it also replaces
        // the black colour set above with R.color.first.
        initPaint();
    }

    public BKKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        keyBounds = new Rect();
        this.context = context;
        initPaint();
    }

    private void drawKeyDrawable(@DrawableRes int drawableId, Canvas canvas, Keyboard.Key key) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        int[] state = key.getCurrentDrawableState();
        // Keys whose first code is 0 are drawn without the key's current state, so they do not
        // show pressed or checked variants.
        if (key.codes[0] != 0) {
            drawable.setState(state);
        }
        drawable.setBounds(key.x, key.y, key.x +
                key.width, key.y + key.height);
        drawable.draw(canvas);
    }

    private void drawDoneKey(Canvas canvas, Keyboard.Key key) {
        if (key.codes[0] == Keyboard.KEYCODE_DONE) {
            drawKeyDrawable(R.drawable.key_done_background, canvas, key);
        }
    }

    private void initPaint() {
        // Overwrites the field defaults with sp converted to pixels, so label sizes follow the
        // display metrics' font scaling.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0f, getResources().getDisplayMetrics());
        smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setColor(context.getResources().getColor(R.color.first));
        paint.setTypeface(Typeface.DEFAULT);
    }

    public void drawKeyLabel(Canvas canvas, Keyboard.Key key) {
        if (key.label != null) {
            String label = key.label.toString();
            // Done and -100000 labels use the smaller size; because the Paint is shared, every
            // other key must reset it to textSize.
            if (key.codes[0] == Keyboard.KEYCODE_DONE || key.codes[0] == -100000) {
                paint.setTextSize(smallTextSize);
            } else {
                paint.setTextSize(textSize);
            }
            keyBounds.set(key.x, key.y, key.x + key.width, key.y + key.height);

            // The minus key is drawn as a centered line instead of a text glyph
            if (key.codes[0] == '-') {
                paint.setStrokeWidth(DensityUtils.dpToPx(2.0f));
                canvas.drawLine(keyBounds.centerX() - minusLength / 2, keyBounds.centerY(), keyBounds.centerX() + minusLength / 2, keyBounds.centerY(), paint);

            } else {
                Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
                // Baseline that vertically centres the font's top-to-bottom box: for a key from
                // y=0 to 100 with metrics.top -20 and bottom 5, (100 + 0 - 5 + 20) / 2 = 57.
                int centerY = (keyBounds.bottom + keyBounds.top - metrics.bottom - metrics.top) / 2;
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, keyBounds.centerX(), centerY, paint);
            }

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Each key's background is drawn before its label so the label stays on top; the delete
        // key gets no custom background but still gets its label.
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                drawDoneKey(canvas, key);
            } else if (key.codes[0] != Keyboard.KEYCODE_DELETE) {
                drawKeyDrawable(R.drawable.key_background, canvas, key);
            }
            drawKeyLabel(canvas, key);
        }
    }
}
