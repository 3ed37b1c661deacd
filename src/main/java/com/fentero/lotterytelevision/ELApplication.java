/*
 * The app's real Application, which SophixStubApplication hands over to (@SophixEntry). It starts
 * JPush and fills the charts' colour skins (ColorInit), and tells the app's version and the TV's
 * Ethernet MAC, which names the TV for the QR login and its push tag.
 */
package com.fentero.lotterytelevision;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import cn.jpush.android.api.JPushInterface;

import com.fentero.lotterytelevision.util.ColorInit;

public class ELApplication extends Application {

    private static ELApplication instance;

    public static ELApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
        ColorInit.getInstance().init();
    }

    public int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The MAC of eth0 as the kernel shows it ("aa:bb:cc:dd:ee:ff"). When none can be read,
     * Android's placeholder MAC 02:00:00:00:00:00.
     */
    public static String getLocalEthernetMacAddress() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/eth0/address"))) {
            String mac = reader.readLine();
            if (mac != null && !mac.trim().isEmpty()) {
                return mac.trim();
            }
        } catch (IOException e) {
            // no such interface on this device
        }
        return "02:00:00:00:00:00";
    }
}
