/*
 * Holds overlay and sticker category lists as LiveData for the UI and fills them through one
 * DataOnlineUtil. Observers read the getters, and the fetch methods start loading. Each delivered
 * list replaces the current value via postValue.
 */
package com.ralretia.heartandcrown.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ralretia.heartandcrown.models.EffectCateModel
import com.ralretia.heartandcrown.network2.Category
import com.ralretia.heartandcrown.utils.DataOnlineUtil

class MainViewModel(application: Application) : AndroidViewModel(application) {

    private val onlineUtil = DataOnlineUtil()

    private val overlayData = MutableLiveData<List<EffectCateModel>>()
    private val stickerData = MutableLiveData<List<Category>>()

    fun fetchOverlays() {
        // Uses the application context; on failure or an empty body nothing is posted, so
        // observers keep the old value.
        onlineUtil.loadOverlayData(getApplication()) { result ->
            overlayData.postValue(result)
        }
    }

    fun getOverlayCategories(): MutableLiveData<List<EffectCateModel>> = overlayData

    fun getStickerCategories(): MutableLiveData<List<Category>> = stickerData

    fun fetchStickers(forceReload: Boolean, context: Context) {
        onlineUtil.fetchStickers(forceReload, context) { result ->
            result?.let { stickerData.postValue(it) }
        }
    }
}
