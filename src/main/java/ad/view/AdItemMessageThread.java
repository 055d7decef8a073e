package ad.view;

import android.os.Bundle;
import android.os.Message;

public class AdItemMessageThread extends Thread {
    public final AdListLayout fetcher;
    public final AdItem adData;

    public AdItemMessageThread(AdListLayout fetcher, AdItem adData) {
        super();
        this.fetcher = fetcher;
        this.adData = adData;
    }

    /**
     * Runs getParentK off the UI thread, then passes the item to the view handler under the key
     * "aditem".
     */
    @Override
    public void run() {
        adData.getParentK(fetcher.context);
        Message msg = AdListLayout.getViewHandler(fetcher).obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aditem", adData);
        msg.setData(bundle);
        AdListLayout.getViewHandler(fetcher).sendMessage(msg);
    }
}
