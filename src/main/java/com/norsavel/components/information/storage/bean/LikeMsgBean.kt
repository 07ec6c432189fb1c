/*
 * Holds a like message that links a user and a thread, each as both an object and an id;
 * create_time defaults to 0.
 */
package com.norsavel.components.information.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

data class LikeMsgBean(
    val id: Int,
    val create_time : Int = 0,
    val thread: ThreadBean,
    val thread_id: Int,
    val to_user_id: Int,
    val user: UserBean,
    val user_id: Int
)
