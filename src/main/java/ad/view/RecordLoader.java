/*
 * Builds an AdList from the DataSource held by AdManager, taking either all rows or the rows for
 * one content id. Each row is wrapped as an AdItem, and reload is called before the list is
 * returned. Any Throwable is logged, and the list built so far is returned, so callers never get
 * null.
 */
package ad.view;

import android.content.Context;

import com.tnkfactory.framework.vo.ValueObject;

public class RecordLoader {
	public static AdList loadRecords(Context context) {
		AdList records = new AdList();
		try {
			DataSource dataSource = AdManager.getInstance(context).getDataSource();
			ValueObject vo = dataSource.loadAll(context);
			for(int i=0; i<vo.size(); i++) {
				AdItem item = new AdItem(vo.getRowAsVo(i));
				records.addItem(item);
			}
			records.reload(context);
		} catch (Throwable e) {
			AdLog.error(e.toString());
		}
		return records;
	}

	public static AdList loadRecordsById(Context context, int contentId) {
		AdList records = new AdList();
		try {
			DataSource dataSource = AdManager.getInstance(context).getDataSource();
			ValueObject vo = dataSource.loadById(context, contentId);
			// The header message is read only when the result has rows; a null or empty result
			// still yields a reloaded, empty list.
			if (vo != null && vo.size() > 0) {
				records.setHeaderMessage(vo.getString("hdr_msg"));
				for(int i=0; i<vo.size(); i++) {
					AdItem item = new AdItem(vo.getRowAsVo(i));
					records.addItem(item);
				}
			}
			records.reload(context);
		} catch (Throwable e) {
			AdLog.error(e.toString());
		}
		return records;
	}
}
