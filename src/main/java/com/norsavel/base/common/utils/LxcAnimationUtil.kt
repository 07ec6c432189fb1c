/*
 * Builds property animations on one view in a chained style: each addAnimation queues an
 * ObjectAnimator, the setters store an optional duration, interpolator and listener, and start
 * plays every queued animator together in one AnimatorSet with those settings.
 */
package com.norsavel.base.common.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * 属性动画组合：added animations run together on one view.
 */
class LxcAnimationUtil(private val view: View) {

    enum class AnimType(val property: String) {
        ALPHA("alpha"),
        TRANSLATION_X("translationX"),
        TRANSLATION_Y("translationY")
    }

    enum class InterpolatorType {
        开始快_然后减速,
        开始慢_中间加速
    }

    private val animators = ArrayList<Animator>()
    private var interpolator: TimeInterpolator? = null
    private var duration: Long? = null
    private var listener: Animator.AnimatorListener? = null

    fun addAnimation(type: AnimType, from: Float, to: Float): LxcAnimationUtil {
        // from and to are values of the named property: alpha 0 to 1 fades in, and translation is
        // in pixels.
        animators.add(ObjectAnimator.ofFloat(view, type.property, from, to))
        return this
    }

    /**
     * factor is the deceleration factor; 0 or less keeps the default curve.
     */
    fun setInterpolator(type: InterpolatorType, factor: Float): LxcAnimationUtil {
        interpolator = when (type) {
            // A factor of 2 slows down more sharply than the default factor of 1.
            InterpolatorType.开始快_然后减速 ->
                if (factor > 0f) DecelerateInterpolator(factor) else DecelerateInterpolator()
            InterpolatorType.开始慢_中间加速 -> AccelerateDecelerateInterpolator()
        }
        return this
    }

    fun setDuration(duration: Long): LxcAnimationUtil {
        this.duration = duration
        return this
    }

    fun setListener(listener: Animator.AnimatorListener): LxcAnimationUtil {
        this.listener = listener
        return this
    }

    /**
     * Animators stay in the list, so a second start plays them all again; settings left unset keep
     * AnimatorSet's defaults.
     */
    fun start() {
        AnimatorSet().apply {
            playTogether(animators)
            // The this@ qualifier is needed because AnimatorSet has its own duration and
            // interpolator, and plain names inside apply would read the set's.
            this@LxcAnimationUtil.duration?.let { setDuration(it) }
            this@LxcAnimationUtil.interpolator?.let { interpolator = it }
            listener?.let { addListener(it) }
        }.start()
    }
}
