/*
 * An ARouter provider. Methods that take a callback report through it instead of returning a
 * value. getAllPiazzaChatUnReadCount returns a count directly, while
 * refreshAllPiazzaChatUnReadCount delivers one through its callback. The conversation-list
 * fragments also come back through callbacks rather than as return values.
 */
package com.norsavel.base.medial.router

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 即时通讯模块：问诊会话、广场私信
 */
interface IImService : IProvider {
    // 记下聊天对象的昵称与头像
    fun saveChatUser(name: String?, avatar: String?, imUsername: String?)

    // call 在会话建好后回调
    fun createChatForDoctor(imUsername: String, questionId: Int, call: () -> Unit)

    fun startAskChat(activity: Activity, imUsername: String, questionId: Int)

    fun createChatForPiazza(imUsername: String, call: () -> Unit)

    fun startChat(activity: Activity, imUsername: String)

    fun createDoctorAndUserConsultConversationListFragment(call: (Fragment) -> Unit)

    fun createPiazzaConversationListFragment(call: (Fragment) -> Unit)

    fun refreshAllPiazzaChatUnReadCount(call: (count: Int) -> Unit)

    fun getAllPiazzaChatUnReadCount(): Int
}
