package com.ralretia.heartandcrown;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.ralretia.ads.AdsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = RalretiaApplication.class)
public class RalretiaApplicationTest {
    @Test
    public void createdActivityInitialisesAdsAndBecomesTheirActivity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(AdsController.Companion.isInitialized());
        assertSame(activity, AdsController.Companion.getInstance().getActivity());
    }
}
