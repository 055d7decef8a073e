package ad.view;

import android.os.Bundle;
import android.os.Message;

public class AdItemMessageThread extends Thread {
    public final AdDialog fetcher;
    public final AdItem adData;

    public AdItemMessageThread(AdDialog fetcher, AdItem adData) {
        super();
        this.fetcher = fetcher;
        this.adData = adData;
    }

    /**
     * Runs callCheckInstall off the UI thread, then passes the item to the view handler under the key
     * "aditem".
     */
    @Override
    public void run() {
        adData.callCheckInstall(fetcher.context);
        Message msg = AdDialog.getViewHandler(fetcher).obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aditem", adData);
        msg.setData(bundle);
        AdDialog.getViewHandler(fetcher).sendMessage(msg);
    }
}
