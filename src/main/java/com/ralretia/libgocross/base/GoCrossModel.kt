package com.ralretia.libgocross.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.ralretia.libgocross.database.AppDatabase
import com.ralretia.libgocross.retrofit.ListAppByModule
import com.ralretia.libgocross.retrofit.ListAppService
import com.ralretia.stickers.heart.crown.camera.photoeditor.R
import e.app.entity.AppDetail
import e.app.entity.AppSummary
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executors
import q.x.gson.GsonConverterFactory
import retrofit2.Retrofit

/**
 * Data of the cross-promotion screens. The list comes from the server set in the string
 * gocross_base_url (the system property gocross.base_url overrides it): apps of the module for
 * DialogGoCross.key, each app's details in its custom_fields, named like the AppDetail columns; it is kept in AppDatabase for offline use.
 * Loads run on one background thread and are delivered through the LiveData fields.
 */
class GoCrossModel(private val application: Application, database: AppDatabase) {

    private val dao = database.appDao()
    private val service: ListAppService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("gocross.base_url", application.getString(R.string.gocross_base_url)))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ListAppService::class.java)
    }

    val listAppData: LiveData<List<AppSummary>> = MutableLiveData()
    val appsLiveData: LiveData<ArrayList<AppSummary>?> = MutableLiveData()
    val detailLiveData: LiveData<AppDetail?> = MutableLiveData()
    val linksLiveData: LiveData<List<String>> = MutableLiveData()

    val publisherName: String? = application.getString(R.string.gocross_publisher_name)
    val policyUrl: String = application.getString(R.string.gocross_policy_url)

    /** The app flagged isnew in the last list from the server. */
    @Volatile
    var whatNewApp: AppSummary? = null

    /** Fetches the list, replaces the offline copy with it; on failure the offline copy is shown. */
    fun loadListApp() = background {
        val apps = try {
            val response = service.getListAppNew(DialogGoCross.key).execute()
            if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
            val items = response.body()?.data?.data.orEmpty()
            dao.deleteAllApps()
            dao.insertApps(items.map { toSummary(it) })
            dao.deleteAllAppDetails()
            dao.insertAppDetails(items.map { toDetail(it) })
            whatNewApp = items.firstOrNull { it.isnew == 1 }?.let { toSummary(it) }
            dao.getAllApps()
        } catch (e: Exception) {
            dao.getAllApps()
        }
        (listAppData as MutableLiveData).postValue(apps)
    }

    fun loadListAppOffline() = background {
        (listAppData as MutableLiveData).postValue(dao.getAllApps())
    }

    fun loadCachedApps() = background {
        (appsLiveData as MutableLiveData).postValue(ArrayList(dao.getAllApps()))
    }

    fun loadAppDetail(appId: String) = background {
        (detailLiveData as MutableLiveData).postValue(dao.getAppDetail(appId, countryCode()))
    }

    /** screenshot is a comma-separated list of image links; they are fetched into Glide's cache. */
    fun downloadScreenShot(context: Context, screenshot: String) {
        val links = screenshot.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        links.forEach { Glide.with(context).load(it).preload() }
        (linksLiveData as MutableLiveData).value = links
    }

    private fun background(work: () -> Unit) = executor.execute(work)

    private fun countryCode() = Locale.getDefault().country

    private fun ListAppByModule.field(name: String) =
        custom_fields?.firstOrNull { it.name == name }?.custom_field_value ?: ""

    private fun toSummary(item: ListAppByModule) = AppSummary(
        item.id, item.name ?: "", item.priority ?: 0, item.field("app_id"), item.field("cta"),
        item.icon ?: "", item.field("tagStatus"), item.field("banner_link"), item.field("short_des"),
        item.field("background_cta"), item.field("text_cta"), item.field("dynamicLink1"), item.field("dynamicLink2")
    )

    private fun toDetail(item: ListAppByModule) = AppDetail(
        null, item.id, (item.priority ?: 0).toString(), item.name ?: "", item.field("app_id"),
        item.icon ?: "", item.field("cta"), item.field("tagStatus"), item.field("screen_short"),
        item.field("thumb_video"), item.field("video_link"), item.field("banner_link"),
        item.field("short_des"), item.field("long_des"), item.field("rating"), item.field("installs"),
        item.field("users"), countryCode(), item.field("ratio"), item.field("background_cta"),
        item.field("text_cta"), item.field("dynamicLink1"), item.field("dynamicLink2")
    )

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
    }
}
