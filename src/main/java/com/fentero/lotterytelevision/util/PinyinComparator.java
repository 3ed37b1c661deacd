/*
 * Orders ProvinceSortBean items by sort letter, putting "@" entries first and "#" entries last,
 * and comparing all other letters as plain strings.
 */
package com.fentero.lotterytelevision.util;

import com.fentero.lotterytelevision.bean.ProvinceSortBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ProvinceSortBean> {

	@Override
	public int compare(ProvinceSortBean o1, ProvinceSortBean o2) {
		if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		} else if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
