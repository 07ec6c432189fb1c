package com.norsavel.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * ViewModel基类，页面创建后由页面设置lifecycleOwner并调用initData
 */
open class BaseViewModel : ViewModel() {

    /**
     * The screen that owns this model; requests started with it stop when it is destroyed.
     * Read as a property or through getLifecycleOwner(), as callers write it.
     */
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    fun getLifecycleOwner(): LifecycleOwner? = lifecycleOwner

    /**
     * Called once the screen has built its views and observers.
     */
    open fun initData() {
    }

    /**
     * Called the first time the screen is shown (first onResume).
     */
    open fun lazyInitData() {
    }
}
