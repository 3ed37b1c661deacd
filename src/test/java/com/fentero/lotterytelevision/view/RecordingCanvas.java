package com.fentero.lotterytelevision.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A Canvas over a bitmap that records what a view draws on it: each text with its place and
 * colour, and the colour of each rectangle, so a test can say what a chart drew where.
 */
public class RecordingCanvas extends Canvas {

    /** One drawText call. */
    public static class Text {
        public final String text;
        public final float x;
        public final float y;
        public final int color;

        Text(String text, float x, float y, int color) {
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return text + "@" + (int) x + "," + (int) y;
        }
    }

    public final List<Text> texts = new ArrayList<>();
    public final List<Integer> rects = new ArrayList<>();

    public RecordingCanvas(int width, int height) {
        super(Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888));
    }

    /** What the view draws, as laid out on the screen. */
    public static RecordingCanvas of(View view) {
        RecordingCanvas canvas = new RecordingCanvas(view.getWidth(), view.getHeight());
        view.draw(canvas);
        return canvas;
    }

    /** The texts drawn, in order. */
    public List<String> strings() {
        List<String> s = new ArrayList<>();
        for (Text t : texts) {
            s.add(t.text);
        }
        return s;
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        texts.add(new Text(text, x, y, paint.getColor()));
        super.drawText(text, x, y, paint);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        rects.add(paint.getColor());
        super.drawRect(left, top, right, bottom, paint);
    }
}
