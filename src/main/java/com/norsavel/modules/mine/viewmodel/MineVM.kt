/*
 * Supplies the menu entries for the mine page, plus one request that sends a code to the
 * agentSpreadJoinCompany endpoint. The menu is rebuilt on every read of menuItem, so changes to
 * the AppConfig flags or to GlobalSpEngine.isDoctor show on the next read. Each entry pairs a key,
 * an icon, a label and a route string. The Retrofit api is created once per view model.
 */
package com.norsavel.modules.mine.viewmodel

import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.MineItemBean

class MineVM : BaseViewModel() {

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl())
            .create(IMineApi::class.java)

    /**
     * Passes only it.result to call; the response's message and data are dropped.
     */
    fun agentUpdateNoteName(code: String, call: (Boolean) -> Unit) {
        HttpManager.go(lifecycleOwner, api.agentSpreadJoinCompany(code)) {
            call.invoke(it.result)
        }
    }

    val menuItem: ArrayList<MineItemBean> get() {
        val menuItems = ArrayList<MineItemBean>()
        menuItems.add(MineItemBean(
            "mine_piazza", R.drawable.ic_mine_item_home, R.string.mine_item_home,
            "/piazza/UserPiazzaActivity"
        ))
        // Optional entries keep their slot in the order, so the list holds 7 to 9 items. With
        // store modules on and doctor modules off it has 8, with address second.
        if (AppConfig.storeModulesEnable) {
            menuItems.add(
                MineItemBean(
                    "address", R.drawable.ic_mine_item_address,
                    R.string.mine_item_address, "/mine/MineAddressListActivity"
                )
            )
        }
        menuItems.add(
            MineItemBean(
                "my_card", R.drawable.ic_mine_item_mycard,
                R.string.mine_item_mycard, "/information/InformationCardActivity"
            )
        )
        menuItems.add(
            MineItemBean(
                "my_order", R.drawable.ic_mine_item_myorder,
                R.string.mine_item_myorder, "/store/MineIndentActivity"
            )
        )
        // This entry is left out for users already flagged as doctors, even when doctor modules
        // are enabled.
        if (AppConfig.doctorModulesEnable && GlobalSpEngine.isDoctor.not()) {
            menuItems.add(
                MineItemBean(
                    "apply_doctor", R.drawable.ic_become_doctor,
                    R.string.mine_item_turn_doctor,
                    "/medicine/ApplyDoctorActivity"
                )
            )
        }
        menuItems.add(
            MineItemBean(
                "service", R.drawable.ic_mine_item_service,
                R.string.mine_item_service, "/browser/WebActivity"
            )
        )
        menuItems.add(
            MineItemBean(
                "subscribe", R.drawable.ic_mine_item_subscribe,
                R.string.mine_item_subscribe, "/mine/ClinicListActivity"
            )
        )
        // Its route is the bare word "scan" rather than a path like the other entries.
        menuItems.add(MineItemBean("scan", R.drawable.ic_scan_item_home, R.string.mine_item_scan, "scan"))
        // Shares its route with the service entry; only the key, icon and label tell the two
        // apart.
        menuItems.add(
            MineItemBean(
                "about", R.drawable.ic_mine_item_about,
                R.string.mine_item_about, "/browser/WebActivity"
            )
        )
        return menuItems
    }

}
