/*
 * Shows one of three H5 documents in a web fragment and returns the user's confirmation to the
 * caller. The act_type extra picks a title and link from actTypeMap in initViewModel, which must
 * run before buildToolBar and initView read useData. The page talks back through
 * QuestionnaireJSInterface: a health choice is stored in check and echoed to the page through the
 * reflected quickCallJs, while any other action opens the signing board. The board's result
 * reloads the page with the signature in the query string. The confirm button returns act_ok and
 * any signature data with result code 1001.
 */
package com.norsavel.components.information.view.inform

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.webInterface.QuestionnaireJSInterface
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseFragment
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.ActivityContractDetailBinding
import java.lang.reflect.Method

@Route(path = "/information/ContractDetailActivity")
class ContractDetailActivity : BaseBoostActivity<ActivityContractDetailBinding, BaseViewModel>() {

    /**
     * Set only in initViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var useData: UseData

    /**
     * Index into actTypeMap, from 0 to 2; it also decides which checks and extras the confirm
     * button applies.
     */
    var actType = 0

    /**
     * Last health state sent by the page; 0 means none chosen yet, so a page action of 0 also
     * leaves the type 0 confirm check unmet.
     */
    var check = 0
    /**
     * Signature URL returned by the signing board; isSign records that one has arrived.
     */
    var sign = ""

    var isSign = false
    private var fragment: BaseFragment<*, *>? = null
    /**
     * Reflected quickCallJs of the current web fragment, invoked with that fragment as receiver;
     * stays null until a fragment has been added.
     */
    private var doBackFun: Method? = null

    override fun getLayoutResId() = R.layout.activity_contract_detail

    var healthyLink = "${Host.H5.toUrl()}others/healthy"
    var ensurePlanLink = "${Host.H5.toUrl()}others/ensurePlan"
    var statementLink = "${Host.H5.toUrl()}others/statementDetail"

    /**
     * Built once during construction from the link values current at that moment, so it must stay
     * below the three link properties, whose initializers run first; later changes to those vars
     * do not reach it.
     */
    private val actTypeMap = mapOf(
        0 to UseData("健康问卷", healthyLink),
        1 to UseData("试管婴儿保险”保障计划", ensurePlanLink),
        2 to UseData("客户声明书", statementLink),
    )

    override fun initViewModel() {
        super.initViewModel()
        actType = intent.getIntExtra("act_type", 0)
        // Any act_type outside 0..2 throws here and ends the activity's setup.
        if (actTypeMap[actType] == null) {
            throw IllegalStateException("")
        } else {
            useData = checkNotNull(actTypeMap[actType])
        }
    }

    class UseData(val title: String, var link: String)

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this).setTitle(useData.title)
    }

    override fun initView() {
        super.initView()
        getViewBinding()?.let { applyDebouncingClickListener(it.tvOk) }
        loadWeb(useData.link)
    }


    /**
     * Swaps the current web fragment for a new one in a single transaction: the old fragment is
     * removed and the new one is added to webLayout. If there is no browser service or no
     * fragment, an empty transaction is still committed and fragment keeps its old value.
     */
    fun loadWeb(link: String) {
        val supportFragmentManager = this.supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        val browserService = ServiceFactory.getBrowserService()
        if (browserService != null) {
            val webFragment =
                browserService.createWebFragment(link, QuestionnaireJSInterface { action ->
                    // Values below 3 are the chosen health state; anything else asks for a signature
                    if (action < 3) {
                        // For example, action 2 sets check to 2 and calls quickCallJs("getdata",
                        // "2") on the page.
                        check = action
                        doBackFun?.invoke(fragment, "getdata", action.toString())
                    } else {
                        // Request code 1001 is the one onActivityResult waits for.
                        ARouter.getInstance()
                            .build("/information/WritingBoardActivity")
                            .navigation(this, 1001)
                    }
                })
            if (webFragment != null) {
                fragment?.let { beginTransaction.remove(it) }
                fragment = webFragment
                beginTransaction.add(getViewBinding()?.webLayout?.id!!, webFragment)
                // Look up the fragment's JS bridge so results can be sent back to the page
                val javaClass = fragment?.javaClass
                val doBackFun = javaClass?.getMethod(
                    "quickCallJs",
                    String::class.java,
                    String::class.java
                )
                if (doBackFun != null) {
                    this.doBackFun = doBackFun
                }
            }
        }
        beginTransaction.commit()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a 1001 result from the signing board counts; a missing intent or act_url leaves the
        // page, sign and isSign unchanged.
        if (requestCode == 1001 && resultCode == 1001) {
            data ?: return
            val signUrl = data.getStringExtra("act_url") ?: return
            getViewModel() ?: return
            showLoadingDialog()
            sign = signUrl
            // This is built from useData.link, not from the previous signed link, so signing again
            // never stacks query strings. An example is statementLink + "?sign=<url>&check=0".
            val signLink = "${useData.link}" + "?sign=${signUrl}" + "&check=$check"
            // Clears the container before loadWeb, which also removes the old fragment in its own
            // transaction.
            getViewBinding()?.webLayout?.removeAllViews()
            loadWeb(signLink)
            isSign = true
            ToastUtils.showLong("签名成功")
            dismissLoadingDialog()
        }

    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        getViewBinding()?.let {
            if (view == it.tvOk) {
                val intent = Intent()
                // Each type reports its own act_ok code (111, 112, 113), which InformStateActivity
                // matches; type 1 needs no checks.
                if (actType == 0) {
                    if (check == 0) {
                        ToastUtils.showLong("请选择健康状态")
                        return
                    }
                    if (!isSign) {
                        ToastUtils.showLong("您还未签名")
                        return
                    }
                    intent.putExtra("act_ok", 111).putExtra("act_sign", sign)
                        .putExtra("act_check", check)
                }
                if (actType == 1) {
                    intent.putExtra("act_ok", 112)
                }
                if (actType == 2) {
                    if (!isSign) {
                        ToastUtils.showLong("您还未签名")
                        return
                    }
                    intent.putExtra("act_ok", 113).putExtra("act_sign", sign)
                }
                // The caller acts on this only when result code 1001 arrives with its request code
                // 1001.
                setResult(1001, intent)
                finish()
            }
        }
    }
}
