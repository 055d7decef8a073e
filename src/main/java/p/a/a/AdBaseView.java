package p.a.a;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows an HTML string (ViewMoreTextView's base; the HtmlTextView role).
 */
public class AdBaseView extends AppCompatTextView {

    public AdBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtml(String html) {
        setText(html == null ? "" : Html.fromHtml(html));
    }
}
