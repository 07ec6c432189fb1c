package com.norsavel.base.medial.utils.tool

import android.app.Activity
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

/**
 * 倒计时（短信验证码）：one tick a second for every observer added. Ticks arrive on a timer
 * thread; an observer whose page is gone is dropped.
 */
object TimerManagerHelper {

    private val observers = ConcurrentHashMap<TimerObserver, Activity>()

    private var timer: Timer? = null

    /**
     * Starts the observer's count from 0; the first tick, a second later, gives 1.
     */
    @Synchronized
    fun addObserver(activity: Activity, observer: TimerObserver) {
        observer.count = 0
        observers[observer] = activity
        if (timer == null) {
            timer = Timer("TimerManagerHelper", true).apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() = tick()
                }, 1000L, 1000L)
            }
        }
    }

    @Synchronized
    fun removeObserver(observer: TimerObserver) {
        observers.remove(observer)
        if (observers.isEmpty()) {
            timer?.cancel()
            timer = null
        }
    }

    private fun tick() {
        observers.forEach { (observer, activity) ->
            if (activity.isDestroyed) {
                removeObserver(observer)
            } else {
                observer.count++
                observer.onCall(observer.count)
            }
        }
    }

    abstract class TimerObserver {
        // 已走过的秒数
        var count: Long = 0

        abstract fun onCall(count: Long)
    }
}
