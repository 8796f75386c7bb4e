/*
 * Wraps a PersonalHomeTopBinding, using its root view as the holder's item view.
 */
package com.gh.gamecenter.personalhome

import com.gh.base.BaseRecyclerViewHolder
import com.gh.gamecenter.databinding.PersonalHomeTopBinding

class PersonalTopViewHolder(val binding: PersonalHomeTopBinding) : BaseRecyclerViewHolder<Any>(binding.root)
