/*
 * Contract through which other modules reach user data and actions without depending on the user
 * module. Results come back through callbacks rather than return values. Search fragments are
 * created here and later given keywords through the matching change method.
 */
package com.norsavel.base.medial.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.norsavel.base.medial.storage.bean.SpreadQrcode
import com.norsavel.base.medial.storage.bean.UserDetailBean
import com.norsavel.base.view.BaseFragment

/**
 * 用户模块：用户信息、关注、登录状态
 */
interface IUserService : IProvider {
    fun getMineUserInfo(user: (UserDetailBean) -> Unit)

    fun getUserInfo(userId: Int, user: (UserDetailBean) -> Unit)

    fun doFollowUser(userId: Int, result: (Boolean) -> Unit)

    fun doUnFollowUser(userId: Int, result: (Boolean) -> Unit)

    fun getUserPhone(phone: (String?) -> Unit)

    // false: token 刷新失败
    fun refreshToken(lis: (Boolean) -> Unit)

    fun createSearchUserFragment(): BaseFragment<*, *>

    // fragment 须是 createSearchUserFragment 创建的
    fun changeSearchUserFragmentKeyword(fragment: BaseFragment<*, *>, keyword: String)

    fun getSpreadQrcode(qrcodeUrl: (SpreadQrcode) -> Unit)
}
