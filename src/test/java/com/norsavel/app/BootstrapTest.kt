/*
 * Starts MainActivity with the config and region values emptied and taps the notice's positive
 * button. It then runs the main looper until both values come back from the backend that AppTest
 * starts. A second start must open no dialog of its own.
 */
package com.norsavel.app

import android.content.DialogInterface
import android.view.ViewGroup
import com.norsavel.app.view.MainActivity
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.storage.bean.AppConfigBean
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The first start shows the privacy notice; agreeing loads the app config and regions. */
class BootstrapTest : AppTest() {

    @Test
    fun agreeingToThePrivacyNoticeLoadsConfigAndRegions() {
        // Both values are reset first, so data loaded by an earlier test cannot satisfy the wait
        // below.
        AppConfig.appConfigLiveData.value = AppConfigBean()
        AppConfig.wheelLocationLiveData.value = emptyList()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val notice = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(notice.isShowing)
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait takes is_allow_logout == 1 as the sign that the config answer has arrived.
        waitUntil { AppConfig.appConfigLiveData.value?.is_allow_logout == 1 && !AppConfig.wheelLocationLiveData.value.isNullOrEmpty() }
        assertFalse(GlobalSpEngine.isShowPrivacyRegulations)
        // a later start goes straight to the tabs
        val later = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The latest dialog is still the first start's notice, so the second start showed none.
        assertSame(notice, ShadowDialog.getLatestDialog())
        assertEquals(6, later.findViewById<ViewGroup>(R.id.main_navigation).childCount)
    }
}
