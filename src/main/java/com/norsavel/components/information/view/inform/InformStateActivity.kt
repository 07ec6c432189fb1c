/*
 * Collects the three confirmations needed before the user can move on: the health questionnaire,
 * the coverage plan and the customer statement. Each row opens ContractDetailActivity with
 * act_type 0, 1 or 2 under request code 1001. onActivityResult maps the returned act_ok code 111,
 * 112 or 113 to a flag and a ticked icon, and for the two signed documents it also copies data
 * into fields on hospitalCarrierBean. The confirm button checks the flags in row order and, once
 * all three are set, passes the bean on to ReferToVerifyReportActivity.
 */
package com.norsavel.components.information.view.inform

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.ActivityInformStateBinding

@Route(path = "/information/InformStateActivity")
class InformStateActivity : BaseBoostActivity<ActivityInformStateBinding, BaseViewModel>() {

    /**
     * Read from the _data extra and may be null; in that case results still set the flags, but
     * nothing is stored and null is passed onward.
     */
    var hospitalCarrierBean: HospitalCarrierBean? = null

    var cardId: Int = 0
    var hospitalId: Int = 0
    var doctorId: Int = 0

    override fun getLayoutResId() = R.layout.activity_inform_state

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this).setTitle("客户告知与声明")
    }

    override fun initViewModel() {
        super.initViewModel()
        hospitalCarrierBean = intent.getSerializableExtra("_data") as HospitalCarrierBean?
    }

    override fun initView() {
        super.initView()
        getViewBinding()?.let {
            applyDebouncingClickListener(
                it.llInform1, it.llInform2, it.llInform3, it.tvOk
            )
        }
    }

    /**
     * Each flag is set when its result arrives and is never cleared, so repeating a row only
     * overwrites the stored signature or health state.
     */
    var isInform1 = false
    var isInform2 = false
    var isInform3 = false
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == 1001) {
            data ?: return
            // A missing act_ok reads as 0 and matches no branch.
            val actOK = data.getIntExtra("act_ok", 0)
            if (actOK == 111) {
                isInform1 = true
                getViewBinding()?.ivInform1?.setImageDrawable(
                    ResourceUtils.getDrawable(
                        R.drawable.ic_square_choice
                    )
                )
                hospitalCarrierBean?.apply {
                    health_sign = data.getStringExtra("act_sign")
                    // The health state defaults to 0 when act_check is absent.
                    healthStatus = data.getIntExtra("act_check", 0)
                }
            }
            // The coverage plan carries no signature, so only its flag and icon change.
            if (actOK == 112) {
                isInform2 = true
                getViewBinding()?.ivInform2?.setImageDrawable(
                    ResourceUtils.getDrawable(
                        R.drawable.ic_square_choice
                    )
                )
            }
            if (actOK == 113) {
                isInform3 = true
                getViewBinding()?.ivInform3?.setImageDrawable(
                    ResourceUtils.getDrawable(
                        R.drawable.ic_square_choice
                    )
                )
                hospitalCarrierBean?.apply {
                    inform_sign = data.getStringExtra("act_sign")
                }
            }
        }

    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        getViewBinding()?.let {
            if (view == it.llInform1) {
                goInform(0)
            } else if (view == it.llInform2) {
                goInform(1)
            } else if (view == it.llInform3) {
                goInform(2)
            } else if (view == it.tvOk) {
                // The checks run in row order, so only the first missing confirmation is reported.
                if (!isInform1) {
                    ToastUtils.showLong("请仔细阅读《健康问卷》\n并选择健康状态与签名")
                    return
                }
                if (!isInform2) {
                    ToastUtils.showLong("请仔细阅读\n《“试管婴儿保险”保障计划》")
                    return
                }
                if (!isInform3) {
                    ToastUtils.showLong("请仔细阅读\n《客户声明书》并签名")
                    return
                }
                ARouter.getInstance().build("/information/ReferToVerifyReportActivity")
                    .withSerializable(
                        "_data", hospitalCarrierBean
                    )
                    .navigation()
            }
        }
    }

    /**
     * type becomes act_type, which ContractDetailActivity maps to its document; any value outside
     * 0..2 makes that activity throw during setup.
     */
    fun goInform(type: Int) {
        ARouter.getInstance().build("/information/ContractDetailActivity")
            .withInt("act_type", type)
            .navigation(this, 1001)
    }

}
