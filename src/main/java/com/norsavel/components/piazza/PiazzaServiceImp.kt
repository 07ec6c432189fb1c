/*
 * Implements the piazza routing service that other modules call. It hands out the piazza
 * fragments, opens post and profile screens by ARouter path, and sends like, unlike and
 * share-count requests. Image posting, video posting, opening your own page, liking and unliking
 * run inside AppUtil.loginJumpFilter. Posting a video first picks one clip with EasyPhotos, then
 * stores it in PiazzaLiveData.videoLiveData, then opens the video post screen. That shared value
 * also preselects the clip on the next pick.
 */
package com.norsavel.components.piazza

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.router.IPiazzaService
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.tool.GlideEngine
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseFragment
import com.norsavel.components.piazza.api.IPiazzaApi
import com.norsavel.components.piazza.storage.livedata.PiazzaLiveData
import com.norsavel.components.piazza.view.FollowedPiazzaFragment
import com.norsavel.components.piazza.view.PiazzaAddressDynamicListFragment
import com.norsavel.components.piazza.view.PiazzaRecommendDynamicListFragment
import com.norsavel.components.piazza.view.search.SearchPiazzaFragment

class PiazzaServiceImp : IPiazzaService {
    override fun createFollowedPiazzaFragment(): BaseFragment<*, *> {
        return FollowedPiazzaFragment.newInstance()
    }

    override fun createRecommendDynamicFragment(): BaseFragment<*, *> {
        return PiazzaRecommendDynamicListFragment.newInstance()
    }

    override fun createAddressDynamicFragment(): BaseFragment<*, *> {
        return PiazzaAddressDynamicListFragment.newInstance()
    }

    override fun createSearchDynamicFragment(): BaseFragment<*, *> {
        return SearchPiazzaFragment.newInstance()
    }

    /**
     * fragment must be the SearchPiazzaFragment returned by createSearchDynamicFragment; any other
     * type fails the cast with ClassCastException.
     */
    override fun changeSearchDynamicFragmentKeyword(
        fragment: BaseFragment<*, *>,
        keyword: String
    ) {
        (fragment as SearchPiazzaFragment).setKeyWord(keyword)
    }

    override fun postImage(activity: Activity) {
        AppUtil.loginJumpFilter {
            ARouter.getInstance().build("/piazza/PiazzaPostForImageActivity").navigation()
        }
    }

    override fun postVideo(activity: Activity) {
        AppUtil.loginJumpFilter {
            // Seeds the picker with the previously chosen video, if there is one, so it shows as
            // selected again.
            val photos = ArrayList<Photo>()
            PiazzaLiveData.videoLiveData.value?.let {
                photos.add(it)
            }
            val application = ContextProvider.context
            // Picks one video between 1 and 180 seconds long. The file provider authority is built
            // from the package name, so a package named a.b gives a.b.fileProvider.
            EasyPhotos.createAlbum(activity, false, true, GlideEngine.getInstance())
                .setFileProviderAuthority("${application.packageName}.fileProvider")
                .setCount(1)
                .onlyVideo()
                .setVideoMinSecond(1)
                .setVideoMaxSecond(3 * 60)
                .setSelectedPhotos(photos)
                .setVideo(true)
                .start(object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                        // Only the first photo is posted, matching setCount(1). A null list posts
                        // null and still opens the post screen.
                        PiazzaLiveData.videoLiveData.postValue(photos?.get(0))
                        ARouter.getInstance().build("/piazza/PiazzaPostForVideoActivity")
                            .navigation()
                    }

                    override fun onCancel() {

                    }
                })
        }
    }

    /**
     * Opens any user's page by id without the login wrapper. openMyPiazza passes
     * GlobalSpEngine.userId inside loginJumpFilter instead.
     */
    override fun openUserPiazza(userId: Int) {
        ARouter.getInstance().build("/piazza/UserPiazzaActivity")
            .withInt("_id",userId).navigation()
    }

    override fun openMyPiazza() {
        AppUtil.loginJumpFilter {
            ARouter.getInstance().build("/piazza/UserPiazzaActivity")
                .withInt("_id", GlobalSpEngine.userId)
                .navigation()
        }
    }

    /**
     * 朋友圈点赞动态
     */
    override fun dynamicPickLike(thread_id: Int, result: (Boolean)->Unit) {
        AppUtil.loginJumpFilter {
            // A new IPiazzaApi proxy is built on each call. result receives only the response's
            // result flag, not its msg or data.
            HttpManager.go(HttpManager.with<IPiazzaApi>(Host.API.toUrl()).dynamicPickLikeAsync(thread_id)) {
                result(it.result)
            }
        }
    }

    /**
     * 朋友圈取消点赞动态
     */
    override fun dynamicUnPickLike(thread_id: Int, result: (Boolean)->Unit) {
        AppUtil.loginJumpFilter {
            HttpManager.go(HttpManager.with<IPiazzaApi>(Host.API.toUrl()).dynamicUnLikeAsync(thread_id)){
                result(it.result)
            }
        }
    }

    /**
     * 动态分享计数
     */
    override fun hitShareCount(thread_id: Int) {
        // The response is ignored and no login wrapper applies, so the count request is sent for
        // any caller.
        HttpManager.go(HttpManager.with<IPiazzaApi>(Host.API.toUrl()).dynamicShareCountAsync(thread_id)){

        }
    }

    override fun init(context: Context) {
    }

}
