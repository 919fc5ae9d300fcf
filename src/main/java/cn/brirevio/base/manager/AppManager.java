/*
 * Keeps a process-wide stack of AppCompatActivity instances with the most recently added one on
 * top, and notifies registered listeners on each add or remove. Entries enter through addActivity
 * and leave through removeActivity. The finish methods only call finish and leave removal to
 * removeActivity, except finishAllActivity, which clears the stack itself. Class lookups compare
 * exact runtime classes, so a subclass does not match its parent class.
 */
package cn.brirevio.base.manager;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 描述:Activity栈
 */

public class AppManager {

    private Stack<AppCompatActivity> activityStack;
    /**
     * volatile lets the double-checked locking in getAppManager publish a fully constructed
     * instance to other threads.
     */
    private static volatile AppManager instance;
    private List<ActivityChangeListener> listeners;


    private AppManager() {
        if (activityStack == null) {
            activityStack = new Stack<AppCompatActivity>();
        }
        listeners = new ArrayList<>();
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(AppCompatActivity activity) {
        // An activity already on the stack is moved to the top instead of being added twice, so
        // each instance appears at most once.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        } else {
            activityStack.remove(activity);
            activityStack.add(activity);
        }
        // The try wraps the whole loop, so an exception from one listener skips every listener
        // after it.
        try {
            for (ActivityChangeListener listener : listeners) {
                listener.onActivityChange(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity currentActivity() {
        // lastElement throws NoSuchElementException on an empty stack; getTopActivity returns null
        // in that case instead.
        return activityStack.lastElement();
    }

    //结束当前Activity
    public void finishActivity() {
        // Throws on an empty stack, and leaves the entry in place until removeActivity runs.
        finishActivity(activityStack.lastElement());
    }

    //判断当前activity是否是顶部的activity
    public boolean isTopActivity(Activity activity) {
        boolean isTop = false;
        try {
            // Compares by reference; on an empty stack the exception is caught and the result
            // stays false.
            if (activity == activityStack.lastElement()) {
                isTop = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTop;
    }

    //获取当前应用所在的位置栈顶,永远在最上面的activity
    public AppCompatActivity getTopActivity() {
        AppCompatActivity top = null;
        if (activityStack.size() > 0) {
            top = activityStack.lastElement();
        }
        return top;
    }


    //销毁
    public void finishActivity(Activity activity) {
        if (activityStack != null && activity != null) {
            activity.finish();
        }
    }

    //移除因为销毁的activity
    public void removeActivity(Activity activity) {
        if (activityStack != null && activity != null) {
            // Removing an absent or null activity changes nothing, but listeners are still told
            // false.
            activityStack.remove(activity);
        }
        try {
            for (ActivityChangeListener listener : listeners) {
                listener.onActivityChange(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //结束第一个属于指定类的activity
    public void finishActivity(Class<?> cls) {
        if (activityStack != null) {
            // Iteration starts at the bottom, so the oldest match is finished. For example, with
            // A1, B and A2 on the stack (A2 on top), finishActivity(A.class) finishes A1.
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                    break;
                }
            }
        }
    }

    //结束所有Activity
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        // The stack is cleared directly rather than through removeActivity, so no listener is
        // notified by this method.
        activityStack.clear();
    }

    //退出App
    public void AppExit() {
        try {
            finishAllActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Activity getActivity(Class<?> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public interface ActivityChangeListener {
        void onActivityChange(boolean isAdd);
    }

    public void registerActivityStackChangeListener(ActivityChangeListener listener) {
        // Duplicates are allowed: a listener registered twice is notified twice, and each remove
        // call drops one occurrence.
        listeners.add(listener);
    }

    public void removeActivityStackChangeListener(ActivityChangeListener listener) {
        listeners.remove(listener);
    }


    /**
     * An activity that has been finished but not yet removed still counts as alive here.
     */
    public boolean isActivityAlive(Class<?> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    return true;
                }
            }
        }
        return false;
    }
}
