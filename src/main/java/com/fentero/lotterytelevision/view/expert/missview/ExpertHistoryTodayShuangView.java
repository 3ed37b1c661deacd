/*
 * Shows five past draws as issue, red balls, and blue ball, with numbers zero-padded to two
 * digits. The base class draws the name bitmap and the vertical title in the two left columns,
 * plus the grid and three headers from the hooks here. drawContent reads the first five history
 * entries of the bean given at construction.
 */
package com.fentero.lotterytelevision.view.expert.missview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.bean.HistoryToadyShuangBean;
import com.fentero.lotterytelevision.util.CanvasUtil;

public class ExpertHistoryTodayShuangView extends BaseExpertMissView {
    HistoryToadyShuangBean bean;
    String title;
    /**
     * The bean must carry at least five history entries; drawContent reads indexes 0 to 4 without
     * a bounds check.
     */
    public ExpertHistoryTodayShuangView(HistoryToadyShuangBean bean,Context context,String title) {
        super(context);
        this.bean=bean;
        this.title=title;
    }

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
        // Boundaries 2, 9, 21, 24 give issue, a twelve-unit red-ball column, and a three-unit
        // blue-ball column.
        int[] strings=new int[]{2,9,21,24};
        return strings;
    }

    @Override
    public String[] drawTitle() {
        return new String[]{"期号","红球","篮球"};
    }

    @Override
    public int nameBackBitmap() {
        return R.mipmap.back_miss_name;
    }
    @Override
    public void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        paint.setTextSize(getSize(30));
        // Row i fills the band from 12 + gridHeight*(1+i) to 12 + gridHeight*(2+i).
        for (int i = 0; i <5; i++) {
            String issueNumber =bean.getHistory().get(i).getIssueNumber();//期数
            String redBall = bean.getHistory().get(i).getRedBall();//红球
            String blueBall = bean.getHistory().get(i).getBlueBall();//蓝球
            paint.setColor(Color.parseColor("#FFCCCACA"));
            canvasUtil.drawText(gridWidth*2,12+gridHeight*(1+i),gridWidth*9,12+gridHeight*(2+i),issueNumber+"期",paint);
            canvasUtil.drawText(gridWidth*9,12+gridHeight*(1+i),gridWidth*21,12+gridHeight*(2+i),getRedBall(redBall),paint);
            canvasUtil.drawText(gridWidth*21,12+gridHeight*(1+i),gridWidth*24,12+gridHeight*(2+i),getBlueBall(blueBall),paint);
        }

    }
    /**
     * Splits on single spaces, drops empty parts, and prefixes one-character parts with 0: "3 15
     * 22" becomes "03 15 22 ".
     */
    private String getRedBall(String sourceNumber){
        String[] strings =sourceNumber.split(" ");
        StringBuilder builder=new StringBuilder();
        for (String s:strings) {
            if (!"".equals(s)){
                if (s.length()>1){
                    builder.append(s);
                    builder.append(" ");
                }else {
                    builder.append("0");
                    builder.append(s);
                    builder.append(" ");
                }
            }
        }
        return  builder.toString();

    }
    /**
     * Pads a one-character value with 0 ("7" becomes "07"); longer values return unchanged and an
     * empty string stays empty.
     */
    private String getBlueBall(String sourceNumber){
        if (!"".equals(sourceNumber)){
            if (sourceNumber.length()>1){
                return  sourceNumber;
            }else {
                return  "0"+sourceNumber;
            }
        }
        return  "";

    }
}
