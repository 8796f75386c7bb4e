/*
 * Opens a subject page from a subject id and name. It then lets a view model load the subject's
 * settings and picks the content fragment from those settings. While the load runs a loading view
 * shows. A null settings result swaps the loading view for a no-connection view, and tapping that
 * view asks the view model to load again. A non-null result replaces the content area with a tile
 * or tab fragment, which gets the same subject data.
 */
package com.gh.gamecenter.subject.refactor

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gh.base.BaseActivity
import com.gh.common.util.DataUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.gh.gamecenter.subject.refactor.tab.SubjectTabFragment
import com.gh.gamecenter.subject.refactor.tile.SubjectTileFragment
import com.fenrovio.assistant.HaloApp
import kotterknife.bindView

class SubjectActivity : BaseActivity() {
    companion object {

        @JvmStatic
        fun start(context: Context, subjectId: String?, subjectName: String?, isNewStyle: Boolean, entrance: String?) {
            DataUtils.onEvent(context, "详情页面", arrayOf("专题详情", subjectName))
            val starter = Intent(context, SubjectActivity::class.java)
            starter.putExtra("subjectData", SubjectData(subjectId, subjectName, isNewStyle, null, null, null, null))
            starter.putExtra("entrance", entrance)
            context.startActivity(starter)
        }
    }

    private var viewModel: SubjectViewModel? = null
    /**
     * kotterknife binds these lazily on first access, so they must not be touched before the
     * layout is set.
     */
    private val loadingView: View by bindView(R.id.list_loading)
    private val noConnView: View by bindView(R.id.reuse_no_connection)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The subject data comes only from the "subjectData" extra that start puts in, so
        // launching through another intent must supply it.
        val viewModelFactory = SubjectViewModel.Factory(HaloApp.getInstance().application, intent.getParcelableExtra<SubjectData>("subjectData"))
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SubjectViewModel::class.java)

        // Every emission hides the loading view, and a null value is read as a failed load.
        viewModel?.getSettingLiveData()?.observe(this, Observer<SubjectSettingEntity> {
            loadingView.visibility = View.GONE
            if (it == null) {
                noConnView.visibility = View.VISIBLE
            } else {
                showSubject(it)
            }
        })

        // The title follows the name the view model publishes, not the name passed to start.
        viewModel?.getSubjectNameLiveData()?.observe(this, Observer<String> { setNavigationTitle(it) })

        noConnView.setOnClickListener {
            loadingView.visibility = View.VISIBLE
            noConnView.visibility = View.GONE
            // Shows the loading view again before the reload, so the settings observer can hide it
            // once a new result arrives.
            viewModel?.initSubject()
        }
    }

    private fun showSubject(settingEntity: SubjectSettingEntity) {
        val transition = supportFragmentManager.beginTransaction()
        // Only the exact layout value "tile" picks the tile fragment, and any other value,
        // including an unknown one, falls back to the tab fragment.
        val fragment = if (settingEntity.typeEntity.layout == "tile") SubjectTileFragment() else SubjectTabFragment()
        val bundle = Bundle()
        bundle.putParcelable("subjectData", viewModel?.getSubjectData())
        fragment.arguments = bundle
        transition.replace(R.id.subject_content, fragment)
        // Allowing state loss lets the commit go through even after the activity's state has been
        // saved. The cost is that this replacement may not survive a state restore.
        transition.commitAllowingStateLoss()
    }

    /**
     * Supplies the content layout to BaseActivity, and it must contain every view bound above and
     * the subject_content container.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_subject
    }

}
