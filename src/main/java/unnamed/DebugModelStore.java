/*
 * Holds the process-wide list of debug models and shows it as a two-level dialog menu. getInstance
 * builds the one instance lazily; addModel and clearModels change the list and return the store
 * for chaining. show lists the models' titles on the top activity, and picking one runs its action
 * and then, if it has items, opens a second dialog of their labels whose choice calls the item
 * with the activity. Most methods also time their body and print the elapsed milliseconds only
 * past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试数据仓库
 */
public class DebugModelStore {
    /**
     * volatile so a thread that sees a non-null value from the unlocked check also sees the fully
     * built object.
     */
    private volatile static DebugModelStore instance;
    /**
     * Plain ArrayList with no locking; its order is the order of the titles in show.
     */
    private List<DebugModel> models = new ArrayList<>();

    /**
     * The context is not kept, so the one passed to the first getInstance call has no lasting
     * effect.
     */
    private DebugModelStore(Context context) {
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * locked check stops two racing first callers from each building one. Later context arguments
     * are ignored.
     */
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

    /**
     * Returns the live list, so changes made through it affect show and the other methods.
     */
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
            // Null models are skipped; duplicates are kept and appear twice in the menu.
            if (model != null) {
                models.add(model);
            }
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
            // After this, show does nothing until a model is added.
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

    /**
     * Opens the debug panel on the top activity: the pages' titles; choosing a page runs its action or lists its
     * lines, and choosing a line does what the line does.
     */
    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity there is nowhere to attach the dialog, and an empty list would give
        // an empty menu, so both cases return without showing anything.
        if (activity == null || models.isEmpty()) {
            return;
        }
        String[] titles = new String[models.size()];
        for (int i = 0; i < titles.length; i++) {
            // Titles are read now, while the click handler looks the model up by position when
            // tapped, e.g. tapping the third title opens models.get(2).
            titles[i] = models.get(i).getTitle();
        }
        new AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> showModel(activity, models.get(which)))
                .show();
    }

    /**
     * Runs the model's action first, whether or not it has items; a model with no items ends
     * there, without a second dialog.
     */
    private void showModel(Activity activity, DebugModel model) {
        if (model.getAction() != null) {
            model.getAction().run();
        }
        // getItems must not return null, since isEmpty is called on it directly.
        List<DebugModelItem> items = model.getItems();
        if (items.isEmpty()) {
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels and the tapped item both come from this one items list, so the index matches.
            labels[i] = items.get(i).label();
        }
        new AlertDialog.Builder(activity)
                .setTitle(model.getTitle())
                .setItems(labels, (dialog, which) -> items.get(which).perform(activity))
                .show();
    }
}
