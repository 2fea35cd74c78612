/*
 * Keeps one process-wide registry of countdown tasks keyed by id, plus a map from each View's id
 * to its bound task. bindCountDown() gets or creates the task, binds the view and starts it.
 * Binding cancels the view on any task it was bound to before. releaseView() unbinds the view and
 * cancels it, or cancels every task once no view remains bound. Both maps are created lazily with
 * double-checked locking and are used under this instance's monitor.
 */
package com.bribeza.base.timer;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 倒计时管理者，绑定到View的倒计时任务需要通过releaseView手动释放
 */
public class CountDownManager {
    private static final String TAG = "CountDownTask";
    private static CountDownManager instance;

    /**
     * 注册的所有任务，key为任务的id，value为实际的倒计时任务
     */
    private volatile Map<Long, CountDownTimers> countDowns;
    /**
     * 这里的key对应view的id，value对应上面countDowns的value
     */
    private volatile SparseArray<CountDownTimers> viewCountDowns;


    /**
     * Monotonic boot clock that keeps counting in deep sleep and ignores wall-clock changes.
     */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Views are keyed by getId(), so two views with the same id, such as two with none set, share
     * one slot and displace each other. Binding a view to the task it already has changes nothing.
     */
    private CountDownTimers bindView(View view, CountDownTimers countDown) {
        if (viewCountDowns == null) {
            synchronized (this) {
                if (viewCountDowns == null) {
                    viewCountDowns = new SparseArray<>();
                }
            }
        }
        ViewWrapper viewAware = new ViewWrapper(view);
        int vid = viewAware.getViewId();
        synchronized (this) {
            CountDownTimers oldCountDown = viewCountDowns.get(vid);
            // Rebinding a view to a different countdown first calls TordeRel on the old one
            // with that view. Returns the previous binding, or null.
            if (oldCountDown != countDown) {
                if (oldCountDown != null) {
                    oldCountDown.cancel(view);
                }
                viewCountDowns.append(vid, countDown);
            }
            return oldCountDown;
        }
    }

    /**
     * Returns the task that was bound to the view, or null if there was none. The task itself is
     * not cancelled here.
     */
    private CountDownTimers unbindView(View view) {
        ViewWrapper viewAware = new ViewWrapper(view);
        int vid = viewAware.getViewId();
        CountDownTimers oldCountDown = null;
        if (viewCountDowns != null) {
            synchronized (this) {
                oldCountDown = viewCountDowns.get(vid);
                if (oldCountDown != null) {
                    viewCountDowns.remove(vid);
                }
            }
        }
        return oldCountDown;
    }


    public static synchronized CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    /**
     * Drops the task from the registry without cancelling it; finishCountDown does both.
     */
    protected CountDownTimers removeCountDown(long id) {
        if (countDowns != null) {
            synchronized (this) {
                return countDowns.remove(id);
            }
        }
        return null;
    }

    public CountDownTimers getCountDown(long id) {
        return getOrCreate(id, false);
    }

    /**
     * Copies the tasks under the lock in insertion order. Returns null, not an empty list, when
     * none are registered.
     */
    public List<CountDownTimers> getAllCountDowns() {
        List<CountDownTimers> all = null;
        if (countDowns != null) {
            synchronized (this) {
                for (CountDownTimers countDown : countDowns.values()) {
                    if (all == null) {
                        all = new ArrayList<>();
                    }
                    all.add(countDown);
                }
            }
        }
        return all;
    }

    protected void finishCountDown(long id) {
        CountDownTimers countDown = removeCountDown(id);
        if (countDown != null) {
            countDown.cancel();
        }
    }

    /**
     * With create false the map is never allocated and an unknown id gives null. With create true
     * the lookup and insert share one lock, so concurrent callers with the same id get the same
     * task.
     */
    protected CountDownTimers getOrCreate(long countDownId, boolean create) {
        if (!create) {
            return countDowns != null ? countDowns.get(countDownId) : null;
        } else {
            if (countDowns == null) {
                synchronized (this) {
                    if (countDowns == null) {
                        countDowns = Collections.synchronizedMap(new LinkedHashMap<>());
                    }
                }
            }
            synchronized (this) {
                CountDownTimers countDown = countDowns.get(countDownId);
                if (countDown == null) {
                    countDown = new CountDownTimers(countDownId);
                    countDowns.put(countDownId, countDown);
                }
                return countDown;
            }
        }
    }

    /**
     * 释放view绑定的倒计时；若已没有绑定的view，则取消所有计时器
     */
    public void releaseView(View view) {
        // Unbinding first lets the size check see whether this was the last bound view. With views
        // A and B bound, releasing A leaves one entry and only cancels A on its task. Releasing B
        // then empties the map and cancels every task, including unbound ones.
        CountDownTimers countDown = unbindView(view);
        boolean releaseAll = false;
        if (viewCountDowns != null) {
            synchronized (this) {
                releaseAll = viewCountDowns.size() == 0;
            }
        }
        if (releaseAll) {
            cancelAll();
        } else {
            if (countDown != null) {
                countDown.cancel(view);
            }
        }

    }

    /**
     * 绑定一个倒计时监听
     *
     * @param countDownId       倒计时的唯一标识，对应countDown
     * @param listener          倒计时监听
     * @return 管理者自身
     */
    public CountDownManager bindCountDown(View view, long countDownInterval, long countDownId, CountDownTimers.OnCountDownListener listener) {
        // The task must exist before it is bound, and binding cancels the view's old task before
        // this one starts.
        CountDownTimers countDown = getOrCreate(countDownId, true);
        bindView(view, countDown);
        countDown.start(view, countDownInterval, listener);
        return this;
    }

    /**
     * Counts view down to expireTime (a SystemClock.elapsedRealtime time), ticking every
     * countDownInterval ms.
     */
    public CountDownManager until(View view, long expireTime, long countDownInterval, CountDownTimers.OnCountDownListener listener) {
        // expireTime doubles as the task id, so views given the same expire time share one task.
        return bindCountDown(view, countDownInterval, expireTime, listener);
    }

    /**
     * 取消所有计时器
     */
    public void cancelAll() {
        if (countDowns != null) {
            synchronized (this) {
                // Every task is cancelled before both maps are cleared, leaving nothing registered
                // or bound.
                for (CountDownTimers countDown : countDowns.values()) {
                    if (countDown != null) {
                        countDown.cancel();
                    }
                }
                countDowns.clear();
            }
        }
        if (viewCountDowns != null) {
            synchronized (this) {
                viewCountDowns.clear();
            }
        }
    }

}
