package com.norsavel.components.store.storage.even

/**
 *Desc:  关闭选择商品页面
 */
class EventCloseSelectGoods
