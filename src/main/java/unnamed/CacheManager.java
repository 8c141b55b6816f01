/*
 * Measures, formats and clears app cache data on disk and in Glide. getCacheSize walks a directory
 * under the app cache dir with getDirSize and turns the byte total into a two-decimal unit string
 * with formatSize. clearAppCache deletes a directory under the cache dir with deleteFile, while
 * the two Glide methods choose their thread by checking whether the caller is on the main looper.
 * No fields are kept, so calls can come in any order.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

	/**
	 * 计算目录总大小
	 * @return 大小(字节数）
	 */
	private long getDirSize(File dir) throws Exception {
		// Sums file lengths recursively; an exception partway through is logged and the sum
		// counted so far is returned.
		long size = 0;
		try {
			File[] files = dir.listFiles();
			// listFiles gives null for a path that is not a readable directory, so such a path
			// counts as zero bytes.
			if (files!=null)
				for (File file : files) {
					if (file.isDirectory()) {
						size += getDirSize(file);
					}else {
						size += file.length();
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 删除目录中的子文件, 目录非空时不删除目录本身
	 * @param removeSelf 是否移除文件自己
	 */
	private boolean deleteFile(String path, boolean removeSelf) {
		try {
			File f = new File(path);
			// Deletes children depth-first, so each subdirectory is emptied before anything tries
			// to remove it.
			if(f.isDirectory()) {
				File[] fs = f.listFiles();
				// If listFiles returns null here, the loop throws, the catch logs it and the
				// method returns false.
				for(File file : fs) {
					deleteFile(file.getAbsolutePath(), true);
				}
			}
			// The results of delete are ignored, so true means only that no exception was thrown,
			// not that every file is gone.
			if(removeSelf) {
				if(!f.isDirectory()) {
					f.delete();
				} else {
					if(f.listFiles().length == 0)
						f.delete();
				}
			} 
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 格式化单位
	 * @param size 字节数
	 * @return 格式化后字符串
	 */
	private static String formatSize(double size) {
		// Divides by 1024 at each step and returns at the first unit whose value is below one unit
		// of the next; for example 1536 bytes gives 1.5 KB, written as 1.50 with the KB suffix.
		double kiloByte = size/1024;
		if(kiloByte < 1) {
			// Below 1024 bytes the raw double is printed without rounding, for example 512.0
			// followed by the suffix.
			return size + StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		double megaByte = kiloByte/1024;
		if(megaByte < 1) {
			// Going through Double.toString before BigDecimal rounds the shortest decimal form of
			// the double instead of its exact binary value.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		double gigaByte = megaByte/1024;
		if(gigaByte < 1) {
			BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		double teraBytes = gigaByte/1024;
		if(teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * 获取缓存目录占用空间大小，格式化的
	 * @return 格式字符串
	 */
	public String getCacheSize(Application context) {
		try {
			// The directory path is the cache dir with two decoded segments appended as plain
			// strings.
			return formatSize(getDirSize(new File(context.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}))));
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the caller gets this decoded fallback text instead of a size.
			return StringDecoder.decode(new byte[]{}, new byte[]{});
		}
	}

	/**
	 * 清理磁盘缓存，在主线程调用时放入子线程中执行
	 */

	public boolean clearDiskCache2(final Application context) {
		try {
			// Glide's disk cache clear has to run off the main thread, so a call from the main
			// thread starts a new thread and returns true before clearing finishes; errors in that
			// thread are not caught here.
			if(Looper.myLooper() == Looper.getMainLooper()) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						Glide.get(context).clearDiskCache();
					}
				}).start();
			}else{
				Glide.get(context).clearDiskCache();
			}
			return true;
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 清理UI缓存，必须在主线程中执行
	 */
	public boolean clearMemoryCache(final Application context) {
		try {
			// Glide's memory clear has to run on the main thread, so on any other thread nothing
			// is cleared and false is returned.
			if(Looper.myLooper() == Looper.getMainLooper()) {
				Glide.get(context).clearMemory();
				return true;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 删除缓存目录下的指定子目录
	 */
	public boolean clearAppCache(Application context) {
		// removeSelf is true, so the directory itself is removed too once it has been emptied.
		return deleteFile(context.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
	}

}
