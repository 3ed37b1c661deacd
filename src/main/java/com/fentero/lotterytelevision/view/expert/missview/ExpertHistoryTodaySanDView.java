/*
 * Shows five past draws in six columns: issue, test number, draw number, sum, span, and a pattern
 * label. The label comes from counting distinct digits of the draw number. The base class draws
 * the name bitmap and the title stacked down the two left columns. Grid lines and headers come
 * from the hooks here, and drawContent fills the five body rows from the bean given at
 * construction.
 */
package com.fentero.lotterytelevision.view.expert.missview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.HistorySanDBean;
import com.fentero.lotterytelevision.util.CanvasUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 描述：专家会员特权 历史试机号
 */

public class ExpertHistoryTodaySanDView extends BaseExpertMissView {
    /**
     * getHistory() must hold at least five entries, since drawContent reads indexes 0 to 4.
     */
    HistorySanDBean bean;
    String title ="";
    public ExpertHistoryTodaySanDView(HistorySanDBean bean,Context context,String title) {
        super(context);
        this.bean=bean;
        this.title=title;
    }

    /**
     * 24 columns over viewWidth minus 20; the first two hold the name bitmap, so data columns
     * start at index 2.
     */
    @Override
    public void proportion() {
        //上下各12
        gridWidth=(viewWidth-20)/24f;
        gridHeight=(viewHeight-24)/6f;
    }

    @Override
    public String missName() {
        return title;
    }

    @Override
    public boolean transverseLine() {
        return true;
    }

    @Override
    public int[] verticalLine() {
        // Boundaries 2, 9, 12, 15, 18, 21, 24 give a wide issue column and five three-unit columns
        // for the six titles.
        int[] strings=new int[]{2,9,12,15,18,21,24};
        return strings;
    }

    @Override
    public String[] drawTitle() {
        return new String[]{"期号","试机号","开奖号","和值","跨度","形态"};
    }

    @Override
    public int nameBackBitmap() {
        // A nonzero resource makes the base draw the bitmap, set verticalOffset to 0, and start
        // row lines at gridWidth*2.
        return R.mipmap.back_miss_name;
    }
    @Override
    public void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        paint.setTextSize(getSize(30));
        // Fixed at five rows to fill the rows below the header; fewer history entries throw
        // IndexOutOfBoundsException here, with no catch.
        for (int i = 0; i <5; i++) {
            String issueNumber =bean.getHistory().get(i).getIssueNumber();//期数
            String testNum = bean.getHistory().get(i).getTestNum();//试机号
            String kjNum = bean.getHistory().get(i).getKjNum();//开奖号
            int sumNum=bean.getHistory().get(i).getSumNum();//和值
            int spanNum = bean.getHistory().get(i).getSpanNum();//跨度
            String type = "";
            //豹子，组三，组六
            set.clear();
            for (int j = 0; j < kjNum.length(); j++) {
                set.add(kjNum.substring(j, j + 1));
            }
            // Distinct digits decide the label: "777" gives 1 (豹子), "557" gives 2 (组三), "123"
            // gives 3 (组六). Any other count leaves it empty.
            switch (set.size()) {
                case 1:
                    type = "豹子";
                    break;
                case 2:
                    type = "组三";
                    break;
                case 3:
                    type = "组六";
                    break;
            }
            paint.setColor(Color.parseColor("#FFCCCACA"));
            // x positions use gridWidth alone because verticalOffset is 0 when the bitmap is
            // drawn.
            canvasUtil.drawText(gridWidth*2,12+gridHeight*(1+i),gridWidth*9,12+gridHeight*(2+i),issueNumber+"期",paint);
            canvasUtil.drawText(gridWidth*9,12+gridHeight*(1+i),gridWidth*12,12+gridHeight*(2+i),testNum,paint);
            canvasUtil.drawText(gridWidth*12,12+gridHeight*(1+i),gridWidth*15,12+gridHeight*(2+i),kjNum,paint);
            canvasUtil.drawText(gridWidth*15,12+gridHeight*(1+i),gridWidth*18,12+gridHeight*(2+i),sumNum+"",paint);
            canvasUtil.drawText(gridWidth*18,12+gridHeight*(1+i),gridWidth*21,12+gridHeight*(2+i),spanNum+"",paint);
            canvasUtil.drawText(gridWidth*21,12+gridHeight*(1+i),gridWidth*24,12+gridHeight*(2+i),type,paint);
        }

    }
    /**
     * Shared across rows and cleared before each draw number is scanned.
     */
    Set<String>set=new HashSet<>();

}
