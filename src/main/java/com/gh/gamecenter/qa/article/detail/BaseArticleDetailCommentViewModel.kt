/*
 * Abstract list view model behind an article's comment section: it turns loaded comment pages into
 * the row list shown on screen, tracks paging state, and sends vote, hide and pin requests for
 * single comments. Row order is a header, an optional filter row, then comment rows ending with a
 * no-more row, or a single empty or connection-error row in place of the comments.
 * loadStatusControl sets stateLiveData and the next page, and mergeListData reads that state to
 * pick its placeholder row. Votes change listLiveData in place and are also broadcast through
 * SyncPageRepository. The hide and pin results reach the caller only through callbacks.
 */
package com.gh.gamecenter.qa.article.detail

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.gh.common.syncpage.SyncDataEntity
import com.gh.common.syncpage.SyncPageRepository
import com.gh.common.util.ErrorHelper
import com.gh.common.util.PostCommentUtils
import toast.ToastUtils
import com.gh.gamecenter.baselist.ListViewModel
import com.gh.gamecenter.baselist.LoadStatus
import com.gh.gamecenter.baselist.LoadType
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.feature.entity.MeEntity
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenvifen.utils.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.HttpException

abstract class BaseArticleDetailCommentViewModel(application: Application, val articleId: String, val communityId: String) :
  ListViewModel<CommentEntity, CommentItemData>(application) {

  /**
   * The two entries differ only in the sign of their value. The default is OLDEST, and
   * changeSortType is the only way to switch.
   */
  enum class SortType(var value: String) {
    LATEST("time.create:-1"),
    OLDEST("time.create:1")
  }

  enum class LoadResult {
    SUCCESS, NETWORK_ERROR, DELETED
  }

  var sortType = SortType.OLDEST
    private set

  /**
   * 评论隐藏成功后回调
   */
  open fun onCommentChanged() {}

  val loadResultLiveData = MutableLiveData<LoadResult>()

  /**
   * mergeListData publishes nothing while this is null, so the subclass must set it before the
   * first merge.
   */
  var headerItem: CommentItemData? = null

  var replyCount = 0

  /**
   * A count of -100 marks a failed page. On page 1 it still gives INIT_LOADED. On later pages it
   * gives LIST_FAILED. A first page shorter than mOverLimitSize ends at INIT_OVER.
   */
  override fun loadStatusControl(count: Int) {
    if (mCurLoadParams.page == 1) {
      if (count == 0) {
        stateLiveData.setValue(LoadStatus.INIT_EMPTY)
      } else if (count == -100){
        stateLiveData.setValue(LoadStatus.INIT_LOADED)
      } else if (count < mOverLimitSize) {
        stateLiveData.setValue(LoadStatus.INIT_OVER)
      } else {
        stateLiveData.setValue(LoadStatus.INIT_LOADED)
      }
    } else {
      if (count == -100) {
        stateLiveData.setValue(LoadStatus.LIST_FAILED)
      } else if (count == 0) {
        stateLiveData.setValue(LoadStatus.LIST_OVER)
      } else {
        stateLiveData.setValue(LoadStatus.LIST_LOADED)
      }
    }

    // A failure keeps the current params for retry and leaves the page unchanged. Any other count
    // advances the page, so a page-1 result makes the next load ask for page 2.
    if (count == -100) {
      mRetryParams = mCurLoadParams
    } else {
      mRetryParams = null
      mCurLoadParams.page = mCurLoadParams.page + 1
    }
  }

  /**
   * Choosing the current type does nothing; a new type refreshes from the first page.
   */
  fun changeSortType(sortType: SortType) {
    if (sortType != this.sortType) {
      this.sortType = sortType
      load(LoadType.REFRESH)
    }
  }

  /**
   * With withTitle, the first two rows already in the list are reused if a first row exists.
   * Otherwise headerItem and a filter row start the list. Floors start at 2, so three comments
   * with withFloor get floors 2, 3 and 4. A comment with no me gets an empty MeEntity.
   */
  fun mergeListData(data: List<CommentEntity>?, withFloor: Boolean = false, withTitle: Boolean = true) {
    if (headerItem != null) {
      val list = arrayListOf<CommentItemData>()

      if (withTitle) {
        if (listLiveData.value?.getOrNull(0) != null) {
          list.add(listLiveData.value!![0])
          list.add(listLiveData.value!![1])
        } else {
          list.add(headerItem!!)
          list.add(CommentItemData(commentFilter = true))
        }
      } else {
        list.add(headerItem!!)
      }

      // Empty data under any other state, such as INIT_OVER, goes to the last branch and yields
      // only the no-more row.
      if (data.isNullOrEmpty() && stateLiveData.value == LoadStatus.INIT_EMPTY) {
        list.add(CommentItemData(errorEmpty = true))
      } else if (data.isNullOrEmpty() && stateLiveData.value == LoadStatus.INIT_FAILED) {
        list.add(CommentItemData(errorConnection = true))
      } else {
        var floor = 2

        data?.forEach {
          if (withFloor) it.floor = floor
          if (it.me == null) {
            it.me = MeEntity()
          }
          list.add(CommentItemData(comment = it))

          if (withFloor) floor ++
        }

        list.add(CommentItemData(noMore = true))
      }

      listLiveData.postValue(list)
    }
  }

  /**
   * A vote of 0 shows the default text; a vote of 12 shows "12".
   */
  fun getLikeText(vote: Int, defaultLikeText: String = "赞同"): String {
    return if (vote == 0) {
      defaultLikeText
    } else {
      vote.toString()
    }
  }

  fun getCommentText(replyCount: Int, defaultComment: String): String {
    return if (replyCount == 0) {
      defaultComment
    } else {
      replyCount.toString()
    }
  }

  /**
   * On success the displayed copy is updated. Two sync entries then carry the new count, taken as
   * the passed comment's vote plus one, and the voted flag.
   */
  fun voteComment(comment: CommentEntity) {
    PostCommentUtils.voteComment(getApplication(), null, articleId, communityId, null, comment.id, object : PostCommentUtils.PostCommentListener {
      override fun postSuccess(response: JSONObject?) {
        updateCommentVoted(comment.id ?: "", true)

        comment.id?.let {
          SyncPageRepository.postSyncData(SyncDataEntity(
            syncId = it,
            syncFieldName = "ARTICLE_COMMENT_VOTE_COUNT",
            syncFieldValue = comment.vote + 1
          ))

          SyncPageRepository.postSyncData(SyncDataEntity(
            syncId = it,
            syncFieldName = "ARTICLE_COMMENT_VOTE",
            syncFieldValue = true,
            checkFieldEntity = true
          ))
        }
      }

      override fun postFailed(error: Throwable) {
        // A 403 whose JSON detail is "voted" shows the already-liked toast. Any other 403 shows
        // nothing. Every non-403 or non-HTTP failure shows the network-failure toast.
        if (error is HttpException && error.code() == 403) {
          try {
            val errorBody = error.response()?.errorBody()
            val errorJson = JSONObject(errorBody!!.string())
            if ("voted" == errorJson.getString("detail")) {
              ToastUtils.showToast("已经点过赞啦！")
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }

          return
        }

        Utils.toast(getApplication(), "网络异常，点赞失败")
      }
    })
  }

  /**
   * Only the first row whose comment or reply has this id is replaced. It gets a clone, so the old
   * object is left as it was. The new row keeps the same kind, comment or reply. With voted false,
   * the clone is unchanged but still replaces the row.
   */
  private fun updateCommentVoted(commentId: String, voted: Boolean) {
    val list = listLiveData.value ?: return

    for ((index, item) in list.withIndex()) {
      if (item != null && (item.comment != null || item.replyComment != null)) {
        val comment = item.comment ?: item.replyComment!!

        if (comment.id == commentId) {
          val newComment = comment.clone()

          if (voted) {
            if (newComment.me == null) {
              newComment.me = MeEntity()
            }

            newComment.me?.isCommentVoted = true
            newComment.vote += 1
          }

          if (item.comment != null) {
            list[index] = CommentItemData(comment = newComment)
          } else {
            list[index] = CommentItemData(replyComment = newComment)
          }

          break
        }
      }
    }

    listLiveData.postValue(list)
  }

  /**
   * On success the onCommentChanged hook runs before the caller's callback. On failure the
   * callback is never called.
   */
  fun hideComment(commentId: String, callback: () -> Unit) {
    RetrofitManager.getInstance(getApplication()).api.hideCommunityArticleComment(commentId)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(object : Response<ResponseBody>() {
        override fun onResponse(response: ResponseBody?) {
          onCommentChanged()
          callback()
        }

        override fun onFailure(exception: HttpException?) {
          super.onFailure(exception)

          if (exception != null && exception.code() == 403) {
            val error = exception.response()?.errorBody()?.string()
            // A body that is empty, not JSON or without "code" gives no code and the HTTP message.
            val code = runCatching { JSONObject(error).getInt("code") }.getOrNull()

            // Only a 403 whose body code is 403059 gets the permission toast. Other 403s show the
            // HTTP message. Non-403 failures get only the base handling.
            if (code == 403059) {
              Utils.toast(getApplication(), "权限错误，请刷新后重试")
              return
            }

            Utils.toast(getApplication(), exception.message())
          }
        }
      })
  }

  /**
   * isTop picks the set or unset endpoint. The "again" parameter is sent only when unSelected is
   * true.
   */
  fun updateCommentTop(commentId: String, isTop: Boolean, unSelected: Boolean, callback: (success: Boolean, errorCode: Int) -> Unit) {
    val observable = if (isTop) {
      val param = hashMapOf<String, Any>()
      if (unSelected) {
        param["again"] = unSelected
      }

      RetrofitManager.getInstance(getApplication()).api.setTopArticleComment(commentId, param)
    } else {
      RetrofitManager.getInstance(getApplication()).api.unsetTopArticleComment(commentId)
    }

    observable
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : Response<ResponseBody>() {
        override fun onResponse(response: ResponseBody?) {
          super.onResponse(response)

          callback(true, 0)
        }

        // The callback runs on failure only for error code 403095, and returning true tells
        // ErrorHelper the code was handled. For any other code, ErrorHelper does its own handling
        // and the callback never runs. A null exception does nothing.
        override fun onFailure(exception: HttpException?) {
          super.onFailure(exception)

          exception?.let {
            ErrorHelper.handleErrorWithCustomizer(
              getApplication(),
              it.response()?.errorBody()?.string(),
              false
            ) { errorCode ->
              if (errorCode == 403095) {
                callback(false, errorCode)
                true
              } else {
                false
              }
            }
          }
        }
      })
  }
}
