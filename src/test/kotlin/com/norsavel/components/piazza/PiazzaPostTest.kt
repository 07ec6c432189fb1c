package com.norsavel.components.piazza

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.huantansheng.easyphotos.builder.AlbumActivity
import com.norsavel.app.AppTest
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.components.im.view.ImChatActivity
import com.norsavel.components.information.view.dynamic.CommentMsgActivity
import com.norsavel.components.information.view.dynamic.LikeMsgActivity
import com.norsavel.components.information.view.dynamic.MineDynamicMsgActivity
import com.norsavel.components.piazza.adatper.comment.CommentNodeAdapter
import com.norsavel.components.piazza.databinding.ItemCommentParentBinding
import com.norsavel.components.piazza.storage.bean.CommentParentBean
import com.norsavel.components.piazza.storage.bean.CommentSunsetBean
import com.norsavel.components.piazza.storage.livedata.PiazzaLiveData
import com.norsavel.components.piazza.view.DynamicDetailForImageActivity
import com.norsavel.components.piazza.view.DynamicDetailForVideoActivity
import com.norsavel.components.piazza.view.PageVideoActivity
import com.norsavel.components.piazza.view.ReportActivity
import com.norsavel.components.piazza.view.UserPiazzaActivity
import com.norsavel.components.piazza.view.dailog.CommentDialog
import com.norsavel.components.piazza.view.dailog.CommentInputDialog
import com.norsavel.components.piazza.view.dailog.CommentLongClickDialog
import com.norsavel.components.piazza.view.dailog.ReplyCommentInputDialog
import com.norsavel.components.piazza.view.post.PiazzaPostForImageActivity
import com.norsavel.components.piazza.view.post.PiazzaPostForVideoActivity
import com.norsavel.components.piazza.view.post.PiazzaPostTopicActivity
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.asUser
import com.norsavel.modules.mine.nextStarted
import com.norsavel.modules.mine.pictured
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.tapShown
import com.norsavel.modules.mine.texts
import com.norsavel.modules.mine.toast
import com.norsavel.modules.mine.topDialog
import com.norsavel.modules.mine.type
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.song.videoplayer.QSVideoView
import java.io.File
import java.time.Duration

/** The piazza's screens, opened as their callers open them, against the backend stand-in. */
class PiazzaPostTest : AppTest() {

    /**
     * Controllers in build order; screens.last() reaches the controller of the screen just built.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** The screens a test built hear the shared post (PiazzaLiveData) until destroyed. */
    @After
    fun closeScreens() {
        // Newest first; runCatching keeps a controller the test already destroyed, or one whose
        // destroy throws, from stopping the rest.
        screens.reversed().forEach { runCatching { it.destroy() } }
    }

    /**
     * A null intent fails the assert too, since its class name is then null; setup drives the
     * activity through create, start and resume.
     */
    private inline fun <reified A : Activity> started(): A {
        val intent = nextStarted()
        assertEquals(A::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().also { screens += it }.get()
    }

    private fun text(root: Activity, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Unlike a bare waitUntil, this moves the looper clock 100 ms before each check, so posted
     * delayed callbacks also run.
     */
    private fun wait(done: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** The album stand-in hands back [file] as the picked item. */
    private fun pick(file: File) {
        // Consumes the album's start; the album's own request for a result is then answered with
        // RESULT_OK and the file's Uri.
        val album = started<AlbumActivity>()
        val picker = shadowOf(album).nextStartedActivityForResult
        shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * An 8 by 8 PNG written into the cache dir, enough to be a real image file.
     */
    private fun picture(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The logged-in user's first 20 posts, newest first as the tests read index 0.
     */
    private fun myPosts(): JSONArray = api("thread/my-list", "limit" to 20, "page" to 1).getJSONArray("data")

    /** An image post shows its images, title and comments; the author is followed from it. */
    @Test
    fun imagePostShowsItsImagesAndFollowsTheAuthor() {
        logIn("13900001209")
        // Posts 1 and 5 with the title and number of images each must show.
        for ((id, title, images) in listOf(Triple(1, "第一次取卵全记录", 2), Triple(5, "深圳就医小贴士", 1))) {
            ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity").withInt("_id", id).navigation()
            val post = started<DynamicDetailForImageActivity>()
            wait { text(post, R.id.tv_title) == title }
            // The image pager has one page per image of the post.
            assertEquals(images, post.findViewById<ViewPager>(R.id.vp_images).adapter!!.count)
            val follow = post.findViewById<View>(R.id.btn_followed)
            assertEquals(View.VISIBLE, follow.visibility)
            tap(follow)
            wait { follow.visibility == View.GONE }
            assertEquals("关注成功", toast())
        }
        assertEquals(1, api("user/detail", "id" to 2).getInt("star_already"))
        assertEquals(1, api("user/detail", "id" to 4).getInt("star_already"))
    }

    /** The paged videos play one at a time in the player stand-in; a single video plays and pauses on a tap, and its icons, inside its window, follow, comment, share and close. */
    @Test
    fun pagedVideosPlayInThePlayer() {
        logIn("13900001210")
        // Opens the paged video screen at post 4, with list type 3.
        ARouter.getInstance().build("/piazza/PageVideoActivity").withInt("_id", 4).withInt("_list_type", 3).navigation()
        val videos = started<PageVideoActivity>()
        val list = videos.findViewById<RecyclerView>(R.id.rv_list)
        // Waits for at least two rows and a started player, then exactly one must be playing.
        wait { (list.adapter?.itemCount ?: 0) >= 2 && list.rows().any { it.findViewById<QSVideoView>(R.id.qs_video).isPlaying } }
        val playing = list.rows().map { it.findViewById<QSVideoView>(R.id.qs_video) }.filter { it.isPlaying }
        assertEquals(1, playing.size)
        assertTrue(playing[0].url.endsWith("/files/thread4.mp4"))

        // a single video, paused and played again by a tap on it
        ARouter.getInstance().build("/piazza/VideoActivity").withInt("_id", 3).navigation()
        val single = started<DynamicDetailForVideoActivity>()
        val player = single.findViewById<QSVideoView>(R.id.qs_video)
        wait { player.isPlaying }
        wait { text(single, R.id.tv_title) == "陪妈妈复诊的一天" }
        assertTrue(player.url.endsWith("/files/thread3.mp4"))
        // A tap on a playing video pauses it and shows the play icon.
        tap(player)
        assertTrue(!player.isPlaying)
        assertTrue(pictured(single.findViewById(R.id.iv_play_btn)))
        tap(player)
        assertTrue(player.isPlaying)
        // the icons on the video, inside its window: follow the author, the comments, share, close
        for (id in listOf(R.id.iv_add_followed, R.id.iv_comment, R.id.iv_share, R.id.iv_close)) {
            // getGlobalVisibleRect returns true only if part of the view is inside the window.
            assertTrue(single.findViewById<View>(id).getGlobalVisibleRect(Rect()))
        }
        tapShown(single.findViewById(R.id.iv_add_followed))
        wait { toast() == "关注成功" }
        tapShown(single.findViewById(R.id.iv_comment))
        // The comment sheet is dismissed directly so the next icon can be tapped.
        single.supportFragmentManager.fragments.filterIsInstance<CommentDialog>().single().dismiss()
        val shares = api("thread/detail", "id" to 3).getInt("share_count")
        tapShown(single.findViewById(R.id.iv_share))
        // Sharing raises the server's share count by exactly one.
        wait { api("thread/detail", "id" to 3).getInt("share_count") == shares + 1 }
        topDialog().dismiss()
        tapShown(single.findViewById(R.id.iv_close))
        assertTrue(single.isFinishing)
        // The paged screen's close icon finishes it too.
        tapShown(list.rows()[0].findViewById(R.id.iv_close))
        assertTrue(videos.isFinishing)
    }

    /** A post is liked and unliked; the count and the server follow. */
    @Test
    fun likeAndUnlikeAPost() {
        logIn("13900001211")
        // the page shows the post last shown until its own has loaded
        for ((id, title) in listOf(2 to "备孕三个月的饮食清单", 5 to "深圳就医小贴士")) {
            ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity").withInt("_id", id).navigation()
            val post = started<DynamicDetailForImageActivity>()
            wait { text(post, R.id.tv_title) == title }
            // The like count is read from its label, so each loop works from the post's current
            // number.
            val count = text(post, R.id.tv_collect).toInt()
            tap(post.findViewById(R.id.iv_collect))
            wait { text(post, R.id.tv_collect) == "${count + 1}" }
            // The label and the server's like_already flag are both checked after each tap.
            wait { api("thread/detail", "id" to id).getInt("like_already") == 1 }
            tap(post.findViewById(R.id.iv_collect))
            wait { text(post, R.id.tv_collect) == "$count" }
            wait { api("thread/detail", "id" to id).getInt("like_already") == 0 }
        }
    }

    /** A liked post opens its author's page and a post there; closed again, the post's like undoes its own. */
    @Test
    fun aPostIsItsOwnAgainAfterAnotherPostClosed() {
        logIn("13900001218")
        ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity").withInt("_id", 2).navigation()
        val post = started<DynamicDetailForImageActivity>()
        // The post's controller, kept to drive it back and forth as it is covered and uncovered.
        val covered = screens.last()
        wait { text(post, R.id.tv_title) == "备孕三个月的饮食清单" }
        tap(post.findViewById(R.id.iv_collect))
        wait { api("thread/detail", "id" to 2).getInt("like_already") == 1 }
        tap(post.findViewById(R.id.iv_avatar))
        // Paused and stopped as it would be when the author page covers it.
        covered.pause().stop()
        val author = started<UserPiazzaActivity>()
        val posts = author.findViewById<RecyclerView>(R.id.rv_list)
        // The author's page lists the same post; opening it makes a second detail screen for post
        // 2.
        wait { posts.rows().any { it.findViewById<TextView>(R.id.tv_title)?.text == "备孕三个月的饮食清单" } }
        tap(posts.rows().first { it.findViewById<TextView>(R.id.tv_title)?.text == "备孕三个月的饮食清单" })
        val other = started<DynamicDetailForImageActivity>()
        wait { text(other, R.id.tv_title) == "备孕三个月的饮食清单" }
        // back twice
        screens.takeLast(2).reversed().forEach { it.pause().stop().destroy() }
        // The covered post comes back to the front.
        covered.restart().resume()
        // Back in front, the post must publish itself again as the shared preview.
        wait { PiazzaLiveData.nowPreviewPiazzaInfoLiveData.value?.extInfo?.id == 2 }
        tap(post.findViewById(R.id.iv_collect))
        // The tap on the first screen unlikes post 2, so it acts on its own post again.
        wait { api("thread/detail", "id" to 2).getInt("like_already") == 0 }
    }

    /** A comment from the comment sheet is listed and kept (an empty one is refused), replied to, liked and copied. */
    @Test
    fun commentOnAPostAndAnEmptyCommentIsRefused() {
        logIn("13900001212")
        // enough comments to fill the sheet: its input and share bar keep their room below the list
        repeat(12) { api("thread-comment/add", "thread_id" to 5, "content" to "第${it + 1}楼") }
        ARouter.getInstance().build("/piazza/DynamicDetailForImageActivity").withInt("_id", 5).navigation()
        val post = started<DynamicDetailForImageActivity>()
        wait { text(post, R.id.tv_title) == "深圳就医小贴士" }
        tap(post.findViewById(R.id.iv_comment))
        val sheet = post.supportFragmentManager.fragments.filterIsInstance<CommentDialog>().single()
        // Waits until the sheet lists at least the 12 comments added above.
        wait { (sheet.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount ?: 0) >= 12 }
        tapShown(sheet.requireView().findViewById(R.id.iv_share))
        // The share dialog offers two targets.
        assertEquals(2, topDialog().findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        topDialog().dismiss()
        tapShown(sheet.requireView().findViewById(R.id.tv_input))
        val input = post.supportFragmentManager.fragments.filterIsInstance<CommentInputDialog>().single()
        // Sending with nothing typed is refused with a toast.
        tap(input.requireView().findViewById(R.id.tv_btn_send))
        wait { toast() == "评论内容不能为空" }
        input.requireView().findViewById<TextView>(R.id.et_send_commend).text = "谢谢分享，很有用"
        tap(input.requireView().findViewById(R.id.tv_btn_send))
        val comments = sheet.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as CommentNodeAdapter
        // The new comment shows in the sheet as a parent comment.
        wait { comments.data.filterIsInstance<CommentParentBean>().any { it.content == "谢谢分享，很有用" } }
        assertEquals("评论成功", toast())
        val kept = api("thread-comment/list", "thread_id" to 5, "limit" to 20, "page" to 1).getJSONArray("data")
        assertTrue((0 until kept.length()).any { kept.getJSONObject(it).getString("content") == "谢谢分享，很有用" })

        // three replies from the comment's row: the newest two show under it, the first behind "more"
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // the new comment went in above the rows shown: scrolled up to it
        list.scrollToPosition(0)
        // Each pass replies to the first row and waits until that comment's newest reply is the
        // one sent.
        for (reply in listOf("第一条回复", "第二条回复", "第三条回复")) {
            tap(list.rows()[0])
            // last() picks the newest reply dialog, as earlier ones may still be in the fragment
            // manager.
            val box = post.supportFragmentManager.fragments.filterIsInstance<ReplyCommentInputDialog>().last()
            box.requireView().findViewById<TextView>(R.id.et_send_commend).text = reply
            tap(box.requireView().findViewById(R.id.tv_btn_send))
            wait { (comments.data[0] as CommentParentBean).sunsetComment1?.content == reply }
        }
        tap(list.rows()[0].findViewById(R.id.v_comment_more_layout))
        // Opening more shows the first reply as a child row below the comment.
        wait { comments.data.filterIsInstance<CommentSunsetBean>().map { it.content } == listOf("第一条回复") }
        // the comment is liked, then copied from its long-press menu
        val row = { DataBindingUtil.getBinding<ItemCommentParentBinding>(list.rows()[0])!! }
        tap(row().ivLike)
        wait { row().tvLike.text == "1" }
        // The first comment on the server's list is the newest, the one liked.
        val newest = api("thread-comment/list", "thread_id" to 5, "limit" to 20, "page" to 1).getJSONArray("data").getJSONObject(0)
        assertEquals(1, newest.getInt("like_already"))
        assertTrue(list.rows()[0].performLongClick())
        // Idled so the long-press menu is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = post.supportFragmentManager.fragments.filterIsInstance<CommentLongClickDialog>().single()
        // The menu's second row copies the comment's text.
        tap(menu.requireView().findViewById<RecyclerView>(R.id.rv_list).rows()[1])
        assertEquals("已复制到剪切板", toast())
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("谢谢分享，很有用", clip.getItemAt(0).text.toString())
    }

    /** A comment and a reply are reported with a reason. */
    @Test
    fun reportACommentAndAReply() {
        logIn("13900001213")
        // Comment 3, then reply 1; the id is passed as a string.
        for ((isComment, id) in listOf(true to "3", false to "1")) {
            ARouter.getInstance().build("/piazza/ReportActivity").withBoolean("is_comment", isComment).withString("_id", id).navigation()
            val report = started<ReportActivity>()
            val reasons = report.findViewById<RecyclerView>(R.id.rv_list)
            // Rows without a tv_title are not reasons; at least four reasons must load before one
            // is chosen.
            wait { reasons.rows().count { it.findViewById<TextView>(R.id.tv_title) != null } >= 4 }
            tap(reasons.rows()[1])
            assertEquals(View.VISIBLE, reasons.rows()[1].findViewById<View>(R.id.iv_report_yes).visibility)
            // The reason chosen, the action sends the report and closes the screen.
            tap(report.findViewById(R.id.tv_action))
            wait { report.isFinishing }
            assertEquals("发送成功", toast())
        }
    }

    /** An image post with a picked photo and a topic is published; the form shows 关联商品 beside its icon. */
    @Test
    fun publishAnImagePost() {
        logIn("13900001214")
        // A bare FragmentActivity serves as the host postImage starts from.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ServiceFactory.piazzaService!!.postImage(home)
        val form = started<PiazzaPostForImageActivity>()
        pick(picture("walk.png"))
        // The list reaches two items once the picked picture is in.
        wait { form.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount == 2 }
        // 关联商品 stands beside its icon
        assertTrue(form.findViewById<View>(R.id.tv_goods).left >= form.findViewById<View>(R.id.iv_goods).right)
        // Posting with no title is refused with the title prompt.
        tap(form.findViewById(R.id.btn_post))
        assertEquals("请输入标题", toast())
        form.type(R.id.et_title, "今天 的复诊")
        // The title typed with a space reads back without it.
        assertEquals("今天的复诊", text(form, R.id.et_title))
        form.type(R.id.et_content, "医生说恢复得不错。")
        tap(form.findViewById(R.id.tv_tag))
        val topics = started<PiazzaPostTopicActivity>()
        val rows = topics.findViewById<RecyclerView>(R.id.rv_list)
        wait { rows.rows().any { it.findViewById<TextView?>(R.id.tv_name)?.text == "#备孕日记" } }
        tap(rows.rows().first { it.findViewById<TextView?>(R.id.tv_name)?.text == "#备孕日记" })
        // The chosen topic shows without its # sign.
        wait { text(form, R.id.tv_tag) == "备孕日记" }
        tap(form.findViewById(R.id.btn_post))
        wait { form.isFinishing }
        assertEquals("发布成功", toast())
        val posted = myPosts().getJSONObject(0)
        assertEquals("今天的复诊", posted.getString("title"))
        // The post is saved with topic 1 and an uploaded picture path.
        assertEquals(1, posted.getJSONArray("topic_ids").getInt(0))
        assertTrue(posted.getJSONArray("picture").getString(0).contains("/files/"))
    }

    /** A video post: the album's video, its cover frame, uploaded and published. */
    @Test
    fun publishAVideoPost() {
        logIn("13900001215")
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ServiceFactory.piazzaService!!.postVideo(home)
        // A 64-byte file stands as the album's video.
        pick(File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) })
        wait { PiazzaLiveData.videoLiveData.value != null }
        // A frame at time 1 is registered for the video's path before the form is built, so taking
        // the cover finds a bitmap.
        ShadowMediaMetadataRetriever.addFrame(PiazzaLiveData.videoLiveData.value!!.path, 1L,
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        val form = started<PiazzaPostForVideoActivity>()
        form.type(R.id.et_title, "陪诊小记")
        form.type(R.id.et_content, "第一次陪妈妈复诊。")
        tap(form.findViewById(R.id.btn_post))
        wait { form.isFinishing }
        assertEquals("发布成功", toast())
        val posted = myPosts().getJSONObject(0)
        assertEquals("陪诊小记", posted.getString("title"))
        // Both the video and its cover are uploaded.
        assertTrue(posted.getString("video").contains("/files/"))
        assertTrue(posted.getString("thumb").contains("/files/"))
    }

    /** The messages a user page's "news" opens: a conversation, likes and comments received, one answered there. */
    @Test
    fun likesAndCommentsReceivedAndAReplyFromThere() {
        // The first user sends the message before the second logs in and opens his messages.
        asUser("13800000001") { api("chat/send", "kind" to "piazza", "to" to "im2", "content" to "帖子写得真好") }
        logIn("13800000002")
        ARouter.getInstance().build("/information/MineDynamicMsgActivity").navigation()
        val news = started<MineDynamicMsgActivity>()
        // The conversations live in the fragment tagged conversationListFragment.
        wait { news.supportFragmentManager.findFragmentByTag("conversationListFragment")?.view?.findViewById<RecyclerView>(R.id.rv_list)
            ?.texts(R.id.tv_content)?.contains("帖子写得真好") == true }
        tap(news.findViewById(R.id.v_like_layout))
        val likes = started<LikeMsgActivity>().findViewById<RecyclerView>(R.id.rv_list)
        wait { likes.texts(R.id.tv_name).containsAll(listOf("小雨妈妈", "杭州暖暖")) }
        // The news screen is still built, so its comment entry is tapped directly.
        tap(news.findViewById(R.id.v_comment_layout))
        val received = started<CommentMsgActivity>()
        val comments = received.findViewById<RecyclerView>(R.id.rv_list)
        wait { comments.texts(R.id.tv_content).containsAll(listOf("太详细了，收藏！", "请问取卵疼吗？")) }
        // The reply goes to the specific comment found by its text, not a fixed row.
        tap(comments.rows().first { it.findViewById<TextView>(R.id.tv_content).text == "请问取卵疼吗？" }.findViewById(R.id.tv_reply))
        val box = received.supportFragmentManager.fragments.filterIsInstance<ReplyCommentInputDialog>().single()
        box.requireView().findViewById<TextView>(R.id.et_send_commend).text = "有麻醉，放心"
        tap(box.requireView().findViewById(R.id.tv_btn_send))
        wait { toast() == "回复成功" }
        // The server's reply list for comment 2 has the new reply first.
        val replies = api("thread-comment-reply/replies", "comment_id" to 2).getJSONArray("list")
        assertEquals("有麻醉，放心", replies.getJSONObject(0).getString("content"))
    }

    /** A user's page: the user is followed, reported from the menu, and sent a message he finds unread. */
    @Test
    fun userPageFollowReportAndChat() {
        logIn("13900001217")
        ServiceFactory.piazzaService!!.openUserPiazza(4)
        started<UserPiazzaActivity>()
        // turned at once: the page's post lists come back from their arguments
        val page = screens.last().recreate().get() as UserPiazzaActivity
        wait { text(page, R.id.tv_name) == "张经理" }
        val follow = page.findViewById<View>(R.id.v_follow_btn)
        tap(follow)
        wait { follow.visibility == View.GONE }
        assertEquals(1, api("user/detail", "id" to 4).getInt("star_already"))
        tap(page.findViewById(R.id.v_more))
        // The first row of the more menu reports the user.
        tap(topDialog().findViewById<RecyclerView>(R.id.rv_list).rows()[0])
        wait { toast() == "举报成功！" }
        tap(page.findViewById(R.id.iv_chat))
        // The chat starts only after a server answer, so the test waits until something has been
        // started.
        wait { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val chat = started<ImChatActivity>()
        chat.type(R.id.et_content, "张经理你好，想问问陪诊的事")
        tap(chat.findViewById(R.id.tv_send))
        wait { chat.findViewById<RecyclerView>(R.id.rv_list).texts(R.id.tv_content) == listOf("张经理你好，想问问陪诊的事") }

        // 张经理's own page shows it unread, and so do his messages
        logIn("13800000004")
        ServiceFactory.piazzaService!!.openMyPiazza()
        val his = started<UserPiazzaActivity>()
        // The unread badge must be visible and read 1.
        wait { his.findViewById<View>(R.id.tv_msg).visibility == View.VISIBLE && text(his, R.id.tv_msg) == "1" }
        tap(his.findViewById(R.id.v_news))
        val chats = started<MineDynamicMsgActivity>().supportFragmentManager.findFragmentByTag("conversationListFragment")
        val rows = chats!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The conversation shows the message with one unread.
        wait { rows.texts(R.id.tv_content) == listOf("张经理你好，想问问陪诊的事") && rows.texts(R.id.tv_unread) == listOf("1") }
    }

}
