/*
 * Holds the item_my_game_rating binding so the adapter reaches each row's views through it.
 */
package com.gh.gamecenter.gamedetail.myrating

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.databinding.ItemMyGameRatingBinding

class MyRatingViewHolder(var binding: ItemMyGameRatingBinding) : BaseRecyclerViewHolder<Any?>(binding.root)
