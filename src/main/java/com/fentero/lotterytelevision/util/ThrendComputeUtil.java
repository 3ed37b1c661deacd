/*
 * Computes statistics over a set of drawn numbers given as decimal strings, namely sum, span, odd
 * and even counts, counts above or below a threshold, and the overlap between two lists, returning
 * each result as a decimal string. Any non-numeric entry makes Integer.parseInt throw
 * NumberFormatException.
 */
package com.fentero.lotterytelevision.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;


public class ThrendComputeUtil {
    public static String t_Sum(String... params) {
        int sum = 0;
        for (String param : params) {
            sum += Integer.parseInt(param);
        }
        return sum + "";
    }

    public static String t_Span(String... params) {
        Integer[] nums = new Integer[params.length];
        int i = 0;
        for (String param : params) {
            nums[i] = Integer.parseInt(param);
            i++;
        }
        // Sorted descending: largest first, smallest last
        Arrays.sort(nums, new MyComparator());
        // For "3", "8", "1" the sorted array is 8, 3, 1, giving 8 - 1 = 7; with no params i stays
        // 0 and index -1 throws.
        return (nums[0] - nums[i - 1]) + "";
    }

    /**
     * Counts how many of the first numbers1.size() elements of numbers2 occur in numbers1;
     * numbers2 needs at least that many elements, and a repeated element is counted each time it
     * appears.
     */
    public static String t_fallNum(List<Integer> numbers1, List<Integer> numbers2) {
        int fallNum = 0;
        for (int i = 0; i < numbers1.size(); i++) {
            if (numbers1.contains(numbers2.get(i))) {
                fallNum++;
            }
        }
        return fallNum + "";
    }

    public static String t_Odd(String... params) {
        int oddNum = 0;
        for (String param : params) {
            if (Integer.parseInt(param) % 2 != 0) {
                oddNum++;
            }
        }
        return oddNum + "";
    }

    public static String t_Even(String... params) {
        int evenNUm = 0;
        for (String param : params) {
            if (Integer.parseInt(param) % 2 == 0) {
                evenNUm++;
            }
        }
        return evenNUm + "";
    }

    /**
     * The comparison is strict, so values equal to middle are counted by neither t_Big nor
     * t_Small.
     */
    public static String t_Big(Integer middle, String... params) {
        int bigNum = 0;
        for (String param : params) {
            if (Integer.parseInt(param) > middle) {
                bigNum++;
            }
        }
        return bigNum + "";
    }

    public static String t_Small(Integer middle, String... params) {
        int bigNum = 0;
        for (String param : params) {
            if (Integer.parseInt(param) < middle) {
                bigNum++;
            }
        }
        return bigNum + "";
    }


    /**
     * Reverses natural Integer order so that t_Span's sort puts the largest value first.
     */
    static class MyComparator implements Comparator<Integer> {
        public int compare(Integer a, Integer b) {
            if (a < b) {
                return 1;
            } else if (a > b) {
                return -1;
            }
            return 0;
        }
    }

}
