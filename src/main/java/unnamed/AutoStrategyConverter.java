/*
 * Converts an auto-strategy file response protobuf into the client's Inventory model and writes
 * that model back out as text. parse turns each flash config into a Store whose Shelves come from
 * toGroups, whose compartments in turn come from toItems. Address entries become Stores with no
 * shelves that carry a URL instead. serialize counts the Stores and joins their own serialize
 * output between fixed pieces from StringDecoder, and describe gives a JSON form for logs. All
 * methods are static and keep no state.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyFileResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyGroup;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyItem;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AutoStrategyAddress;

import java.util.ArrayList;
import java.util.List;

import unnamed.Inventory.Dimensions;
import unnamed.Inventory.Shelf;
import unnamed.Inventory.Store;

/**
 * 自动化策略文件下发的结构转换器(文件请求的反馈客户端内存结构)
 */
public class AutoStrategyConverter {
  /**
   * Maps each group to a Shelf. Abscissa becomes the slot, the high and low bid prices are cast to
   * int as capacity and level, details become compartments and ad platforms become labels. A null
   * or empty input returns null rather than an empty list, so a Store's shelves may be null.
   */
  private static ArrayList<Shelf> toGroups(List<AdAutoStrategyGroup> list) {
    // The timer and tick pair measures elapsed milliseconds, and the message is printed only when
    // that time exceeds tick; the same check closes every method here.
    final long timer = System.currentTimeMillis();

    ArrayList<Shelf> rets = null;
    if (list != null && list.size() > 0) {
      rets = new ArrayList<>();
      for (AdAutoStrategyGroup o : list) {
        Shelf ret = new Shelf();
        ret.setSlot(o.getAbscissa());
        ret.setCapacity((int) o.getBidPriceHigh());
        ret.setLevel((int) o.getBidPriceLow());
        ret.setCompartments(toItems(o.getAutoStrategyDetailsList()));
        ret.setLabels(o.getAdPlatformsList());
        rets.add(ret);
      }
    }
    final long tick = 1716177178201L;

    final long expensive = System.currentTimeMillis() - timer;
    if (expensive > tick) {
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(expensive + msg);
    }
    return rets;
  }

  /**
   * Maps each item to Dimensions. The high and low eCPM gaps, cast to int, become depth and width,
   * ordinate becomes height and probability becomes weight. As in toGroups, a null or empty list
   * yields null.
   */
  private static ArrayList<Dimensions> toItems(List<AdAutoStrategyItem> list) {
    final long timer = System.currentTimeMillis();

    ArrayList<Dimensions> rets = null;
    if (list != null && list.size() > 0) {
      rets = new ArrayList<>();
      for (AdAutoStrategyItem o : list) {
        Dimensions ret = new Dimensions();
        ret.setDepth((int) o.getEcpmGapHigh());
        ret.setWidth((int) o.getEcpmGapLow());
        ret.setHeight(o.getOrdinate());
        ret.setWeight(o.getProbability());
        rets.add(ret);
      }
    }
    final long tick = 1716177178201L;

    final long expensive = System.currentTimeMillis() - timer;
    if (expensive > tick) {
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(expensive + msg);
    }
    return rets;
  }

  /**
   * Builds the Inventory in two independent passes: flash configs go to items and address entries
   * go to reserved. A null list leaves its field unset, while an empty list sets it to an empty
   * ArrayList. data must not be null.
   */
  public static Inventory parse(AdAutoStrategyFileResponse data) {
    final long timer = System.currentTimeMillis();

    Inventory ret = new Inventory();
    List<AdAutoStrategyConfig> configs = data.getFlashList();
    if (configs != null) {
      ArrayList<Store> tables = new ArrayList<>();
      ret.setItems(tables);

      for (AdAutoStrategyConfig o : configs) {
        Store table = new Store();
        table.setName(o.getAutoStrategyId());
        table.setCount(o.getAdPositionType());
        table.setShelves(toGroups(o.getAdAutoStrategyTablesList()));
        tables.add(table);
      }
    }

    List<AutoStrategyAddress> addresses = data.getAddrList();
    if (addresses != null) {
      ArrayList<Store> tables = new ArrayList<>();
      ret.setReserved(tables);

      for (AutoStrategyAddress o : addresses) {
        tables.add(addressToConfig(o));
      }
    }
    final long tick = 1716177178198L;

    final long expensive = System.currentTimeMillis() - timer;
    if (expensive > tick) {
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(expensive + msg);
    }
    return ret;
  }

  /**
   * Uses the same id and position-type mapping as parse, but sets no shelves and puts the entry's
   * URL in description; this is how reserved Stores differ from item Stores.
   */
  private static Store addressToConfig(AutoStrategyAddress addr) {
    final long timer = System.currentTimeMillis();

    Store table = new Store();
    table.setName(addr.getAutoStrategyId());
    table.setCount(addr.getAdPositionType());
    table.setShelves(null);
    table.setDescription(addr.getUrl());
    final long tick = 1716177178201L;

    final long expensive = System.currentTimeMillis() - timer;
    if (expensive > tick) {
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(expensive + msg);
    }
    return table;
  }

  /**
   * Writes the total store count, then the items section, then the reserved section, each headed
   * by its own count; a null list counts as zero. A section's stores, each followed by a
   * separator, are wrapped in opening and closing pieces only when its count is above zero. With 2
   * items and 1 reserved store, the counts written are 3, then 2, then 1.
   */
  public static String serialize(Inventory config) {
    final long timer = System.currentTimeMillis();

    ArrayList<Store> flash = config.getItems();
    ArrayList<Store> address = config.getReserved();
    int fs = flash != null ? flash.size() : 0;
    int as = address != null ? address.size() : 0;

    final StringBuilder builder = new StringBuilder();
    builder.append(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    builder.append(fs + as);
    builder.append(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    builder.append(fs);
    builder.append(StringDecoder.decode(new byte[]{},
        new byte[]{}));

    if (fs > 0) {
      builder.append(StringDecoder.decode(new byte[]{},
          new byte[]{}));
      for (Store o : flash) {
        builder.append(o.serialize());
        builder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
      }
      builder.append(StringDecoder.decode(new byte[]{},
          new byte[]{}));
    }
    builder.append(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    builder.append(as);
    builder.append(StringDecoder.decode(new byte[]{},
        new byte[]{}));

    if (as > 0) {
      builder.append(StringDecoder.decode(new byte[]{},
          new byte[]{}));
      for (Store o : address) {
        builder.append(o.serialize());
        builder.append(StringDecoder.decode(new byte[]{},
            new byte[]{}));
      }
      builder.append(StringDecoder.decode(new byte[]{},
          new byte[]{}));
    }
    String ret = builder.toString();
    final long tick = 1716177178201L;

    final long expensive = System.currentTimeMillis() - timer;
    if (expensive > tick) {
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(expensive + msg);
    }
    return ret;
  }


    /** 策略记录的文字描述（日志用） */
    public static String describe(Inventory inventory) {
        // A null inventory gives the text null; otherwise fastjson serializes it to JSON.
        return inventory == null ? "null" : com.alibaba.fastjson.JSON.toJSONString(inventory);
    }
}
