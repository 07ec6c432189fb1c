/*
 * Shows one medical-advice question with its comments, taking the question id from the launching
 * intent and asking the view model to load the detail and comment list. Every screen update comes
 * from observers on the view model's live data, so the click handlers only start requests or
 * navigation. Adopt and un-adopt results are applied to the row stored in clickPosition, so the
 * adopt click handler must record that position before it calls the view model. Doctors also get a
 * comment entry row that opens an input dialog, and after a post only the comments are reloaded.
 */
package com.norsavel.components.medicine.view

import android.graphics.Color
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerDecoration
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutEmptyViewBinding
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.MedicalAdviceQuestionsCommentAdapter
import com.norsavel.components.medicine.adatper.MedicalAdviceQuestionsDetailImageAdapter
import com.norsavel.components.medicine.databinding.ActivityMedicalAdviceQuestionsDetailBinding
import com.norsavel.components.medicine.view.dailog.DoctorAskCommentInputDialog
import com.norsavel.components.medicine.viewmodel.MedicalAdviceQuestionsDetailVM

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MedicalAdviceQuestionsDetailActivity :
    BasePlusActivity<ActivityMedicalAdviceQuestionsDetailBinding, MedicalAdviceQuestionsDetailVM>() {
    /**
     * Comment list adapter; its items carry the adopt flag, the doctor and the chat user name used
     * by the click handlers below.
     */
    val listAdapter = MedicalAdviceQuestionsCommentAdapter()
    val imageAdapter = MedicalAdviceQuestionsDetailImageAdapter()
    /**
     * Created in initView, so a tap on the comment row before initView has run would touch an
     * uninitialised property.
     */
    private lateinit var inputDialog: DoctorAskCommentInputDialog

    override fun getLayoutResId(): Int {
        return R.layout.activity_medical_advice_questions_detail
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
    }

    override fun initViewModel() {
        super.initViewModel()
        // A missing extra reads as 0, which is treated as invalid; the early return keeps loadData
        // from running without an id.
        viewModel?.id = intent.getIntExtra("_id", 0)
        if (viewModel?.id == 0) {
            ToastUtil.show(R.string.tip_error_layout_default)
            finish()
            return
        }
        viewModel?.loadData()
        // Closed again by the detail observer, on both success and failure.
        showLoadingDialog()
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()

        // Placeholder handed to the comment adapter for when the comment list is empty.
        val emptyView = LayoutEmptyViewBinding.inflate(layoutInflater)

        emptyView.ivError.setImageResource(R.drawable.ic_doctor_answer_empty)
        emptyView.tvErrorTip.text =
            ContextProvider.getString(R.string.search_text_doctor_question_empty)
        listAdapter.setEmptyView(emptyView.root)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.isNestedScrollingEnabled = false
        viewBinding?.rvList?.adapter = listAdapter
        viewBinding?.rvImages?.isNestedScrollingEnabled = false
        viewBinding?.rvImages?.adapter = imageAdapter
        // The comment entry row is shown only to doctors; everyone else cannot open the input
        // dialog.
        if (GlobalSpEngine.getIsDoctor()) {
            viewBinding?.vCommentLayout?.setVisible()
        } else {
            viewBinding?.vCommentLayout?.setGone()
        }

        // The dialog reads the same "_id" extra again rather than the view model's id, so both
        // refer to the same question.
        inputDialog = DoctorAskCommentInputDialog(intent.getIntExtra("_id", 0))
            .setPostCallBack {
                // Waits 1.5 s after a post, then reloads only the comment list; the question
                // detail is not fetched again.
                launch {
                    delay(1500)
                    viewModel?.loadComment()
                }
            }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // The response does not say which comment it is for, so the row is taken from
        // clickPosition as recorded at tap time.
        viewModel?.adoptLiveData?.observe(this) {
            if (it.result) {
                listAdapter.getItem(clickPosition).isAdopt =
                    true
                listAdapter.notifyItemChanged(clickPosition)
            } else {
                ToastUtil.show(it.msg)
            }
        }
        viewModel?.unAdoptLiveData?.observe(this) {
            if (it.result) {
                listAdapter.getItem(clickPosition).isAdopt =
                    false
                listAdapter.notifyItemChanged(clickPosition)
            } else {
                ToastUtil.show(it.msg)
            }
        }
        // Each detail response closes the loading dialog and any error layout first; a successful
        // response with null extInfo leaves the header unchanged.
        viewModel?.detailLiveData?.observe(this) { response ->
            dismissLoadingDialog()
            dismissErrorLayout()
            if (response.result) {
                val extInfo = response.extInfo
                if (extInfo != null) {
                    viewBinding?.tvTitle?.text = extInfo.title
                    viewBinding?.tvName?.text = extInfo.user.userName

                    val uri = Uri.parse(extInfo.user.avatarUrl)
                    ImageLoadUtil.loadAvatarPhoto(
                        this,
                        uri,
                        viewBinding!!.ivAvatar
                    )
                    // create_time is read as seconds and multiplied by a Long 1000 to get
                    // milliseconds, so large second counts cannot overflow Int during the
                    // multiply.
                    viewBinding?.tvTime?.text =
                        DateUtil.formatDateTime(extInfo.create_time * 1000L, "yyyy-MM-dd HH:mm")

                    if (extInfo.is_anonymous == 1) {//匿名就不能关注了
                        viewBinding?.btnFollowed?.setGone()
                        // With the avatar unclickable, the avatar listener cannot open the
                        // author's page for an anonymous question.
                        viewBinding?.ivAvatar?.isClickable = false
                    } else {
                        viewBinding?.ivAvatar?.isClickable = true
                        // The follow button appears only when the author is not yet followed and
                        // is not the current user; otherwise it stays hidden.
                        if (!extInfo.user.isFollowed && GlobalSpEngine.getUserId() != extInfo.user_id) {//已关注和自己用户隐藏
                            //没有关注，可以关注，并且不是自己的就要显示
                            viewBinding?.btnFollowed?.setVisible()
                        } else {
                            viewBinding?.btnFollowed?.setGone()
                        }
                    }

                    viewBinding?.tvQuestion?.text = extInfo.content

                    // With no pictures the image grid is left as it is and the adapter gets no
                    // list.
                    if (extInfo.picture.isNotEmpty()) {
                        // The column count follows the image count, up to three: one image gives 1
                        // column and two give 2, while five give 3 columns laid out as 3 + 2.
                        // rowNum is set to the same value for the adapter.
                        when (extInfo.picture.size) {
                            1 -> {
                                viewBinding?.rvImages?.setLayoutManagerType(
                                    LxcRecyclerView.LayoutType.GRID_VERTICAL, 1
                                )
                                imageAdapter.rowNum = 1
                            }
                            2 -> {
                                viewBinding?.rvImages?.setLayoutManagerType(
                                    LxcRecyclerView.LayoutType.GRID_VERTICAL, 2
                                )
                                imageAdapter.rowNum = 2

                            }
                            else -> {
                                viewBinding?.rvImages?.setLayoutManagerType(
                                    LxcRecyclerView.LayoutType.GRID_VERTICAL, 3
                                )
                                imageAdapter.rowNum = 3

                            }
                        }
                        // The 8f divider is applied on each successful response that has pictures.
                        viewBinding?.rvImages?.setDivider(8f, LxcRecyclerDecoration.IntervalType.GRID)
                        imageAdapter.setList(extInfo.picture)
                    }

                }
            } else {
                // On failure the retry action repeats the initial load and shows the loading
                // dialog again, just as initViewModel does.
                showErrorLayout(retryListener = {
                    viewModel?.loadData()
                    showLoadingDialog()
                })
                ToastUtil.show(response.msg)
            }

        }
        viewModel?.commentLiveData?.observe(this) {
            if (it.result) {
                // The adopt controls show only when the viewer is not a visitor and is the user
                // who asked the question.
                listAdapter.showAdopt =
                    !GlobalSpEngine.isVisitor() && viewModel?.questionUserId == GlobalSpEngine.getUserId()
                // Only a successful result replaces the list; a failed one leaves the current
                // comments on screen.
                listAdapter.setList(it.extInfo)
            }
        }
    }

    /**
     * Shared between the adopt click handler, which writes it, and the adopt/un-adopt observers,
     * which read it.
     */
    var clickPosition = 0
    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.ivAvatar?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Reads the latest detail response, so tapping before the detail has loaded does
                // nothing.
                viewModel?.detailLiveData?.value?.extInfo?.let {
                    ServiceFactory.piazzaService?.openUserPiazza(it.user_id)
                }
            }
        }


        viewBinding?.vCommentLayout?.setOnClickListener {
            inputDialog.show(this)
        }

        // The preview receives the tapped index under "_type" and a copy of every image entry
        // under "_content".
        imageAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/medial/PreviewPhotoActivity")
                    .withInt("_type", position)
                    .withStringArrayList("_content", ArrayList(imageAdapter.data))
                    .navigation()
            }
        }
        viewBinding?.btnFollowed?.setOnClickListener {
            AppUtil.onClickSynchronized {
                // Following is gated behind login; the button is hidden only when the service
                // callback reports true, so a failed follow leaves it visible.
                AppUtil.loginJumpFilter {
                    viewModel?.let { vm ->
                        ServiceFactory.userService?.doFollowUser(vm.questionUserId) { followed ->
                            if (followed) {
                                viewBinding?.btnFollowed?.setGone()
                                ToastUtil.show(R.string.user_followed_success)
                            }
                        }
                    }
                }
            }
        }

        // Only these child views are delivered to the child click listener below.
        listAdapter.addChildClickViewIds(
            R.id.iv_adopt, R.id.tv_adopt,           //收养
            R.id.iv_chat, R.id.tv_chat              //聊天
        )
        listAdapter.setOnItemChildClickListener { _, view, position ->
            AppUtil.onClickSynchronized {
                val item = listAdapter.getItem(position)
                when (view.id) {
                    R.id.iv_chat, R.id.tv_chat -> {
                        AppUtil.loginJumpFilter {
                            // Chat needs the commenter's IM user name; without one the tap does
                            // nothing.
                            item.im_username?.let {
                                // The loading dialog opens only when an IM service exists, and the
                                // callback below closes it after the chat user has been saved.
                                if (ServiceFactory.imService != null) showLoadingDialog()
                                ServiceFactory.imService?.createChatForDoctor(
                                    it,
                                    item.id
                                ) {
                                    ServiceFactory.imService?.saveChatUser(
                                        item.doctor.name,
                                        item.doctor.avatar,
                                        item.im_username
                                    )
                                    dismissLoadingDialog()
                                    ServiceFactory.imService?.startAskChat(
                                        this,
                                        item.im_username,
                                        item.id
                                    )
                                }
                            }
                        }
                    }
                    R.id.iv_adopt, R.id.tv_adopt -> {
                        // Adopting is limited to non-doctors who asked the question; taps from
                        // anyone else are ignored without feedback.
                        if (!GlobalSpEngine.getIsDoctor()) {
                            if (viewModel?.questionUserId == GlobalSpEngine.getUserId()) {
                                // Must be set before the request so the observer that handles the
                                // response updates this row.
                                clickPosition = position
                                // The item's current flag picks the direction: an adopted comment
                                // sends an un-adopt request, otherwise an adopt request.
                                if (item.isAdopt) {//取消收养
                                    viewModel?.doUnAdopt(item.id)
                                } else {
                                    viewModel?.doAdopt(item.id)//收养
                                }
                            }
                        }
                    }
                }

            }
        }
        // Tapping anywhere else on a comment row opens that comment's doctor detail by doctor id.
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance()
                    .build("/medicine/DoctorDetailActivity")
                    .withInt(
                        "_id",
                        listAdapter.getItem(position).doctor.id
                    )
                    .navigation()
            }
        }
    }
}
