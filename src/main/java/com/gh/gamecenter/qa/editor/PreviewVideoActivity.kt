/*
 * Full-screen host for PreviewVideoFragment: createIntent stores the selected Items under
 * "video_list", and onCreate hands the whole extras bundle to the fragment as its arguments. A
 * fragment already registered under the class-name tag is reused rather than recreated, and either
 * way it replaces the placeholder container, with state loss allowed on commit.
 */
package com.gh.gamecenter.qa.editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.zhihu.matisse.internal.entity.Item
import app.utils.DensityUtils
import java.util.ArrayList

class PreviewVideoActivity: BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_bravimex
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DensityUtils.setupWindow(this)
        val fragment: Fragment = supportFragmentManager.findFragmentByTag(PreviewVideoFragment::class.java.name)
            ?: PreviewVideoFragment().withArguments(intent.extras)
        supportFragmentManager.beginTransaction().replace(R.id.placeholder, fragment, PreviewVideoFragment::class.java.name).commitAllowingStateLoss()

    }

    companion object {
        fun createIntent(context: Context, videos: ArrayList<Item>): Intent {
            val intent = Intent(context, PreviewVideoActivity::class.java)
            intent.putExtra("video_list", videos)
            return intent
        }
    }
}
