package com.fentero.lotterytelevision.bean;

import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * 快乐十分: the trend screens parse 1005 into BallBeanHappy10 and give each mahjong name its code
 * with setNoXMJCode; the charts draw the name in column code of the 20-column mahjong board
 * (一..九, 春夏秋冬, 东南西北, 中发白).
 */
public class BallBeanHappy10Test {

    @Test
    public void mahjongNamesGetTheirBoardColumn() {
        String response = "{\"list\":[{\"issueNumber\":\"19052801\",\"no1\":1,\"no1MJ\":\"一\",\"no2MJ\":\"九\","
                + "\"no3MJ\":\"春\",\"no4MJ\":\"冬\",\"no5MJ\":\"东\",\"no6MJ\":\"北\",\"no7MJ\":\"发\",\"no8MJ\":\"白\"}]}";
        BallBeanHappy10.ListBean item = new Gson().fromJson(response, BallBeanHappy10.class).getList().get(0);
        // as TrendActivity does for every parsed draw
        item.setNo1MJCode(item.getNo1MJ());
        item.setNo2MJCode(item.getNo2MJ());
        item.setNo3MJCode(item.getNo3MJ());
        item.setNo4MJCode(item.getNo4MJ());
        item.setNo5MJCode(item.getNo5MJ());
        item.setNo6MJCode(item.getNo6MJ());
        item.setNo7MJCode(item.getNo7MJ());
        item.setNo8MJCode(item.getNo8MJ());
        int[] codes = {item.getNo1MjCode(), item.getNo2MjCode(), item.getNo3MjCode(), item.getNo4MjCode(),
                item.getNo5MjCode(), item.getNo6MjCode(), item.getNo7MjCode(), item.getNo8MjCode()};
        assertEquals("[1, 9, 10, 13, 14, 17, 19, 20]", java.util.Arrays.toString(codes));

        // the blank row appended after the latest draw has no names: no column
        BallBeanHappy10.ListBean blank = new BallBeanHappy10.ListBean();
        blank.setNo1MJCode(blank.getNo1MJ());
        assertEquals(0, blank.getNo1MjCode());
    }
}
