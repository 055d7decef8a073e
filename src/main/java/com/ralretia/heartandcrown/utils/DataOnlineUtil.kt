/*
 * Builds overlay and sticker category lists from a server category response, adds bundled asset
 * packs to the stickers, and caches results with Hawk. Each fetch creates a ServiceApiNew from
 * RetrofitInstance2 and enqueues a call. The callback maps server items to models, clears pro
 * flags when AppConfig.isAdShown is set, stores the list and passes it to the caller's lambda.
 * Sticker failures fall back to the Hawk copy or to the asset packs alone.
 */
package com.ralretia.heartandcrown.utils

import android.content.Context
import app.config2.AppConfig
import app.common.ImageUtils
import com.orhanobut.hawk.Hawk
import com.ralretia.heartandcrown.activities.MainActivityEx
import com.ralretia.heartandcrown.models.EffectCateModel
import com.ralretia.heartandcrown.models.EffectModel
import com.ralretia.heartandcrown.models.servernew.ResponeNew
import com.ralretia.heartandcrown.network2.Category
import com.ralretia.heartandcrown.network2.RetrofitInstance2
import com.ralretia.heartandcrown.network2.ServiceApiNew
import com.ralretia.heartandcrown.network2.Sticker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DataOnlineUtil {

    /* ---------------- Overlay data ---------------- */

    fun loadOverlayData(context: Context, result: (List<EffectCateModel>) -> Unit) {

        val serviceNew = RetrofitInstance2.getRetrofitNew(context).create(ServiceApiNew::class.java)

        // Results arrive later in OverlayResponseCallback, and the lambda may never run.
        serviceNew.getAllCategoryOverlayData("13").enqueue(OverlayResponseCallback(result))
    }

    class OverlayResponseCallback(
        private val result: (List<EffectCateModel>) -> Unit
    ) : Callback<ResponeNew> {

        override fun onResponse(call: Call<ResponeNew>, response: Response<ResponeNew>) {

            val allCategory = mutableListOf<EffectCateModel>()

            // A missing body, as on an HTTP error, ends processing silently: nothing is cached and
            // result is never called.
            val data = response.body()?.categories?.data ?: return

            data.map { categoryOnlineModel ->

                val allSticker = arrayListOf<EffectModel>()

                // Categories without items are skipped
                categoryOnlineModel.items?.let { items ->
                    items.map { itemsOnline ->
                        val effectModel = EffectModel().apply {
                            image = "https://${itemsOnline.icon}"
                            thumbnail = "https://${itemsOnline.icon}"
                            name = itemsOnline.name.toString()
                            cate_name = itemsOnline.id.toString()
                            pro = itemsOnline.is_pro != 0
                        }
                        allSticker.add(effectModel)
                    }

                    // An empty but non-null items list still yields a category with no effects.
                    allCategory.add(
                        EffectCateModel().apply {
                            nameCate = categoryOnlineModel.name
                            list = allSticker
                        }
                    )
                }
            }

            // For premium users (AppConfig.isAdShown holds the purchase state) every server item is unlocked.
            if (AppConfig.isAdShown) {
                allCategory.forEach { category ->
                    category.list.forEach { item ->
                        item.pro = false
                    }
                }
            }

            // This is appended after the unlock loop, so its items keep their own pro flags, and
            // it is always the last category.
            allCategory.add(MainActivityEx.createLightEffectCategory())

            Hawk.put("overlays", allCategory)

            result(allCategory)
        }

        override fun onFailure(call: Call<ResponeNew>, t: Throwable) {
            // Failures are ignored
        }
    }

    /* ---------------- Stickers ---------------- */

    fun fetchStickers(
        forceReload: Boolean,
        context: Context,
        result: (List<Category>) -> Unit
    ) {

        // This is read when the call starts, so the failure path sees the Hawk copy from before
        // this request, or an empty list if none was stored.
        val cached =
            Hawk.get("stickers", arrayListOf<Category>()) as List<Category>

        if (!forceReload) {
            // Without forceReload, a list already in AppConfig.categories is passed to result
            // synchronously and no request is made.
            AppConfig.categories?.let {
                result(it)
                return
            }
        }

        val call = RetrofitInstance2.getRetrofitNew(context)
            .create(ServiceApiNew::class.java)
            .getAllCategoryData("12")

        call.enqueue(object : Callback<ResponeNew> {

            override fun onResponse(call: Call<ResponeNew>, response: Response<ResponeNew>) {

                val list = arrayListOf<Category>()

                // A missing body goes through onFailure, so the caller still gets the cached or
                // local-only list.
                val data = response.body()?.categories?.data ?: run {
                    onFailure(call, IllegalStateException("HTTP ${response.code()}"))
                    return
                }

                data.forEach { categoryOnline ->

                    val idCate = categoryOnline.id.toString()
                    val stickers = arrayListOf<Sticker>()

                    // Null items still give a Category with no stickers, unlike the overlay path,
                    // which skips such a category.
                    categoryOnline.items?.forEach { itemOnline ->
                        val s = Sticker().apply {
                            name = itemOnline.name
                            previewUrl = "https://${itemOnline.icon}"
                            thumbnail = "https://${itemOnline.icon}"
                            catId = idCate
                            id = itemOnline.id.toString()
                            stickerLink = "https://${itemOnline.icon}"
                            isProSticker = itemOnline.is_pro != 0
                        }
                        stickers.add(s)
                    }

                    val cat = Category(
                        categoryOnline.name,
                        idCate,
                        "0",
                        stickers
                    ).apply {
                        id = idCate
                    }

                    list.add(cat)
                }

                // Local packs are merged before the unlock step and the caching, so they are
                // stored and unlocked along with the server categories.
                addLocalCategories(list, context)

                // Only category-level flags are cleared; each Sticker keeps its server
                // isProSticker value.
                if (AppConfig.isAdShown) {
                    list.forEach {
                        it.isProTrue = false
                        it.isPro = "0"
                    }
                }

                Hawk.put("stickers", list)
                // The next non-forced fetchStickers returns this list without a request.
                AppConfig.categories = list

                result(list)
            }

            override fun onFailure(call: Call<ResponeNew>, t: Throwable) {

                // Without a cached list only the local categories are returned
                if (cached.isEmpty()) {

                    val fallback = arrayListOf<Category>()
                    addLocalCategories(fallback, context)

                    result(fallback)

                } else {
                    result(cached)
                }
            }
        })
    }

    /* ---------------- Local assets ---------------- */

    private fun addLocalCategories(list: ArrayList<Category>, context: Context) {

        // A null asset listing skips that pack; each entry becomes a Sticker with only stickerLink
        // set.
        ImageUtils.listAssets(context, "heart_crown")?.let { links ->

            val stickers = arrayListOf<Sticker>()

            links.forEach {
                stickers.add(Sticker().apply {
                    stickerLink = it
                })
            }

            val trending = Category(
                "Heart",
                "localpack",
                "0",
                stickers
            ).apply { id = "user0001" }

            // Heart goes to index 2 when at least three categories exist, otherwise to the end:
            // with 5 server categories it becomes third.
            if (list.size >= 3) list.add(2, trending)
            else list.add(trending)
        }

        ImageUtils.listAssets(context, "other_crown")?.let {

            val stickers = arrayListOf<Sticker>()

            it.forEach { link ->
                stickers.add(Sticker().apply {
                    stickerLink = link
                })
            }

            val normal = Category(
                "Crown",
                "localpack",
                "0",
                stickers
            ).apply { id = "user0001" }

            // The size is checked after Heart was added: 5 server categories give 6, so Crown
            // lands at index 3, right after Heart; with no server categories, Heart is at 0 and
            // Crown at 1.
            if (list.size >= 4) list.add(3, normal)
            else list.add(normal)
        }
    }

    /* ---------------- Listener wrapper ---------------- */

    fun getOnlineStickers(context: Context, stickerOnlineInterface: StickerOnlineListener?) {
        // A null listener drops the result, but a request made here still updates Hawk and
        // AppConfig.
        fetchStickers(false, context) { loaded ->
            stickerOnlineInterface?.onStickersLoaded(loaded)
        }
    }

    interface StickerOnlineListener {
        fun onStickersLoaded(stickers: List<Category>)
    }
}
