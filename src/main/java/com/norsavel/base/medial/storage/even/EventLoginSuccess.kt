package com.norsavel.base.medial.storage.even

/**
 *Desc:  登录状态变化（登录、退出、token刷新）
 */
class EventLoginSuccess
