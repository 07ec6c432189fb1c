package com.norsavel.base.view

import com.norsavel.base.common.annotation.BindEventBus
import org.greenrobot.eventbus.EventBus

/**
 * EventBus registration of the base screens: only classes marked @BindEventBus take part.
 */
internal object EventBusBinder {

    fun register(target: Any) {
        if (target.javaClass.isAnnotationPresent(BindEventBus::class.java) &&
            !EventBus.getDefault().isRegistered(target)
        ) {
            EventBus.getDefault().register(target)
        }
    }

    fun unregister(target: Any) {
        if (EventBus.getDefault().isRegistered(target)) {
            EventBus.getDefault().unregister(target)
        }
    }
}
