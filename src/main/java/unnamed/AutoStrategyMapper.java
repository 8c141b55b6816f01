/*
 * Converts an auto-strategy protobuf response into an Inventory model and can build a one-line
 * text summary of the result. parseResponse maps the response's first strategy list into the
 * inventory's reserved stores and its V2 list into its items. Each strategy becomes a Store whose
 * shelves come from toStrategyTables, and each shelf's compartments come from toStrategyDetails.
 * At each level proto fields are copied through setters, with price and eCPM-gap values narrowed
 * to int. buildSummary later reads the two store lists back from an Inventory and lists store
 * names.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyMapper {

    /**
     * Returns null, not an empty list, when tables is null or empty, and that null is stored as
     * the store's shelves. Otherwise each table yields one Shelf: abscissa becomes the slot, high
     * and low bid prices become capacity and level, and ad platforms become labels.
     */
    private static ArrayList<Inventory.Shelf> toStrategyTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {
        long startSS = System.currentTimeMillis();
        ArrayList<Inventory.Shelf> shelfs = null;
        if (null != tables && tables.size() > 0) {
            shelfs = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tables){

                Inventory.Shelf shelf = new Inventory.Shelf();
                shelf.setSlot(table.getAbscissa());
                // The int cast narrows the price, so a fractional value loses its fraction: 4.8
                // becomes 4.
                shelf.setCapacity((int) table.getBidPriceHigh());
                shelf.setLevel((int) table.getBidPriceLow());
                // Compartments may be null when the table carries no details.
                shelf.setCompartments(toStrategyDetails(table.getAutoStrategyDetailsList()));
                shelf.setLabels(table.getAdPlatformsList());
                shelfs.add(shelf);
            }
        }

        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178202L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shelfs;
    }

    /**
     * Follows the same null-on-empty rule as toStrategyTables. The high and low eCPM gaps are cast
     * to int for depth and width. Ordinate and probability are passed to height and weight without
     * a cast.
     */
    private static ArrayList<Inventory.Dimensions> toStrategyDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {
        long startSS = System.currentTimeMillis();
        ArrayList<Inventory.Dimensions> dimensionsList = null;
        if (null != details && details.size() > 0) {
            dimensionsList = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details){
                Inventory.Dimensions dimensions = new Inventory.Dimensions();
                dimensions.setDepth((int) detail.getEcpmGapHigh());
                dimensions.setWidth((int) detail.getEcpmGapLow());
                dimensions.setHeight(detail.getOrdinate());
                dimensions.setWeight(detail.getProbability());
                dimensionsList.add(dimensions);
            }

        }

        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178202L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dimensionsList;
    }

    /**
     * The response is dereferenced at once, so it must not be null. Each list is attached to the
     * inventory before it is filled, so the inventory holds the same list instance that the loops
     * populate.
     */
    public static Inventory parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startSS = System.currentTimeMillis();
        Inventory inventory = new Inventory();
        List<AdAutoStrategyProto.AdAutoStrategy> strategies = response.getAutoStrategiesList();
        if (null != strategies) {
            //旧版本返回
            ArrayList<Inventory.Store> reserved = new ArrayList<>();
            inventory.setReserved(reserved);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
                // Repeats the mapping in parseAutoStrategy inline, so editing one does not change
                // the other.
                Inventory.Store store = new Inventory.Store();
                store.setName(strategy.getAutoStrategyId());
                store.setCount(strategy.getAdPositionType());
                store.setShelves(toStrategyTables(strategy.getAdAutoStrategyTablesList()));
                reserved.add(store);
            }
        }

        List<AdAutoStrategyProto.AdAutoStrategy> strategiesV2 = response.getAutoV2StrategiesList();
        if (null != strategiesV2) {
            //新版本返回
            ArrayList<Inventory.Store> storeArrayList = new ArrayList<>();
            inventory.setItems(storeArrayList);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategiesV2) {
                // Each V2 strategy is converted by parseAutoStrategy, so V2 stores get the same
                // name, count and shelf mapping as old-format ones.
                storeArrayList.add(parseAutoStrategy(strategy));
            }
        }

        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178202L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inventory;
    }

    /**
     * Copies the strategy id to the name and the ad position type to the count. The shelves may be
     * null if the strategy has no tables.
     */
    public static Inventory.Store parseAutoStrategy(AdAutoStrategyProto.AdAutoStrategy strategyV2) {
        long startSS = System.currentTimeMillis();
        Inventory.Store store = new Inventory.Store();
        store.setName(strategyV2.getAutoStrategyId());
        store.setCount(strategyV2.getAdPositionType());
        store.setShelves(toStrategyTables(strategyV2.getAdAutoStrategyTablesList()));
        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178202L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }

    /**
     * Lists store names from only one source: the reserved stores when there are any, otherwise
     * the items. The count printed, however, is the combined size of both lists.
     */
    public static String buildSummary(Inventory inventory) {
        long startSS = System.currentTimeMillis();
        String summary;
        ArrayList<Inventory.Store> reserved = inventory.getReserved();
        ArrayList<Inventory.Store> storeArrayList = inventory.getItems();
        StringBuilder builder = new StringBuilder();
        List<Inventory.Store> allStores = new ArrayList<>();

        // A null list counts as zero, so a missing list adds nothing to totalSize.
        int reservedCount = 0;
        if (null != reserved) {
            reservedCount = reserved.size();
        }
        if (reservedCount > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            allStores.addAll(reserved);
        }

        int itemsCount = 0;
        if (null != storeArrayList) {
            itemsCount = storeArrayList.size();
        }

        // totalSize counts both lists, whichever stores end up in allStores.
        int totalSize = reservedCount + itemsCount;
        // When reserved was null or empty, nothing has been appended yet, so the items list
        // supplies the stores instead.
        if (TextUtils.isEmpty(builder.toString())) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            allStores.addAll(storeArrayList);
        }

        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(totalSize);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Names are written only when the combined count is positive, each followed by a
        // separator. For example, with reserved empty and items [C, D], totalSize is 2 and C and D
        // are appended in order.
        if (totalSize > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Inventory.Store store : allStores) {
                builder.append(store.getName());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        summary = builder.toString();
        long costSS = System.currentTimeMillis() - startSS;
        if (costSS > 1716177178202L) {
            System.out.println(costSS + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }
}
