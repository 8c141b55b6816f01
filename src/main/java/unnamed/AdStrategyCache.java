package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class AdStrategyCache {

    final private static String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    final private static String rootDirName = null;
    private static AdStrategyCache instance;
    private final Context context;
    private AdStrategyManager listener;

    private AdStrategyCache(Context context) {
        this.context = context;
    }

    public void fetchMissingStrategies(List<Inventory.Store> result, List<Inventory.Store> waitStrategy) {
        long start = System.currentTimeMillis();
        while (true) {
            if (waitStrategy.size() == 0) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178181L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            CountDownLatch latch = new CountDownLatch(waitStrategy.size());
            long serverStartTime = System.currentTimeMillis();
            for (Inventory.Store il : waitStrategy) {
                String description = il.getDescription();
                String name = il.getName();
                result.add(il);
                if (il.getShelves() != null && il.getShelves().size() > 0) {
                    latch.countDown();
                } else {
                    listener.requestToken(name, description, new ResultCallback4<String>() {
                        @Override
                        public void onSuccess(String data) {
                            long start = System.currentTimeMillis();
                            handleSuccess(data);
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1716177178181L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        public void handleSuccess(String data) {
                            long start = System.currentTimeMillis();
                            latch.countDown();
                            cacheStrategy(name, description);
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1716177178181L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            long start = System.currentTimeMillis();
                            latch.countDown();
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1716177178181L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
            }

            TaskExecutor.execute(() -> {
                long taskStart = System.currentTimeMillis();
                try {
                    String s = latch.await(30, TimeUnit.SECONDS) ?
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{});
                    long runTime = System.currentTimeMillis() - serverStartTime;
                    LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + s + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                } catch (InterruptedException e) {
                }
                long taskCost = System.currentTimeMillis() - taskStart;
                if (taskCost > 1716177178182L) {
                    System.out.println(taskCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            break;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178182L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private ArrayList<Inventory.Shelf> findTables(Inventory eventRecords, String name) {
        long start = System.currentTimeMillis();
        while (true) {
            if (eventRecords == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1716177178182L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (eventRecords.getItems() != null && eventRecords.getItems().size() > 0) {
                for (Inventory.Store il : eventRecords.getItems()) {
                    if (name.equals(il.getName())) {
                        ArrayList<Inventory.Shelf> shelves = il.getShelves();
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1716177178182L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return shelves;
                    }
                }
            }
            if (eventRecords.getReserved() != null && eventRecords.getReserved().size() > 0) {
                for (Inventory.Store il : eventRecords.getReserved()) {
                    if (name.equals(il.getName())) {
                        ArrayList<Inventory.Shelf> shelves = il.getShelves();
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1716177178182L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return shelves;
                    }
                }
            }
            break;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178182L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static AdStrategyCache getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(AppContext.getApplication());
        }
        AdStrategyCache current = instance;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    @WorkerThread
    public void loadFromJson(JSONArray adSources, final ResultCallback3<List<Inventory.Store>> callback) {
        long start = System.currentTimeMillis();
        while (true) {
            if (adSources == null || adSources.length() == 0) {
                if (callback != null) {
                    callback.onResult(null);
                }
                break;
            }
            List<Inventory.Store> waitStrategy = new ArrayList<>();
            List<Inventory.Store> result = new ArrayList<>();
            Inventory eventRecords = AdPositionCache.getEventRecord();
            for (int i = 0; i < adSources.length(); i++) {
                Inventory.Store source = JSON.parseObject(adSources.optJSONObject(i).toString(), Inventory.Store.class);
                ArrayList<Inventory.Shelf> tables = findTables(eventRecords, source.getName());
                if (tables != null && tables.size() > 0) {
                    source.setShelves(tables);
                    result.add(source);
                } else {
                    if (tables == null) {
                        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + source.getName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + source.getName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    waitStrategy.add(source);
                    result.add(source);
                }
            }
            callback.onResult(result);
            if (waitStrategy.size() > 0) {
                fetchMissingStrategies(result, waitStrategy);
            }
            break;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategyTable = null;
        FileInputStream adAutoStrategyStream = new FileInputStream(file);
        adAutoStrategyTable = AdAutoStrategyProto.AdAutoStrategy.parseFrom(adAutoStrategyStream);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAutoStrategyTable;
    }

    public File getReadableFile(String filename) {
        long start = System.currentTimeMillis();
        File strategyFile = getCacheFile(filename);
        if (!strategyFile.exists() || !strategyFile.canRead()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178181L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyFile;
    }

    public void setListener(AdStrategyManager listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String filename) throws Exception {
        long start = System.currentTimeMillis();
        File strategyFile = getCacheFile(filename);
        if (strategyFile.exists() && strategyFile.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy strategy = parseStrategyFile(strategyFile);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716177178181L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strategy;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @WorkerThread
    public void processStrategies(ArrayList<Inventory.Store> requestList, final ResultCallback3<List<Inventory.Store>> callback) {
        long start = System.currentTimeMillis();
        while (true) {
            if (requestList == null || requestList.size() == 0) {
                if (callback != null) {
                    callback.onResult(new ArrayList<>());
                }
                break;
            }
            List<Inventory.Store> waitStrategy = new ArrayList<>();
            List<Inventory.Store> result = new ArrayList<>();

            Inventory eventRecords = AdPositionCache.getEventRecord();

            for (int i = 0; i < requestList.size(); i++) {
                Inventory.Store source = requestList.get(i);
                ArrayList<Inventory.Shelf> tables = findTables(eventRecords, source.getName());

                if (tables != null && tables.size() > 0) {
                    source.setShelves(tables);
                    result.add(source);
                } else {
                    if (tables == null) {
                        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + source.getName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        LogUtil.dChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + source.getName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    waitStrategy.add(source);
                    result.add(source);
                }
            }

            callback.onResult(result);

            if (waitStrategy.size() > 0) {
                fetchMissingStrategies(result, waitStrategy);
            }
            break;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public File getCacheFile(String filename) {
        long start = System.currentTimeMillis();
        File externalFilesDir =
                StorageUtils.getExternalFilesDirOrInternal(context, rootDirName);
        File fileDirName = new File(externalFilesDir, cacheDirName);
        if (!fileDirName.exists()) {
            fileDirName.mkdirs();
        }
        File returnFile = new File(fileDirName, filename);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnFile;

    }

    public void saveTable(Inventory.Store source) {
        long start = System.currentTimeMillis();
        AdPositionCache.recordAdEvent(source);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178182L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean deleteFile(File filename) {
        long start = System.currentTimeMillis();
        while (true) {
            if (filename != null && filename.exists()) {
                try {
                    boolean delete = filename.delete();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1716177178181L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return delete;
                } catch (Exception e) {
                    LogUtil.w(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                            + filename.getAbsoluteFile());
                }
                break;
            }
            break;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178181L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;

    }

    public void cacheStrategy(String filename, String description) {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategyTable = null;
        try {
            strategyTable = loadStrategy(filename);
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (strategyTable == null
                || strategyTable.getAdAutoStrategyTablesList() == null
                || strategyTable.getAdAutoStrategyTablesList().size() <= 0) {
            LogUtil.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + filename);
            listener.submitCredentials(filename, description);
        } else {
            Inventory.Store table = AutoStrategyMapper.parseAutoStrategy(strategyTable);
            table.setDescription(description);
            AdPositionCache.reportAdEvent(table);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716177178182L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
