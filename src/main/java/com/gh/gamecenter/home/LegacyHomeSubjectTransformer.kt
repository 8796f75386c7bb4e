/*
 * Flattens one home subject into a run of LegacyHomeItemData rows appended to a caller-owned list.
 * addSubjectItems is the entry point. It adds a 16-margin spacer, then optionally an image row for
 * the first entry followed by another spacer, then a title row, then hands off by subject type to
 * one helper that adds the body row. The helpers write each game's index within the subject into
 * sequence and the subject's outer position into outerSequence. Rows get the position sequence +
 * 1, and every row comes from a fresh newItemInstance() call.
 */
package com.gh.gamecenter.home

import com.gh.gamecenter.entity.GameEntity
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameSubjectData

/**
 * 首页专题数据到列表项的转换器。
 * 将 [SubjectEntity] 及其内嵌游戏拆分为可渲染的 [LegacyHomeItemData] 列表元素。
 */
object LegacyHomeSubjectTransformer {

    /**
     * 将单个专题节点拆分为间距、图片、标题、游戏等多个列表项并追加到 [itemList]。
     *
     * @param itemList 目标列表，本方法会依次追加生成的项。
     * @param subjectEntity 当前待处理的专题节点。
     * @param sequence 该专题的外层顺序，会写入游戏的 outerSequence，列表项的位置为其加一。
     * @param newItemInstance 由调用方提供的项工厂，每次调用应返回一个全新实例。
     * @param addGamePositionAndPackage 对需要登记位置与包信息的游戏调用的回调。
     */
    fun addSubjectItems(
        itemList: ArrayList<LegacyHomeItemData>,
        subjectEntity: SubjectEntity?,
        sequence: Int,
        newItemInstance: () -> LegacyHomeItemData,
        addGamePositionAndPackage: (GameEntity) -> Unit
    ) {
        // A null subject or empty data adds nothing. This return also makes the later data?.get(0)
        // calls non-failing.
        if (subjectEntity?.data.isNullOrEmpty()) return

        itemList.add(addLargeMarginItem(newItemInstance()))

        val firstGameEntity = subjectEntity?.data?.get(0)
        // The image row appears only when the first entry has an image and the subject is not a
        // column_collection.
        val hasImageUrl = !firstGameEntity?.image.isNullOrEmpty()
        val hasGameType = subjectEntity?.type != "column_collection"

        if (hasImageUrl && hasGameType) {
            // addImageTitleItem returns the first entry, or null when that entry is a column
            // inside an image_slide. Only a returned entry whose type is "game" is numbered 0 and
            // reported to the callback.
            addImageTitleItem(itemList, newItemInstance, subjectEntity, sequence)?.let {
                if (it.type == "game") {
                    it.sequence = 0
                    addGamePositionAndPackage(it)
                }
            }
            itemList.add(addLargeMarginItem(newItemInstance()))
            // 图片类专题只展示图片项
            if (subjectEntity?.type == "image" ||
                subjectEntity?.type == "image_slide"
            ) {
                // Image and image_slide subjects end after the image row and its trailing spacer,
                // with no title or body rows.
                return
            }
        }

        // Gallery subjects get no title row. Other types get one, preceded by an extra spacer when
        // the image row was added.
        if (subjectEntity?.type != "gallery") {
            addSubjectTitleItem(itemList, newItemInstance, subjectEntity, sequence, hasImageUrl && hasGameType)
        }

        // Any type not listed here, including null, falls through to the default per-game layout.
        when (subjectEntity?.type) {
            "game_vertical_slide" -> {
                addSubjectVerticalSlideItem(itemList, newItemInstance, subjectEntity, sequence, addGamePositionAndPackage)
            }
            "game_horizontal_slide" -> {
                addSubjectHorizontalSlideItem(itemList, newItemInstance, subjectEntity, sequence)
            }
            "game_horizontal" -> {
                addGameSubjectHorizontalItem(itemList, newItemInstance, subjectEntity, sequence)
            }
            "column_collection" -> {
                addColumnCollectionItem(itemList, newItemInstance, subjectEntity, sequence)
            }
            "gallery" -> {
                addGalleryItem(itemList, newItemInstance, subjectEntity, sequence)
            }
            "gallery_slide" -> {
                addGallerySlideItem(itemList, newItemInstance, subjectEntity, sequence)
            }
            else -> {
                // Every game gets sequence and outerSequence. Only games without an image become
                // their own rows, get subjectData and are reported, so an image-bearing first
                // entry is skipped here.
                subjectEntity?.data?.let { subjectEntityDatas ->
                    subjectEntityDatas.forEachIndexed { index, gameEntity ->
                        gameEntity.sequence = index
                        gameEntity.outerSequence = sequence
                        if (gameEntity.image.isNullOrEmpty()) {
                            if (index == 0) {
                                // Index 0 reaches this point only when the first entry has no
                                // image. In that case an 8-margin spacer goes before the first
                                // game row.
                                itemList.add(newItemInstance().apply { setMargin(8F) })
                            }
                            // When the first entry has no image, the shown indexes start at 1:
                            // games 0, 1, 2 become 1, 2, 3. When the first entry has an image, the
                            // raw index is kept, so the second game stays 1.
                            val newIndex = if (firstGameEntity?.image.isNullOrEmpty()) index + 1 else index
                            gameEntity.subjectData = GameSubjectData(subjectEntity.name, subjectEntity.tag,
                                newIndex, subjectEntity.isOrder, subjectEntity.briefStyle, subjectEntity.showSuffix)
                            itemList.add(
                                newItemInstance().apply {
                                    setPosition(sequence + 1)
                                    setGame(gameEntity)
                                }
                            )
                            addGamePositionAndPackage(gameEntity)
                        }
                    }
                }
            }
        }
    }

    /**
     * The title row is built first, but the optional spacer is appended before it, so in the list
     * the spacer precedes the title. The flag passed in is the caller's combined image-and-type
     * check.
     */
    private fun addSubjectTitleItem(
        itemList: ArrayList<LegacyHomeItemData>,
        newItemInstance: () -> LegacyHomeItemData,
        subjectEntity: SubjectEntity?,
        sequence: Int,
        hasImageUrl: Boolean
    ) {
        val gameSubjectTitleItem = newItemInstance().apply {
            setPosition(sequence + 1)
            setSubject(subjectEntity)
        }
        if (hasImageUrl) {
            itemList.add(addLargeMarginItem(newItemInstance()))
        }
        itemList.add(gameSubjectTitleItem)
    }

    /**
     * Adds one row for the whole subject. Games are numbered but get no subjectData and are not
     * reported to the callback.
     */
    private fun addGameSubjectHorizontalItem(
        itemList: ArrayList<LegacyHomeItemData>,
        newItemInstance: () -> LegacyHomeItemData,
        subjectEntity: SubjectEntity?,
        sequence: Int,
    ) {
        itemList.add(
            newItemInstance().apply {
                setPosition(sequence + 1)
                setHorizontal(subjectEntity)
            }
        )
        subjectEntity?.data?.forEachIndexed { index, gameEntity ->
            gameEntity.sequence = index
            gameEntity.outerSequence = sequence
        }
    }

    /**
     * Adds one row for the whole subject. Only games without an image get subjectData, numbering
     * and the callback, with the same index shift as the default layout.
     */
    private fun addSubjectVerticalSlideItem(
        itemList: ArrayList<LegacyHomeItemData>,
        newItemInstance: () -> LegacyHomeItemData,
        subjectEntity: SubjectEntity?,
        sequence: Int,
        addGamePositionAndPackage: (GameEntity) -> Unit
    ) {
        itemList.add(
            newItemInstance().apply {
                setPosition(sequence + 1)
                setVerticalSlide(subjectEntity)
            }
        )
        subjectEntity?.data?.forEachIndexed { index, gameEntity ->
            if (gameEntity.image.isNullOrEmpty()) {
                gameEntity.subjectData = GameSubjectData(subjectEntity.name, subjectEntity.tag, if (subjectEntity.data?.get(0)?.image.isNullOrEmpty()) index + 1 else index,
                    subjectEntity.isOrder, subjectEntity.briefStyle, subjectEntity.showSuffix)
                gameEntity.outerSequence = sequence
                gameEntity.sequence = index
                addGamePositionAndPackage(gameEntity)
            }
        }
    }

    /**
     * Adds one row for the whole subject and numbers every game. No game is reported to the
     * callback.
     */
    private fun addSubjectHorizontalSlideItem(
        itemList: ArrayList<LegacyHomeItemData>,
        newItemInstance: () -> LegacyHomeItemData,
        subjectEntity: SubjectEntity?,
        sequence: Int,
    ) {
        itemList.add(
            newItemInstance().apply {
                setPosition(sequence + 1)
                setHorizontalSlide(subjectEntity)
            }
        )
        subjectEntity?.data?.forEachIndexed { index, gameEntity ->
            gameEntity.outerSequence = sequence
            gameEntity.sequence = index
        }
    }

    /**
     * This row gets no position set. With 3 or fewer entries nothing is added and the games are
     * left unnumbered.
     */
    private fun addGallerySlideItem(
        itemList: ArrayList<LegacyHomeItemData>,
        newItemInstance: () -> LegacyHomeItemData,
        subjectEntity: SubjectEntity?,
        sequence: Int
    ) {
        val itemData = newItemInstance()
        itemData.setGallerySlide(subjectEntity)
        if ((subjectEntity?.data?.size ?: 0) > 3) {
            subjectEntity?.data?.forEachIndexed { index, gameEntity ->
                gameEntity.sequence = index
                gameEntity.outerSequence = sequence
            }
            itemList.add(itemData)
        }
    }

    private fun addGalleryItem(
        itemList: ArrayList<LegacyHomeItemData>,
        newItemInstance: () -> LegacyHomeItemData,
        subjectEntity: SubjectEntity?,
        sequence: Int
    ) {
        val itemData = newItemInstance()
        itemData.setGallery(subjectEntity)
        itemData.setPosition(sequence + 1)
        // A gallery needs at least 7 entries. With 6 or fewer, no row is added and no game is
        // numbered.
        if ((subjectEntity?.data?.size ?: 0) >= 7) {
            subjectEntity?.data?.forEachIndexed { index, gameEntity ->
                gameEntity.sequence = index
                gameEntity.outerSequence = sequence
            }
            itemList.add(itemData)
        }
    }

    /**
     * Adds one row for the whole subject and numbers every game, without subjectData or callback.
     */
    private fun addColumnCollectionItem(
        itemList: ArrayList<LegacyHomeItemData>,
        newItemInstance: () -> LegacyHomeItemData,
        subjectEntity: SubjectEntity?,
        sequence: Int
    ) {
        itemList.add(
            newItemInstance().apply {
                setPosition(sequence + 1)
                setColumnCollection(subjectEntity)
            }
        )
        subjectEntity?.data?.forEachIndexed { index, gameEntity ->
            gameEntity.sequence = index
            gameEntity.outerSequence = sequence
        }
    }

    /**
     * Builds the image row from the first entry and returns the entry the caller may report, or
     * null.
     */
    private fun addImageTitleItem(
        itemList: ArrayList<LegacyHomeItemData>,
        newItemInstance: () -> LegacyHomeItemData,
        subjectEntity: SubjectEntity?,
        sequence: Int
    ): GameEntity? {
        val gameEntity = newItemInstance()
        gameEntity.setPosition(sequence + 1)
        var first = subjectEntity?.data?.get(0)
        // A missing or empty id falls back to the link, or to "" when the link is also null.
        if (first?.id.isNullOrEmpty())
            first?.id = first?.link ?: ""
        first?.outerSequence = sequence
        // For a column entry inside an image_slide, the row shows the column and numbers the
        // column's own games. Null is then returned so the caller reports nothing.
        if (subjectEntity?.data?.get(0)?.type == "column" &&
            subjectEntity.type == "image_slide"
        ) {
            gameEntity.setColumn(first)
            first?.games?.forEachIndexed { index, gameEntity ->
                gameEntity.sequence = index
                gameEntity.outerSequence = sequence
            }
            first = null
        } else {
            gameEntity.setSingleGame(first)
            // A single game gets subjectData carrying only the subject name.
            gameEntity.getGame()?.subjectData = GameSubjectData(subjectEntity?.name, null, null, false, null)
        }
        itemList.add(gameEntity)
        return first
    }

    /**
     * Sets a 16 margin and returns the same instance, so it can wrap a factory call inline when
     * adding to the list.
     */
    fun addLargeMarginItem(legacyHomeItemData: LegacyHomeItemData): LegacyHomeItemData {
        legacyHomeItemData.setMargin(16F)
        return legacyHomeItemData
    }
}
