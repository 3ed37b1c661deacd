/*
 * The app's own stack of open activities: BaseActivity and the dialog activities add themselves,
 * screens find each other by class, start the next screen, finish one or several, and exit the app.
 */
package com.fentero.lotterytelevision.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityManager {

    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The most recently added activity of this class, or null when none is open.
     */
    public Activity getActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                return activityStack.get(i);
            }
        }
        return null;
    }

    public void gotoActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishActivityclass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishActivityClasses(Class<?>... classes) {
        for (Class<?> cls : classes) {
            finishActivityclass(cls);
        }
    }

    /**
     * Finishes every activity, then ends the app's process.
     */
    public void exit(Context context) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // screens closed by their own finish() stay on the stack (nothing removes them): those are gone
            if (!activity.isDestroyed()) {
                activity.finish();
            }
        }
        activityStack.clear();
        Process.killProcess(Process.myPid());
    }
}
