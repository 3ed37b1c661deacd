/*
 * Draws a trend chart of draw results on a grid that is 44 columns wide, with one row per entry in
 * a shared list taken from BallManager. onMeasure sets the cell size from the measured width and
 * sets the view height from the row count, and onDraw relies on those cell sizes to place
 * everything. For each row, onDraw prints the last two digits of the issue number and the three
 * numbers, repeats each number in its own band of columns, and places their sum and max-minus-min
 * spread in two more bands. It then draws lines joining each row to the next. After drawing, it
 * scrolls the parent ScrollView to the bottom and sets whether that parent can take focus.
 */
package com.fentero.lotterytelevision.view.kuai3.newstyle2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.fentero.lotterytelevision.baseActivity.HomePageActivity;
import com.fentero.lotterytelevision.bean.BallBean;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.BallManager;
import com.fentero.lotterytelevision.util.ScrollViewFocus;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MainView extends View {


	Context context;
	public MainView(Context context) {
		super(context);
		this.context=context;
	}

	public MainView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}

	public MainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context=context;
	}

	/**
	 * Read once, when the view is constructed. It must be non-null before the first measure,
	 * because both onMeasure and onDraw call list.size().
	 */
	List<BallBean.ListBean> list= BallManager.getInstance().getGplist();
	/**
	 * Looked up at construction. onDraw reads the display height through it, so it must be
	 * registered before this view draws.
	 */
	HomePageActivity mainActivity = (HomePageActivity) ActivityManager.getInstance().getActivity(HomePageActivity.class);
	/**
	 * Reused scratch arrays holding the current row (nums) and the next row (nums2). Each is
	 * sorted largest-first before it is compared.
	 */
	Integer[] nums= new Integer[3];
	Integer[] nums2=new Integer[3];
	/**
	 * Holds the display height, not the width, and getSize scales against it.
	 */
	int  screenWidth;
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		screenWidth = mainActivity.getWindowManager().getDefaultDisplay().getHeight();
		Paint paint = new Paint();
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor("#ffffff"));
		// Fills the whole chart area with white: 44 cells wide and one cell high per list entry.
		canvas.drawRect(new RectF(0, 0, gridWidth *44, gridHeight * list.size()), paint);
		//设置背景色
		paint.setColor(Color.parseColor("#f0f0f0"));
		// Gives columns 1 to 3 (the raw numbers) and columns 22 to 29 a light grey background.
		// Columns 30 to 37 get a darker grey below.
		canvas.drawRect(new RectF(gridWidth,0, gridWidth*4, gridHeight* list.size() ),paint);
		canvas.drawRect(new RectF(gridWidth *22,0, gridWidth*30, gridHeight* list.size() ),paint);
		paint.setColor(Color.parseColor("#E6E6E6"));
		canvas.drawRect(new RectF(gridWidth * 30, 0, gridWidth *38, gridHeight* list.size() ),paint);
		//绘制背景
		//绘制vertical line
		for (int a = 0; a <list.size(); a++) {
			paint.setColor(Color.parseColor("#D8D8D8"));
			// The loop counts rows, but its index is reused for vertical lines. A vertical line is
			// drawn only while the index is under 44, since the grid has 44 columns.
			if(a<44){
				canvas.drawLine(a * gridWidth, 0, a * gridWidth, gridHeight *list.size(), paint);
			}
			canvas.drawLine(0, a*gridHeight, gridWidth *44, a*gridHeight, paint);

			// An issue number ending in "01" gets a black line across the top of its row. This
			// draws over the grey line just drawn.
			if ("01".equals(list.get(a).getIssueNumber().substring(list.get(a).getIssueNumber().length() - 2, list.get(a).getIssueNumber().length()))){
				paint.setColor(Color.parseColor("#000000"));
				canvas.drawLine(0, a* gridHeight, gridWidth *44,a* gridHeight, paint);
			}
		}
		//绘制三号码分界线
		paint.setStrokeWidth(0.8f);
		paint.setColor(Color.parseColor("#363636"));
		float left=gridWidth ;
		float right = gridWidth ;
		canvas.drawLine(left, 0, right, list.size() * gridHeight, paint);
		paint.setColor(Color.parseColor("#000000"));
		canvas.drawLine(gridWidth*4,0,gridWidth*4,list.size()*gridHeight, paint);
		canvas.drawLine(gridWidth*10,0,gridWidth*10,list.size()*gridHeight, paint);
		canvas.drawLine(gridWidth*16,0,gridWidth*16,list.size()*gridHeight, paint);
		canvas.drawLine(gridWidth*22,0,gridWidth*22,list.size()*gridHeight, paint);
		canvas.drawLine(gridWidth*38,0,gridWidth*38,list.size()*gridHeight, paint);
		// Stops one row short so that a+1 stays in range when a row is paired with the next one.
		for (int a = 0; a <list.size()-1; a++) {
			nums[0] = list.get(a).getNo1();
			nums[1] = list.get(a).getNo2();
			nums[2] = list.get(a).getNo3();
			nums2[0]=list.get(a+1).getNo1();
			nums2[1]=list.get(a+1).getNo2();
			nums2[2]=list.get(a+1).getNo3();
			// Sorts both arrays in descending order. After this, index 0 holds the largest value
			// and index 2 the smallest.
			Arrays.sort(nums,new MyComparator());
			Arrays.sort(nums2,new MyComparator());
			//给三个号码排序，方便对比
			if(Build.VERSION.SDK_INT>=21){
				paint.setLetterSpacing(-0.05f);//字间距设为负数使字变窄
			}
			//绘制期号
			paint.setColor(Color.BLACK);
			paint.setTypeface(Typeface.DEFAULT);
			paint.setFakeBoldText(false);//取消粗体
			paint.setTextSize(getSize(25));
			RectF rectF = new RectF(0, a * gridHeight, gridWidth, (a + 1) * gridHeight);
			Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
			// Vertically centres text in its cell. For example, if top=0, bottom=60 and the font
			// metrics have top=-40 and bottom=10, then (60+0-10+40)/2=45. The glyphs then span 5
			// to 55 and are centred on 30.
			float center = (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
			paint.setTextAlign(Paint.Align.CENTER);
			// Column 0 shows only the last two characters of the issue number.
			canvas.drawText(list.get(a).getIssueNumber().substring(list.get(a).getIssueNumber().length() - 2, list.get(a).getIssueNumber().length()), rectF.centerX(), center, paint);
			//绘制号码
			if((nums[0]-nums[2])==0&&(nums[0]-nums[1])==0&&(nums[1]-nums[2])==0){
				paint.setColor(Color.BLUE);
			}else if((nums[0]-nums[1])==0||(nums[0]-nums[2])==0||(nums[1]-nums[2])==0){
				paint.setColor(Color.RED);
			}else{
                paint.setColor(Color.BLACK);
            }//判断颜色
			paint.setTextSize(getSize(28));
			paint.setTypeface(Typeface.DEFAULT);//设为默认字体
			paint.setFakeBoldText(true);//设为粗体
			// Columns 1, 2 and 3 show the three numbers in their drawn order, not in sorted order.
			RectF rectF01 = new RectF(gridWidth, a * gridHeight, gridWidth *2, (a + 1) * gridHeight);
			Paint.FontMetricsInt fontMetricsInt01 = paint.getFontMetricsInt();
			float baseline01 = (rectF01.bottom + rectF01.top - fontMetricsInt01.bottom - fontMetricsInt01.top) / 2;
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(""+list.get(a).getNo1(), rectF01.centerX(), baseline01, paint);

			RectF rectF02 = new RectF(gridWidth *2, a * gridHeight, gridWidth *3, (a + 1) * gridHeight);
			Paint.FontMetricsInt fontMetricsInt02 = paint.getFontMetricsInt();
			float baseline02 = (rectF02.bottom + rectF02.top - fontMetricsInt02.bottom - fontMetricsInt02.top) / 2;
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(""+list.get(a).getNo2(), rectF02.centerX(), baseline02, paint);

			RectF rectF03 = new RectF(gridWidth *3, a * gridHeight, gridWidth *4, (a + 1) * gridHeight);
			Paint.FontMetricsInt fontMetricsInt03= paint.getFontMetricsInt();
			float baseline03 = (rectF03.bottom + rectF03.top - fontMetricsInt03.bottom - fontMetricsInt03.top) / 2;
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(""+list.get(a).getNo3(), rectF03.centerX(), baseline03, paint);
			paint.setColor(Color.BLACK);
			paint.setTextSize(getSize(35));
			//绘制第一个号码
			int number = list.get(a).getNo1();
			// A first number n is drawn in column n+3. For example, n=2 puts the cell between
			// 5*gridWidth and 6*gridWidth.
			RectF rectF1 = new RectF(gridWidth*(number+3), a * gridHeight, gridWidth*(number+4), (a + 1) * gridHeight);
			Paint.FontMetricsInt fontMetricsInt4 = paint.getFontMetricsInt();
			float baseline4 = (rectF1.bottom + rectF1.top - fontMetricsInt4.bottom - fontMetricsInt4.top) / 2;
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(""+number, rectF1.centerX(), baseline4, paint);
			//绘制第二个号码
			int number1 = list.get(a).getNo2();
			// The second number uses an offset of 9, so n=2 lands in column 11.
			RectF rectF2= new RectF(gridWidth*(number1+9), a * gridHeight, gridWidth*(number1+10), (a + 1) * gridHeight);
			Paint.FontMetricsInt fontMetricsInt5 = paint.getFontMetricsInt();
			float baseline5 = (rectF2.bottom + rectF2.top - fontMetricsInt5.bottom - fontMetricsInt5.top) / 2;
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(""+number1, rectF2.centerX(), baseline5, paint);
			//绘制第三个号码
			int number2 = list.get(a).getNo3();
			// The third number uses an offset of 15, so n=2 lands in column 17.
			RectF rectF3= new RectF(gridWidth*(number2+15), a * gridHeight, gridWidth*(number2+16), (a + 1) * gridHeight);
			Paint.FontMetricsInt fontMetricsInt6 = paint.getFontMetricsInt();
			float baseline6 = (rectF3.bottom + rectF3.top - fontMetricsInt6.bottom - fontMetricsInt6.top) / 2;
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(""+number2, rectF3.centerX(), baseline6, paint);
			if((nums[0]-nums[2])==0&&(nums[0]-nums[1])==0&&(nums[1]-nums[2])==0){
				//全部相等，蓝色
				paint.setColor(Color.BLUE);
			}else if((nums[0]-nums[1])==0||(nums[0]-nums[2])==0||(nums[1]-nums[2])==0){
				//有两个相等，红色
				paint.setColor(Color.RED);
			}else{//其他为黑色(全部不相等)
				paint.setColor(Color.BLACK);
			}//判断颜色
			//绘制和值
			int sum=nums[0]+nums[1]+nums[2];
			int sum2=nums2[0]+nums2[1]+nums2[2];
			//便于后面使用，设一个sum2变量
			if(Build.VERSION.SDK_INT>=21){
				paint.setLetterSpacing(-0.12f);//字间距设为负数使字变窄
			}
			RectF rectF4 = new RectF(gridWidth*(sum+19), a * gridHeight, gridWidth*(sum+20), (a + 1) * gridHeight);
			Paint.FontMetricsInt fontMetricsInt7 = paint.getFontMetricsInt();
			float baseline7 = (rectF4.bottom + rectF4.top - fontMetricsInt7.bottom - fontMetricsInt7.top) / 2;
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(""+sum, rectF4.centerX(), baseline7, paint);
			if(Build.VERSION.SDK_INT>=21){
				paint.setLetterSpacing(0f);//设置字间距为0使其他字变正常
			}
			//绘制斜度
			int xielv=nums[0]-nums[2];
			int xielv2=nums2[0]-nums2[2];
			// Left and right edges are equal, so this is a zero-width rectangle at the middle of
			// column spread+38. Its centerX is that midpoint. For example, sorted values 5,3,1
			// give a spread of 4, which is drawn centred in column 42.
			RectF rectF5= new RectF(gridWidth*(xielv+38)+gridWidth/2, a * gridHeight, gridWidth*(xielv+38)+gridWidth/2, (a + 1) * gridHeight);
			Paint.FontMetricsInt fontMetricsInt8 = paint.getFontMetricsInt();
			float heightForString5 = (rectF5.bottom + rectF5.top - fontMetricsInt8.bottom - fontMetricsInt8.top) / 2;
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(""+xielv, rectF5.centerX(), heightForString5, paint);
			//绘制连线(大小号连线)，首先设颜色为黑色
			paint.setColor(Color.BLACK);
			// The three per-number lines run from cell centre to cell centre between this row and
			// the next. They are skipped when the next row's first number is 0.
			if(list.get(a+1).getNo1()!=0){
				canvas.drawLine(gridWidth*(list.get(a).getNo1()+3)+gridWidth/2,a*gridHeight+gridHeight/2,gridWidth*(list.get(a+1).getNo1()+3)+gridWidth/2,(a+1)*gridHeight+gridHeight/2,paint);
				canvas.drawLine(gridWidth*(list.get(a).getNo2()+9)+gridWidth/2,a*gridHeight+gridHeight/2,gridWidth*(list.get(a+1).getNo2()+9)+gridWidth/2,(a+1)*gridHeight+gridHeight/2,paint);
				canvas.drawLine(gridWidth*(list.get(a).getNo3()+15)+gridWidth/2,a*gridHeight+gridHeight/2,gridWidth*(list.get(a+1).getNo3()+15)+gridWidth/2,(a+1)*gridHeight+gridHeight/2,paint);
			}
			//连线(判断颜色)
			if((nums[0]-nums[2])==0&&(nums[0]-nums[1])==0&&(nums[1]-nums[2])==0){
				//全部相等，蓝色
				paint.setColor(Color.BLUE);
			}else if((nums[0]-nums[1])==0||(nums[0]-nums[2])==0||(nums[1]-nums[2])==0){
				//有两个相等，红色
				paint.setColor(Color.RED);
			}else{//其他为黑色(全部不相等)
				paint.setColor(Color.BLACK);
			}
			// The spread line uses the row's colour from the test above. It shares the next-row
			// first-number check.
			if(list.get(a+1).getNo1()!=0){
				canvas.drawLine(gridWidth*(xielv+38)+gridWidth/2,a*gridHeight+gridHeight/2,gridWidth*(xielv2+38)+gridWidth/2,(a+1)*gridHeight+gridHeight/2,paint);
			}
			// The sum line has its own check: it is skipped when the next row's three numbers add
			// up to 0.
			if(sum2!=0){
				canvas.drawLine(gridWidth*(sum+19)+gridWidth/2,a*gridHeight+gridHeight/2,gridWidth*(sum2+19)+gridWidth/2,(a+1)*gridHeight+gridHeight/2,paint);
			}
		}

		
		((ScrollView)getParent()).fullScroll(ScrollView.FOCUS_DOWN);
		// getParent is cast to ScrollView both here and just above, so this view must sit directly
		// inside a ScrollView. The parent is made focusable only when the shared focus number is
		// 4.
		if(ScrollViewFocus.getInstance().getNumber()==4){
			((ScrollView)getParent()).setFocusable(true);
		}else{
			((ScrollView)getParent()).setFocusable(false);
		}

	}
	/**
	 * Scales a text size by display height over 1080, using integer division. For example, a
	 * height of 720 and size 25 gives 720*25/1080=16. Any result under 10 is raised to 11.
	 */
	private float getSize(int size){
		int scaleSize = screenWidth * size/1080;
		return scaleSize<10?11:screenWidth * size/1080;
	}
	float viewWidth;
	float viewHeight;
	/**
	 * Set in onMeasure and read throughout onDraw. Before the first measure they stay 0.
	 */
	float gridWidth,gridHeight;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();
		// Divides the width into 44 equal columns. For example, a width of 1320 gives a gridWidth
		// of 30.
		gridWidth = viewWidth / 44.0f;
		// Cells are half again as tall as they are wide, so a gridWidth of 30 gives a gridHeight
		// of 45.
		gridHeight = (float) (gridWidth*1.5);
		// Replaces the measured height with the row count times the cell height. With a gridHeight
		// of 45 and 20 rows, the view is 900 pixels tall, whatever height the parent offered.
		setMeasuredDimension((int)viewWidth, (int)(gridHeight * list.size()));
	}
	/**
	 * Orders larger integers first. Arrays.sort uses it to put each row's numbers in descending
	 * order.
	 */
	class MyComparator implements Comparator<Integer> {

		@Override
		public int compare(Integer o1, Integer o2) {
			if(o1<o2){
				return 1;
			}else if(o1>o2){
				return -1;
			}else{
				return 0;
			}
		}

	}

}
