/*
 * Lazily created single registry of MyScrollView instances in which setScrollFocus makes at most
 * one focusable, chosen by list index; the number field is stored separately and is not used by
 * these methods.
 */
package com.fentero.lotterytelevision.util;

import com.fentero.lotterytelevision.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class ScrollViewFocus {
   private static ScrollViewFocus scrollViewFocus;
    private ScrollViewFocus(){

    }
    public static ScrollViewFocus getInstance(){
        if(scrollViewFocus==null){
            scrollViewFocus=new ScrollViewFocus();
        }return scrollViewFocus;
    }
    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

   List<MyScrollView> list=new ArrayList<>();
    /**
     * List.add at an index shifts later views up, and an index above the current size throws
     * IndexOutOfBoundsException.
     */
    public void addList(int index,MyScrollView m){
        list.add(index,m);
    }
    /**
     * A num outside 0..size-1 leaves every registered view unfocusable.
     */
    public void setScrollFocus(int num){
        for(int i=0;i<list.size();i++){
            if(i==num){
                list.get(i).setFocusable(true);
            }else{
                list.get(i).setFocusable(false);
            }
        }
    }
    public void clear(){
        list.clear();
    }
}
