/*
 * Keeps each peer's name and avatar in the SPEngine store named im_users, one key pair per
 * im_username; a null saved value becomes an empty string, which readers treat as unknown.
 */
package com.norsavel.components.im.storage

import com.norsavel.base.common.storage.SPEngine

/**
 * 聊天对象的昵称与头像，按 im_username 存（saveChatUser）
 */
object ImUserEngine : SPEngine() {
    override fun spName(): String = "im_users"

    fun saveUser(imUsername: String, name: String?, avatar: String?) {
        save("name_$imUsername", name ?: "")
        save("avatar_$imUsername", avatar ?: "")
    }

    fun name(imUsername: String): String = get("name_$imUsername", "")

    fun avatar(imUsername: String): String = get("avatar_$imUsername", "")
}
