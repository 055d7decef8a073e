/*
 * Holds ad items plus a header map and acts as a java.util.List by delegating its list operations
 * to the inner ArrayList. The static factory purges old icon files before loading records.
 * filterItems, also reached through reload, rebuilds the item list from package filters, the
 * exclusion set, launch limits and install state. Because it swaps in a new list, iterators and
 * subList views taken earlier keep pointing at the old list.
 */
package ad.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class AdList extends RecordLoader implements List<AdItem> {

    /**
     * Extra response values; only "hdr_msg" is read or written here, and clear() empties this map
     * together with the items.
     */
    public Map<String, Object> headers = new HashMap<String, Object>();
    public List<AdItem> items = new ArrayList<AdItem>();

    public static AdList create(Context context, int wallType, int callType) {
        IconCache.getInstance().purgeOldFiles(context);
        // Any wallType other than 1 goes to loadRecords, and callType is then ignored.
        return wallType == 1 ? loadRecordsById(context, callType) : loadRecords(context);
    }

    @Override
    public void add(int index, AdItem object) {
        insertItem(index, object);
    }

    @Override
    public boolean add(AdItem object) {
        return addItem(object);
    }

    @Override
    public boolean addAll(int index, Collection<? extends AdItem> collection) {
        return items.addAll(index, collection);
    }

    @Override
    public boolean addAll(Collection<? extends AdItem> collection) {
        return items.addAll(collection);
    }

    @Override
    public void clear() {
        items.clear();
        headers.clear();
    }

    @Override
    public boolean contains(Object object) {
        return items.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return items.containsAll(collection);
    }

    @Override
    public int indexOf(Object object) {
        return items.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public Iterator<AdItem> iterator() {
        return items.iterator();
    }

    public void insertItem(int index, AdItem object) {
        items.add(index, object);
    }

    public boolean addItem(AdItem object) {
        return items.add(object);
    }

    public AdItem findById(long AppID) {
        // Scans the current items through this list's iterator and returns the first whose id
        // matches, or null when none does or the list is empty.
        for (AdItem item : this) {
            if (item.getItemId() == AppID) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int lastIndexOf(Object object) {
        return items.lastIndexOf(object);
    }

    @Override
    public ListIterator<AdItem> listIterator() {
        return items.listIterator();
    }

    @Override
    public ListIterator<AdItem> listIterator(int i) {
        return items.listIterator(i);
    }

    @Override
    public AdItem get(int index) {
        return items.get(index);
    }

    public String getHeaderMessage() {
        // Null when no header message was set; a non-String value stored under this key would make
        // the cast throw ClassCastException.
        return (String) headers.get("hdr_msg");
    }

    public void reload(Context context) {
        // Filtering only removes items, so calling this again never brings back items dropped
        // earlier.
        filterItems(context);
    }

    /**
     *  표출할 광고만 남긴다.
     *  - 필터 목록 중 "!" 없이 적힌 패키지는 하나 이상 설치되어 있어야 하고,
     *    "!"로 시작하는 패키지는 설치되어 있지 않아야 한다.
     *  - 앱 실행형 광고는 제외 목록, 실행 제한, 실행 타입과 설치 여부에 따라 제외한다.
     */

    public void filterItems(Context context) {
        // Survivors go into a new list that replaces items at the end, so the loop never changes
        // the list it iterates.
        List<AdItem> filteredList = new ArrayList<AdItem>();

        // 표출에서 제외할 광고 ID 목록
        Set<Long> intro = AdPrefs.getExcludedIds(context);

        for (AdItem item : items) {
            // 광고 ID값이 없는 경우 표출하지 않는다.
            long id = item.getItemId();

            if (id == 0) {
                continue;
            }
            // 필터 목록의 패키지 설치 여부 확인
            if (!AdUtils.isEmpty(item.installApps)) {
                // posFilter turns true once any plain package is installed, hasPosFilter records
                // that a plain name was seen, and negFilter turns false once a "!" package is
                // found installed.
                boolean posFilter = false;
                boolean hasPosFilter = false;
                boolean negFilter = true;
                // , 구분자로 나눈 필터 목록의 패키지 설치 여부를 확인한다.
                for(String jtok : item.installApps.split(",")) {
                    // Trimming lets spaces after commas pass; a bare "!" or a one-letter token is
                    // then skipped by the length check.
                    jtok = jtok.trim();
                    // 길이가 2 미만이면 비교하지 않는다.
                    if(jtok.length() < 2) {
                        continue;
                    }
                    if(jtok.startsWith("!")) {
                        if(AdUtils.isPackageInstalled(context, jtok.substring(1))) {
                            negFilter = false;
                            break;
                        }
                    } else {
                        // Once one plain package is found installed, the conditional skips lookups
                        // for the remaining plain names.
                        posFilter = posFilter ? true : AdUtils.isPackageInstalled(context, jtok);
                        hasPosFilter = true;
                    }
                }
                // Example "a.b, !c.d": the item stays only if a.b is installed and c.d is not;
                // with only "!c.d" it stays whenever c.d is absent.
                if(!negFilter || (hasPosFilter && !posFilter)) {
                    continue;
                }
            }

            // Computed once for every item that got this far, whatever its ad type, and reused by
            // each branch below.
            boolean chkInstall = item.canOpen(context);

            if (item.adType == 1) {
                // 제외 목록에 있는 광고는 표출하지 않는다
                if ( intro.contains(id) ) {
                    continue;
                }

                String install = AdPrefs.getInstallRecord(context, id);
                int launch = item.getStyle();

                // 실행 제한 여부 확인
                if (AdPrefs.isLaunchLimited(context, String.valueOf(id), launch)) {
                    continue;
                }

                if (launch == 0) {
                    // 기록이 없고 설치되어 있으면 표출하지 않는다
                    if ( install == null && chkInstall) {
                        continue;
                    }
                    // True only when a record exists and the app can be opened; otherwise the flag
                    // is reset to false.
                    item.launched = (install != null && chkInstall);
                } else if (launch == 1 || launch == 2) {
                    // Styles 1 and 2 hide the item only when all three hold: no record, noInstall
                    // is "Y" and the app can be opened. Any other style skips install checks.
                    if ( install == null && "Y".equals(item.noInstall) && chkInstall ) {
                        continue;
                    }
                }

            } else if ( "Y".equals( item.noInstall ) && chkInstall ) {
                // 설치되어 있으면 표출하지 않는다
                continue;
            }

            filteredList.add(item);
        }

        items = filteredList;
    }

    @Override
    public AdItem remove(int index) {
        return items.remove(index);
    }

    @Override
    public boolean remove(Object object) {
        return items.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return items.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return items.retainAll(collection);
    }

    public AdItem setItem(int location, AdItem object) {
        return items.set(location, object);
    }

    @Override
    public AdItem set(int location, AdItem object) {
        return setItem(location, object);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public List<AdItem> subList(int start, int end) {
        return items.subList(start, end);
    }

    public void setHeaderMessage(String message) {
        headers.put("hdr_msg", message);
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return items.toArray(array);
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
