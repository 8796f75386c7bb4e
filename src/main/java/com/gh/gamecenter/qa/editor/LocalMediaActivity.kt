/*
 * Lets the user pick local images or videos from a chosen album. onCreate reads the "type" extra,
 * sets the subtitle, hosts a LocalMediaFragment that gets the intent's extras, and builds an album
 * spinner under the toolbar. The spinner's setup configures Matisse with a mime set and max count
 * from the extras before the album list is requested. The first onAlbumLoad fills the spinner's
 * adapter and hands the current album to the fragment. Each later spinner selection hands the
 * chosen album to the same fragment. Tapping the title opens the spinner and flips the arrow up,
 * and closing it flips the arrow back down.
 */
package com.gh.gamecenter.qa.editor

import com.zhihu.matisse.internal.ui.adapter.AlbumsAdapter
import com.zhihu.matisse.internal.ui.widget.AlbumsSpinner
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.utils.applyThemeColor
import com.fenrovio.assistant.HaloApp
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.model.AlbumCollection
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.SelectionSpec

class LocalMediaActivity: ToolBarActivity(), AlbumCollection.AlbumCallbacks {

    /**
     * Kept so that both the spinner listener and onAlbumLoad reach the same fragment; neither
     * passes an album until the fragment is added.
     */
    private var fragment: LocalMediaFragment? = null

    private lateinit var mAlbumsSpinner: AlbumsSpinner
    private lateinit var mAlbumsAdapter: AlbumsAdapter

    private val albumCollection: AlbumCollection = AlbumCollection()
    /**
     * Makes onAlbumLoad act only on the first cursor it receives, so later deliveries neither swap
     * the adapter nor reload the fragment.
     */
    private var firstLoad = true
    /**
     * Raw value of the "type" extra. Any value other than "video", including an empty string when
     * the extra is missing, follows the image branch for both the subtitle and the mime set.
     */
    private var chooseType = ""

    companion object {
        /**
         * These keys must match what onCreate and initAlbumSpinner read, and the fragment receives
         * them too because onCreate passes on the intent's extras.
         */
        fun createIntent(context: Context, chooseType: MediaType, maxChooseCount: Int = 1, entrance: String): Intent {
            return Intent(context, LocalMediaActivity::class.java).apply {
                putExtra("type", chooseType.value)
                putExtra("choose_max_count", maxChooseCount)
                putExtra("entrance", entrance)
            }
        }
    }

    /**
     * value is the string sent in the "type" extra and compared by both this activity and
     * LocalMediaAdapter.
     */
    enum class MediaType(val value: String) {
        VIDEO("video"),
        IMAGE("image");
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_video_tablayout_viewpager
    }

    override fun onAlbumReset(){

    }

    override fun useCustomToolbar(): Boolean {
        return true
    }

    private fun initAlbumSpinner(){
        mAlbumsSpinner = AlbumsSpinner(this)
        mAlbumsAdapter = AlbumsAdapter(this)
        mAlbumsSpinner.setPopupAnchorView(findViewById(R.id.normal_toolbar))
        mAlbumsSpinner.setAdapter(mAlbumsAdapter)

        // On selection the position goes to albumCollection, the adapter's cursor moves to that
        // row, and the Album built from it is loaded into the fragment, mirroring the first-load
        // path in onAlbumLoad.
        mAlbumsSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                albumCollection.h(position)
                mAlbumsAdapter.cursor.moveToPosition(position)
                val album = Album.i(mAlbumsAdapter.cursor)
                if (album.g() && SelectionSpec.b().l) {
                    album.a()
                }
                if (fragment?.isAdded == true) {
                    fragment?.loadAlbum(album)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        })
        mAlbumsSpinner.setOnDismissListener { updateArrow(false) }
        // chooseType must already be set here, which is why onCreate assigns it before calling
        // initAlbumSpinner.
        val mimeSets = if (chooseType == MediaType.VIDEO.value) {
            MimeType.ofVideo()
        } else {
            MimeType.ofImage()
        }
        // Falls back to 1 when the extra is absent.
        val maxCount = intent.getIntExtra("choose_max_count", 1)
        Matisse
            .from(this)
            .choose(mimeSets)
            .p(true)
            .j(maxCount)

        // The activity is passed as the AlbumCallbacks, so album results arrive in onAlbumLoad
        // below.
        albumCollection.c(this, this)
        albumCollection.b()
    }

    private fun updateArrow(isActive: Boolean) {
        val arrow = ContextCompat.getDrawable(HaloApp.getInstance().getApplication(),
            if (isActive) R.drawable.ic_video_arrow_up else R.drawable.ic_video_arrow_down)
        findViewById<ImageView>(R.id.arrowIv)?.setImageDrawable(arrow)
    }

    override fun refreshThemeMode(){
        super.refreshThemeMode()
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeColor(this, R.color.ui_surface, R.color.ui_surface)

        chooseType = intent.getStringExtra("type") ?: ""
        when (chooseType) {
            MediaType.VIDEO.value -> {
                setSubtitle("本地视频")
            }
            else -> {
                setSubtitle("本地图片")
            }
        }
        val fragment = LocalMediaFragment()
        // The fragment gets the same extras ("type", "choose_max_count", "entrance") that the
        // activity reads.
        fragment.arguments = intent.extras
        this.fragment = fragment

        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved, instead of throwing.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, this.fragment!!, LocalMediaFragment::class.java.name)
            .commitAllowingStateLoss()
        // Runs after the fragment exists, so the spinner listener and onAlbumLoad can reach it.
        initAlbumSpinner()
        mTitleContainer.setOnClickListener {
            // The container's height is read when the title is tapped, so it reflects the laid-out
            // size at that moment.
            mAlbumsSpinner.show(findViewById<View>(R.id.container).height)
            // The arrow points up while the list is open; the callback given to mAlbumsSpinner.setOnDismissListener
            // turns it back down.
            updateArrow(true)
        }
    }

    override fun onAlbumLoad(cursor: Cursor?) {
        if (firstLoad) {
            firstLoad = false
            mAlbumsAdapter.swapCursor(cursor)
            // Show the currently selected album once the album list is loaded
            messageHandler.post(Runnable {
                cursor?.moveToPosition(albumCollection.a())
                val album = Album.i(cursor)
                if (album.g() && SelectionSpec.b().l) {
                    album.a()
                }
                if (fragment?.isAdded == true) {
                    fragment?.loadAlbum(album)
                }
            })
        }
    }
}
