package com.norsavel.base.common.annotation

/**
 * 标记需要注册EventBus的页面；基类在创建时注册，销毁时注销
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindEventBus
