/*
 * Compresses the first chosen photo on the IO dispatcher and stores the result in
 * fragment.headImg. It then switches to Main to replace adapter row 0 with an avatar entry holding
 * the original, uncompressed path. Awaiting the async block keeps the log after that work, and an
 * empty path skips both steps.
 */
package com.personal.forum.ui.fragment.mine

import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.personal.forum.data.model.bean.KeyValueDto

import id.zelory.compressor.Compressor

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// 压缩选中的照片并更新头像条目
internal suspend fun CoroutineScope.handleSelectedPhotos(
  fragment: MineDescFragment,
  photos: java.util.ArrayList<Photo>
) {
  async(Dispatchers.IO) {
    if (TextUtils.isEmpty(photos[0].path)) {
      return@async
    }
    fragment.headImg = Compressor.compress(
      fragment.requireContext(),
      File(photos[0].path),
    )
    withContext(Dispatchers.Main) {
      fragment.mineDescAdapter.setData(
        0, KeyValueDto(
          "头像",
          photos[0].path
        )
      )
    }
  }.await()
  LogUtils.d(photos.toString())
}
