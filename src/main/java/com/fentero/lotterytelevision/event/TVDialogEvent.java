/*
 * Bundles what one dialog needs: title and content text, the positive and negative button labels
 * with their click listeners, a show/hide flag for each button, whether the dialog may be
 * cancelled, and an optional custom View. The constructor fills every field through its setter,
 * and all fields stay mutable afterwards, so a receiver sees whatever values the object holds when
 * it handles the event.
 */
package com.fentero.lotterytelevision.event;

import android.view.View;

public class TVDialogEvent {
    private String title;
    private String content;
    private String pos;
    private String neg;
    /**
     * Each listener pairs with the label on the same side: poslis with pos, neglis with neg.
     */
    private View.OnClickListener poslis;
    private View.OnClickListener neglis;

    public boolean isPosBool() {
        return posBool;
    }

    public void setPosBool(boolean posBool) {
        this.posBool = posBool;
    }

    public boolean isNegBool() {
        return negBool;
    }

    public void setNegBool(boolean negBool) {
        this.negBool = negBool;
    }
//    true显示该控件，false隐藏该控件
    private boolean posBool;

    public boolean isCancelAble() {
        return cancelAble;
    }

    public void setCancelAble(boolean cancelAble) {
        this.cancelAble = cancelAble;
    }

    //    true显示该控件，false隐藏该控件
    private boolean negBool;
    /**
     * Whether the dialog may be cancelled; stored as given, since nothing in this class acts on
     * it.
     */
    private boolean cancelAble;
    private View view;

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * Each setter writes its own field, so the call order has no effect; nothing checks for null,
     * so any reference argument, view included, may be passed as null and is stored that way.
     */
    public TVDialogEvent(String title, String content, String pos, String neg,
                         View.OnClickListener poslis, View.OnClickListener neglis,
                         boolean posBool,boolean negBool,boolean cancelAble, View view) {
        setNegBool(negBool);
        setPosBool(posBool);
        setPos(pos);
        setNeg(neg);
        setNeglis(neglis);
        setPoslis(poslis);
        setContent(content);
        setTitle(title);
        setCancelAble(cancelAble);
        setView(view);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getNeg() {
        return neg;
    }

    public void setNeg(String neg) {
        this.neg = neg;
    }

    public View.OnClickListener getPoslis() {
        return poslis;
    }

    public void setPoslis(View.OnClickListener poslis) {
        this.poslis = poslis;
    }

    public View.OnClickListener getNeglis() {
        return neglis;
    }

    public void setNeglis(View.OnClickListener neglis) {
        this.neglis = neglis;
    }
}
