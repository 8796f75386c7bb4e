/*
 * Lets the user either edit the note and remark of one server-opening entry or delete it, then
 * hands the outcome back to the caller. createIntent packs the entry and game id as extras, and
 * onCreate loads them into PatchKaifuViewModel and binds the entry to the layout. Submit checks
 * the input, asks for confirmation and calls submitPatch. When entityLiveData later holds a
 * non-null entity, the activity returns it with RESULT_OK and finishes.
 */
package com.gh.gamecenter.kaifu.patch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gh.base.BaseActivity
import com.gh.common.util.DialogUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ActivityKaifuPatchBinding
import com.gh.gamecenter.entity.KaiFuCalendarEntity

class PatchKaifuActivity : BaseActivity() {

    private var viewModel: PatchKaifuViewModel? = null
    private var binding: ActivityKaifuPatchBinding? = null

    companion object {
        /**
         * These extra keys must match the ones read in onCreate.
         */
        fun createIntent(context: Context, serverEntity: KaiFuCalendarEntity, gameId: String): Intent {
            val intent = Intent(context, PatchKaifuActivity::class.java)
            intent.putExtra("KaiFuCalendarEntity", serverEntity)
            intent.putExtra("gameId", gameId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setNavigationTitle("修改开服")

        // init runs on every onCreate, so entity and gameId are reset from the intent each time
        // the activity is created.
        viewModel = ViewModelProviders.of(this).get(PatchKaifuViewModel::class.java)
        viewModel?.let {
            val entity: KaiFuCalendarEntity = intent.getParcelableExtra("KaiFuCalendarEntity")
            val gameId: String = intent.getStringExtra("gameId")

            it.init(entity, gameId)
        }

        // Null values are ignored. Any non-null value, from an edit or a delete, becomes the
        // result under GAME_DETAIL_PATCH_KAIFU_KEY.
        viewModel?.entityLiveData?.observe(this, Observer<KaiFuCalendarEntity> {
            if (it != null) {
                val intent = Intent()
                intent.putExtra("GAME_DETAIL_PATCH_KAIFU_KEY", it)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        // Binds to the existing mContentView rather than inflating a new view.
        binding = ActivityKaifuPatchBinding.bind(mContentView)
        binding?.setEntity(viewModel?.entity)

        binding?.patchCheckbox?.isChecked = true

        // the patch and delete options exclude each other
        binding?.patchCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.deleteCheckbox?.isChecked = false
            }
        }

        // Unchecking a box leaves the other one alone, so both can end up unchecked, and submit
        // rejects that state.
        binding?.deleteCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.patchCheckbox?.isChecked = false
            }
        }

        binding?.remarkInput?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding?.remarkInput?.hint = ""
            } else {
                binding?.remarkInput?.hint = "点击填写"
            }
        }

        binding?.submitButton?.setOnClickListener {
            // The two negations cancel, so this is true when both boxes have the same state. Given
            // the listeners, that means neither box is checked.
            if (!binding?.deleteCheckbox?.isChecked!! == !binding?.patchCheckbox?.isChecked!!) {
                toast("请选择修改类型")
            } else {
                val name = "${binding?.nameInput?.text}"
                val remark = "${binding?.remarkInput?.text}"

                if (name.isEmpty()) {
                    toast("内名字不能为空")
                    return@setOnClickListener
                }

                val isPatch = binding?.patchCheckbox?.isChecked

                // Only an edit must differ from the stored values. Changing either the name or the
                // remark is enough to pass.
                if (isPatch!!) {
                    val value = viewModel
                    // 没有改变不能提交
                    if (value?.entity?.note == name && value.entity?.remark == remark) {
                        toast("内容没有变化，不能提交")
                        return@setOnClickListener
                    }
                }

                // The confirm handler reads the patch box again when tapped, rather than reusing
                // isPatch.
                DialogUtils.showAlertDialog(this,
                        "提示",
                        if (binding?.patchCheckbox?.isChecked!!) "确定修改开服信息吗？" else "确定删除开服信息吗？",
                        "确定", "返回", object : DialogUtils.ConfirmListener {
                    override fun onConfirm() {
                        viewModel?.let { value ->
                            value.submitPatch(binding?.patchCheckbox?.isChecked!!, name, remark)
                        }
                    }
                }, null)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_kaifu_patch
    }
}
