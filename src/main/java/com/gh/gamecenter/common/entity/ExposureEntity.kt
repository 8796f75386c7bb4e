package com.gh.gamecenter.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an exposure event reports about the game that was shown or clicked, and where: the game,
 * its link and advert data, the page and module around it, and the container it sat in.
 */
@Parcelize
data class ExposureEntity(
    val gameId: String? = null,
    val gameRcmdType: String? = null,
    val subjectId: String? = null,
    val gameName: String? = null,
    val gameVersion: String? = null,
    var sequence: Int? = null,
    var outerSequence: Int? = null,
    val platform: String? = null,
    val isMirrorData: Boolean? = null,
    val isMirrorData2: Boolean? = null,
    val hasReserveAnswerLink: Boolean = false,
    val lastUpgradeVersion: String? = null,
    val latestInstalledVersion: String? = null,
    val displayType: String? = null,
    val isRecommended: Boolean? = null,
    val linkType: String? = null,
    val linkDesc: String? = null,
    val linkText: String? = null,
    val linkId: String? = null,
    val welcomeDialogId: String? = null,
    val welcomeDialogLinkTitle: String? = null,
    var controlLinkType: String? = null,
    var controlLinkName: String? = null,
    var controlLinkDesc: String? = null,
    val isAdData: Boolean = false,
    val ipLocator: String = "",
    val ipCountry: String = "",
    val ipProvince: String = "",
    val adSpaceId: String = "",
    val gameAdSourceId: String = "",
    val showUrl: String? = null,
    val downloadUrl: String? = null,
    var additional: Array<String>? = null,
    val pageLevel: String = "",
    val currentPageCode: String = "",
    val currentPageId: String = "",
    val moduleType: String = "",
    val moduleStyle: String = "",
    val moduleName: String = "",
    val moduleId: String = "",
    var searchContent: String = "",
    val isAdClick: Boolean = false,
    val adGroupId: String? = null,
    val backendSequence: Int = -1
) : Parcelable {
    var categoryId: String? = null
    var categoryV2Id: String? = null
    var testServerId: String? = null
    var blockId: String? = null
    var sourcePage: String? = null
    var sourcePageId: String? = null
    var sourcePageName: String? = null
    var containerId: String? = null
    var containerType: String? = null
    var miniGameRecommendId: String? = null
    var miniGameUid: String? = null
    var miniGameType: String? = null
    /** Host and path of the file a finished download came from (download-complete events). */
    var host: String? = null
    var path: String? = null
    /** Kind and name of the control (a carousel, say) the game was shown in. */
    var controlType: String? = null
    var controlName: String? = null
    /** Whether the exposed game is a DSP-bound apk. */
    var isDSP: Boolean = false

    /** The container (a block, list or tab) the game was shown in. */
    fun setContainerInfo(id: String?, type: String?) {
        containerId = id
        containerType = type
    }
}
