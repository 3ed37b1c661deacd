/*
 * Draws a one-row table of how often each ball number from 1 to 12 appears in today's draws. The
 * constructors call initNum once. It scans the shared draw list for issues whose first six
 * characters match today's yyMMdd date, then fills nums from all five positions and nums1 from the
 * first three positions only. onMeasure sizes the row from the measured width. Each onDraw runs
 * setUp to pick the colour scheme from the context's skin, then draws the grid, the label cell and
 * both sets of counts; the counts are not recomputed after construction.
 */
package com.fentero.lotterytelevision.view.twelve5.style3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.baseActivity.TrendActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.BlackColorManager;
import com.fentero.lotterytelevision.util.BlueColorManager;
import com.fentero.lotterytelevision.util.ColorManager;
import com.fentero.lotterytelevision.util.GreenColorManager;
import com.fentero.lotterytelevision.util.PinkColorManager;
import com.fentero.lotterytelevision.util.WhiteColorManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The row is 30 grid columns wide. Column 0 holds the label, columns 1 to 12 hold nums, columns 16
 * to 27 hold nums1, and the other columns get no values.
 */
public class BottomView extends View {

	Context context;
	/**
	 * Set in onMeasure; viewHeight always equals gridHeight because the view is exactly one cell
	 * tall.
	 */
	float gridWidth, gridHeight, viewWidth, viewHeight;

	/**
	 * Holds the default display's height, not its width, read on each draw; getSize scales text
	 * against it.
	 */
	int screenWidth;
	/**
	 * Skin index copied from the TrendActivity on each draw; values 1 to 5 select a colour
	 * manager.
	 */
	int colorSkin = 1;
	ColorManager color;

	public BottomView(Context context) {
		super(context);
		this.context = context;
		initNum();
	}

	public BottomView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initNum();
	}

	/**
	 * countN counts number N in any of the five positions, and frontCountN counts it only in the
	 * first three. All start at zero and only initNum changes them.
	 */
	int count1, frontCount1, count2, frontCount2, count3, frontCount3;
	int count4, frontCount4, count5, frontCount5, count6, frontCount6;
	int count7, frontCount7, count8, frontCount8, count9, frontCount9;
	int count10, frontCount10, count11, frontCount11, count12, frontCount12;

	/**
	 * Field initialisers run before the constructor body, so list and mainActivity are already set
	 * when initNum reads them. HomePageActivity must be registered with ActivityManager, because
	 * onDraw reads the display from it.
	 */
	List<BallBean.ListBean> list = BallManager.getInstance().getGplist();
	HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
	/**
	 * nums[i] holds the count for number i+1 and nums1[i] its front count, so nums[2] is the total
	 * for number 3.
	 */
	int[] nums = new int[12];
	int[] nums1 = new int[12];

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// setUp must run before any colour is read, since the skin can change between draws.
		setUp();
		// Assigned before getSize is called below, so the text size follows the current display.
		screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
		Paint paint = new Paint();
		paint.setColor(color.getElePoneBg());
		canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
		paint.setColor(color.getfBHengX());
		canvas.drawLine(0, 0, viewWidth, 0, paint);
		// The top and bottom borders of the single row, then its left and right edges.
		canvas.drawLine(0, gridHeight, viewWidth, gridHeight, paint);

		canvas.drawLine(0, 0, 0, gridHeight, paint);
		canvas.drawLine(viewWidth, 0, viewWidth, gridHeight, paint);

		// Separators go at columns 1 to 13 and 16 to 28, closing cells 1 to 12 and 16 to 27;
		// columns 14, 15 and 29 get no separator.
		for (int i = 0; i < 13; i++) {
			int count = i + 1;
			canvas.drawLine(gridWidth * count, 0, gridWidth * count, gridHeight,
					paint);
			canvas.drawLine(gridWidth * (i + 16), 0, gridWidth * (i + 16),
					gridHeight, paint);
		}

		paint.setFakeBoldText(true);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(getSize(22));
		// The label cell spans the first column. The baseline formula centres the text vertically
		// by offsetting the font's top and bottom from the cell's middle.
		RectF rectFF = new RectF(0, 0, gridWidth, viewHeight);
		Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
		float baseline = (rectFF.bottom + rectFF.top - fontMetrics.bottom - fontMetrics.top) / 2;
		canvas.drawText("次数", rectFF.centerX(), baseline, paint);
		//设置字间距
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			paint.setLetterSpacing(-0.15f);
		// On API 21 or later the negative letter spacing set above tightens two-digit counts; this
		// colour applies to every count drawn below.
		paint.setColor(color.getBottomTv());
		for (int i = 0; i < 12; i++) {

			//绘制各号码的出现次数
			RectF rectFBTZH = new RectF(gridWidth * (i + 1), 0, gridWidth * (i + 2), gridHeight);
			// Cell i+1 shows the five-position total for number i+1, so i = 0 writes nums[0] into
			// column 1.
			Paint.FontMetricsInt fontMetricInt = paint.getFontMetricsInt();
			float y = (rectFBTZH.bottom + rectFBTZH.top - fontMetricInt.bottom - fontMetricInt.top) / 2;
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(nums[i] + "", rectFBTZH.centerX(), y, paint);

			// The first-three-position total goes in the second block at column i+16, so number 1
			// sits in column 16 and number 12 in column 27.
			RectF rectffBTZH = new RectF(gridWidth * (i + 16), 0, gridWidth * (i + 17), gridHeight);
			Paint.FontMetricsInt fontMetricInts = paint.getFontMetricsInt();
			float ys = (rectffBTZH.bottom + rectffBTZH.top - fontMetricInts.bottom - fontMetricInts.top) / 2;
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(nums1[i] + "", rectffBTZH.centerX(), ys, paint);

		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width comes from the parent; height is replaced by one cell. For a 1920 px width,
		// gridWidth is 64 and gridHeight is about 66.2, so the row is 66 px tall.
		viewWidth = getMeasuredWidth();
		gridWidth = viewWidth / (float)30;
		gridHeight = viewWidth / (float) 29;
		viewHeight = gridHeight;
		setMeasuredDimension((int) viewWidth, (int) gridHeight);
	}

	private void setUp() {
		// The context must be a TrendActivity, or this cast throws ClassCastException. A skin
		// outside 1 to 5 leaves color as it was.
		colorSkin = ((TrendActivity) context).colorSkin;
		switch (colorSkin) {
			case 1:
				color = BlackColorManager.getInstance();
				break;
			case 2:
				color = GreenColorManager.getInstance();
				break;
			case 3:
				color = BlueColorManager.getInstance();
				break;
			case 4:
				color = WhiteColorManager.getInstance();
				break;
			case 5:
				color = PinkColorManager.getInstance();
				break;
			default:

				break;
		}
	}

	/**
	 * Scales a size given for a 1080 px reference to screenWidth using integer division. For size
	 * 22, screenWidth 720 gives 15840 / 1080 = 14. screenWidth 400 gives 8, which is under 10, so
	 * 11 is returned.
	 */
	private float getSize(int size) {
		float nSize = 0;
		if (screenWidth * size / 1080 < 10)
			nSize = 11;
		else
			nSize = (size * screenWidth / 1080);
		return nSize;
	}

	/**
	 * 统计期号前六位为当天日期的各号码出现次数
	 */
	private void initNum() {
		// Today's date as yyMMdd is compared with the first six characters of each issue number;
		// an issue number shorter than six characters makes substring throw.
		Date date = new Date();
		new GregorianCalendar().setTime(date);
		String clicked1 = new SimpleDateFormat("yyMMdd").format(date);

		for (BallBean.ListBean bean : list) {
			// Only today's draws are counted. The first three balls feed both tallies, the fourth
			// and fifth feed only countN, and values outside 1 to 12 are ignored.
			if (clicked1.equals(bean.getIssueNumber().substring(0, 6))) {
				// num1
				switch (bean.getNo1()) {
					case 1:
						count1++;
						frontCount1++;
						break;
					case 2:
						count2++;
						frontCount2++;
						break;
					case 3:
						count3++;
						frontCount3++;
						break;
					case 4:
						count4++;
						frontCount4++;
						break;
					case 5:
						count5++;
						frontCount5++;
						break;
					case 6:
						count6++;
						frontCount6++;
						break;
					case 7:
						count7++;
						frontCount7++;
						break;
					case 8:
						count8++;
						frontCount8++;
						break;
					case 9:
						count9++;
						frontCount9++;
						break;
					case 10:
						count10++;
						frontCount10++;
						break;
					case 11:
						count11++;
						frontCount11++;
						break;
					case 12:
						count12++;
						frontCount12++;
						break;
					default:

						break;
				}
				// num2
				switch (bean.getNo2()) {
					case 1:
						count1++;
						frontCount1++;
						break;
					case 2:
						count2++;
						frontCount2++;
						break;
					case 3:
						count3++;
						frontCount3++;
						break;
					case 4:
						count4++;
						frontCount4++;
						break;
					case 5:
						count5++;
						frontCount5++;
						break;
					case 6:
						count6++;
						frontCount6++;
						break;
					case 7:
						count7++;
						frontCount7++;
						break;
					case 8:
						count8++;
						frontCount8++;
						break;
					case 9:
						count9++;
						frontCount9++;
						break;
					case 10:
						count10++;
						frontCount10++;
						break;
					case 11:
						count11++;
						frontCount11++;
						break;
					case 12:
						count12++;
						frontCount12++;
						break;
					default:

						break;
				}
				// num3
				switch (bean.getNo3()) {
					case 1:
						count1++;
						frontCount1++;
						break;
					case 2:
						count2++;
						frontCount2++;
						break;
					case 3:
						count3++;
						frontCount3++;
						break;
					case 4:
						count4++;
						frontCount4++;
						break;
					case 5:
						count5++;
						frontCount5++;
						break;
					case 6:
						count6++;
						frontCount6++;
						break;
					case 7:
						count7++;
						frontCount7++;
						break;
					case 8:
						count8++;
						frontCount8++;
						break;
					case 9:
						count9++;
						frontCount9++;
						break;
					case 10:
						count10++;
						frontCount10++;
						break;
					case 11:
						count11++;
						frontCount11++;
						break;
					case 12:
						count12++;
						frontCount12++;
						break;
					default:

						break;
				}

				// num4
				switch (bean.getNo4()) {
					// From the fourth position on, only the five-position tally grows.
					case 1:
						count1++;
						break;
					case 2:
						count2++;
						break;
					case 3:
						count3++;
						break;
					case 4:
						count4++;
						break;
					case 5:
						count5++;
						break;
					case 6:
						count6++;
						break;
					case 7:
						count7++;
						break;
					case 8:
						count8++;
						break;
					case 9:
						count9++;
						break;
					case 10:
						count10++;
						break;
					case 11:
						count11++;
						break;
					case 12:
						count12++;
						break;
					default:

						break;
				}

				// num5
				switch (bean.getNo5()) {
					case 1:
						count1++;
						break;
					case 2:
						count2++;
						break;
					case 3:
						count3++;
						break;
					case 4:
						count4++;
						break;
					case 5:
						count5++;
						break;
					case 6:
						count6++;
						break;
					case 7:
						count7++;
						break;
					case 8:
						count8++;
						break;
					case 9:
						count9++;
						break;
					case 10:
						count10++;
						break;
					case 11:
						count11++;
						break;
					case 12:
						count12++;
						break;
					default:

						break;
				}

			}
			// The arrays are refreshed after every bean, matching or not, so after the loop they
			// hold the final tallies; an empty list leaves them all zero.
			nums[0] = count1;
			nums[1] = count2;
			nums[2] = count3;
			nums[3] = count4;
			nums[4] = count5;
			nums[5] = count6;
			nums[6] = count7;
			nums[7] = count8;
			nums[8] = count9;
			nums[9] = count10;
			nums[10] = count11;
			nums[11] = count12;

			nums1[0] = frontCount1;
			nums1[1] = frontCount2;
			nums1[2] = frontCount3;
			nums1[3] = frontCount4;
			nums1[4] = frontCount5;
			nums1[5] = frontCount6;
			nums1[6] = frontCount7;
			nums1[7] = frontCount8;
			nums1[8] = frontCount9;
			nums1[9] = frontCount10;
			nums1[10] = frontCount11;
			nums1[11] = frontCount12;
		}
	}

}
