package com.fentero.lotterytelevision.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fentero.lotterytelevision.baseActivity.AlertRotationDialogActivity;
import com.fentero.lotterytelevision.event.TVDialogEvent;

import org.greenrobot.eventbus.EventBus;

/**
 *  仅仅简单模仿Dialog 的构造器使得用法类似 Dialog
 * @see EventBus
 * @see AlertRotationDialogActivity
 *
 */
public class JLtvDialog {

    /**
     * 构造器
     * @return 构造器
     */
    public DialogBuild Build(Context context){
        return new DialogBuild(context);
    }

    /**
     * 构造器
     */
    public class DialogBuild{
        private String title,content;
        private String pos,neg;
        private View.OnClickListener poslis,neglis;
        private boolean posBool,negBool;
        private  boolean cancelAble;
        private  View view;
        private  Context context;
        {
            cancelAble=true;
        }

        private DialogBuild(Context context){
            this.context=context;
        }

        /**
         * 标题
         * @param title 标题内容
         * @return DialogBuild
         */
        public DialogBuild setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Content
         *
         * @param content content
         * @return DialogBuild
         */
        public DialogBuild setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 设置自定义视图
         *
         * @param view EditText or CheckBox
         * @return DialogBuild
         */
        public DialogBuild setEditView(View view) {
            this.view = view;
            return this;
        }

        /**
         * PostiveBtn
         * @param pos PostiveBtn 文本内容
         * @param poslis PostiveBtn 点击监听
         * @param posBool 是否自动消失
         * @return DialogBuild
         */
        public DialogBuild setPostiveBtn(String pos, View.OnClickListener poslis, boolean posBool) {
            this.pos = pos;
            this.poslis = poslis;
            this.posBool = posBool;
            return this;
        }

        /**
         * NegativeBtn
         * @param neg NegativeBtn文本内容
         * @param neglis   NegativeBtn 点击监听
         * @param negBool 是否自动消失
         * @return DialogBuild
         */
        public DialogBuild setNegativeBtn(String neg, View.OnClickListener neglis, boolean negBool) {
            this.neg = neg;
            this.neglis = neglis;
            this.negBool = negBool;
            return this;
        }

        /**
         * 是否可以取消
         * @param cancelAble true or false  默认true
         * @return DialogBuild
         */
        public DialogBuild setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        /** 最终显示 Dialog
         * @return DialogBuild
         */
        public DialogBuild show() {
            Intent intent = new Intent(context, AlertRotationDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            EventBus.getDefault().postSticky(new TVDialogEvent(title,content,
                    pos,neg,poslis,neglis,posBool,negBool,cancelAble,view));
            return this;
        }

    }
}
