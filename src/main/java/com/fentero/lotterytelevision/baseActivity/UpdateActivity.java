/*
 * Dialog activity that downloads an APK from the URL in its intent extra and opens it with the
 * system installer once the progress bar reaches 100. onCreate asks for write access to external
 * storage through ApplyPermissons. Its callback is stored in a field and invoked either directly,
 * when the permission is already granted, or from onRequestPermissionsResult. A granted result
 * starts openFile; a denied one asks again, up to five requests in all. MyFileCallBack shows
 * progress in a bar and a text label, and closes the dialog with a toast on error.
 */
package com.fentero.lotterytelevision.baseActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fentero.lotterytelevision.ELApplication;
import com.fentero.lotterytelevision.R;
import com.fentero.lotterytelevision.listener.IPermissionsCallBack;
import com.fentero.lotterytelevision.okhttps.OkHttpUtils;
import com.fentero.lotterytelevision.okhttps.callback.FileCallBack;
import com.fentero.lotterytelevision.util.NumberUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class UpdateActivity extends BaseDialogActivity {

    /**
     * Result codes given to ps_CallBack: U_ALLOW (0) when everything was already granted, 1 after
     * a request was granted, and U_DENIED's value (-1) after any denial.
     */
    public static final String P_SD = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final int U_ALLOW = 0;
    public static final int U_DENIED = -1;
    /**
     * Callback of the latest ApplyPermissons call. onRequestPermissionsResult delivers results to
     * whatever is stored here, so each new request replaces the previous handler.
     */
    IPermissionsCallBack ps_callback;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doRonate(R.layout.dialog_view,R.layout.dialog_view);
        // Both views must be found before any download starts, because the progress callback
        // writes to them.
        progressBar = (ProgressBar) findViewById(R.id.id_progress);
        tvProgressBar = (TextView) findViewById(R.id.tv_progress);
        //申请权限
        ApplyPermissons(new String[]{P_SD}, new IPermissionsCallBack() {
            @Override
            public void ps_CallBack(String[] permissions, int resul) {
                switch (resul) {
                    // No break: an already granted permission falls through to case 1, so both
                    // paths start the download with the intent's apkUrl extra.
                    case U_ALLOW:  //已有权限

                    case 1:  //申请后允许
                        openFile(getIntent().getStringExtra("apkUrl"));
                        break;
                    // Anything else, in practice -1 with the denied permissions, asks again. The
                    // nested callbacks repeat the same switch, so up to five requests are made in
                    // all, each replacing ps_callback with the next level.
                    default:
                        ApplyPermissons(new String[]{P_SD},new IPermissionsCallBack() {

                            @Override
                            public void p_CallBack(String permssions, int result) {

                            }

                            @Override
                            public void ps_CallBack(String[] permissions, int resul) {
                                switch (resul) {
                                    case U_ALLOW:  //已有权限

                                    case 1:  //申请后允许
                                        openFile(getIntent().getStringExtra("apkUrl"));
                                        break;
                                    default:
                                        ApplyPermissons(new String[]{P_SD},new IPermissionsCallBack() {

                                            @Override
                                            public void p_CallBack(String permssions, int result) {

                                            }

                                            @Override
                                            public void ps_CallBack(String[] permissions, int resul) {
                                                switch (resul) {
                                                    case U_ALLOW:  //已有权限

                                                    case 1:  //申请后允许
                                                        openFile(getIntent().getStringExtra("apkUrl"));
                                                        break;
                                                    default:
                                                        ApplyPermissons(new String[]{P_SD},new IPermissionsCallBack() {

                                                            @Override
                                                            public void p_CallBack(String permssions, int result) {

                                                            }

                                                            @Override
                                                            public void ps_CallBack(String[] permissions, int resul) {
                                                                switch (resul) {
                                                                    case U_ALLOW:  //已有权限

                                                                    case 1:  //申请后允许
                                                                        openFile(getIntent().getStringExtra("apkUrl"));
                                                                        break;
                                                                    default:
                                                                        ApplyPermissons(new String[]{P_SD},new IPermissionsCallBack() {

                                                                            @Override
                                                                            public void p_CallBack(String permssions, int result) {

                                                                            }

                                                                            @Override
                                                                            public void ps_CallBack(String[] permissions, int resul) {
                                                                                switch (resul) {
                                                                                    case U_ALLOW:  //已有权限

                                                                                    case 1:  //申请后允许
                                                                                        openFile(getIntent().getStringExtra("apkUrl"));
                                                                                        break;
                                                                                    // After the fifth denial nothing more is requested
                                                                                    // or downloaded.
                                                                                    default:

                                                                                }
                                                                            }
                                                                        });
                                                                }
                                                            }

                                                        });

                                                }
                                            }

                                        });

                                }
                            }

                        });
                }
            }

            // ApplyPermissons always requests with code 200, so p_CallBack is reached only if a
            // request with code 100 reports to this activity.
            @Override
            public void p_CallBack(String permssions, int result) {

            }
        });




    }
    private void openFile(String apkUrl) {
        // Saves to the app's external files directory under the version name plus .apk. The same
        // directory and name go into MyFileCallBack, so the install intent points at the file just
        // written.
        OkHttpUtils.get().url(apkUrl).build().execute(new MyFileCallBack(getExternalFilesDir(null).getAbsolutePath(),ELApplication.getInstance().getVersionName(context)+".apk"),1);
    }

    ProgressBar progressBar;
    TextView tvProgressBar;

    /**
     * Download callback that mirrors progress onto the dialog's bar and label and launches
     * installation at completion.
     */
    @SuppressLint("SetTextI18n")
    private class MyFileCallBack extends FileCallBack{
        public MyFileCallBack(String destFileDir, String destFileName) {
            super(destFileDir, destFileName);
            // Keeps its own copies of the target directory and name, used to build the file path
            // passed to the installer.
            this.destFileDir = destFileDir;
            this.destFileName = destFileName;
        }

        String destFileDir = "";
        String destFileName = "";


        /**
         * Completion is handled in inProgress instead, so the file reported here is not used.
         */
        @Override
        public void onResponse(File response, int id) {

        }

        @Override
        public void inProgress(float progress, long total, int id) {
            // progress is a fraction scaled to percent and truncated. Example: 0.457 × 100 = 45.7,
            // and the bar is set to 45.
            progressBar.setProgress((int) (progress*100));
            tvProgressBar.setText("正在下载"+ NumberUtil.keepPrecision(progress*100,1)+"%");
            // The install is triggered by the bar value rather than by onResponse. It opens the
            // saved APK through ACTION_VIEW with the package-archive MIME type, and NEW_TASK
            // starts the installer in its own task.
            if(progressBar.getProgress()==100){
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(destFileDir+"/"+destFileName)),"application/vnd.android.package-archive");
                startActivity(intent);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // A failed download shows a short toast and closes the dialog; no retry is made here.
            Toast.makeText(context,"下载失败，请在设置处重新下载",Toast.LENGTH_SHORT).show();
            finish();

        }

        @Override
        public void onBefore(Request request, int id) {

        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 权限申请
     *
     * @param ps_callback
     */
    public void ApplyPermissons(String[] P_, IPermissionsCallBack ps_callback) {
        // Stored before the check, so the result from either branch, immediate or via
        // onRequestPermissionsResult, reaches this callback.
        this.ps_callback = ps_callback;
        try {
            // Collects only the permissions not yet granted, so the request asks for just those.
            List<String> list = new ArrayList<>();
            //判断有没有包含当前权限
            for (int i = 0; i < P_.length; i++) {
                if (ActivityCompat.checkSelfPermission(this,
                        P_[i]) == PackageManager.PERMISSION_DENIED) {
                    list.add(P_[i]);
                }
            }
            //判断当前list是否包含权限
            if (list.size() > 0) {
                // Request code 200 ties the answer to the matching branch of
                // onRequestPermissionsResult.
                String[] strings = new String[list.size()];
                list.toArray(strings);
                //还没有权限，重新请求权限
                ActivityCompat.requestPermissions(this,
                        strings,
                        200);
            } else {
                // Called synchronously when all are granted, and also when P_ is empty; the
                // callback then runs openFile inside this try block.
                this.ps_callback.ps_CallBack(P_, 0);  //权限都已授予
            }
        } catch (Exception e) {
            // Any exception from the check, the request or the callback, including the download it
            // starts, is printed and dropped, so the caller gets no result.
            e.printStackTrace();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are routed by request code: code 100 goes to p_CallBack with the first
        // permission's outcome, and code 200 goes to ps_CallBack.
        switch (requestCode) {
            case 100:
                //判断我们的结果是同意还是拒绝
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    ps_callback.p_CallBack(permissions[0], 1);  //onRequestPermissionsResult 申请权限回调   允许
                } else {
                    ps_callback.p_CallBack(permissions[0], -1);  //onRequestPermissionsResult 申请权限回调   拒绝
                }
                break;
            case 200:
                //判断我们的结果是同意还是拒绝
                List<String> list = new ArrayList<>();
                List<String> list_false = new ArrayList<>();
                // 0 is PackageManager.PERMISSION_GRANTED; each permission goes to either the
                // granted list or the denied list.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == 0) {
                        //添加到  onRequestPermissionsResult 申请权限回调   允许
                        list.add(permissions[i]);
                    } else {
                        //添加到    onRequestPermissionsResult 申请权限回调   拒绝
                        list_false.add(permissions[i]);
                    }
                }
                //如果长度相等  全部允许
                if (permissions.length > 0 && list.size() == permissions.length) {
                    // Only a non-empty result with every permission granted reports 1. For
                    // example, one permission granted out of one gives list size 1, equal to
                    // length 1.
                    ps_callback.ps_CallBack(permissions, 1);
                } else {
                    // Otherwise only the denied permissions are passed, with -1. An empty result,
                    // as from an interrupted request, gives an empty array with -1, which the
                    // callers above treat as a denial.
                    String[] strings = new String[list_false.size()];
                    list_false.toArray(strings);
                    ps_callback.ps_CallBack(strings, -1);
                }
                break;
        }


    }
}
