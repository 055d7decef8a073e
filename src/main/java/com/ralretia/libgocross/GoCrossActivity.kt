package com.ralretia.libgocross

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralretia.stickers.heart.crown.camera.photoeditor.R

/**
 * Cross-promotion screen: its layout holds the navigation host (frGoCross) whose graph starts at
 * the app list.
 */
class GoCrossActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_go_cross)
    }
}
