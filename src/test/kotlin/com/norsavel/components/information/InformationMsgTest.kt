package com.norsavel.components.information

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.components.information.view.MineConsultActivity
import com.norsavel.components.information.view.MsgCenterActivity
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.nextStarted
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Messages from the mine tab: jobs 60 (message center) and 61 (my consultations). */
class InformationMsgTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    @Test
    fun theMessageCenterOpensTheReplyTheFansAndTheService() {
        // 小雨妈妈 asked a question a doctor answered, and 杭州暖暖 follows her (other tests may add more)
        val center = fromMineTab<MsgCenterActivity>("13800000001", com.norsavel.modules.mine.R.id.iv_msg)
        val doctors = center.findViewById<RecyclerView>(R.id.rv_doctor)
        val fans = center.findViewById<RecyclerView>(R.id.rv_followed)
        waitUntil { fans.shown(R.id.tv_content)?.contains("杭州暖暖关注了你") == true }
        assertTrue(doctors.texts(R.id.tv_content).contains("王晓燕医生回复了你的提问"))
        tap(doctors.rows()[0])
        val question = nextStarted()!!
        assertEquals("com.norsavel.components.medicine.view.MedicalAdviceQuestionsDetailActivity", question.component?.className)
        assertTrue(question.getIntExtra("_id", 0) > 0)
        tap(fans.rows()[0])
        assertEquals("com.norsavel.components.user.view.FollowActivity", nextStarted()?.component?.className)
        tap(center.findViewById(R.id.v_service_layout))
        assertTrue(nextStarted()!!.getStringExtra("_web_link")!!.endsWith("/h5/others/service"))
    }

    @Test
    fun myConsultationsWaitForTheImService() {
        val consults = fromMineTab<MineConsultActivity>("13900001610", com.norsavel.modules.mine.R.id.tv_my_consults)
        // the list is the IM service's fragment; that service is not in this build
        assertNull(ServiceFactory.imService)
        assertEquals(View.VISIBLE, consults.findViewById<View>(R.id.v_chat_layout).visibility)
        assertEquals(emptyList<Fragment>(), consults.supportFragmentManager.fragments.filter { it.id == R.id.v_chat_layout })
    }
}
