/*
 * Performs process-wide startup through one shared instance. attachBaseContext initializes ARouter
 * early. onCreate sets up utilities and logging, registers a global HTTP error-code handler,
 * starts two asynchronous fetches that publish into AppConfig LiveData, and initializes Bugly. The
 * error handler writes login state in GlobalSpEngine, turning the user into a visitor with an
 * empty token.
 */
package com.norsavel.app

import android.app.Application
import cn.ycgo.bugly.KgsBugly
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.api.IMedialApi
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import me.jessyan.autosize.utils.AutoSizeLog

/**
 * desc   : 加载各种初始化
 */
class AppInit {
    fun attachBaseContext(context: Application) {
        ARouter.init(context)
    }

    fun onCreate(context: Application) {
        LogUtils.i("首次初始化")
        Utils.init(context)
        initLog()
        // Any code other than the five listed 403xxx values falls through with no action.
        HttpManager.subscribeErrorCode {
            if (403002 == it) {
                //请求refreshToken，失败则转为游客
                AppUtil.onClickSynchronized {
                    // If getUserService returns null, the safe call skips the refresh, so the
                    // stored token is left unchanged.
                    ServiceFactory.getUserService()?.refreshToken { isSuccess ->
                        if (!isSuccess) {
                            ToastUtil.show("登录状态已失效，请重新登录")
                            GlobalSpEngine.setIsVisitor(true)
                            // The token is cleared only when refresh fails; a successful refresh
                            // changes nothing here.
                            GlobalSpEngine.saveToken("")
                        }
                    }
                }
            } else if (403005 == it) {
                //登录状态失效
                ToastUtil.show("登录状态已失效，请重新登录")
            } else if (403001 == it || 403003 == it || 403004 == it) {
                //清除token，转为游客
                AppUtil.onClickSynchronized {
                    GlobalSpEngine.setIsVisitor(true)
                    GlobalSpEngine.saveToken("")
                    ToastUtil.show("请登录")
                }
            }
        }
        loadLocationCode()
        loadAppConfig()
        // 加载bugly
        KgsBugly.init()
    }

    /**
     * 获取全国的省市区
     */
    private fun loadLocationCode() {
        HttpManager.go(LxcRetrofitFactory.retrofit(Host.API.toUrl())
            .create(IMedialApi::class.java)
            .getAddressCodeAsync()
        ) { it ->
            if (it.result) {
                // postValue lets this callback publish from any thread, and observers receive the
                // value on the main thread.
                AppConfig.wheelLocationLiveData.postValue(it.data!!)
            }
        }
    }

    /**
     * 获取APP配置
     */
    private fun loadAppConfig() {
        HttpManager.go(LxcRetrofitFactory.retrofit(Host.API.toUrl())
            .create(IMedialApi::class.java)
            .getAppConfigAsync()
        ) { it ->
            if (it.result) {
                // Unlike the location fetch, data is posted without a null check, so observers may
                // receive null.
                AppConfig.appConfigLiveData.postValue(it.data)
            }

        }
    }

    fun initLog() {
        // Both console and file output follow AutoSizeLog's debug flag and keep debug level and
        // above. The resulting configuration string is itself logged.
        LogUtils.i(
            LogUtils.getConfig()
                .setLogSwitch(AutoSizeLog.isDebug())
                .setConsoleSwitch(AutoSizeLog.isDebug())
                .setDir("")
                .setFilePrefix("")
                .setBorderSwitch(false)
                .setConsoleFilter(LogUtils.D)
                .setFileFilter(LogUtils.D)
                .addFormatter(object : LogUtils.IFormatter<ArrayList<*>>() {
                    // Used when a LogUtils call receives an ArrayList, wrapping its toString
                    // output.
                    override fun format(list: ArrayList<*>): String {
                        return "LogUtils Formatter ArrayList { $list }"
                    }
                })
                .setFileWriter(null)
                .toString()
        )
    }

    companion object {
        /**
         * Created eagerly and shared by both AppApplication lifecycle callbacks.
         */
        val instance = AppInit()
    }
}
