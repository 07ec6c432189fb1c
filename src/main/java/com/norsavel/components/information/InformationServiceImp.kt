package com.norsavel.components.information

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.medial.router.IInformationService
import com.norsavel.components.information.storage.bean.InformationCardBean
import com.norsavel.components.information.storage.livedata.InformationLiveData

class InformationServiceImp: IInformationService {

    override fun init(context: Context?) {
    }

    override fun startInformationCardInfoActivity(id: Int, step: Int) {
        // With step 3, the four booleans come out true, true, false, false, and the strings and
        // int start empty and zero.
        val bean = InformationCardBean(id, "", "", step > 1, step > 2, step > 3, 0, step >= 4)
        // Any step of 2 or lower, including zero or negative, posts the bean and then opens the
        // verify screen; step 3 opens the report screen without posting; step 4 or more navigates
        // nowhere.
        if (step <= 2) {
            InformationLiveData.informationLiveData.postValue(bean)
            ARouter.getInstance().build("/information/VerifyInfoActivity")
                .withInt("_id", id)
                .navigation()
        }
        if (step == 3) {
            ARouter.getInstance().build("/information/ReportBookActivity")
                .withInt("_id", id)
                .navigation()
        }
    }
}
