/*
 * Looks up each module's provider through ARouter on every access, so nothing is cached here. Each
 * service is exposed twice: as a Kotlin property whose getter is renamed for Java callers, and as
 * a get-prefixed function that returns the same lookup.
 */
package com.norsavel.base.medial.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 各模块服务的入口。A service is null when its module is not in the app; each is read as a
 * property or through its getter.
 */
object ServiceFactory {

    /**
     * Asks ARouter for the provider registered under the interface type; the reified parameter
     * supplies the class, so callers only need the declared property type.
     */
    private inline fun <reified T> find(): T? = ARouter.getInstance().navigation(T::class.java)

    /**
     * The JVM name keeps this getter from clashing with getAdService below, since both would
     * otherwise compile to getAdService(); the same holds for every pair that follows.
     */
    @get:JvmName("adService")
    val adService: IAdService? get() = find()
    fun getAdService() = adService

    @get:JvmName("browserService")
    val browserService: IBrowserService? get() = find()
    fun getBrowserService() = browserService

    @get:JvmName("circleService")
    val circleService: ICircleService? get() = find()
    fun getCircleService() = circleService

    @get:JvmName("homeService")
    val homeService: IHomeService? get() = find()
    fun getHomeService() = homeService

    @get:JvmName("imService")
    val imService: IImService? get() = find()
    fun getImService() = imService

    @get:JvmName("informationService")
    val informationService: IInformationService? get() = find()
    fun getInformationService() = informationService

    @get:JvmName("medicineService")
    val medicineService: IMedicineService? get() = find()
    fun getMedicineService() = medicineService

    @get:JvmName("mineService")
    val mineService: IMineService? get() = find()
    fun getMineService() = mineService

    @get:JvmName("piazzaService")
    val piazzaService: IPiazzaService? get() = find()
    fun getPiazzaService() = piazzaService

    @get:JvmName("shareService")
    val shareService: IShareService? get() = find()
    fun getShareService() = shareService

    @get:JvmName("shortcutService")
    val shortcutService: IShortcutService? get() = find()
    fun getShortcutService() = shortcutService

    @get:JvmName("storeService")
    val storeService: IStoreService? get() = find()
    fun getStoreService() = storeService

    @get:JvmName("userService")
    val userService: IUserService? get() = find()
    fun getUserService() = userService
}
