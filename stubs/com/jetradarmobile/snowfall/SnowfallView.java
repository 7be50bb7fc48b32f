/*
 * Stand-in for the android-snowfall library's view, which no registry here serves: flakes fall
 * across the view frame by frame from start() until c() stops and clears them.
 */
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {
    private static final int FLAKES = 60;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private float[] flakes; // x, y and speed of each flake, in a row
    private boolean running;

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void c() {
        running = false;
        flakes = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (flakes == null) {
            flakes = new float[FLAKES * 3];
            for (int i = 0; i < flakes.length; i += 3) {
                flakes[i] = random.nextFloat() * getWidth();
                flakes[i + 1] = random.nextFloat() * getHeight();
                flakes[i + 2] = 2 + random.nextFloat() * 6;
            }
        }
        for (int i = 0; i < flakes.length; i += 3) {
            flakes[i + 1] += flakes[i + 2];
            if (flakes[i + 1] > getHeight()) {
                flakes[i] = random.nextFloat() * getWidth();
                flakes[i + 1] = 0;
            }
            canvas.drawCircle(flakes[i], flakes[i + 1], flakes[i + 2], paint);
        }
        postInvalidateOnAnimation();
    }
}
