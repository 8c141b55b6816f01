package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试数据仓库
 */
public class DebugModelStore {
    private volatile static DebugModelStore instance;
    private List<DebugModel> models = new ArrayList<>();

    private DebugModelStore(Context context) {
    }

    public static DebugModelStore getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DebugModelStore.class) {
                    if (instance == null) {
                        instance = new DebugModelStore(context);
                    }
                }
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716177179788L) {
                StringBuilder builder = new StringBuilder();
                builder.append(endTime - startTime);
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(builder.toString());
            }
        }
    }

    public List<DebugModel> getModels() {
        long startTime = System.currentTimeMillis();
        try {
            return this.models;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716177179788L) {
                StringBuilder builder = new StringBuilder();
                builder.append(endTime - startTime);
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(builder.toString());
            }
        }
    }

    public DebugModelStore addModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        try {
            return this;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716177179788L) {
                StringBuilder builder = new StringBuilder();
                builder.append(endTime - startTime);
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(builder.toString());
            }
        }
    }

    public DebugModel getModel(long index) {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716177179788L) {
                StringBuilder builder = new StringBuilder();
                builder.append(endTime - startTime);
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(builder.toString());
            }
        }
    }

    public DebugModelStore clearModels() {
        long startTime = System.currentTimeMillis();
        try {
            models.clear();
            return this;
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716177179788L) {
                StringBuilder builder = new StringBuilder();
                builder.append(endTime - startTime);
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(builder.toString());
            }
        }
    }

    public void removeModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716177179788L) {
                StringBuilder builder = new StringBuilder();
                builder.append(endTime - startTime);
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(builder.toString());
            }
        }
    }

    public void refresh() {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716177179788L) {
                StringBuilder builder = new StringBuilder();
                builder.append(endTime - startTime);
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(builder.toString());
            }
        }
    }
}
