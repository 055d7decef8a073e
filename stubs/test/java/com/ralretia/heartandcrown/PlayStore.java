// Stand-in for the Play Store app's in-app billing service (package com.android.vending, AIDL com.android.vending.billing.IInAppBillingService).
package com.ralretia.heartandcrown;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.RuntimeEnvironment;

/**
 * Answers the billing service's binder calls of both libraries the app uses (billing 4.0.0 in IAPFragment, anjlab
 * 1.0.44 in MainActivity): billing is supported; product details with the prices of PRODUCTS for the ids asked; no owned
 * purchases and no history; every buy ends unpaid (USER_CANCELED), which both libraries report as a failed purchase.
 * install() makes the Play Store's billing intent resolve and bind to it. Only test code calls reportPurchase; the
 * purchase it reports is then owned, and can be acknowledged.
 */
public final class PlayStore extends Binder {
    static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    static final ComponentName SERVICE = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
    static final int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8;
    /** Product id -> type and price. */
    static final Map<String, String[]> PRODUCTS = new LinkedHashMap<>();
    static {
        PRODUCTS.put("premiumforever", new String[] {"inapp", "$9.99"});
        PRODUCTS.put("idgach", new String[] {"inapp", "$1.99"});
        PRODUCTS.put("premium6month", new String[] {"subs", "$4.99"});
        PRODUCTS.put("premium1year", new String[] {"subs", "$7.99"});
    }
    /** Purchase token -> product id and purchase data, of the purchases reportPurchase made: the only ones owned. */
    private static final Map<String, String[]> reported = new ConcurrentHashMap<>();

    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(SERVICE);
        shadowOf(app.getPackageManager()).addIntentFilterForService(SERVICE, new IntentFilter(BIND));
        PlayStore store = new PlayStore();
        Intent bind = new Intent(BIND).setPackage(SERVICE.getPackageName());
        // anjlab binds the intent as it is; billing 4.0.0 names the service it resolved.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, SERVICE, store);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(SERVICE), SERVICE, store);
        reported.clear();
    }

    /** For tests only: the broadcast the Play Store sends after a paid buy of productId. */
    public static void reportPurchase(Context context, String productId) {
        String token = "token." + productId;
        String data = "{\"orderId\":\"GPA.0\",\"packageName\":\"" + context.getPackageName() + "\",\"productId\":\""
                + productId + "\",\"purchaseTime\":" + System.currentTimeMillis()
                + ",\"purchaseState\":0,\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}";
        reported.put(token, new String[] {productId, data});
        context.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(context.getPackageName())
                .putExtra("RESPONSE_CODE", OK).putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", ""));
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // API version
        data.readString(); // caller package
        String third = data.readString(); // product type, or purchase token for consume and acknowledge
        Bundle answer = new Bundle();
        switch (code) {
            case 1: // isBillingSupported
            case 10: // isBillingSupportedExtraParams
                reply.writeNoException();
                reply.writeInt(OK);
                return true;
            case 5: // consumePurchase: nothing is owned
                reply.writeNoException();
                reply.writeInt(ITEM_NOT_OWNED);
                return true;
            case 2: // getSkuDetails
            case 901: { // getSkuDetailsExtraParams
                Bundle asked = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
                ArrayList<String> details = new ArrayList<>();
                ArrayList<String> ids = asked.getStringArrayList("ITEM_ID_LIST");
                for (String id : ids == null ? new ArrayList<String>() : ids) {
                    String[] product = PRODUCTS.get(id);
                    if (product == null || !product[0].equals(third)) continue;
                    details.add("{\"productId\":\"" + id + "\",\"type\":\"" + product[0] + "\",\"price\":\"" + product[1]
                            + "\",\"price_amount_micros\":" + Math.round(Double.parseDouble(product[1].substring(1)) * 1e6)
                            + ",\"price_currency_code\":\"USD\",\"title\":\"" + id + "\",\"description\":\"" + id + "\"}");
                }
                answer.putInt("RESPONSE_CODE", OK);
                answer.putStringArrayList("DETAILS_LIST", details);
                break;
            }
            case 3: // getBuyIntent
            case 8: // getBuyIntentExtraParams: the buyer never pays here
                answer.putInt("RESPONSE_CODE", USER_CANCELED);
                break;
            case 4: // getPurchases
            case 9: // getPurchaseHistory
            case 11: { // getPurchasesExtraParams
                ArrayList<String> skus = new ArrayList<>(), purchases = new ArrayList<>(), signatures = new ArrayList<>();
                for (String[] purchase : reported.values()) {
                    if (!PRODUCTS.containsKey(purchase[0]) || !PRODUCTS.get(purchase[0])[0].equals(third)) continue;
                    skus.add(purchase[0]);
                    purchases.add(purchase[1]);
                    signatures.add("");
                }
                answer.putInt("RESPONSE_CODE", OK);
                answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
                answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                break;
            }
            case 902: // acknowledgePurchaseExtraParams
                answer.putInt("RESPONSE_CODE", reported.containsKey(third) ? OK : ITEM_NOT_OWNED);
                break;
            default: // consumePurchaseExtraParams and the rest: nothing is owned
                answer.putInt("RESPONSE_CODE", ITEM_NOT_OWNED);
        }
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }
}
