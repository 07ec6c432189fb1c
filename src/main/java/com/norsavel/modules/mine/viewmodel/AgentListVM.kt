/*
 * Pages through an agent's company members, 20 at a time and filtered by keyword, and lets a
 * member's note name be changed. reloadList restarts at page 1, while loadMore continues from the
 * current page. Each sets flag to record which of the two started the load, and every page is
 * posted whole to companyMemberLiveData. total holds the server's count as a string.
 */
package com.norsavel.modules.mine.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.CompanyMember

class AgentListVM : BaseViewModel() {
    private val api:IMineApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)

    private var page = 1
    private var pageSize = 20
    var flag = "0" // 0 空  1：下加载更多  2：下拉刷新
    var total = "0"
    var keyword: String? = ""

    val companyMemberLiveData = StatusLiveData<List<CompanyMember>>()


    fun reloadList() {
        this.page = 1
        this.flag = "2"
        getData()
    }

    fun loadMore() {
        this.flag = "1"
        getData()
    }

    fun getData() {
        HttpManager.go(lifecycleOwner,api.agentSpreadCompanyMember(pageSize,page,keyword)){
            if (it.result){
                total = "" + it.data?.total
                companyMemberLiveData.postValue(VMResponse(it.result,it.msg,it.data?.data))
                // The page only advances when rows came back. For example, page 3 with 20 rows
                // moves on to 4, but page 4 with no rows stays at 4, so the next loadMore asks for
                // page 4 again.
                if (!it.data?.data.isNullOrEmpty()){
                    page++
                }
            }else{
                companyMemberLiveData.postValue(VMResponse(it.result,it.msg,null))
            }
        }
    }

    /**
     * 修改备注
     */
    fun agentUpdateNoteName(id:Int,noteName:String,call:(flag:Boolean)->Unit){
        // Only the success flag reaches the callback, and the message is not passed on.
        HttpManager.go(lifecycleOwner,api.agentUpdateNoteName(id,noteName)){
            call.invoke(it.result)
        }
    }
}
