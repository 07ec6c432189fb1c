/*
 * Implements the user service behind the router. Each network method builds an IUserApi client for
 * the API host, sends one request through HttpManager.go, and handles the response in a callback.
 * Responses update values stored in GlobalSpEngine (phone, user id, doctor flag, token) and, when
 * an IM service is present, its chat user record. Follow, unfollow and QR-code requests are sent
 * from inside an AppUtil.loginJumpFilter block. Token refresh is guarded by a flag, so overlapping
 * calls are dropped rather than queued.
 */
package com.norsavel.components.user

import android.content.Context
import android.text.TextUtils
import com.norsavel.base.medial.router.IUserService
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.SpreadQrcode
import com.norsavel.base.medial.storage.bean.UserDetailBean
import com.norsavel.base.medial.storage.even.EventLoginSuccess
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseFragment
import com.norsavel.components.user.api.IUserApi
import com.norsavel.components.user.view.HomeSearchUserFragment
import org.greenrobot.eventbus.EventBus

class UserServiceImp : IUserService {
    // Set while a token refresh request is in flight, so that only one runs at a time
    var refreshTokenLock = false

    /**
     * The caller's callback and the chat-user save run only when data is non-null. The chat user
     * is keyed by the stored GlobalSpEngine.userImName, not by a name from this response.
     */
    override fun getMineUserInfo(user: (UserDetailBean) -> Unit) {
        HttpManager
            .go(
                LxcRetrofitFactory.retrofit(Host.API.toUrl())
                    .create(IUserApi::class.java)
                    .getMineInfoAsync()
            ) {
                if (it.data != null) {
                    user.invoke(it.data!!)
                    ServiceFactory.imService
                        ?.saveChatUser(it.data!!.userName, it.data!!.avatarUrl, GlobalSpEngine.userImName)
                    GlobalSpEngine.savePhone(it.data?.mobile)
                }
                if (it.result) {
                    // A successful response with null data stores 0 as the user id.
                    GlobalSpEngine.userId = it.data?.userId ?: 0
                }
                // This runs for every response. A failed or empty response stores false, because a
                // null is_doctor never equals 1.
                GlobalSpEngine.saveIsDoctor(it.data?.is_doctor == 1)
            }
    }

    override fun getUserInfo(userId: Int, user: (UserDetailBean) -> Unit) {
        HttpManager
            .go(
                LxcRetrofitFactory.retrofit(Host.API.toUrl())
                    .create(IUserApi::class.java)
                    .getUserInfoAsync(userId)
            ) { result ->
                if (result.data != null) {
                    user.invoke(result.data!!)
                    // The caller has already been given the data at this point. The chat user is
                    // saved only when the response carries a non-empty IM user name.
                    if (!TextUtils.isEmpty(result.data!!.im_username)) {
                        ServiceFactory.imService
                            ?.saveChatUser(result.data!!.userName, result.data!!.avatarUrl, result.data!!.im_username!!)
                    }
                }
            }
    }

    override fun doFollowUser(userId: Int, result: (Boolean) -> Unit) {
        AppUtil.loginJumpFilter {
            HttpManager
                .go(
                    LxcRetrofitFactory.retrofit(Host.API.toUrl())
                        .create(IUserApi::class.java)
                        .doFollowedUserAsync(userId)
                ) {
                    // The caller always gets the result flag. The server message is toasted only
                    // on failure.
                    result.invoke(it.result)
                    if (!it.result) {
                        ToastUtil.show(it.msg)
                    }
                }
        }
    }

    override fun doUnFollowUser(userId: Int, result: (Boolean) -> Unit) {
        AppUtil.loginJumpFilter {
            HttpManager
                .go(
                    LxcRetrofitFactory.retrofit(Host.API.toUrl())
                        .create(IUserApi::class.java)
                        .doUnFollowUserAsync(userId)
                ) {
                    // Same flow as doFollowUser: the flag is passed to the caller, and the message
                    // is toasted on failure.
                    result.invoke(it.result)
                    if (!it.result) {
                        ToastUtil.show(it.msg)
                    }
                }
        }
    }

    override fun getUserPhone(phone: (String?) -> Unit) {
        // Returns synchronously the phone that getMineUserInfo last saved. It may be null if that
        // call has not stored one.
        phone.invoke(GlobalSpEngine.phone)
    }

    override fun refreshToken(lis: (Boolean) -> Unit) {
        // A call that arrives while a refresh is in flight returns at once, and its lis is never
        // invoked.
        if (!refreshTokenLock) {
            refreshTokenLock = true
            HttpManager
                .go(
                    LxcRetrofitFactory.retrofit(Host.API.toUrl())
                        .create(IUserApi::class.java)
                        .refreshTokenAsync()
                ) {
                    if (it.result) {
                        // The token is saved before the sticky event is posted, so subscribers
                        // reading it get the new value. Because the event is sticky, subscribers
                        // that register later also receive it.
                        GlobalSpEngine.saveToken(it.data?.token)
                        EventBus.getDefault().postSticky(EventLoginSuccess())
                        lis.invoke(true)
                    } else {
                        lis.invoke(false)
                    }
                    // The flag is cleared only here, after the response has been handled, which
                    // lets the next refresh through.
                    refreshTokenLock = false
                }
        }
    }

    override fun createSearchUserFragment(): BaseFragment<*, *> {
        return HomeSearchUserFragment.newInstance()
    }

    /**
     * The cast throws if the fragment is not a HomeSearchUserFragment, so pass the instance
     * returned by createSearchUserFragment.
     */
    override fun changeSearchUserFragmentKeyword(fragment: BaseFragment<*, *>, keyword: String) {
        (fragment as HomeSearchUserFragment).setKeyWord(keyword)
    }

    override fun getSpreadQrcode(qrcodeUrl: (SpreadQrcode) -> Unit) {
        AppUtil.loginJumpFilter {
            HttpManager
                .go(
                    LxcRetrofitFactory.retrofit(Host.API.toUrl())
                        .create(IUserApi::class.java)
                        .spreadQrcodeAsync()
                ) {
                    // When the response has no data, the caller's callback is never invoked.
                    if (it.data != null) {
                        qrcodeUrl.invoke(it.data!!)
                    }
                }
        }
    }

    /**
     * Does nothing; no setup is needed before the other methods are called.
     */
    override fun init(context: Context?) {
    }
}
