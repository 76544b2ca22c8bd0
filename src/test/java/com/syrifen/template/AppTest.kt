/*
 * Robolectric tests that run the app end to end. A local NewsServer listens on the port of
 * RetrofitManager's base address, ShadowLogisticsCenter feeds ARouter its routes, and the helpers
 * below start activities, click tabs and idle the main looper. Start draws the launched screen
 * into a PNG.
 */
package com.syrifen.template

import android.app.Activity
import android.content.Intent
import android.graphics.*
import android.os.Looper
import android.view.*
import android.widget.*

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.syrifen.template.R.drawable.*
import com.syrifen.template.adapter.*
import com.syrifen.template.ext.*
import com.syrifen.template.ui.MainActivity
import com.template.common.net.RetrofitManager

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_recycle.*
import kotlinx.android.synthetic.main.fragment_classify.*
import kotlinx.android.synthetic.main.fragment_classify_child.view.*
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_mine.*

import newsservice.NewsServer

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.util.ReflectionHelpers.*

import java.io.File
import java.net.URL

/**
 * Each round sleeps 50 ms so RetrofitManager's worker thread can answer, then runs what it posted
 * to the main looper; idle(20) therefore waits about a second.
 */
fun idle(times: Int = 1) = repeat(times) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

/**
 * setup() takes the activity through create, start, resume and visible.
 */
fun startApp() = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()

/**
 * Returns tab index's inner group, whose child 0 is the icon and child 1 the title, as state and
 * mainScreen read them.
 */
fun MainActivity.tab(index: Int) = (mMagicIndicator.navigator!!.getChildAt(index) as ViewGroup).getChildAt(0) as ViewGroup

fun MainActivity.openTab(index: Int) = (tab(index).parent as View).performClick().also { idle() }

/**
 * Builds and sets up the activity named by the next started Intent and returns it; throws if no
 * activity was started.
 */
fun Activity.started() = shadowOf(application).nextStartedActivity.let { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get() }

/**
 * runCatching hides the bind failure when an earlier test already holds the port.
 */
fun startNewsService() = runCatching { NewsServer.start(URL(RetrofitManager.baseUrl).port) }

/** On a phone, ARouter's Gradle plugin makes loadRouterMap register these. */
@Implements(LogisticsCenter::class)
class ShadowLogisticsCenter {
    companion object {
        @JvmStatic @Implementation
        fun loadRouterMap() = listOf("Root\$\$app", "Providers\$\$app", "Root\$\$arouterapi").forEach {
            // Calls the private register by reflection with full class names such as
            // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
            callStaticMethod<Unit>(LogisticsCenter::class.java, "register", ClassParameter.from(String::class.java, "com.alibaba.android.arouter.routes.ARouter\$\$$it"))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * Returns the current page, then the drawable resource behind each of the four tab icons.
     */
    private fun MainActivity.state() = listOf(mViewPager2.currentItem) + (0..3).map { shadowOf((tab(it).getChildAt(0) as ImageView).drawable).createdFromResId }

    @Test
    fun mainScreen() {
        startNewsService()
        val main = startApp()
        var activity = main.get()
        // ARouter keeps the application of an earlier test
        setStaticField(ARouter::class.java, "hasInit", false)
        ARouter.init(activity.application)
        assertEquals(listOf("首页", "百科", "发现", "我的"), (0..3).map { (activity.tab(it).getChildAt(1) as TextView).text })
        assertEquals(listOf(0, ic_home_selected, ic_baike_default, ic_discover_default, ic_me_default), activity.state())
        activity.openTab(2)
        // Selecting tab 2 moves to page 2 and swaps which tab's icon is shown as selected.
        assertEquals(listOf(2, ic_home_default, ic_baike_default, ic_discover_selected, ic_me_default), activity.state())
        idle(20)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("金价三连涨", "央行增持黄金"), (list.adapter as NewsAdapter).datas.map { it.title })
        list.getChildAt(1).performClick()
        // The detail's second line is the date from dateFormat, then a newline, then the content.
        assertEquals("2026-06-20 星期六\n央行连续增持黄金储备。", activity.started().findViewById<TextView>(android.R.id.text2).text.toString())
        assertEquals("V2.0", activity.tvVersion.text)
        // recreate() replaces the activity, so activity now points to the new instance.
        activity = main.recreate().get()
        idle()
        main.newIntent(Intent().putExtra("index", 1))
        assertEquals(listOf("足金", "金条"), (0..1).map { (activity.tabLayout.getChildAt(it) as TextView).text })
        // The click checks that RadioButton, and VerticalTabLayout then sets the pager to the
        // button's id minus 1.
        activity.tabLayout.getChildAt(1).performClick()
        val page = activity.viewPager.getChildAt(activity.viewPager.currentItem)
        assertEquals(listOf(1, "投资金条、工艺金条", View.GONE, View.VISIBLE), listOf(activity.mViewPager2.currentItem, page.tvType.text, page.llUse.visibility, page.llSave.visibility))
    }

    @Test
    fun form() {
        val form = startApp().get().apply { btnRecycleEntry.performClick() }.started()
        // The picker is a SimpleListDialog; BasePopupView.show adds it as child 1 of the content
        // view, and the next line taps its item 2.
        form.tvChunDu.performClick()
        ((form.findViewById<ViewGroup>(android.R.id.content).getChildAt(1) as ViewGroup).getChildAt(0) as ListView).performItemClick(null, 2, 0)
        assertEquals("18K", form.tvChunDu.text.toString())
        form.tvCamera2.performClick()
        val camera = shadowOf(form).lastRequestedPermission.requestedPermissions
        // -1 is PackageManager.PERMISSION_DENIED, which the screen answers with the toast checked
        // next.
        form.onRequestPermissionsResult(0, camera, intArrayOf(-1))
        assertEquals("相机权限是拍照必要权限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        shadowOf(form.application).grantPermissions(*camera)
        form.tvCamera2.performClick()
        assertTrue(shadowOf(form).nextStartedActivity.component!!.className.endsWith("PictureSelectorActivity"))
        // Hands one picked item back through the selector's static listener, with b as its path.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { androidQToPath = "b" }))
        assertEquals(listOf("", "b"), getField<List<String>>(form, "images"))
        // CommonTitleBar's left button finishes the form.
        form.titleBar.getLeftImageButton().performClick()
        assertTrue(form.isFinishing)
    }

    @Test
    fun textHelpers() {
        assertEquals(listOf("http://images.example/a", "https://a", "http://logos.example/a"), listOf("a".http(), "https://a".http(), "a".httpLogo()))
        val now = System.currentTimeMillis() / 1000
        // Times are in seconds: 600 s back reads as 10 minutes and 7200 s as 2 hours.
        assertEquals(listOf("刚刚", "10分钟前", "2小时前"), listOf(now - 30, now - 600, now - 7200).map { it.timeFormat() })
        // 90000 s, which is 25 hours, switches to an absolute stamp shaped ..-.. ..:..
        assertTrue((now - 90000).timeFormat().matches(Regex("..-.. ..:..")))
    }
}

/** The README's start: saves the screen as target/screen.png, after opening tab -Dtab=n. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        startNewsService()
        val activity = startApp().get()
        // -Dtab=n opens tab n first; without it, the launch tab is drawn.
        System.getProperty("tab")?.let { activity.openTab(it.toInt()) }
        idle(40)
        val screen = activity.window.decorView
        // NATIVE graphics mode makes draw produce real pixels in this ARGB_8888 bitmap, which is
        // sized to the decor view.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
