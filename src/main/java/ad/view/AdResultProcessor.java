/*
 * Turns a raw response into a ValueObject of at most limit rows that pass the install check and
 * whose required bitmaps load. A null or empty result gives null and a Throwable is returned
 * unchanged, so callers can tell errors from no data. A non-empty logic name is saved to
 * preferences, and every kept row gets the logic_nm value.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.tnkfactory.framework.vo.ValueObject;

public class AdResultProcessor implements ItemFactory {

    public final AdApiClient filter;

    public int flags = 0;
    /**
     * The constructor sets 1, so by default only the first qualifying row is returned.
     */
    public int limit = 1;


    public AdResultProcessor(AdApiClient filter, int fetch) {
        this.filter = filter;
        this.flags = fetch;
        this.limit = 1;
    }

    @Override
    public Object create(Context context, Object result) {
        if ( result == null ) {
            return null;
        } else if ( result instanceof Throwable ) {
            return result;
        }

        ValueObject resultVo = (ValueObject) result;
        int size = resultVo.size();

        if ( size == 0 ) {
            return null;
        }

        String adInfo = resultVo.getString("logic_nm");
        if(!AdUtils.isEmpty(adInfo)) {
            // 로직 이름과 fad_nsec 값을 저장
            AdPrefs.saveLogicName(context, adInfo, resultVo.getLong("fad_nsec"));
            AdPrefs.addLogicName(context, adInfo);
        }
        ValueObject filtered = new ValueObject();
        // Rows are tried in response order; a row failing any check is skipped, letting a later
        // row take its place.
        for ( int i = 0; i < size; i++ ) {
            ValueObject item = resultVo.getRowAsVo(i);

            if ( !AdApiClient.isInstallAllowed(this.filter, context, item) ) {
                continue;
            }

            // 이미지 로딩
            if ( (flags & 0x03) != 0 ) {
                String imgUrl = item.getString("img_url");
                long imgDate = item.getLong("img_dt");

                if ( imgUrl == null ) {
                    continue;
                }

                // 이미지 다운로드
                Bitmap image = AdImageCache.fetchBitmap(context, imgUrl, imgDate);
                // 이미지가 없거나 다운받지 못했으면 결과 목록에 추가하지 않음
                if ( image == null ) {
                    continue;
                }
                item.set("fad_img", image);
            }
            // 아이콘 로딩
            if ( (flags & 0x04) != 0 ) {
                String iconUrl = item.getString("icon_url");
                long iconDate = item.getLong("updt_dt");
                long appId = item.getLong("app_id");


                // The file cache is tried first with app_id and updt_dt; a download runs only on a
                // miss and only when icon_url is present.
                Bitmap image = IconCache.getInstance().loadIconFromFile(context, appId, iconDate);

                if ( image == null && iconUrl != null ) {
                    // 아이콘을 다운로드한다.
                    image = IconCache.getInstance().downloadIcon(context, appId, iconUrl);
                }

                if ( image == null ) {
                    continue;
                }

                item.set("icon_img", image);
            }

            // 광고 로직 값 셋팅
            item.set("logic_nm", adInfo);

            filtered.add(item);

            if (filtered.size() >= this.limit) {
                break;
            }
        }

        // An empty ValueObject, not null, when every row was dropped.
        return filtered;
    }
}
