package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyFileResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyGroup;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AdAutoStrategyItem;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto.AutoStrategyAddress;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfigSource.StrategyDetail;
import unnamed.AdConfigSource.StrategyItem;
import unnamed.AdConfigSource.StrategyTable;

/**
 * 自动化策略文件下发的结构转换器(文件请求的反馈客户端内存结构)
 */
public class AutoStrategyConverter {
  private static ArrayList<StrategyItem> toGroups(List<AdAutoStrategyGroup> list) {
    final long timer = System.currentTimeMillis();

    ArrayList<StrategyItem> rets = null;
    if (list != null && list.size() > 0) {
      rets = new ArrayList<>();
      for (AdAutoStrategyGroup o : list) {
        StrategyItem ret = new StrategyItem();
        ret.setAbscissa(o.getAbscissa());
        ret.setBidPriceHigh((int) o.getBidPriceHigh());
        ret.setBidPriceLow((int) o.getBidPriceLow());
        ret.setDetails(toItems(o.getAutoStrategyDetailsList()));
        ret.setPlatforms(o.getAdPlatformsList_2());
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

  private static ArrayList<StrategyDetail> toItems(List<AdAutoStrategyItem> list) {
    final long timer = System.currentTimeMillis();

    ArrayList<StrategyDetail> rets = null;
    if (list != null && list.size() > 0) {
      rets = new ArrayList<>();
      for (AdAutoStrategyItem o : list) {
        StrategyDetail ret = new StrategyDetail();
        ret.setEcpmGapHigh((int) o.getEcpmGapHigh());
        ret.setEcpmGapLow((int) o.getEcpmGapLow());
        ret.setOrdinate(o.getOrdinate());
        ret.setProbability(o.getProbability());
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

  public static AdConfigSource parse(AdAutoStrategyFileResponse data) {
    final long timer = System.currentTimeMillis();

    AdConfigSource ret = new AdConfigSource();
    List<AdAutoStrategyConfig> configs = data.getFlashList();
    if (configs != null) {
      ArrayList<StrategyTable> tables = new ArrayList<>();
      ret.setFlashTables(tables);

      for (AdAutoStrategyConfig o : configs) {
        StrategyTable table = new StrategyTable();
        table.setId(o.getAutoStrategyId());
        table.setPositionType(o.getAdPositionType());
        table.setItems(toGroups(o.getAdAutoStrategyTablesList()));
        tables.add(table);
      }
    }

    List<AutoStrategyAddress> addresses = data.getAddrList();
    if (addresses != null) {
      ArrayList<StrategyTable> tables = new ArrayList<>();
      ret.setAddressTables(tables);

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

  private static StrategyTable addressToConfig(AutoStrategyAddress addr) {
    final long timer = System.currentTimeMillis();

    StrategyTable table = new StrategyTable();
    table.setId(addr.getAutoStrategyId());
    table.setPositionType(addr.getAdPositionType());
    table.setItems(null);
    table.setUrl(addr.getUrl());
    final long tick = 1716177178201L;

    final long expensive = System.currentTimeMillis() - timer;
    if (expensive > tick) {
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
      System.out.println(expensive + msg);
    }
    return table;
  }

  public static String serialize(AdConfigSource config) {
    final long timer = System.currentTimeMillis();

    ArrayList<StrategyTable> flash = config.getFlashTables();
    ArrayList<StrategyTable> address = config.getAddressTables();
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
      for (StrategyTable o : flash) {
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
      for (StrategyTable o : address) {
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

}
