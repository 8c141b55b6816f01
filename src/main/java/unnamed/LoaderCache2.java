/*
 * Keeps a per-key cache of ad loaders, each key mapping to a sorted concurrent set of
 * AdLoaderEntry objects, and decides which cached loaders are handed out, kept or evicted. Loaders
 * come in through addLoader or mergeEntries, which add them to a key's set and then call
 * pruneEntries to enforce the configured size limit by price. Readers such as acquireLoader,
 * takeLoaders, hasAvailable and countLoaders2 first call cleanupExpired, which drops expired and
 * invalid entries and reports each removal, and then scan the set in its sorted order.
 * pickBestEntry refines a pick among peers of equal bid level by channel, ad unit and load time.
 * All state lives in the shared loaderSets map, and other threads can change it between any two
 * calls.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Abstract base holding the shared loader map and all cache logic; the only overridable hook it
 * calls itself is onKeyEmptied, which has no behaviour of its own here.
 */
public abstract class LoaderCache2 {

	/**
	 * Leaves logTag at its field-initializer value.
	 */
	public LoaderCache2() {
	}

	public LoaderCache2(String tag) {
		// Field initializers run before this body, so logTag already holds its initial value here
		// and the tag is appended after a decoded separator.
		logTag = logTag + StringDecoder.decode((new byte[]{}), (new byte[]{})) + tag;
	}

	/**
	 * Tag passed to every LogUtil call made with logTag; the tag constructor extends it per
	 * instance.
	 */
	public String logTag = StringDecoder.decode((new byte[]{}), (new byte[]{}));
	/**
	 * When true, pruneEntries returns at once, so sets can grow past the configured maximum;
	 * nothing else reads this flag.
	 */
	public boolean disabled = false;

	/**
	 * Key to sorted set of entries. ConcurrentHashMap rejects null keys and values, so callers
	 * that reach containsKey or get with a null key get a NullPointerException unless the method
	 * checks for null first. Each set's order comes from AdLoaderEntry's own ordering, and every
	 * scan below walks it in that order.
	 */
	public final Map<String, ConcurrentSkipListSet<AdLoaderEntry>> loaderSets = new ConcurrentHashMap<>();

	/**
	 * Holds one shared instance of each of the four helper objects, created in the static block
	 * when Defaults is first touched, so every getter returns the same object for the life of the
	 * class loader.
	 */
	public static class Defaults {
		private Defaults() {
		}

		private static final LoaderCache3 loaderFactory;
		private static final CacheManager2 configFactory;
		private static final AdLoaderCache2 selectorFactory;
		private static final AdLoaderCache3 storeFactory;

		static {
			// The static block runs exactly once, under class-initialization locking, so the four
			// final fields are set before any getter can read them.
			loaderFactory = new AdLoaderCache();

			configFactory = new AdCacheManager();

			selectorFactory = new LoaderCache();

			storeFactory = new AdLoaderManager();
		}

		/**
		 * Returns the shared instance without creating anything.
		 */
		public static LoaderCache3 getLoaderFactory() {
			// Most methods here wrap their body in this pattern: take the wall-clock time, compute
			// the elapsed time, and print it only when it exceeds the fixed constant. The check
			// never changes what the method returns.
			long current = System.currentTimeMillis();

			LoaderCache3 ret = loaderFactory;

			current = System.currentTimeMillis() - current;
			if (current > 1716177178359L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return ret;
		}

		public static AdLoaderCache3 getStoreFactory() {
			long current = System.currentTimeMillis();

			AdLoaderCache3 ret = storeFactory;

			current = System.currentTimeMillis() - current;
			if (current > 1716177178359L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return ret;
		}

		public static AdLoaderCache2 getSelectorFactory() {
			long current = System.currentTimeMillis();

			AdLoaderCache2 ret = selectorFactory;

			current = System.currentTimeMillis() - current;
			if (current > 1716177178359L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return ret;
		}

		public static CacheManager2 getConfigProvider() {
			long current = System.currentTimeMillis();

			CacheManager2 ret = configFactory;

			current = System.currentTimeMillis() - current;
			if (current > 1716177178359L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return ret;
		}
	}

	/**
	 * Delegates to Defaults, so repeated calls return the same shared instance rather than a new
	 * one.
	 */
	public static LoaderCache3 getDefaultFactory() {
		long current = System.currentTimeMillis();

		LoaderCache3 ret = Defaults.getLoaderFactory();

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Shared store instance from Defaults; compare createCacheFactory, which builds a new one per
	 * call.
	 */
	public static AdLoaderCache3 getStoreFactory() {
		long current = System.currentTimeMillis();

		AdLoaderCache3 ret = Defaults.getStoreFactory();

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Shared config instance from Defaults; compare createConfigFactory, which builds a new one
	 * per call.
	 */
	public static CacheManager2 getDefaultConfig() {
		long current = System.currentTimeMillis();

		CacheManager2 ret = Defaults.getConfigProvider();

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Builds a fresh AdLoaderCache on every call, named by a decoded prefix followed by the given
	 * name, so two calls with the same name still give separate objects.
	 */
	public static LoaderCache3 createNamedFactory(String name) {
		long current = System.currentTimeMillis();

		LoaderCache3 ret = new AdLoaderCache(
				StringDecoder.decode((new byte[]{}), (new byte[]{})) + name);

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Like createNamedFactory but for AdLoaderManager: a new instance on each call, with the name
	 * prefixed.
	 */
	public static AdLoaderCache3 createCacheFactory(String name) {
		long current = System.currentTimeMillis();

		AdLoaderCache3 ret = new AdLoaderManager(
				StringDecoder.decode((new byte[]{}), (new byte[]{})) + name);

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	public static CacheManager2 createConfigFactory(String name) {
		long current = System.currentTimeMillis();

		// Unlike the two factories above, the name is passed without a prefix, together with a
		// true flag.
		AdCacheManager ret = new AdCacheManager(name, true);

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Shared selector instance from Defaults.
	 */
	public static AdLoaderCache2 getSelectorFactory() {
		long current = System.currentTimeMillis();

		AdLoaderCache2 ret = Defaults.getSelectorFactory();

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Called by acquireLoader and cleanupExpired when their own removals have left a key's set
	 * empty, with the slot of the last loader they visited. It does nothing here; a subclass can
	 * override it to react.
	 */
	public void onKeyEmptied(int slot) {
		long current = System.currentTimeMillis();

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Returns the loader with the higher price; if one argument is null the other is returned as
	 * is, and on equal prices the first wins. For example, prices 2.0 and 2.0 give first, and 1.5
	 * and 3.0 give second.
	 */
	private AdLoader higherPriority(AdLoader first, AdLoader second) {
		long current = System.currentTimeMillis();

		if (first == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return second;
		}
		if (second == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return first;
		}
		if (first.getPrice() >= second.getPrice()) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return first;
		} else {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return second;
		}
	}

	/**
	 * Returns the key's live set itself, not a copy, so changes made through the returned set
	 * change the cache. A null or unknown key gives null. When removeExpired is true,
	 * cleanupExpired runs first, which can also report removals and call onKeyEmptied.
	 */
	public Set<AdLoaderEntry> getEntries(String cacheKey, boolean removeExpired) {
		long current = System.currentTimeMillis();

		if (cacheKey == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return null;
		}

		ConcurrentSkipListSet<AdLoaderEntry> entries;
		// Checked before get so a missing key returns null.
		if (!loaderSets.containsKey(cacheKey)) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return null;
		}
		entries = loaderSets.get(cacheKey);
		// Cleanup is skipped for an empty set because it would have nothing to remove.
		if (removeExpired) {
			if (entries != null && entries.size() > 0)
				cleanupExpired(entries);
		}
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return entries;
	}

	/**
	 * Adds one loader under requestId. A null loader is ignored. requestId must not be null,
	 * because containsKey on the ConcurrentHashMap throws for a null key. After adding, the set
	 * may be pruned to the size limit and every entry gets a fresh slot number.
	 */
	public void addLoader(String requestId, AdLoader newLoader) {
		long current = System.currentTimeMillis();

		if (newLoader == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}

		// A loader failing isValid is logged in debug builds and never enters the cache.
		if (!newLoader.isValid()) {
			if (DebugConfig.isDebug()) {
				LogUtil.i(logTag, (new StringBuilder())
						.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
						.append(requestId)
						.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
						.append(newLoader.getLoaderId())
						.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
						.append(newLoader.getLoadController() != null
								? newLoader.getLoadController().getAdPosId() : "")
						.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
						.toString());
			}
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}

		// A loader reporting isInvalid is dropped the same way; both checks must pass for the
		// loader to be stored.
		if (newLoader.isInvalid()) {
			if (DebugConfig.isDebug()) {
				LogUtil.i(logTag, (new StringBuilder())
						.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
						.append(requestId)
						.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
						.append(newLoader.getLoaderId())
						.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
						.append(newLoader.getLoadController() != null
								? newLoader.getLoadController().getAdPosId() : "")
						.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
						.toString());
			}
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}

		// reload decides whether pruneEntries runs after the add. Only the shared and cached
		// branches below turn it off.
		boolean reload = true;
		AdLoadController p = newLoader.getLoadController();
		if (p != null) {
			// The branches are exclusive and checked in this order. A failed or flag-16 controller
			// expires the loader but still lets pruning run. The native flag marks the loader
			// shared and the 1024 flag marks it cached, and in both cases the set is not pruned.
			if (p.isFailed() || p.hasFlag16()) {
				newLoader.expire();
			} else if (p.isFlagNative()) {
				newLoader.markShared();
				reload = false;
			} else if (p.isFlag1024Set()) {
				newLoader.markCached();
				reload = false;
			}
		}
		AdLoader nextLoader = newLoader; // the entry is the added loader itself (removeLoader2 finds it by createNow(loader))

		ConcurrentSkipListSet<AdLoaderEntry> entry;
		// Reuses the key's set when present. ConcurrentHashMap never stores null values, so the
		// null branch is reached only if another thread removes the key between containsKey and
		// get; the new set is then stored by the put further down.
		if (loaderSets.containsKey(requestId)) {
			entry = loaderSets.get(requestId);
			if (entry == null) {
				entry = new ConcurrentSkipListSet<>();
			}
		} else {
			entry = new ConcurrentSkipListSet<>();
			loaderSets.put(requestId, entry);
		}
		// The entry is stamped at creation. If the set already holds an entry that AdLoaderEntry's
		// ordering treats as equal, the skip-list add leaves the set unchanged.
		AdLoaderEntry entryNew = AdLoaderEntry.createNow(nextLoader);
		entry.add(entryNew);
		if (DebugConfig.isDebug()) {
			LogUtil.i(logTag, (new StringBuilder())
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(requestId)
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(nextLoader.getLoaderId())
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(nextLoader.getBidLevel())
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(nextLoader.getLoadController() != null
							? nextLoader.getLoadController().getAdPosId() : "")
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.toString());
		}

		// Pruning happens after the add, so the new loader counts toward the limit and is passed
		// as the reference loader whose controller can protect entries from eviction.
		if (reload)
			pruneEntries(entry, newLoader);
		// Renumbers slots in set order, starting at 1 when the controller is active and the loader
		// has a tag, and at 0 otherwise. For example, three entries with a start of 1 get slots 1,
		// 2 and 3.
		assignPositions(entry,
				p != null && p.isFlagActive() && newLoader.getTag() != null ? 1 : 0);
		// Storing again covers the case where a fresh set was created above for a key that was
		// already present.
		loaderSets.put(requestId, entry);
		if (DebugConfig.isDebug()) {
			LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
					+ requestId + StringDecoder.decode((new byte[]{}), (new byte[]{}))
					+ entry.toString());
		}
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Merges with no failed-entry set, so mergeEntries adds every given entry, including invalid
	 * ones, and then clears the caller's set.
	 */
	public void addEntries(String requestId, Set<AdLoaderEntry> newEntries) {
		long current = System.currentTimeMillis();

		mergeEntries(requestId, newEntries, null);
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Removes loader f from requestId's set. It first tries removal by a probe entry built from f,
	 * which works only if that probe compares equal to the stored entry. If that fails, rebuildSet
	 * searches by loader identity. A null requestId returns after the first log line.
	 */
	public void removeLoader2(String requestId, final AdLoader f) {
		long current = System.currentTimeMillis();

		LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{})) + requestId);
		if (requestId == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}
		if (loaderSets.containsKey(requestId)) {
			ConcurrentSkipListSet<AdLoaderEntry> entries = loaderSets.get(requestId);
			if (DebugConfig.isDebug()) {
				LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{})) + requestId
						+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + entries.toString());
			}
			// An empty set is left untouched and nothing is logged about removal.
			if (!entries.isEmpty()) {
				AdLoaderEntry entry = AdLoaderEntry
						.createNow(f);
				// Skip-list removal uses AdLoaderEntry's ordering, so it succeeds only when the
				// probe's ordering keys match the stored entry's.
				boolean removed = entries.remove(entry);
				LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{})) + removed);
				if (removed) {
					LogUtil.i(logTag, (new StringBuilder())
							.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
							.append(requestId)
							.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
							.append(f.getLoaderId())
							.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
							.append(f.getLoadController() == null ? ""
									: f.getLoadController().getAdPosId())
							.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
							.toString());
					if (DebugConfig.isDebug()) {
						LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
								+ requestId
								+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
								+ entries.toString());
					}
				} else {
					// Fallback path: rebuildSet copies the set without f's entry and stores a new
					// set object under the key, so anyone still holding the old set from
					// getEntries no longer sees later changes.
					rebuildSet(requestId, entries,
							entry);

					if (DebugConfig.isDebug()) {
						LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
								+ requestId
								+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
								+ loaderSets.get(requestId).toString());
					}
				}
			}
		}
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Checks for a usable loader matching channel or ad unit. Idle loaders count only while force
	 * refresh is off, because ignoreDisplay is the negation of isForceRefresh.
	 */
	public boolean hasUsableLoader(String requestId, String channel, String adUnitId) {
		long current = System.currentTimeMillis();
		boolean ret = hasAvailable(requestId, channel, adUnitId,
				!isForceRefresh());

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Asks hasAvailable with no channel or ad unit. If channel filtering applies, no entry can
	 * match null values, so the result is false in that case.
	 */
	public boolean hasLoader(String requestId, boolean ignoreDisplay) {
		long current = System.currentTimeMillis();
		boolean ret = hasAvailable(requestId, null, null, ignoreDisplay);

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Same as hasLoader, with ignoreDisplay taken from the force-refresh setting.
	 */
	public boolean hasReadyLoader(String requestId) {
		long current = System.currentTimeMillis();
		boolean ret = hasAvailable(requestId, null, null,
				!isForceRefresh());

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Hands out one loader for the config's app id, or null. After cleanup it walks the set in
	 * order, skips entries outside the channel filter, and removes expired and invalid entries
	 * with reports. Each valid entry seeds pickBestEntry, and the chosen loader is returned unless
	 * it is fresh under caching. The returned loader's entry stays in the set; the method only
	 * releases the loader (outside test mode) and sets its weight to -1.
	 */
	public AdLoader acquireLoader(AdConfig3 adConfig) {
		long current = System.currentTimeMillis();

		final String cacheKey = adConfig.getAppId();
		final boolean ignore = adConfig.isTestMode();
		final String channel = adConfig.getChannel();
		final String adUnitId = adConfig.getAdUnitId();
		final AdLoader reject = adConfig
				.getLoader();
		final boolean priceValid = adConfig.isCacheEnabled();

		final boolean autoLoad = adConfig.isAutoLoad();
		// An app id with no set gives null; a null app id makes containsKey throw instead.
		if (!loaderSets.containsKey(cacheKey)) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return null;
		}
		ConcurrentSkipListSet<AdLoaderEntry> entries = loaderSets.get(cacheKey);

		if (entries != null && !entries.isEmpty()) {
			// Cleanup can empty the set; returning early then avoids scanning and avoids a second
			// onKeyEmptied call from this method.
			cleanupExpired(entries);

			if (entries.isEmpty()) {
				current = System.currentTimeMillis() - current;
				if (current > 1716177178360L) {
					System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
				}
				return null;
			}

			// Filtering by channel or ad unit applies only to keys with the decoded prefix, and
			// only when the requested channel is on the allowed list.
			final boolean filterChannels = cacheKey.startsWith(
					StringDecoder.decode((new byte[]{}), (new byte[]{})))
					&& AdConfigManager2.getInstance().isInAllowedList(channel);

			Iterator<AdLoaderEntry> it = entries.iterator();
			int slot = -1;
			boolean removed = false;
			boolean rejectSkipped = false;
			while (it.hasNext()) {
				AdLoaderEntry entry = it.next();
				final AdLoader item = entry.loader;
				slot = item.getSlot();
				// A loader passes the filter when its non-empty channel equals the requested one
				// or its non-empty ad unit equals the requested one. Skipped loaders stay in the
				// set and do not set removed.
				if (filterChannels) {
					boolean match = (!TextUtils.isEmpty(item.getChannel())
							&& item.getChannel().equals(channel))
							|| (!TextUtils.isEmpty(item.getAdUnitId())
									&& item.getAdUnitId().equals(adUnitId));
					if (!match) {
						continue;
					}
				}

				// Expired entries are reported with code 1, removed through the iterator, and
				// logged as losing to no winner.
				if (entry.isExpired()) {
					if (DebugConfig.isDebug()) {
						if (ignore) {
							LogUtil.i(logTag, (new StringBuilder())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(cacheKey)
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoaderId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoadController() != null
											? item.getLoadController().getAdPosId() : "")
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.toString());
						} else {
							LogUtil.i(logTag, (new StringBuilder())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(cacheKey)
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoaderId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoadController() != null
											? item.getLoadController().getAdPosId() : "")
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.toString());
						}
					}

					notifyLoaderState(item, 1);
					it.remove();
					logLoaderSwap(item, null);
				} else {
					// The valid branch always ends in continue or return, so the removal code
					// after it runs only for invalid entries.
					if (!item.isInvalid()) {
						LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{})) + channel
								+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + adUnitId);
						// Under force refresh, without auto-load, an idle loader is passed over
						// but kept in the set.
						if (!autoLoad && isForceRefresh() && isIdleLoader(item)) {
							LogUtil.i(logTag, (new StringBuilder())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(cacheKey)
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoaderId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getBidLevel())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoadController() != null
											? item.getLoadController().getAdPosId() : "")
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.toString());
							continue;
						}

						// The best loader may come from another entry of equal bid level, so ready
						// can differ from item.
						AdLoader ready = pickBestEntry(adConfig, entry, entries).loader;
						// A fresh loader under caching is not handed out. If it is the config's
						// own loader, the skip is remembered. Otherwise a code-1 event is reported
						// for it. Either way the scan moves on without marking a removal.
						if (priceValid && AdCacheManager3.isFresh(ready)) {
							LogUtil.dChunked(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{})) + cacheKey
									+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + ready.getLoaderId()
									+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + ready.getSlot()
									+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + ready.getAdUnitId()
									+ StringDecoder.decode((new byte[]{}), (new byte[]{})));
							if (reject != null && ready == reject) {
								rejectSkipped = true;
								continue;
							}
							ReportUploader2.reportEventWithCode(ready.getConfig(), 1);
							continue;
						}
						// rejectSkipped is set only when reject is non-null, so reject is safe to
						// use here; a code-1 event is reported for it because a different loader
						// won.
						if (rejectSkipped && ready != reject) {
							ReportUploader2.reportEventWithCode(reject.getConfig(), 1);
						}

						if (DebugConfig.isDebug()) {
							if (ignore) {
								LogUtil.i(logTag, (new StringBuilder())
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append(cacheKey)
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append(ready.getLoaderId())
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append(ready.getLoadController() != null
												? ready.getLoadController().getAdPosId() : "")
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.toString());
							} else {
								LogUtil.i(logTag, (new StringBuilder())
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append(cacheKey)
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append(ready.getLoaderId())
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append(ready.getLoadController() != null
												? ready.getLoadController().getAdPosId() : "")
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.toString());
							}
						}
						if (DebugConfig.isDebug()) {
							LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
									+ cacheKey
									+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + entries.toString());
						}

						// In test mode the loader is returned without release.
						if (!ignore) {
							ready.release();
						}
						// A weight of -1 is set on every loader handed out here and in
						// takeLoaders.
						ready.getConfig().setWeight(-1.0);

						current = System.currentTimeMillis() - current;
						if (current > 1716177178360L) {
							System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
						}
						return ready;
					}

					if (DebugConfig.isDebug()) {
						if (ignore) {
							LogUtil.i(logTag, (new StringBuilder())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(cacheKey)
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoaderId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoadController() != null
											? item.getLoadController().getAdPosId() : "")
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.toString());
						} else {
							LogUtil.i(logTag, (new StringBuilder())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(cacheKey)
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoaderId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoadController() != null
											? item.getLoadController().getAdPosId() : "")
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.toString());
						}
					}

					// Invalid entries are reported with code 2 and removed.
					notifyLoaderState(item, 2);
					it.remove();
				}
				// Reached only after an expired or invalid removal, since every other path
				// continued or returned.
				removed = true;
			}

			// slot holds the last loader visited, which need not be the one removed.
			if (removed && entries.size() == 0) {
				onKeyEmptied(slot);
			}
		}

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return null;
	}

	/**
	 * Returns the first loader in set order that is not expired, not invalid, has exactly this ad
	 * unit, and fits the mode. It removes nothing. A null ad unit, an unknown key or a missing set
	 * gives null.
	 */
	public AdLoader findLoader(String cacheKey, String adUnitId, int mode) {
		long current = System.currentTimeMillis();

		if (adUnitId == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return null;
		}

		if (!loaderSets.containsKey(cacheKey)) {

			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return null;
		}

		ConcurrentSkipListSet<AdLoaderEntry> entries = loaderSets.get(cacheKey);
		if (entries == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return null;
		}

		for (AdLoaderEntry entry : entries) {
			if (entry.isExpired()) {
				continue;
			}

			AdLoader loader = entry.loader;
			// An entry with a null loader is skipped rather than failing.
			if (loader == null || loader.isInvalid() || !adUnitId.equals(loader.getAdUnitId())) {
				continue;
			}

			// Mode 1 asks for a busy or done loader; any other value asks for one that is neither.
			if (!(matchesMode(loader, mode))) {
				continue;
			}
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return loader;
		}

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return null;
	}

	/**
	 * Reports whether the key has a usable loader after cleanup. With channel filtering, it needs
	 * a matching loader and skips idle ones unless ignoreDisplay. Without filtering, ignoreDisplay
	 * accepts any remaining entry, and otherwise an entry with status above 0 is needed. Nothing
	 * is removed apart from the cleanup.
	 */
	public boolean hasAvailable(String cacheKey, final String channel, final String adUnitId,
			final boolean ignoreDisplay) {
		long current = System.currentTimeMillis();

		if (cacheKey == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return false;
		}
		if (loaderSets.containsKey(cacheKey)) {
			ConcurrentSkipListSet<AdLoaderEntry> entries = loaderSets.get(cacheKey);

			// Cleanup first, so the emptiness check below sees only entries that survived expiry
			// and invalidation.
			if (entries != null && !entries.isEmpty()) {
				cleanupExpired(entries);
			}

			if (entries != null && !entries.isEmpty()) {
				boolean filterChannels = cacheKey.startsWith(
						StringDecoder.decode((new byte[]{}), (new byte[]{})))
						&& AdConfigManager2.getInstance().isInAllowedList(channel);
				// Exactly one of the three branches runs; with filtering on, ignoreDisplay only
				// relaxes the idle check and does not skip the match test.
				if (filterChannels) {
					for (AdLoaderEntry entry : entries) {
						AdLoader item = entry.loader;
						if (!ignoreDisplay && isIdleLoader(item)) {
							continue;
						}
						// Same match rule as acquireLoader: channel equal, or ad unit equal, each
						// compared only when the loader's own value is non-empty.
						if (!(!TextUtils.isEmpty(item.getChannel()) && item.getChannel().equals(channel))
								&& !(!TextUtils.isEmpty(item.getAdUnitId())
										&& item.getAdUnitId().equals(adUnitId))) {
							continue;
						}

						current = System.currentTimeMillis() - current;
						if (current > 1716177178360L) {
							System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
						}
						return true;
					}
				} else if (ignoreDisplay) {

					current = System.currentTimeMillis() - current;
					if (current > 1716177178360L) {
						System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
					}
					return true;
				} else {
					// Without filtering and without ignoreDisplay, an entry with status above 0 is
					// needed, so a set holding only status-0 loaders answers false.
					for (AdLoaderEntry entry : entries) {
						AdLoader item = entry.loader;
						if (item.getStatus() > 0) {

							current = System.currentTimeMillis() - current;
							if (current > 1716177178360L) {
								System.out.println(
										current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
							}
							return true;
						}
					}
				}
			}
		}

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return false;
	}

	/**
	 * Returns an array of exactly two slots, never null, with unused slots left null. Up to two
	 * usable loaders are taken in set order, then the pair is reordered or replaced using
	 * pickBestEntry when a channel or ad unit was requested. Taken entries stay in the set; the
	 * loaders are only released outside test mode and given weight -1.
	 */
	public AdLoader[] takeLoaders(AdConfig3 adConfig) {
		long current = System.currentTimeMillis();

		final String cacheKey = adConfig.getAppId();
		final boolean ignore = adConfig.isTestMode();

		final String channel = adConfig.getChannel();
		final String adUnitId = adConfig.getAdUnitId();
		final AdLoader reject = adConfig
				.getLoader();
		final boolean priceValid = adConfig.isCacheEnabled();

		// Returned as is on every early exit, so callers always get the two-slot array.
		AdLoader loaders[] = new AdLoader[2];
		if (!loaderSets.containsKey(cacheKey)) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return loaders;
		}
		ConcurrentSkipListSet<AdLoaderEntry> entries = loaderSets.get(cacheKey);

		int n = 0;
		AdLoaderEntry highEntry = null;
		if (entries != null && !entries.isEmpty()) {
			cleanupExpired(entries);
			if (entries.isEmpty()) {
				current = System.currentTimeMillis() - current;
				if (current > 1716177178360L) {
					System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
				}
				return loaders;
			}

			Iterator<AdLoaderEntry> it = entries.iterator();
			LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{})));

			final boolean filterChannels = cacheKey.startsWith(
					StringDecoder.decode((new byte[]{}), (new byte[]{})))
					&& AdConfigManager2.getInstance().isInAllowedList(channel);

			// Stops after two loaders are taken, leaving later entries unvisited and uncleaned by
			// this loop.
			while (it.hasNext() && n < 2) {
				LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{})) + n);
				AdLoaderEntry entry = it.next();
				AdLoader item = entry.loader;

				// Non-matching entries are skipped and kept, as in acquireLoader.
				if (filterChannels) {
					boolean match = (!TextUtils.isEmpty(item.getChannel())
							&& item.getChannel().equals(channel))
							|| (!TextUtils.isEmpty(item.getAdUnitId())
									&& item.getAdUnitId().equals(adUnitId));
					if (!match) {
						continue;
					}
				}

				// Expired entries are removed and logged as losing to no winner. Unlike
				// acquireLoader, no code-1 state report is sent from this branch.
				if (entry.isExpired()) {
					if (DebugConfig.isDebug()) {
						if (ignore) {
							LogUtil.i(logTag, (new StringBuilder())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(cacheKey)
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoaderId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoadController() == null ? ""
											: item.getLoadController().getAdPosId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.toString());
						} else {
							LogUtil.i(logTag, (new StringBuilder())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(cacheKey)
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoaderId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoadController() == null ? ""
											: item.getLoadController().getAdPosId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.toString());
						}
					}

					it.remove();
					logLoaderSwap(item, null);
				} else if (item.isInvalid()) {
					if (DebugConfig.isDebug()) {
						if (ignore) {
							LogUtil.i(logTag, (new StringBuilder())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(cacheKey)
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoaderId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoadController() == null ? ""
											: item.getLoadController().getAdPosId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.toString());
						} else {
							LogUtil.i(logTag, (new StringBuilder())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(cacheKey)
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoaderId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoadController() == null ? ""
											: item.getLoadController().getAdPosId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.toString());
						}
					}

					// Invalid entries are removed without a state report.
					it.remove();
				} else if (priceValid && AdCacheManager3.isFresh(item)) {
					LogUtil.dChunked(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{})) + cacheKey
							+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + item.getLoaderId()
							+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + item.getSlot()
							+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + item.getAdUnitId()
							+ StringDecoder.decode((new byte[]{}), (new byte[]{})));

					// A fresh loader under caching is never taken. For the config's own loader it
					// is only logged; any other fresh loader gets a code-1 event.
					if (reject != null && item == reject) {
						LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
								StringDecoder.decode((new byte[]{}), (new byte[]{}))
										+ item.getChannel() + StringDecoder.decode((new byte[]{}), (new byte[]{}))
										+ item.getLoaderId()
										+ StringDecoder.decode((new byte[]{}), (new byte[]{})));
					} else {
						ReportUploader2.reportEventWithCode(item.getConfig(), 1);
					}
				} else {
					if (DebugConfig.isDebug()) {
						if (ignore) {
							LogUtil.i(logTag, (new StringBuilder())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(cacheKey)
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoaderId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoadController() == null ? ""
											: item.getLoadController().getAdPosId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.toString());
						} else {
							LogUtil.i(logTag, (new StringBuilder())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(cacheKey)
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoaderId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.append(item.getLoadController() == null ? ""
											: item.getLoadController().getAdPosId())
									.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
									.toString());
						}
					}
					if (DebugConfig.isDebug()) {
						LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{})) + cacheKey
								+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + entries.toString());
					}
					// highEntry tracks the last taken entry, so with two loaders the best-entry
					// search starts from the second one.
					item.getConfig().setWeight(-1.0);
					loaders[n++] = item;
					highEntry = entry;
				}
			}
		}

		// n > 0 ensures highEntry is non-null for pickBestEntry; without a requested channel or ad
		// unit, pickBestEntry would return highEntry unchanged anyway.
		if (n > 0 && (!TextUtils.isEmpty(channel) || !TextUtils.isEmpty(adUnitId))) {
			AdLoader highLoader = pickBestEntry(adConfig, highEntry, entries).loader;
			// With two taken, a best loader already in the pair moves to slot 0 only when both bid
			// levels are equal and it sits in slot 1; otherwise the order stays.
			if (n == 2) {
				AdLoader l0 = loaders[0];
				AdLoader l1 = loaders[1];
				if (highLoader == l0 || highLoader == l1) {
					if (l0.getBidLevel() == l1.getBidLevel()
							&& l1 == highLoader) {
						AdLoader tmp = loaders[0];
						loaders[0] = loaders[1];
						loaders[1] = tmp;
					}
				} else {
					// A best loader from outside the pair takes slot 0 and pushes l0 to slot 1
					// when the two levels are equal, dropping l1. Otherwise it replaces l1. For
					// example, levels 3 and 3 give [best, l0], while 5 and 3 give [l0, best].
					if (l0.getBidLevel() == l1
							.getBidLevel()) {
						loaders[0] = highLoader;
						loaders[1] = l0;
					} else {
						loaders[1] = highLoader;
					}
				}
			} else {
				// With one taken, the best loader replaces it; it can be the same loader when no
				// peer qualified.
				loaders[0] = highLoader;
			}
		}

		// Release runs on the final array, so a loader swapped in by pickBestEntry is released and
		// a dropped one is not.
		if (!ignore) {
			for (int j = 0; j < loaders.length; j++) {
				if (loaders[j] != null) {
					loaders[j].release();
				}
			}
		}

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return loaders;
	}

	/**
	 * Empties the key's set but leaves the key mapped to that empty set, so containsKey stays true
	 * afterwards. A null key returns after no work; no removal reports or onKeyEmptied calls are
	 * made.
	 */
	public void clearKey(String requestId) {
		long current = System.currentTimeMillis();

		if (requestId == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}
		LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
				+ requestId
				+ StringDecoder.decode((new byte[]{}), (new byte[]{})));
		if (loaderSets.containsKey(requestId)) {
			ConcurrentSkipListSet<AdLoaderEntry> entries = loaderSets.get(requestId);
			if (entries != null) {
				// Clears the same set object, so holders of it from getEntries see it empty too.
				entries.clear();

				if (DebugConfig.isDebug()) {
					LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
							+ requestId
							+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
							+ entries.toString());
				}
			}
		}
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Adds newEntries to requestId's set, prunes, and then clears newEntries, so the caller must
	 * pass a modifiable set. When failedEntries is given, invalid new entries are added to it and
	 * every entry in it, including ones the caller placed there, is kept out of the cache.
	 */
	public void mergeEntries(String requestId, Set<AdLoaderEntry> newEntries,
			Set<AdLoaderEntry> failedEntries) {
		long current = System.currentTimeMillis();

		LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
				+ requestId
				+ StringDecoder.decode((new byte[]{}), (new byte[]{})));

		if (newEntries != null && !newEntries.isEmpty()) {
			for (AdLoaderEntry entry : newEntries) {
				// Invalid entries are collected only when the caller supplied a failed set; with
				// null they are added like any other.
				if (entry != null && entry.loader.isInvalid() && failedEntries != null) {
					failedEntries.add(entry);
				}
			}

			LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
					+ requestId
					+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
					+ newEntries.toString());

			// Creates and stores the set for a new key before adding, so the key exists even if
			// every new entry is filtered out.
			ConcurrentSkipListSet<AdLoaderEntry> entry = loaderSets.get(requestId);
			if (entry == null) {
				entry = new ConcurrentSkipListSet<>();
				loaderSets.put(requestId, entry);
			}

			// An empty failed set takes the addAll path, so nothing is filtered.
			if (failedEntries != null && failedEntries.size() != 0) {
				for (AdLoaderEntry adLoaderEntry : newEntries) {
					if (!failedEntries.contains(adLoaderEntry)) {
						entry.add(adLoaderEntry);
						continue;
					}
					LogUtil.w(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
							+ requestId
							+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
							+ adLoaderEntry.loader.getLoaderId()
							+ StringDecoder.decode((new byte[]{}), (new byte[]{})));
				}
			} else {
				entry.addAll(newEntries);
			}
			// The first new entry's loader, in the given set's iteration order, becomes the
			// reference whose controller can shield entries from eviction.
			pruneEntries(entry,
					newEntries.iterator().next().loader);

			LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
					+ requestId
					+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
					+ entry.toString());

			// Clearing happens after pruning because pruneEntries read the reference loader from
			// newEntries.
			newEntries.clear();

			LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
					+ requestId
					+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
					+ newEntries.toString());
		} else {
			LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
					+ requestId
					+ StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	// 超出缓存上限时，按价格淘汰多余的未展示广告
	private void pruneEntries(ConcurrentSkipListSet<AdLoaderEntry> set, AdLoader loader) {
		// Evicts cheaper idle loaders when the set is larger than the configured maximum; the
		// reference loader, or the set's first loader when none is given, can protect entries.
		// Only idle, valid, evictable entries are candidates, and only candidates count toward the
		// limit. For example, with a maximum of 2, three candidates and two non-evictable entries,
		// one candidate is evicted and four entries remain.
		long current = System.currentTimeMillis();

		if (this.disabled) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}

		// An empty or null set skips all work; size at least 1 makes set.first safe here.
		if (set != null && set.size() >= 1) {
			AdLoader reference;
			if (loader == null) {
				reference = set.first().loader;
			} else {
				reference = loader;
			}
			int maxSize = AdConfigManager2.getInstance().getMaxCacheSize();
			// Nothing happens until the set exceeds the maximum, so a set exactly at the limit is
			// left alone.
			if (set.size() > maxSize) {
				ConcurrentSkipListSet<AdLoaderEntry> kept = new ConcurrentSkipListSet<>();
				LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
						StringDecoder.decode((new byte[]{}), (new byte[]{})) + maxSize
								+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + set.size());
				AdLoaderEntry first = set.first();
				List<AdLoaderEntry> candidates = new ArrayList<>();
				for (AdLoaderEntry entry : set) {
					AdLoader item = entry.loader;
					// Entries whose loader refuses eviction are kept even when expired.
					if (!item.canEvict()) {
						kept.add(entry);
						continue;
					}
					// Expired evictable entries are removed immediately and logged as losing to
					// the set's first loader, taken before the loop.
					if (entry.isExpired()) {
						boolean removed = set.remove(entry);
						LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
								StringDecoder.decode((new byte[]{}), (new byte[]{}))
										+ item.getChannel() + StringDecoder.decode((new byte[]{}), (new byte[]{}))
										+ item.getLoaderId()
										+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + item.getBidLevel()
										+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + removed
										+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
										+ Integer.toHexString(entry.hashCode()));
						logLoaderSwap(item, first.loader);
					} else if (item.getStatus() == 0 && !item.isInvalid()) {
						candidates.add(entry);
					} else {
						kept.add(entry);
					}
				}
				// Sorts by price, highest first. On equal price the entry with the later load time
				// comes first, because o1 sorts after o2 when its load time is not later. For
				// example, prices 5, 3 and 3 loaded at 10 and 20 give 5, 3@20, 3@10.
				Collections.sort(candidates, (o1, o2) -> {
					long current2 = System.currentTimeMillis();
					double price1 = o1.loader.getPrice();
					double price2 = o2.loader.getPrice();
					int ret = -1;
					if (price1 > price2) {
						current2 = System.currentTimeMillis() - current2;
						if (current2 > 1716177178360L) {
							System.out.println(current2 + StringDecoder.decode((new byte[]{}), (new byte[]{})));
						}
						return -1;
					}
					if (o1.loader.getPrice() < o2.loader.getPrice()) {
						current2 = System.currentTimeMillis() - current2;
						if (current2 > 1716177178360L) {
							System.out.println(current2 + StringDecoder.decode((new byte[]{}), (new byte[]{})));
						}
						return 1;
					}
					if (o1.getLoadTime() <= o2.getLoadTime()) {
						ret = 1;
					}
					current2 = System.currentTimeMillis() - current2;
					if (current2 > 1716177178360L) {
						System.out.println(current2 + StringDecoder.decode((new byte[]{}), (new byte[]{})));
					}
					return ret;
				});
				LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
						StringDecoder.decode((new byte[]{}), (new byte[]{})) + candidates.size());
				// Only when candidates alone exceed the maximum are the cheapest beyond the first
				// maxSize considered for removal; otherwise every candidate is kept.
				if (candidates.size() > maxSize) {
					int index = 0;
					for (AdLoaderEntry entry : candidates) {
						if (++index <= maxSize) {
							kept.add(entry);
						} else {
							AdLoader item = entry.loader;
							// An excess candidate survives if the reference's controller or its
							// own controller accepts it, or its reference count is above 0.
							boolean heldByReference = reference.getLoadController() != null
									&& reference.getLoadController().acceptsLoader(item);
							boolean heldByParent = item.getLoadController() != null
									&& item.getLoadController().acceptsLoader(item);
							if (!heldByReference && !heldByParent && item.getRefCount() <= 0) {
								boolean removed = set.remove(entry);
								LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
										StringDecoder.decode((new byte[]{}), (new byte[]{})) + item.getChannel()
												+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
												+ item.getLoaderId() + StringDecoder.decode((new byte[]{}), (new byte[]{}))
												+ item.getBidLevel() + StringDecoder.decode((new byte[]{}), (new byte[]{}))
												+ removed
												+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
												+ Integer.toHexString(entry.hashCode()));
								logLoaderSwap(item, first.loader);
							} else {
								kept.add(entry);
								LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
										StringDecoder.decode((new byte[]{}), (new byte[]{})) + item.getChannel()
												+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
												+ item.getLoaderId() + StringDecoder.decode((new byte[]{}), (new byte[]{}))
												+ item.getBidLevel() + StringDecoder.decode((new byte[]{}), (new byte[]{}))
												+ Integer.toHexString(entry.hashCode()));
							}
						}
					}
				} else {
					kept.addAll(candidates);
				}
				// The same set object is refilled rather than replaced, so the map entry and any
				// holders keep pointing at it. An empty kept list leaves the set as it is after
				// the direct removals.
				if (kept.size() > 0 && kept.size() != set.size()) {
					set.clear();
					set.addAll(kept);
				}
				if (DebugConfig.isDebug()) {
					for (AdLoaderEntry entry : set) {
						AdLoader item = entry.loader;
						LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
								new StringBuilder()
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append(item.getChannel())
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append(item.getLoaderId())
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append(Integer.toHexString(entry.hashCode()))
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append(item.getStatus() == 0)
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append((SystemClock.elapsedRealtime() - entry.getLoadTime()) / 1000L)
										.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
										.append(item.getPrice())
										.toString());
					}
				}
			}
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Logs how loader l lost its place, with p as the winning loader or null. Only while force
	 * refresh is on does a status-0 loader with a controller get reportBiddingFail(p); otherwise
	 * the method just logs. Callers must pass a non-null l, because l is dereferenced before any
	 * null check.
	 */
	private void logLoaderSwap(AdLoader l, AdLoader p) {
		long current = System.currentTimeMillis();

		// When force refresh is off, the method logs twice and returns without any report.
		if (!(AdConfigManager2.getInstance().shouldForceRefresh())) {
			LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
					StringDecoder.decode((new byte[]{}), (new byte[]{})) + l.getAdInfo().getRequestId()
							+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
							+ l.getChannel() + " " + l.getLoaderId() + " " + l.getBidLevel()
							+ StringDecoder.decode((new byte[]{}), (new byte[]{})));
			LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
					StringDecoder.decode((new byte[]{}), (new byte[]{}))
							+ l.getChannel() + " " + l.getLoaderId()
							+ StringDecoder.decode((new byte[]{}), (new byte[]{})));
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}

		LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
				StringDecoder.decode((new byte[]{}), (new byte[]{})));
		// Only an idle loader reports a bidding failure; other statuses fall through to the final
		// log line.
		if (l != null && l.getStatus() == 0) {
			LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
					StringDecoder.decode((new byte[]{}), (new byte[]{})) + l.getAdInfo().getRequestId()
							+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + l.getChannel() + " "
							+ l.getLoaderId() + " " + l.getBidLevel()
							+ StringDecoder.decode((new byte[]{}), (new byte[]{})));

			if (l.getLoadController() != null) {
				// p is passed on unchanged and can be null, as it is when acquireLoader or
				// takeLoaders remove an expired entry.
				l.reportBiddingFail(p);
			} else {
				LogUtil.w(StringDecoder.decode((new byte[]{}), (new byte[]{})),
						StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}

			LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
					StringDecoder.decode((new byte[]{}), (new byte[]{})) + l.getAdInfo().getRequestId()
							+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + l.getChannel() + " "
							+ l.getLoaderId() + " " + l.getBidLevel()
							+ StringDecoder.decode((new byte[]{}), (new byte[]{})));
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}

		LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
				StringDecoder.decode((new byte[]{}), (new byte[]{})) + l.getAdInfo().getRequestId()
						+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + l.getChannel() + " "
						+ l.getLoaderId() + " " + l.getBidLevel()
						+ StringDecoder.decode((new byte[]{}), (new byte[]{})));
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Mode 1 accepts a busy or done loader, and every other mode accepts the opposite, so each
	 * loader matches exactly one of the two groups.
	 */
	private boolean matchesMode(AdLoader loader, int mode) {
		long current = System.currentTimeMillis();

		if (mode == 1) {
			boolean ret = loader.isBusy() || loader.isDone();

			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return ret;
		}
		boolean ret = !loader.isBusy() && !loader.isDone();

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Picks the best entry among currentEntry and the valid peers of the same bid level that
	 * follow it in set order. Without a requested channel or ad unit it returns currentEntry at
	 * once. The parameter named loaderSets is the single key's set and hides the class field of
	 * the same name inside this method.
	 */
	private AdLoaderEntry pickBestEntry(AdConfig3 adConfig, AdLoaderEntry currentEntry,
			ConcurrentSkipListSet<AdLoaderEntry> loaderSets) {
		long current = System.currentTimeMillis();

		AdLoaderEntry highEntry = currentEntry;
		final String appId = adConfig.getAppId();

		final String channel = adConfig.getChannel();
		final String adUnitId = adConfig.getAdUnitId();
		final boolean userPrecash = adConfig.isAutoLoad();
		final boolean priceValid = adConfig.isCacheEnabled();

		// Either a non-empty channel or a non-empty ad unit turns on the peer search.
		if (!TextUtils.isEmpty(channel) || !TextUtils.isEmpty(adUnitId)) {
			List<AdLoaderEntry> list = new ArrayList<>();
			double level = currentEntry.loader.getBidLevel();
			// Entries before currentEntry in set order are visited too, so an equal-level peer
			// earlier in the set can win.
			for (AdLoaderEntry entry2 : loaderSets) {

				AdLoader l = entry2.loader;
				if (l == null) {
					continue;
				}
				if (entry2.isExpired()) {
					continue;
				}
				if (l.isInvalid()) {
					continue;
				}

				if (entry2 == currentEntry) {
					continue;
				}

				// Idle peers are passed over under force refresh without auto-load, matching the
				// skip in acquireLoader.
				if (!userPrecash && isForceRefresh() && isIdleLoader(l)) {
					LogUtil.i(logTag, (new StringBuilder())
							.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
							.append(appId)
							.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
							.append(l.getLoaderId())
							.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
							.append(l.getLoadController() == null
									? "" : l.getLoadController().getAdPosId())
							.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
							.toString());
					continue;
				}

				// Fresh peers under caching are skipped, so they can never become the best entry
				// here.
				if (priceValid) {
					if (AdCacheManager3.isFresh(l)) {
						continue;
					}
				}

				// The first qualifying peer with a different bid level ends the search, even if
				// equal-level entries come later; peers skipped by the checks above do not end it.
				if (level != l.getBidLevel()) {
					break;
				}

				// currentEntry joins the list only when at least one peer qualifies; with no peers
				// it is returned unchanged.
				if (list.size() == 0) {
					list.add(currentEntry);
				}
				list.add(entry2);
			}

			if (list.size() > 0) {

				// Order: channel match first, then ad unit match; within each group, and among
				// loaders matching neither, the earlier load time comes first. For example, two
				// channel-matching entries loaded at 50 and 100 put the one at 50 first. The
				// comparator never returns 0.
				Collections.sort(list, (o1, o2) -> {
					long current2 = System.currentTimeMillis();

					// 优先展示渠道
					boolean ch1 = o1.loader.getChannel().equals(channel);
					boolean ch2 = o2.loader.getChannel().equals(channel);
					boolean trigger1 = o1.loader.getAdUnitId() != null && o1.loader
							.getAdUnitId().equals(adUnitId);
					boolean trigger2 = o2.loader.getAdUnitId() != null && o2.loader
							.getAdUnitId().equals(adUnitId);
					// A channel match outranks an ad unit match, so a loader matching only the ad
					// unit cannot beat one matching the channel.
					if (ch1 && ch2) {
						int ret = o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;

						current2 = System.currentTimeMillis() - current2;
						if (current2 > 1716177178360L) {
							System.out.println(
									current2 + StringDecoder.decode((new byte[]{}), (new byte[]{})));
						}
						return ret;
					} else if (ch1) {

						current2 = System.currentTimeMillis() - current2;
						if (current2 > 1716177178360L) {
							System.out.println(
									current2 + StringDecoder.decode((new byte[]{}), (new byte[]{})));
						}
						return -1;
					} else if (ch2) {

						current2 = System.currentTimeMillis() - current2;
						if (current2 > 1716177178360L) {
							System.out.println(
									current2 + StringDecoder.decode((new byte[]{}), (new byte[]{})));
						}
						return 1;
					} else {
						if (trigger1 && trigger2) {
							int ret = o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;

							current2 = System.currentTimeMillis() - current2;
							if (current2 > 1716177178360L) {
								System.out.println(current2 + StringDecoder.decode((new byte[]{}), (new byte[]{})));
							}
							return ret;
						} else if (trigger1) {

							current2 = System.currentTimeMillis() - current2;
							if (current2 > 1716177178360L) {
								System.out.println(current2 + StringDecoder.decode((new byte[]{}), (new byte[]{})));
							}
							return -1;
						} else if (trigger2) {

							current2 = System.currentTimeMillis() - current2;
							if (current2 > 1716177178360L) {
								System.out.println(current2 + StringDecoder.decode((new byte[]{}), (new byte[]{})));
							}
							return 1;
						} else {

							int ret = o1.getLoadTime() < o2.getLoadTime() ? -1 : 1;

							current2 = System.currentTimeMillis() - current2;
							if (current2 > 1716177178360L) {
								System.out.println(current2 + StringDecoder.decode((new byte[]{}), (new byte[]{})));
							}
							return ret;
						}

					}
				});

				logEntries(list, appId, channel, adUnitId);
				// The head of the sorted list becomes the result; the list always holds at least
				// currentEntry and one peer at this point.
				AdLoaderEntry e = list.get(0);

				LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{})) + appId
						+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
						+ e.loader.getChannel() + StringDecoder.decode((new byte[]{}), (new byte[]{}))
						+ e.loader.getLoaderId());
				highEntry = e;
			} else {
				LogUtil.i(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{})) + appId
						+ StringDecoder.decode((new byte[]{}), (new byte[]{}))
						+ currentEntry.loader.getLoaderId());
			}
		}

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return highEntry;
	}

	/**
	 * Builds one log line with the key, requested channel and ad unit, and for each entry its
	 * channel, ad unit, loader id, request id, price and load time. The entries themselves are not
	 * changed.
	 */
	private void logEntries(List<AdLoaderEntry> list, String key, String channel, String adUnitId) {
		long current = System.currentTimeMillis();

		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
				.append(key)
				.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
				.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
				.append(channel)
				.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
				.append(adUnitId)
				.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
				.append(StringDecoder.decode((new byte[]{}), (new byte[]{})));
		new SimpleDateFormat(StringDecoder.decode((new byte[]{}), (new byte[]{})), Locale.CHINA);
		for (AdLoaderEntry entry : list) {
			stringBuilder.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(entry.loader.getChannel())
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(entry.loader.getAdUnitId())
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(entry.loader.getLoaderId())
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(entry.loader.getAdInfo().getRequestId())
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(entry.loader.getPrice())
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(entry.getLoadTime())
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})))
					.append(StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		stringBuilder.append(StringDecoder.decode((new byte[]{}), (new byte[]{})));
		LogUtil.i(logTag, stringBuilder.toString());

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Copies the set, drops the first entry whose loader is the same object as removedEntry's
	 * loader, and stores the copy under cacheKey as a new set object. The new set is stored even
	 * when no match was found, and anyone holding the old set keeps seeing the old contents.
	 */
	private void rebuildSet(final String cacheKey,
			final ConcurrentSkipListSet<AdLoaderEntry> targetSet, final AdLoaderEntry removedEntry) {
		long current = System.currentTimeMillis();

		if (removedEntry == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}

		LogUtil.w(logTag, StringDecoder.decode((new byte[]{}), (new byte[]{}))
				+ removedEntry.loader.getLoaderId());
		List<AdLoaderEntry> newList = new ArrayList<>(targetSet);
		AdLoaderEntry se = null;
		for (AdLoaderEntry se1 : newList) {
			// Compares by object identity, not by entry ordering, which is why this finds entries
			// the skip-list remove missed.
			if (se1.loader == removedEntry.loader) {
				se = se1;
				break;
			}
		}

		if (se != null) {
			newList.remove(se);
		}
		// Rebuilding from the list re-sorts entries with AdLoaderEntry's ordering.
		loaderSets.put(cacheKey, new ConcurrentSkipListSet<>(newList));

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Returns true when, after cleanup, the key's set holds a loader whose status is above 0. A
	 * null or unknown key gives false.
	 */
	private boolean hasLoadedLoader(String cacheKey) {
		long current = System.currentTimeMillis();

		if (cacheKey == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return false;
		}

		if (loaderSets.containsKey(cacheKey)) {
			ConcurrentSkipListSet<AdLoaderEntry> entries = loaderSets.get(cacheKey);
			if (entries != null && !entries.isEmpty()) {
				cleanupExpired(entries);
			}
			List<AdLoaderEntry> loaded = new ArrayList<>();
			if (entries != null) {
				for (AdLoaderEntry es : entries) {
					AdLoader l = es.loader;
					if (l != null && l.getStatus() > 0) {
						loaded.add(es);
					}
				}
			}
			boolean ret = !loaded.isEmpty();
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return ret;
		}

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return false;
	}

	/**
	 * Looks up to three other keys derived from the candidate's controller: its cache key and its
	 * status, each after a decoded prefix, and its ad position id. Among the non-empty sets under
	 * those keys it returns the first entry with the highest price, or null. On equal prices the
	 * group seen first wins.
	 */
	private AdLoaderEntry findFallbackEntry(AdLoaderEntry candidate) {
		long current = System.currentTimeMillis();

		AdLoadController controller = candidate.loader.getLoadController();
		String channelKey = "";
		String roughKey = controller != null
				? StringDecoder.decode((new byte[]{}), (new byte[]{}))
						+ candidate.loader.getLoadController().getCacheKey()
				: "";
		String slotKey = candidate.loader.getLoadController() != null
				? StringDecoder.decode((new byte[]{}), (new byte[]{}))
						+ candidate.loader.getLoadController().getStatus()
				: "";
		if (candidate.loader.getLoadController() != null) {
			channelKey = candidate.loader.getLoadController().getAdPosId();
		}

		AdLoaderEntry richest = null;
		// If a set empties between the size check and first, first throws NoSuchElementException.
		// The catch ends the whole scan and returns the best entry found so far.
		try {
			for (String key : loaderSets.keySet()) {
				// Keys equal to none of the three derived keys are skipped.
				if (!key.equals(roughKey) && !key.equals(slotKey) && !key.equals(channelKey)) {
					continue;
				}
				ConcurrentSkipListSet<AdLoaderEntry> group = loaderSets.get(key);
				if (group != null && group.size() != 0) {
					if (richest == null) {
						richest = group.first();
						continue;
					}

					// Only each group's first entry is compared, so a pricier entry later in a
					// group is not considered.
					if (richest.loader.getPrice() < group.first().loader.getPrice()) {
						richest = group.first();
					}
				}
			}
		} catch (NoSuchElementException e) {
		}

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return richest;
	}

	/**
	 * Removes expired entries, reporting code 1 and logging the fallback winner, and invalid
	 * entries, reporting code 2; valid entries are left alone. Skip-list iteration is weakly
	 * consistent, so removing during the for-each does not throw. If anything was removed and the
	 * set ends empty, onKeyEmptied gets the last visited slot.
	 */
	public void cleanupExpired(ConcurrentSkipListSet<AdLoaderEntry> entries) {
		long current = System.currentTimeMillis();

		if (entries == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}
		boolean changed = false;
		int slot = -1;
		for (AdLoaderEntry entry : entries) {
			AdLoader item = entry.loader;
			slot = item.getSlot();
			if (entry.isExpired()) {
				notifyLoaderState(item, 1);
				// The fallback is found before the entry is removed, so if the entry's own key is
				// among the derived keys it can be chosen as its own fallback.
				AdLoaderEntry highEntry = findFallbackEntry(entry);
				boolean removed = entries.remove(entry);
				LogUtil.dChunked(StringDecoder.decode((new byte[]{}), (new byte[]{})),
						StringDecoder.decode((new byte[]{}), (new byte[]{})) + item.getChannel()
								+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + item.getLoaderId()
								+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + item.getBidLevel()
								+ StringDecoder.decode((new byte[]{}), (new byte[]{})) + removed);

				logLoaderSwap(entry.loader, highEntry != null ? highEntry.loader : null);
			} else {
				// Valid, unexpired entries continue past the changed flag, so only removals count
				// as changes.
				if (!item.isInvalid()) {
					continue;
				}
				notifyLoaderState(item, 2);
				entries.remove(entry);
			}
			changed = true;
		}

		// An empty set that was empty before the scan does not trigger the hook, because changed
		// stays false.
		if (changed && entries.size() == 0) {
			onKeyEmptied(slot);
		}

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Uploads a state event for the loader, with code 1 after expiry and code 2 after invalidation
	 * in this class. When the controller gives a non-empty report id, the config's identifier is
	 * first set to describeKey of that id. The event is sent even when the report id is null.
	 */
	private void notifyLoaderState(AdLoader nextLoader, int what) {
		long current = System.currentTimeMillis();

		if (nextLoader == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}

		AdPositionConfig cfg = nextLoader.getConfig();
		String reportId = nextLoader.getLoadController() != null
				? nextLoader.getLoadController().getAdPosId2() : null;
		// Setting the identifier before the upload means the uploaded config already carries the
		// description.
		if (!TextUtils.isEmpty(reportId)) {
			cfg.setIdentifier(describeKey(reportId));
		}
		ReportUploader2.uploadEvent(cfg, reportId, what,
				nextLoader.getLoaderId());

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Renumbers slots in set order from nextPos, one per entry. For example, a start of 0 over
	 * four entries gives slots 0, 1, 2 and 3. A null set is ignored.
	 */
	private void assignPositions(final ConcurrentSkipListSet<AdLoaderEntry> set,
			int nextPos) {
		long current = System.currentTimeMillis();

		if (set == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return;
		}
		for (AdLoaderEntry es : set) {
			es.loader.setSlot(nextPos);
			nextPos++;
		}

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
	}

	/**
	 * Returns the live set without cleanup, so expired entries may still be in it.
	 */
	public Set<AdLoaderEntry> getEntriesFor(String requestId) {
		long current = System.currentTimeMillis();
		Set<AdLoaderEntry> ret = getEntries(requestId, false);

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Returns the map's live values view, so sets added or replaced later show up through it.
	 */
	public Collection<? extends SortedSet<AdLoaderEntry>> getAllSets() {
		long current = System.currentTimeMillis();

		Collection<ConcurrentSkipListSet<AdLoaderEntry>> c = loaderSets.values();

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return c;
	}

	/**
	 * Builds a description starting with a decoded header. When the key has a set, the key and
	 * every loader id are added in set order, each followed by a separator. An unknown key gives
	 * just the header.
	 */
	public String describeKey(String cacheKey) {
		long current = System.currentTimeMillis();

		StringBuilder sb = new StringBuilder(
				StringDecoder.decode((new byte[]{}), (new byte[]{})));
		ConcurrentSkipListSet<AdLoaderEntry> entries = loaderSets.get(cacheKey);
		if (entries != null) {
			sb.append(StringDecoder.decode((new byte[]{}), (new byte[]{})));
			sb.append(cacheKey);
			sb.append(StringDecoder.decode((new byte[]{}), (new byte[]{})));
			for (AdLoaderEntry datum : entries) {
				sb.append(datum.loader.getLoaderId());
				sb.append(StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
		}

		String ret = sb.toString();
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Reads the force-refresh switch from AdConfigManager2 on each call, so the answer can change
	 * between calls within one scan.
	 */
	public boolean isForceRefresh() {
		long current = System.currentTimeMillis();

		boolean ret = (AdConfigManager2.getInstance().shouldForceRefresh());

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Idle means non-null, status 0 and not invalid.
	 */
	public boolean isIdleLoader(AdLoader l) {
		long current = System.currentTimeMillis();

		boolean ret = (l != null && l.getStatus() == 0 && !l.isInvalid());

		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Dumps every key that does not start with the decoded prefix, with its set's text and a blank
	 * line after each.
	 */
	public String dumpAll() {
		long current = System.currentTimeMillis();

		StringBuffer sb = new StringBuffer(StringDecoder.decode((new byte[]{}), (new byte[]{})));
		ConcurrentSkipListSet<AdLoaderEntry> entries;
		Set<String> sets = loaderSets.keySet();
		for (String key : sets) {
			if (key.startsWith(StringDecoder.decode((new byte[]{}), (new byte[]{})))) {
				continue;
			}
			entries = loaderSets.get(key);

			if (entries != null) {
				sb.append(key);
				sb.append(StringDecoder.decode((new byte[]{}), (new byte[]{})));
				sb.append(entries.toString());
				sb.append("\n");
				sb.append("\n");
			}
		}

		String ret = sb.toString();
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Dumps only keys that start with the decoded prefix, in the same format as dumpAll.
	 */
	public String dumpPrefixed() {
		long current = System.currentTimeMillis();

		StringBuffer sb = new StringBuffer(
				StringDecoder.decode((new byte[]{}), (new byte[]{})));
		ConcurrentSkipListSet<AdLoaderEntry> entries;
		Set<String> sets = loaderSets.keySet();
		for (String key : sets) {
			if (key.startsWith(StringDecoder.decode((new byte[]{}), (new byte[]{})))) {
				entries = loaderSets.get(key);

				if (entries != null) {
					sb.append(key);
					sb.append(StringDecoder.decode((new byte[]{}), (new byte[]{})));
					sb.append(entries.toString());
					sb.append("\n");
					sb.append("\n");
				}
			}
		}

		String ret = sb.toString();
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Counts entries after cleanup. With countBusy, every entry with a non-null loader counts.
	 * Otherwise idle loaders are left out. A null or unknown key gives 0.
	 */
	public int countLoaders2(String requestId, boolean countBusy) {
		long current = System.currentTimeMillis();

		if (requestId == null) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return 0;
		}

		if (!loaderSets.containsKey(requestId)) {
			current = System.currentTimeMillis() - current;
			if (current > 1716177178360L) {
				System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
			}
			return 0;
		}

		ConcurrentSkipListSet<AdLoaderEntry> entries = loaderSets.get(requestId);

		if (entries != null && !entries.isEmpty()) {
			cleanupExpired(entries);
		}

		List<AdLoaderEntry> newList = new ArrayList<>();

		if (entries != null) {
			for (AdLoaderEntry es : entries) {
				final AdLoader l = es.loader;

				if (l != null) {
					if (countBusy) {
						newList.add(es);
						continue;
					}

					// Without countBusy, invalid status-0 loaders are not idle and still count;
					// cleanup has usually removed them already.
					if (isIdleLoader(l)) {
						continue;
					}

					newList.add(es);
				}
			}
		}

		int ret = newList.size();
		current = System.currentTimeMillis() - current;
		if (current > 1716177178360L) {
			System.out.println(current + StringDecoder.decode((new byte[]{}), (new byte[]{})));
		}
		return ret;
	}

	/**
	 * Plain alias of getEntriesFor, returning the live set without cleanup.
	 */
	public Set<AdLoaderEntry> getEntries(String key) {
		return getEntriesFor(key);
	}

	/**
	 * Plain alias of addLoader, so the same null and validity checks and pruning apply.
	 */
	public void put(String key, AdLoader loader) {
		addLoader(key, loader);
	}
}
