/*
 * Checks the effect strip in EffectAdapter using a small GLITCH list: a "normal" entry at effect
 * position 0 and a pro entry at position 6. A single view holder is bound to each position in
 * turn, and the test reads the selection mark, the pro badge and the edit icon. Clicks report the
 * chosen model through EffectListener, and the test turns each model into "type position".
 */
package com.ralretia.heartandcrown.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ralretia.heartandcrown.models.EffectNewModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EffectAdapterTest {

    @Test
    public void normalStartsSelectedAndAnotherEffectIsReportedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // The "normal" entry is named by the string resource, which makes it the entry the adapter
        // treats as selected at the start.
        String normal = context.getString(R.string.normal);
        List<EffectNewModel> glitch = Arrays.asList(
                new EffectNewModel(R.drawable.dis, normal, "GLITCH", 0, false),
                new EffectNewModel(R.drawable.dis, "Glitch7", "GLITCH", 6, true));
        List<String> chosen = new ArrayList<>();
        EffectAdapter adapter = new EffectAdapter(context, glitch, new EffectAdapter.EffectListener() {
            @Override
            public void onEffectSelected(EffectNewModel model) {
                chosen.add(model.getType() + " " + model.getEffectPosition());
            }

            @Override
            public void onItemViewSelected(View view) {
            }
        });

        EffectAdapter.EffectViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // Binding position 0 shows the selection mark on the "normal" entry even though nothing
        // has been clicked.
        assertEquals(View.VISIBLE, holder.selectedView.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.proBadge.getVisibility());
        // The pro entry shows its badge and hides the edit icon, because it is not the selected
        // entry.
        assertEquals(View.GONE, holder.editIcon.getVisibility());

        holder.itemView.performClick();
        // The holder is bound to position 1 at this point, so both clicks go to the pro entry. The
        // second click hits the entry that is already selected and reports nothing.
        holder.itemView.performClick();

        assertEquals(Arrays.asList("GLITCH 6"), chosen);
    }
}
