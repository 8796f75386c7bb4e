package com.gh.gamecenter.feature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One tag of a game's "announcement_tag" or "service_tag" list; GameEntity only carries it.
 */
@Parcelize
class AlvoZaGameTag : Parcelable
