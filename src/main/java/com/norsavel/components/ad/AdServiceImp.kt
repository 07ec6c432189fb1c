/*
 * Implements IAdService by fetching three banner lists from the API host. Each method builds an
 * IAdApi service, hands its deferred request to HttpManager.go, and turns each FindDoctorAdBean
 * into a BannerBean before passing the list to the caller's callback. No state is shared between
 * calls.
 */
package com.norsavel.components.ad

import android.content.Context
import com.norsavel.base.medial.router.IAdService
import com.norsavel.base.medial.storage.bean.BannerBean
import com.norsavel.base.medial.storage.bean.IBannerBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.components.ad.api.IAdApi

class AdServiceImp : IAdService {

    /**
     * Does nothing, because the banner methods keep no state for init to prepare.
     */
    override fun init(context: Context) {
    }

    /**
     * Calls list only when the response's result flag is true, so on a failed result the caller
     * gets no callback at all. A null data list still produces a call with an empty list.
     */
    override fun getFindDoctorBanner(list: (MutableList<out IBannerBean>) -> Unit) {
        val banners = mutableListOf<IBannerBean>()
        HttpManager.go(LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IAdApi::class.java).questionDoctorBannerAsync()) {
            if (it.result) {
                // Only id, link, picture and title carry over into BannerBean. Items keep the
                // order of the server's list.
                it.data?.forEach {
                    banners.add(BannerBean(it.id, it.link, it.picture, it.title))
                }
                list(banners)
            }
        }
    }

    /**
     * Same flow as getFindDoctorBanner, against the thread endpoint.
     */
    override fun getThreadDoctorBanner(list: (MutableList<out IBannerBean>) -> Unit) {
        val banners = mutableListOf<IBannerBean>()
        HttpManager.go(LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IAdApi::class.java).threadDoctorBannerAsync()) {
            if (it.result) {
                it.data?.forEach {
                    banners.add(BannerBean(it.id, it.link, it.picture, it.title))
                }
                list(banners)
            }
        }
    }

    /**
     * Same flow for the home recommendation endpoint, so any change to the mapping has to be
     * repeated in all three methods.
     */
    override fun homeRecommendDoctorBanner(list: (MutableList<out IBannerBean>) -> Unit) {
        val banners = mutableListOf<IBannerBean>()
        HttpManager.go(LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IAdApi::class.java).homeRecommendDoctorBannerAsync()) {
            if (it.result) {
                it.data?.forEach {
                    banners.add(BannerBean(it.id, it.link, it.picture, it.title))
                }
                list(banners)
            }
        }
    }
}
