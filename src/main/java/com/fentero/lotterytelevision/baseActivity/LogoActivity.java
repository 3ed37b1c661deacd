/*
 * Launch screen that asks for permission to write external storage and then routes onward.
 * Whatever permission outcome ps_CallBack reports, it opens HomePageActivity when SpUtil records a
 * logged-in user and MainActivity otherwise, then finishes itself through ActivityManager. The
 * single-permission callback routes only when its status is 1.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.fentero.lotterytelevision.listener.IPermissionsCallBack;
import com.fentero.lotterytelevision.util.ActivityManager;
import com.fentero.lotterytelevision.util.SpUtil;

public class LogoActivity extends BaseActivity {


    Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // No layout is set, so the screen just waits for the permission result delivered through
        // IPermissionsCallBack.
        ApplyPermissons(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},new IPermissionsCallBack(){

            @Override
            public void p_CallBack(String permission, int status) {
                // Any status other than 1 leaves this screen open, since no other branch here
                // navigates.
                if(status == 1){
                    if(SpUtil.getIsLogin(context)){
                        ActivityManager.getInstance().gotoActivity(context,HomePageActivity.class);
                    }else{
                        ActivityManager.getInstance().gotoActivity(context,MainActivity.class);
                    }
                    // Closes the logo screen once the next screen has been started.
                    ActivityManager.getInstance().finishActivity(LogoActivity.this);
                }
            }

            @Override
            public void ps_CallBack(String[] permissions, int status) {
                switch(status){
                    // Statuses U_ALLOW and 1 fall through to the same routing.
                    case U_ALLOW:
                    case 1:
                        if(SpUtil.getIsLogin(context)){
                            ActivityManager.getInstance().gotoActivity(context,HomePageActivity.class);
                        }else{
                            ActivityManager.getInstance().gotoActivity(context,MainActivity.class);
                        }
                        ActivityManager.getInstance().finishActivity(LogoActivity.this);
                        break;
                    // Any other status still routes on after a long toast asking the user to grant
                    // the permissions, so a refusal never blocks startup.
                    default:
                        Toast.makeText(context,"请给予App对应权限,否则某些功能可能无法使用",Toast.LENGTH_LONG).show();
                        if(SpUtil.getIsLogin(context)){
                            ActivityManager.getInstance().gotoActivity(context,HomePageActivity.class);
                        }else{
                            ActivityManager.getInstance().gotoActivity(context,MainActivity.class);
                        }
                        ActivityManager.getInstance().finishActivity(LogoActivity.this);
                        break;
                }

            }
        });
    }
}
