/*
 * Drives a form screen where the user picks option values and attaches two photos. The option
 * TextViews share one click handler, which builds a fixed list for the tapped view's id and shows
 * it in a SimpleListDialog through XPopup. The chosen string is then written back into that view.
 * Each camera button records itself in currImageButton before checkPermission asks for camera
 * access if needed, after which chooseAvatar opens the picture selector. The result callback
 * stores the image path in that button's slot and loads the image into the button.
 */
package com.syrifen.template.ui.recycle

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import com.syrifen.template.R
import com.syrifen.template.dialog.SimpleListDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.template.common.base.BaseActivity
import com.template.common.utils.GlideEngine
import com.template.common.utils.image.GlideImageLoader
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class RecycleActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds whichever camera button was tapped last; the picker callback reads it to choose both
     * the slot and the target view, so it must be set before checkPermission runs.
     */
    private var currImageButton: ImageButton? = null
    /**
     * Fixed at two slots, one per camera button; picking again for the same button replaces its
     * earlier path.
     */
    private val images = arrayListOf("", "")

    override fun setListener() {
        super.setListener()
        findViewById<CommonTitleBar>(R.id.titleBar).getLeftImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        //左边的图片被点击

        findViewById<CommonTitleBar>(R.id.titleBar).getRightTextView().setOnClickListener(rightTextListener()) //右边的文字被点击

        findViewById<TextView>(R.id.tvBrand).setOnClickListener(this)
        findViewById<TextView>(R.id.tvType).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChunDu).setOnClickListener(this)
        findViewById<TextView>(R.id.tvWaiGuan).setOnClickListener(this)
        findViewById<TextView>(R.id.tvFaPiao).setOnClickListener(this)

        //点击选择照片
        findViewById<ImageButton>(R.id.tvCamera1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                currImageButton = findViewById<ImageButton>(R.id.tvCamera1)
                checkPermission()
            }
        })
        findViewById<ImageButton>(R.id.tvCamera2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                currImageButton = findViewById<ImageButton>(R.id.tvCamera2)
                checkPermission()
            }
        })

        //点击回收按钮
        findViewById<QMUIRoundButton>(R.id.btnRecycle).setOnClickListener(btnRecycleListener(this))
    }

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recycle
    }

    override fun onClick(v: View?) {
        // v is assumed non-null. An id outside the five wired views gives an empty list, so the
        // dialog still opens but has no entries.
        val list = when (v!!.id) {
            R.id.tvBrand -> {
                listOf("周大福", "老凤祥", "周生生", "六福珠宝", "菜百首饰", "老庙黄金", "明牌珠宝", "周大生", "百泰首饰", "中国黄金")
            }
            R.id.tvType -> {
                listOf("金条", "金砖", "金币", "饰品", "其他")
            }
            R.id.tvChunDu -> {
                listOf("9K", "14K", "18K", "22K", "24K")
            }
            R.id.tvWaiGuan -> {
                listOf("9成新", "8成新", "7成新", "有划痕或者磨损", "严重受损")
            }
            R.id.tvFaPiao -> {
                listOf("仅有发票", "仅有证书", "发票证书齐全", "都无")
            }
            else -> {
                listOf()
            }
        }

        val dialog = SimpleListDialog(this, list)
        dialog.setOnItemSelected { _, data ->
            if (v is TextView) {
                v.text = data as String
            }
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    //点击右边的文字
    private fun rightTextListener() = object : View.OnClickListener {
        override fun onClick(v: View?) {

        }
    }

    //点击回收
    private fun btnRecycleListener(context: Context) = object : View.OnClickListener {
        override fun onClick(v: View?) {
          
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because checkPermission requests the single CAMERA
        // permission. An empty result, as when the request is interrupted, falls through to the
        // toast.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//有权限
            chooseAvatar()
        } else {
            Toast.makeText(this, "相机权限是拍照必要权限", Toast.LENGTH_LONG).show()
        }
    }

    private fun checkPermission() {
        // Below API 23 permissions are granted at install time, so the picker opens directly. The
        // request code 0 is not checked in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
        } else {
            chooseAvatar()
        }
    }

    //拍照
    private fun chooseAvatar() {
        // Single-selection mode means the result list is expected to hold one item, which is why
        // onResult reads only index 0.
        PictureSelector.create(this) // 目前仅支持图片
            .openGallery(PictureMimeType.ofImage())    // 总共选择的张数
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)
            .isCamera(true)
            .enableCrop(false) // * 裁剪
            .circleDimmedLayer(true) // * 圆形裁剪
            .rotateEnabled(true) // 裁剪时是否可旋转
            .setCircleStrokeWidth(3) // 设置圆形裁剪边框宽度
            .hideBottomControls(true)
            .withAspectRatio(1, 1)  //裁剪比例
            .loadImageEngine(GlideEngine.createGlideEngine())
            .scaleEnabled(true) // * 裁剪是否可放大缩小图片
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) { // 结果回调
                    val media = result[0]
                    // Compares by reference against a fresh lookup of the first button; any other
                    // value, including the second button, takes the else branch.
                    if (currImageButton == findViewById<ImageButton>(R.id.tvCamera1)) {
                        // Camera 1's path goes to index 0 and camera 2's to index 1.
                        images[0] = media.androidQToPath
                    } else {
                        images[1] = media.androidQToPath
                    }
                    // currImageButton is non-null here because both camera listeners set it before
                    // starting the permission check that leads to this picker.
                    GlideImageLoader.create(currImageButton!!).loadImage(media.androidQToPath)
                }

                // Cancelling leaves both the stored path and the button image unchanged.
                override fun onCancel() { // 取消
                }
            })
    }
}
