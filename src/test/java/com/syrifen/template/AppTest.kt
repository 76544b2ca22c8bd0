package com.syrifen.template

import android.app.Activity
import android.content.Intent
import android.graphics.*
import android.os.Looper
import android.view.*
import android.widget.*

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.syrifen.template.R.drawable.*
import com.syrifen.template.adapter.ClassifyViewPageAdapter
import com.syrifen.template.ext.*
import com.syrifen.template.ui.MainActivity
import com.template.user.arouter.InteractApp

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_recycle.*
import kotlinx.android.synthetic.main.fragment_classify.*
import kotlinx.android.synthetic.main.fragment_classify_child.view.*
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_mine.*

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.util.ReflectionHelpers.*

import java.io.File
import java.text.SimpleDateFormat

fun idle(times: Int = 1) = repeat(times) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

/** The app from its launcher activity. */
fun startApp() = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()

fun MainActivity.tab(index: Int) = (mMagicIndicator.navigator!!.getChildAt(index) as ViewGroup).getChildAt(0) as ViewGroup

fun MainActivity.openTab(index: Int) = (tab(index).parent as View).performClick().also { idle() }

fun Activity.started(): Activity {
    val intent = shadowOf(application).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}

/** What ARouter's Gradle plugin makes loadRouterMap do on a phone: register the route classes of kapt and of arouter-api. */
@Implements(LogisticsCenter::class)
class ShadowLogisticsCenter {
    companion object {
        @JvmStatic @Implementation
        fun loadRouterMap() = listOf("Root\$\$app", "Providers\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi").forEach {
            callStaticMethod<Unit>(LogisticsCenter::class.java, "register", ClassParameter.from(String::class.java, "com.alibaba.android.arouter.routes.ARouter\$\$$it"))
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private fun MainActivity.state() = listOf(mViewPager2.currentItem) + (0..3).map { shadowOf((tab(it).getChildAt(0) as ImageView).drawable).createdFromResId }

    @Test
    fun tabs() {
        val main = startApp()
        val activity = main.get()
        assertEquals(listOf("首页", "百科", "发现", "我的"), (0..3).map { (activity.tab(it).getChildAt(1) as TextView).text })
        assertEquals(listOf(0, ic_home_selected, ic_baike_default, ic_discover_default, ic_me_default), activity.state())
        activity.openTab(2)
        assertEquals(listOf(2, ic_home_default, ic_baike_default, ic_discover_selected, ic_me_default), activity.state())
        main.newIntent(Intent().putExtra("index", 1))
        assertEquals(1, activity.mViewPager2.currentItem)
    }

    @Test
    fun encyclopedia() {
        val activity = startApp().get()
        activity.openTab(1)
        assertEquals(listOf("足金", "K金", "金条"), (0..2).map { (activity.tabLayout.getChildAt(it) as TextView).text })
        activity.tabLayout.getChildAt(2).performClick()
        val page = (activity.viewPager.adapter as ClassifyViewPageAdapter).getItem(activity.viewPager.currentItem).requireView()
        assertEquals(listOf("投资金条、工艺金条", View.GONE, View.VISIBLE), listOf(page.tvType.text, page.llUse.visibility, page.llSave.visibility))
    }

    @Test
    fun mine() {
        assertEquals("V2.0", startApp().get().apply { openTab(3) }.tvVersion.text)
        assertEquals("yckiGDy37d9b6055e191a7adc6997176f4e1ca30656be8b/appconfig/bd", ARouter.getInstance().navigation(InteractApp::class.java).getAppConfigUrl())
    }

    private fun openForm() = startApp().get().apply { btnRecycleEntry.performClick() }.started()

    @Test
    fun formChoices() {
        val form = openForm()
        form.tvChunDu.performClick()
        val options = ((form.findViewById<ViewGroup>(android.R.id.content)).getChildAt(1) as ViewGroup).getChildAt(0) as ListView
        assertEquals(listOf("9K", "14K", "18K", "22K", "24K"), (0..4).map { options.adapter.getItem(it) })
        options.performItemClick(null, 2, 0)
        assertEquals("18K", form.tvChunDu.text.toString())
        form.titleBar.getLeftImageButton().performClick()
        assertTrue(form.isFinishing)
    }

    @Test
    fun formPhotos() {
        val form = openForm()
        form.tvCamera1.performClick()
        val camera = shadowOf(form).lastRequestedPermission.requestedPermissions
        form.onRequestPermissionsResult(0, camera, intArrayOf(-1))
        assertEquals("相机权限是拍照必要权限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        shadowOf(form.application).grantPermissions(*camera)
        val pick = { button: View, path: String ->
            button.performClick()
            PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { androidQToPath = path }))
            getField<List<String>>(form, "images")
        }
        assertEquals(listOf("", "b"), pick(form.tvCamera2, "b"))
        assertTrue(shadowOf(form).nextStartedActivity.component!!.className.endsWith("PictureSelectorActivity"))
        pick(form.tvCamera1, "a")
        assertEquals(listOf("a", "c"), pick(form.tvCamera2, "c"))
        assertNotNull(form.tvCamera1.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test
    fun textHelpers() {
        assertEquals(listOf("http://images.example/a", "https://a", "http://logos.example/a", "http://a"), listOf("a".http(), "https://a".http(), "a".httpLogo(), "http://a".httpLogo()))
        val noon = SimpleDateFormat("yyyy-MM-dd HH").parse("2026-06-19 12")!!.time / 1000
        assertEquals(listOf("2026-06-19 星期五", "06-19 12"), listOf(noon.dateFormat(), noon.dateFormat("MM-dd HH")))
        val now = System.currentTimeMillis() / 1000
        val date = SimpleDateFormat("MM-dd HH:mm")
        assertEquals(listOf("刚刚", "10分钟前", "2小时前", date.format((now - 90000) * 1000), date.format((now + 60) * 1000)),
            listOf(now - 30, now - 600, now - 7200, now - 90000, now + 60).map { it.timeFormat() })
    }
}

/** The start command of the README: prints the texts on the screen (after opening tab -Dtab=n) and saves target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    private fun texts(view: View): List<Any> = when {
        !view.getGlobalVisibleRect(Rect()) -> listOf()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull((view as? TextView)?.run { text.ifEmpty { hint } })
    }

    @Test
    fun start() {
        val activity = startApp().get()
        System.getProperty("tab")?.let { activity.openTab(it.toInt()) }
        idle(40)
        val screen = activity.window.decorView
        println("Screen: " + texts(screen))
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
