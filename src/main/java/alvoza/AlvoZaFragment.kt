package alvoza

import app.analytics.GameRouter
import app.tracking.SensorsBridge
import app.tracking.setVisibleOrHide
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentAlvoZaBinding
import com.gh.gamecenter.entity.BadgeEntity
import com.gh.gamecenter.entity.AlvoZaContentCard
import com.google.android.material.tabs.TabLayout
import guide.HomeGuideControl
import okhttp3.ResponseBody

class AlvoZaFragment : AlvoZaEntranceFragment(), UserInfoEventInterface, OnRefreshUserInfoFinished, MarketGuideLifecycle {
    object CardFactory: () -> HomeGuideControl {

        /**
         * Each call builds a new HomeGuideControl.
         */
        override fun invoke(): HomeGuideControl {
            return HomeGuideControl(
                22,
            )
        }
    }

    private inner class BadgeReceiveFailureAction(private val badge: BadgeEntity) : () -> Unit {
        override fun invoke() {
            // A null receive, or any type other than "self", gets the apply wording.
            if ("self" == badge.receive?.type) {
                ToastUtils2.show(getString(R.string.ling_failed_toast))
            } else {
                ToastUtils2.show(getString(R.string.apply_failed_toast))
            }
        }
    }

    private inner class BadgeReceiveSuccessAction(private val badge: BadgeEntity) : (ResponseBody) -> Unit {
        override fun invoke(it: ResponseBody) {
            if ("self" == badge.receive?.type) {
                ToastUtils2.show(getString(R.string.ling_sucessfully_toast))
            } else {
                ToastUtils2.show(getString(R.string.apply_successfully_toast))
            }
            // The badges page opens only on success. userId is null when userInfo is null.
            GameRouter.openBadgeDetail(requireContext(), userInfo?.userId, badge.id)
        }
    }

    private inner class VipCardUpdater(
        private val style: String,
        private val vipCardSize: Int,
        private val vipCardData: List<AlvoZaContentCard.VipCard.VipCardData>
    ) : () -> Unit {
        override fun invoke() {
            // The "a_long_card" style, or fewer than two cards, takes the single-card branch. For
            // example, one card with any style lands here.
            if (style == "a_long_card" || vipCardSize < 2) {
                binding.gLongCard.setVisibleOrHide(false)
                binding.gTwoShortCard.setVisibleOrHide(true)
                // first throws if no entry's vipType is in pendingLoginSync, so this branch needs
                // at least one such card in vipCardData.
                vipCardData.first { it.vipType in pendingLoginSync }.let { vipCard ->
                    binding.desTv.text = vipCard.des
                    if (vipCard.vipType == "accelerator") {
                        binding.logoIv.setImageResource(R.drawable.accelerator_logo)
                        // actionTv visibility follows button == "off" for the accelerator card
                        // only. The other card always shows it.
                        binding.actionTv.setVisibleOrHide(vipCard.button == "off", VipCardTextBinder(this@AlvoZaFragment, vipCard))
                        binding.longCardBackground.setBackgroundResource(R.drawable.bg_accelerator_vip)
                        binding.longCardBackground.setOnClickListener { navigateToMyAssetsPage() }
                    } else {
                        binding.logoIv.setImageResource(R.drawable.ic_add_wechat_right)
                        binding.actionTv.setVisibleOrHide(true)
                        binding.longCardBackground.setBackgroundResource(R.drawable.bg_my_halo_add_work_wechat)
                        binding.cardBackground.setOnClickListener { openWechatWorkPage() }
                    }
                }
            } else {
                binding.run {
                    gLongCard.setVisibleOrHide(true)
                    gTwoShortCard.setVisibleOrHide(false)
                    val acceleratorCard = vipCardData.find { it.vipType == "accelerator" }
                    val wechatWorkCard = vipCardData.find { it.vipType == "wechat_work" }
                    // A missing card leaves the text empty, but both click listeners are still
                    // bound.
                    leftDescTv.text = acceleratorCard?.des ?: ""
                    leftCardBackground.setOnClickListener { navigateToMyAssetsPage() }
                    rightDescTv.text = wechatWorkCard?.des ?: ""
                    rightCardBackground.setOnClickListener { openWechatWorkPage() }
                }
            }
        }

        private fun navigateToMyAssetsPage() {
            SensorsBridge.trackVipCardClick("会员卡片", "加速器会员")
            GameRouter.openMembershipActivation(requireContext(), "我的光环-会员入口卡片")
        }

        private fun openWechatWorkPage() {
            GameRouter.openWechatWork(requireContext())
        }
    }

    private class TabSelectedListener(
        private val binding: FragmentAlvoZaBinding,
        private val fragment: AlvoZaFragment
    ) : TabLayout.f_2 {
        override fun a(tab: TabLayout.Tab?) {
            // Selecting or reselecting a tab scrolls to top only when X() holds. Unselect does
            // nothing.
            if (binding.tabLayout.X()) {
                fragment.scrollToTop()
            }
        }

        override fun b(tab: TabLayout.Tab?) = Unit

        override fun c(tab: TabLayout.Tab?) {
            if (binding.tabLayout.X()) {
                fragment.scrollToTop()
            }
        }
    }
}
