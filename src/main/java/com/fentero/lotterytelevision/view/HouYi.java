/*
 * Shows an image stretched over the whole layout and, once the layout has real dimensions, lays
 * eleven number badges on top of it: eight from the red array in two rows of four and three from
 * the blue array in one row. Each badge is a TextView placed by left and top margins that are
 * fixed fractions of the view's width and height, so the pattern scales with the view. The
 * constructors set up the typeface and text size every badge shares, then add the image before any
 * badge so it stays beneath them.
 */
package com.fentero.lotterytelevision.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentero.lotterytelevision.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HouYi extends FrameLayout {

    Context context;
    Typeface typeface;

    /**
     * Badge anchors as fractions: x values are multiplied by the view width and y values by the
     * view height; only measureDes fills them.
     */
    float  h1_1_x, h1_1_y, h1_2_x, h1_2_y, h1_3_x, h1_3_y, h1_4_x, h1_4_y;
    float  h2_1_x, h2_1_y, h2_2_x, h2_2_y, h2_3_x, h2_3_y, h2_4_x, h2_4_y;
    float  h3_1_x, h3_1_y, h3_2_x, h3_2_y, h3_3_x, h3_3_y;
    /**
     * Badge side in pixels, derived from the width alone so badges stay square.
     */
    float ball_w, ball_h;
    float textSize;
    Integer proportion;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HouYi(Context context) {
        super(context);
        this.context = context;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/writingbrush.ttf");
        init();
    }

    @SuppressLint({"Recycle", "CustomViewStyleable"})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HouYi(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/writingbrush.ttf");
        // Reads index 0 of jlSign as a pixel dimension, falling back to 28 when the attribute is
        // absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.jlSign);
        textSize = a.getDimension(0, 28f);
        a.recycle();
        init();
    }

    @SuppressLint({"Recycle", "CustomViewStyleable"})
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HouYi(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/writingbrush.ttf");
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.jlSign);
        textSize = a.getDimension(0, 28f);
        a.recycle();
        init();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void init() {
        // With no layout params FrameLayout gives this child match-parent size, and FIT_XY
        // stretches the picture to fill it; as the first child it draws under every badge.
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setImageResource(R.mipmap.houyi);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView);
    }

    /**
     * Expects red to hold at least eight non-null entries and blue at least three, or the listener
     * throws when it runs. Work waits for a global layout because getWidth and getHeight are zero
     * before then; each call registers its own listener and so adds its own set of badges.
     */
    public void doWork(final String[] red, String[] blue) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measureDes();
                // On a 1000 by 800 view this left margin is 0.42576206 × 1000 truncated to 425,
                // the top margin 0.102163464 × 800 truncated to 81, and the badge 114 pixels
                // square.
                drawBall(getBall(red[0]), 0xffff0000, R.mipmap.icon_hognqiu, (int) (h1_1_x * getWidth()), (int) (h1_1_y * getHeight()));
                drawBall(getBall(red[1]), 0xffff0000, R.mipmap.icon_hognqiu, (int) (h1_2_x * getWidth()), (int) (h1_2_y * getHeight()));
                drawBall(getBall(red[2]), 0xffff0000, R.mipmap.icon_hognqiu, (int) (h1_3_x * getWidth()), (int) (h1_3_y * getHeight()));
                drawBall(getBall(red[3]), 0xffff0000, R.mipmap.icon_hognqiu, (int) (h1_4_x * getWidth()), (int) (h1_4_y * getHeight()));
                drawBall(getBall(red[4]), 0xffff0000, R.mipmap.icon_hognqiu, (int) (h2_1_x * getWidth()), (int) (h2_1_y * getHeight()));
                drawBall(getBall(red[5]), 0xffff0000, R.mipmap.icon_hognqiu, (int) (h2_2_x * getWidth()), (int) (h2_2_y * getHeight()));
                drawBall(getBall(red[6]), 0xffff0000, R.mipmap.icon_hognqiu, (int) (h2_3_x * getWidth()), (int) (h2_3_y * getHeight()));
                drawBall(getBall(red[7]), 0xffff0000, R.mipmap.icon_hognqiu, (int) (h2_4_x * getWidth()), (int) (h2_4_y * getHeight()));
                drawBall(getBall(blue[0]), 0xff0000ff, R.mipmap.icon_lanqiu, (int) (h3_1_x * getWidth()), (int) (h3_1_y * getHeight()));
                drawBall(getBall(blue[1]), 0xff0000ff, R.mipmap.icon_lanqiu, (int) (h3_2_x * getWidth()), (int) (h3_2_y * getHeight()));
                drawBall(getBall(blue[2]), 0xff0000ff, R.mipmap.icon_lanqiu, (int) (h3_3_x * getWidth()), (int) (h3_3_y * getHeight()));
                // Removing the listener stops the badges being added again on later layout passes,
                // including the one their own addition triggers.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * Rows one and two share four column fractions, row three has three columns of its own, and
     * each row has one y fraction; ball_w needs getWidth, so this must run after layout.
     */
    private void measureDes() {
        h1_1_x = 0.42576206f;
        h1_2_x = 0.567355f;
        h1_3_x = 0.7089479f;
        h1_4_x = 0.8505408f;

        h2_1_x = 0.42576206f;
        h2_2_x = 0.567355f;
        h2_3_x = 0.7089479f;
        h2_4_x = 0.8505408f;

        h3_1_x = 0.48967552f;
        h3_2_x = 0.640118f;
        h3_3_x = 0.7905605f;


        h1_1_y = 0.102163464f;
        h1_2_y = 0.102163464f;
        h1_3_y = 0.102163464f;
        h1_4_y = 0.102163464f;

        h2_1_y = 0.2560096f;
        h2_2_y = 0.2560096f;
        h2_3_y = 0.2560096f;
        h2_4_y = 0.2560096f;

        h3_1_y = 0.40985578f;
        h3_2_y = 0.40985578f;
        h3_3_y = 0.40985578f;

        ball_w = 0.11406094f * getWidth();
        ball_h = ball_w;

    }


    /**
     * The text is centered over the ball drawable, and the margins place the badge from the
     * top-left corner under FrameLayout's default gravity.
     */
    private void drawBall(String text, int ballColor, int ballRid, int x, int y) {
        TextView ball_tv = new TextView(context);
        ball_tv.setText(text);
        ball_tv.setTextSize(textSize);
        ball_tv.setTypeface(typeface);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.width = (int) (ball_h);
        params.height = (int) (ball_w);
        params.leftMargin = x;
        params.topMargin = y;
        ball_tv.setTextColor(ballColor);
        ball_tv.setBackgroundResource(ballRid);
        ball_tv.setLayoutParams(params);
        ball_tv.setGravity(Gravity.CENTER);
        this.addView(ball_tv);

    }


    /**
     * Pads only strings of length one or less: "7" becomes "07", "12" stays "12", and an empty
     * string becomes "0".
     */
    private String getBall(String s) {
        return s.length() <= 1 ? "0" + s : s;
    }
}
